/*
 * Backs a tag-style history view with a list of search strings. Each row shows one string, and a
 * tap hands that string to the ItemClickCallback set through setItemClickListener. addItems
 * appends, clearItems empties the list, and both then call notifyDataSetChanged so the view
 * redraws.
 */
package com.tordalio.fansclub.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.draleno.corelib.widget.tag.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录
 */
public class SearchHistoryAdapter extends BaseAdapter implements TagAdapter {
    List<String> items;
    private Context context;
    /**
     * Null until setItemClickListener runs; HistoryItemClickListener calls it without a null
     * check.
     */
    ItemClickCallback itemClickListener; //个别item点击回调

    /**
     * item点击回调
     */
    public interface ItemClickCallback {
        void onItemClick(String s);
    }

    public SearchHistoryAdapter(Context context) {
        super();
        this.context = context;
        items = new ArrayList<>();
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
        // Ids are just positions, so an id does not stay with its item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, null);
        TextView tvItem = view.findViewById(R.id.tv_item_history);
        LinearLayout llItem = view.findViewById(R.id.ll_item_history);

        tvItem.setText(items.get(position));

        // Each row gets its own listener holding the position it was bound with.
        llItem.setOnClickListener(new HistoryItemClickListener(this, position));

        return view;
    }

    /**
     * Duplicates are kept and the list is not cleared first, so call clearItems to replace rather
     * than extend.
     */
    public void addItems(List<String> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置Item的点击回调
     */
    public void setItemClickListener(ItemClickCallback listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean isChecked(int position) {
        // No history entry is ever shown as checked.
        return false;
    }

}
