/*
 * Adds tags picked in the recommended layout to the user's chosen tags, with the chosen set capped
 * at nine.
 */
package com.tordalio.fansclub.module.mine.tag;

import android.view.View;

import com.tordalio.fansclub.entity.TagsBean;
import com.draleno.corelib.widget.tag.FlowTagLayout;
import com.draleno.corelib.widget.tag.TagSelectListener;

import java.util.List;

class UserTagSelectListener implements TagSelectListener {
    final UserAddTagActivity activity;

    UserTagSelectListener(UserAddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagSelect(FlowTagLayout parent, List<Integer> selectedList) {
        activity.ftlTagHave.setVisibility(View.VISIBLE);
        if (selectedList != null && selectedList.size() > 0) {
            for (int position : selectedList) {
                // Count is checked per position, so each add raises it for the next one; at eight
                // the add row is hidden because this add makes nine.
                if (activity.mTagAdapter.getCount() == 8) {
                    activity.llAddTag.setVisibility(View.GONE);
                }
                // At nine or more, a toast is shown, setTagSelectItem is called on that
                // recommended position, and the remaining positions are not processed.
                if (activity.mTagAdapter.getCount() >= 9) {

                    activity.showToast("最多只能设置9个Tags哦");
                    activity.ftlTagRecommend.setTagSelectItem(position);
                    return;
                } else {
                    activity.mTagAdapter.add((TagsBean) parent.getAdapter().getItem(position));
                }


            }
        }


    }
}
