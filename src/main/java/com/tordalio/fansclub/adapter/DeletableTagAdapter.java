/*
 * Backs a tag list view whose rows each carry a delete icon, holding String or TagsBean items in
 * one internal list. The mutators change that list and then notify the view to redraw. getView
 * builds each row and attaches a DeletableTagClickListener that removes the row and tells the
 * registered OnTagDeleteListener.
 */
package com.tordalio.fansclub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.TagsBean;
import com.draleno.corelib.widget.tag.OnTagDeleteListener;
import com.draleno.corelib.widget.tag.SelectedPositionChecker;

import java.util.ArrayList;
import java.util.List;

public class DeletableTagAdapter<T> extends BaseAdapter implements SelectedPositionChecker {
    private final Context context;
    final List<T> items;
    /**
     * Set through setOnTagDeleteListener and read directly by DeletableTagClickListener, so set it
     * before any delete icon can be clicked.
     */
    OnTagDeleteListener deleteListener;

    public DeletableTagAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Returns false for every position, so no tag is drawn as selected.
        return false;
    }

    public void addAll(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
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
        // A new row is inflated on every call, so the recycled view passed in is never reused.
        v = LayoutInflater.from(context).inflate(R.layout.item_tag_d, null);
        final TextView tv = (TextView) v.findViewById(R.id.tv_tag);
        tv.setClickable(false);
        ImageView ivTagDelete = (ImageView) v.findViewById(R.id.iv_tag_delete);
        ivTagDelete.setOnClickListener(new DeletableTagClickListener(this, position));
        T t = items.get(position);
        // Items that are neither String nor TagsBean keep the layout's default text.
        if (t instanceof String) {
            tv.setText((String)t);
        } else if (t instanceof TagsBean) {
            final TagsBean bean=(TagsBean) t;
            tv.setText(bean.getTag());
        }
        return v;
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void add(T item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // T erases to Object here, so this removes the first equal element, not an index.
        this.items.remove(item);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> list) {
        // Clearing first means passing the list returned by getItems leaves it empty; addAll then
        // sends the single change notification.
        this.items.clear();
        addAll(list);
    }

    /**
     * Returns the live backing list; changes made through it skip notifyDataSetChanged.
     */
    public List<T> getItems() {
        return items;
    }

}
