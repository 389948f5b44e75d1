/*
 * Appends recommended tags the user taps in SetTagActivity to the chosen list, stopping at nine.
 */
package com.tordalio.fansclub.module.mine.tag;

import android.view.View;

import com.tordalio.fansclub.entity.TagsBean;
import com.draleno.corelib.widget.tag.FlowTagLayout;
import com.draleno.corelib.widget.tag.OnTagSelectListener;

import java.util.List;

class SetTagSelectListener implements OnTagSelectListener {
    final SetTagActivity activity;

    SetTagSelectListener(SetTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(FlowTagLayout flowTagLayout, List<Integer> selecePositionList) {
        // A null or empty list does nothing. For each position: at exactly 8 chosen both the add
        // and input rows hide; at 9 or more a toast reports the limit, the position goes to
        // setTagSelectItem, and the loop returns, ignoring later positions. Otherwise the tag is
        // read from the flow's own adapter and appended. E.g. with 8 chosen, one tap hides the
        // rows and adds a ninth; the next tap hits the limit.
        if (selecePositionList != null && selecePositionList.size() > 0) {
            for (int index : selecePositionList) {
                if (activity.mTagAdapter.getCount() == 8) {
                    activity.llAddTag.setVisibility(View.GONE);
                    activity.llInputTag.setVisibility(View.GONE);
                }
                if (activity.mTagAdapter.getCount() >= 9) {
                    activity.showToast("最多只能设置9个Tags哦");
                    activity.ftlTagRecommend.setTagSelectItem(index);
                    return;
                } else {
                    TagsBean tagsBean = (TagsBean) flowTagLayout.getAdapter().getItem(index);
                    activity.mTagAdapter.add(tagsBean);
                }
            }
        }
    }

}
