/*
 * Renders the long-press menu rows for one emoticon from the given labels. Choosing a row closes
 * the popup first. Position 0 then sends the move-to-top request and any other position sends the
 * delete request; MoveToTopCallback or DeleteEmoticonCallback updates the local database once the
 * server replies.
 */
package com.tordalio.fansclub.module.im.ui.emoticon;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;

class LongClickMenuAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    final ExpressionChildAdapter owner;
    final String[] menuItems;
    final PopupWindow window;
    final EmoticonImgBean bean;

    LongClickMenuAdapter(ExpressionChildAdapter expressionChildAdapter, String[] menuItems, PopupWindow menuWindow, EmoticonImgBean bean) {
        owner = expressionChildAdapter;
        this.menuItems = menuItems;
        this.window = menuWindow;
        this.bean = bean;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.getTextView(R.id.tv_content).setText(menuItems[position]);
        // The divider is visible only on row 0, so with two entries just one divider appears.
        holder.findView(R.id.v_line).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        PopupWindow w = this.window;
        EmoticonImgBean b = this.bean;
        holder.setItemClickListener(view -> {
            // The popup closes before the request is sent, whatever the outcome.
            w.dismiss();
            if (position == 0) {
                RetrofitManager.getApiService().topEmoticon(b.getId()).enqueue(new MoveToTopCallback(this, b));
            } else {
                RetrofitManager.getApiService().deleteEmoticon(b.getId()).enqueue(new DeleteEmoticonCallback(this, b));
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per label; the labels array is used exactly as given.
        return menuItems.length;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BaseViewHolder(inflater.inflate(R.layout.item_chat_long_click, parent, false));
    }

}
