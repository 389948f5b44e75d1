/*
 * Lists the labels of the chat long-press popup, one row each, and runs the tapped action. The
 * copy-text label copies the anchor text view's text to the clipboard; any other label sends the
 * image's full URL to the collect-emoticon API and hands the response to EmoticonSaver. Either way
 * the popup is dismissed at once, without waiting for the request.
 */
package com.tordalio.fansclub.module.im.ui.chatroom.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;

class LongClickMenuAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    final String[] items;
    /**
     * The long-pressed view; copying casts it to TextView, which holds because copy is offered
     * only for text bubbles.
     */
    final View anchorView;
    final ChatMessageAdapter adapter;
    /**
     * Null for text messages; only the add-emoticon action reads it.
     */
    final com.lzy.ninegrid.ImageInfo imageInfo;
    final PopupWindow popupWindow;

    LongClickMenuAdapter(ChatMessageAdapter adapter, String[] items, View anchorView, com.lzy.ninegrid.ImageInfo imageInfo, PopupWindow popupWindow) {
        this.adapter = adapter;
        this.items = items;
        this.anchorView = anchorView;
        this.imageInfo = imageInfo;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.getTextView(R.id.tv_content).setText(items[position]);
        holder.setItemClickListener(v -> {
            // Labels are matched by their exact text, so these strings must equal the ones built
            // in ChatMessageAdapter.showLongClickMenu.
            if ("拷贝文字".equals(items[position])) {
                ClipboardManager cmb = (ClipboardManager) holder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", ((TextView)anchorView).getText()));
            } else {
                RetrofitManager.getApiService().collectEmoticon(imageInfo.getBigImageUrl())
                        .enqueue(new EmoticonSaver(LongClickMenuAdapter.this, holder));
            }
            popupWindow.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_long_click, parent, false));
    }
}
