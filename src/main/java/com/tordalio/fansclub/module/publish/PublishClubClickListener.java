/*
 * When a club is tapped, wraps it in a bundle under club and either forwards it to a new
 * PublishLastActivity or returns it as the host activity's result, then finishes the host in both
 * cases.
 */
package com.tordalio.fansclub.module.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tordalio.fansclub.entity.ClubListBean;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class PublishClubClickListener implements OnItemClickListener {
    final PublishClubFragment fragment;

    PublishClubClickListener(PublishClubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        ClubListBean club = (ClubListBean) fragment.adapter.getItems().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("club", club);
        Intent intent = new Intent();
        intent.putExtra("club", bundle);
        // Mode 1 adds the url bean to the same bundle and also attaches that bundle under the url
        // extra.
        if (fragment.transferMode == 1) {
            bundle.putSerializable("urlBean", fragment.transferUrlBean);
            intent.putExtra("url", bundle);
            intent.setClass(fragment.getContext(), PublishLastActivity.class);
            fragment.getActivity().startActivity(intent);
        } else {
            // Any other mode returns the club to the caller with RESULT_OK.
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        }
        fragment.getActivity().finish();
    }
}
