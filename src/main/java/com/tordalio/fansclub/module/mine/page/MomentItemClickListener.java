/*
 * Opens the details screen for a tapped moment. The list position, reduced by two, is stored on
 * the activity as mPosition and used as the adapter index. When that index is not negative, the
 * moment's id is read from the activity's list adapter and passed to DetailsActivity.start.
 */
package com.tordalio.fansclub.module.mine.page;

import android.view.View;
import android.widget.AdapterView;

import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class MomentItemClickListener implements AdapterView.OnItemClickListener {
    final PersonPageActivity activity;

    MomentItemClickListener(PersonPageActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long mid) {
        VdsAgent.onItemClick(this, parent, view, position, mid);
        // 前两个位置不是动态条目
        activity.mPosition = position - 2;
        if (activity.mPosition >= 0) {
            int id = ((MomentListBean) activity.listAdapter.getItem(activity.mPosition)).getId();
            DetailsActivity.start(activity, id);
        }
    }
}
