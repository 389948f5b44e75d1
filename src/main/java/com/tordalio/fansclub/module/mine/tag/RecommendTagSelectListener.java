/*
 * Reacts to a tag being deleted from the user's chosen tags by resetting the add-row and
 * chosen-tag visibility from the adapter count and toggling the matching recommended tag.
 */
package com.tordalio.fansclub.module.mine.tag;

import android.view.View;

import com.tordalio.fansclub.entity.TagsBean;
import com.draleno.corelib.widget.tag.TagDeleteListener;

class RecommendTagSelectListener implements TagDeleteListener {
    final UserAddTagActivity activity;

    RecommendTagSelectListener(UserAddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagDelete(Object data) {
        // At nine tags or fewer the add row is shown again; at exactly one, the chosen-tag layout
        // is hidden.
        if (activity.mTagAdapter.getCount() <= 9) {
            activity.llAddTag.setVisibility(View.VISIBLE);
        }
        if (activity.mTagAdapter.getCount() == 1) {
            activity.ftlTagHave.setVisibility(View.GONE);
        }
        // Finds the recommended entry whose tag text equals the deleted tag and calls
        // setTagSelectItem on its index; the break stops at the first match.
        for (int i = 0; i < activity.recommendList.size(); i++) {
            if (activity.recommendList.get(i).getTag().equals(((TagsBean) data).getTag())) {
                activity.ftlTagRecommend.setTagSelectItem(i);
                break;
            }
        }
    }
}
