/*
 * Reacts to a chosen tag being deleted in SetTagActivity: it restores the add-tag row and passes
 * the matching recommended position to setTagSelectItem.
 */
package com.tordalio.fansclub.module.mine.tag;

import android.view.View;

import com.tordalio.fansclub.entity.TagsBean;
import com.draleno.corelib.widget.tag.OnTagDeleteListener;

class SetTagDeleteListener implements OnTagDeleteListener {
    final SetTagActivity activity;

    SetTagDeleteListener(SetTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagDelete(Object object) {
        int mCount = activity.mTagAdapter.getCount();
        // At a count of 9 or less the input row closes and the add row is shown again.
        if (mCount <= 9) {
            activity.llAddTag.setVisibility(View.VISIBLE);
            activity.llInputTag.setVisibility(View.GONE);
        }
        // The deleted object is cast to TagsBean; matching is by tag text and stops at the first
        // hit.
        for (int i = 0; i < activity.recommendList.size(); i++) {
            if (activity.recommendList.get(i).getTag().equals(((TagsBean) object).getTag())) {
                activity.ftlTagRecommend.setTagSelectItem(i);
                break;
            }
        }
    }

}
