/*
 * Supplies the rows of a tag flow view for a mixed item list of String, TagsBean or ClubTagsBean,
 * setting each row's text from the item and attaching a click listener by item type. Two flags
 * shape the rows: one puts the location icon on the first row, and the other decides whether
 * TagsBean rows get a listener.
 */
package com.tordalio.fansclub.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ClubTagsBean;
import com.tordalio.fansclub.entity.TagsBean;
import com.draleno.corelib.widget.tag.SelectedPositionChecker;

import java.util.ArrayList;
import java.util.List;

public class TagFlowAdapter<T> extends BaseAdapter implements SelectedPositionChecker{

    final Context context;
    private final List<T> items;
    private int selectedPosition = -1;
    /**
     * Both flags are read only inside getView, and their setters do not notify the view, so a
     * change shows once rows are rebuilt.
     */
    private boolean showLocationIcon = false;
    private boolean clickEnabled = true;

    public TagFlowAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setShowLocationIcon(boolean showLocationIcon) {
        this.showLocationIcon = showLocationIcon;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Returns false for every position, so no row is drawn as selected.
        return false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // A new row is inflated on each call; the recycled view argument is ignored.
        v = LayoutInflater.from(context).inflate(R.layout.item_tag, null);
        final TextView tv = (TextView) v.findViewById(R.id.tv_tag);
        ImageView ivTagIcon = (ImageView) v.findViewById(R.id.iv_tag_icon);
        // the first tag is the location tag when enabled
        if (showLocationIcon && position == 0) {
            ivTagIcon.setImageDrawable(ContextCompat.getDrawable(v.getContext(),R.drawable.icon_tag_location));
        }
        T t = items.get(position);
        if (t instanceof String) {
            tv.setText((String)t);
        } else if (t instanceof TagsBean) {
            final TagsBean bean=(TagsBean) t;
            tv.setText(bean.getTag());
            // With clicks disabled a TagsBean row is text only; for example, after
            // setClickEnabled(false) no TagsBean row gets a listener.
            if(clickEnabled){
                tv.setOnClickListener(new TagClickListener(this,bean));

            }

        }else if(t instanceof ClubTagsBean) {
            final ClubTagsBean clubTagsBean = (ClubTagsBean) t;
            tv.setText(clubTagsBean.getTag());
            // ClubTagsBean rows get a listener whatever clickEnabled says.
            tv.setOnClickListener(new ClubTagClickListener(this,clubTagsBean));
        }
        return v;
    }

    public void addAll(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear(){
        this.items.clear();
        notifyDataSetChanged();
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }
}
