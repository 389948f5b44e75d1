/*
 * Supplies the rows of a tag view for TagsBean items, drawing each as a label with an icon and
 * attaching a TagClickListener2 that opens either a group page or a map. The tag list is private
 * and changes only through the add, addAll and clear methods, each of which notifies the view to
 * redraw.
 */
package com.tordalio.fansclub.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.TagsBean;
import com.draleno.corelib.widget.tag.SelectedPositionChecker;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseAdapter implements SelectedPositionChecker{

    /**
     * Package-visible so TagClickListener2 can start group pages with it.
     */
    final Context context;
    private final List<TagsBean> tags;
    private int selectedPosition = -1;

    public TagAdapter(Context context) {
        this.context = context;
        this.tags = new ArrayList<>();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Returns false for every position, so no tag is shown as selected.
        return false;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // Each call inflates a new row and ignores the recycled view passed in.
        v = LayoutInflater.from(context).inflate(R.layout.item_tag, null);
        LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll_tag);
        TextView tv = (TextView) v.findViewById(R.id.tv_tag);
        ImageView ivTagIcon = (ImageView) v.findViewById(R.id.iv_tag_icon);
        TagsBean bean = tags.get(position);
        // id -377 marks a location tag
        if (bean.getId() == -377) {
            // Both branches use the same opaque text color and background; only the icon differs.
            tv.setTextColor(0xff2A2C3A);
            ll.setBackgroundResource(R.drawable.background_tag);
            ivTagIcon.setImageDrawable(ContextCompat.getDrawable(v.getContext(),R.drawable.icon_tag_location));
        } else {
            tv.setTextColor(0xff2A2C3A);
            ll.setBackgroundResource(R.drawable.background_tag);
            ivTagIcon.setImageDrawable(ContextCompat.getDrawable(v.getContext(),R.drawable.ic_icon_tag_group));
        }
        // The parent is handed on so the map branch can start its activity from the parent's
        // context.
        tv.setOnClickListener(new TagClickListener2(this,bean,parent));
        tv.setText(bean.getTag());
        return v;
    }

    public void addAll(List<TagsBean> tags) {
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }
    public void add(TagsBean tagsBean) {
        this.tags.add(tagsBean);
        notifyDataSetChanged();
    }

    public void clear(){
        this.tags.clear();
        notifyDataSetChanged();
    }

}
