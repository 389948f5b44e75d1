/*
 * Handles a tap on a club in the club search results, with the action chosen by the fragment's
 * publishFlag; both branches end by finishing the host activity.
 */
package com.tordalio.fansclub.module.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class SearchClubItemClickListener implements OnItemClickListener {
    final SearchClubFragment fragment;

    SearchClubItemClickListener(SearchClubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // In picker mode the chosen club goes back to the caller with RESULT_OK, as a Serializable
        // in a Bundle stored in the result Intent under "club".
        if (fragment.publishFlag == 1) { //发布动态跳转目标圈子
            ClubListBean item = (ClubListBean) fragment.publishAdapter.getItems().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("club", item);
            Intent intent = new Intent();
            intent.putExtra("club", bundle);
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        } else { //搜索跳转圈子详情
            // Search mode reads from adapter rather than publishAdapter, so position must index
            // whichever list is shown; the club page is opened with the clubId extra.
            ClubListBean item = (ClubListBean) fragment.adapter.getItems().get(position);
            Intent intent = new Intent();
            intent.putExtra("clubId", item.getClubId());
            intent.setClass(fragment.getActivity(), ClubPageActivity.class);
            fragment.startActivity(intent);
        }
        fragment.getActivity().finish();
    }
}
