/*
 * Opens the tag detail activity for the tapped ranking row, passing the tag's id as the "tagId"
 * extra.
 */
package com.tordalio.fansclub.module.find;

import android.content.Intent;
import android.view.View;

import com.tordalio.fansclub.entity.FindTagsBean;
import com.tordalio.fansclub.module.tags.TagsActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

class FindTagsItemClickListener implements OnItemClickListener {
    final FindTagsFragment fragment;

    FindTagsItemClickListener(FindTagsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the fragment adapter's item list directly, so it has to line up
        // with the wrapped adapter's rows.
        FindTagsBean bean = fragment.adapter.getItems().get(position);
        // An id of 0 is treated as having no tag page, and the tap then does nothing.
        if (bean.getId() != 0) {
            Intent it = new Intent();
            it.putExtra("tagId", bean.getId());
            it.setClass(fragment.context, TagsActivity.class);
            fragment.context.startActivity(it);
        }
    }
}
