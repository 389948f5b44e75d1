/*
 * Lists one page of emoticons for a chat session; ExpressionGroupAdapter hands each page its slice
 * through setEmoticons. A tap posts an EmoticonSendEvent carrying the session type, the session id
 * and the emoticon. A long press opens a two-item popup menu above the cell, whose actions
 * LongClickMenuAdapter handles.
 */
package com.tordalio.fansclub.module.im.ui.emoticon;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.event.EmoticonSendEvent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class ExpressionChildAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<EmoticonImgBean> emoticons;
    private final SessionTypeEnum sessionType;
    private final String sessionId;

    public ExpressionChildAdapter(SessionTypeEnum sessionTypeEnum, String account) {
        this.sessionType = sessionTypeEnum;
        this.sessionId = account;
    }

    /**
     * The list reference is stored as given, and all rows are rebound.
     */
    public void setEmoticons(List<EmoticonImgBean> emoticons) {
        this.emoticons = emoticons;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return emoticons == null ? 0 : emoticons.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BaseViewHolder(inflater.inflate(R.layout.item_chat_expression_child, parent, false));
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setImageUrl(R.id.iv_expression, emoticons.get(position).getSmallImg());
        // position is captured at bind time, so both handlers act on the emoticon bound to this
        // cell.
        holder.setItemClickListener(view -> EventBus.getDefault().post(new EmoticonSendEvent(sessionType, sessionId, emoticons.get(position))));
        holder.setItemLongClick(view -> showLongClickMenu(holder, position, emoticons.get(position)));
    }

    @SuppressLint("CheckResult")
    private void showLongClickMenu(BaseViewHolder holder, int position, EmoticonImgBean bean) {
        View menuLayout = LayoutInflater.from(holder.getContext()).inflate(R.layout.pop_chat_item_long_click, null, false);
        // The popup is focusable and has a fixed wdp46 height; its width wraps the horizontal menu
        // row.
        PopupWindow menuWindow = new PopupWindow(menuLayout, ViewGroup.LayoutParams.WRAP_CONTENT, (int) holder.getContext().getResources().getDimension(R.dimen.wdp46), true);
        RecyclerView rvContainer = menuLayout.findViewById(R.id.rv_menus);
        rvContainer.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false));
        String[] menuItems = {"移到最前", "删除"};
        LongClickMenuAdapter adapter = new LongClickMenuAdapter(this, menuItems, menuWindow, bean);
        rvContainer.setAdapter(adapter);
        // Measuring before showing gives the menu's size, which the offsets below need.
        menuLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent background together with outside touch lets a tap outside the menu close
        // the popup.
        menuWindow.setOutsideTouchable(true);
        menuWindow.setTouchable(true);
        View parent = holder.itemView;

        // Centers the menu over the cell, e.g. a 200px cell and a 120px menu give xOff 100 - 60 =
        // 40.
        int xOff = parent.getWidth() / 2 - menuLayout.getMeasuredWidth() / 2;
        // showAsDropDown places the popup below its anchor, so shifting it up by the cell height
        // plus the menu height puts it above the cell: a 100px cell and a 46px menu give -146.
        int yOff = -(holder.itemView.getHeight() + menuLayout.getMeasuredHeight());
        menuWindow.showAsDropDown(parent, xOff, yOff);
        VdsAgent.showAsDropDown(menuWindow, parent, xOff, yOff);
    }
}
