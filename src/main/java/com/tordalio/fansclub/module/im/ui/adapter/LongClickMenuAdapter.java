/*
 * Backs the horizontal menu inside the chat long-press popup. Each row shows one label from the
 * array ChatMessageAdapter passed in, and a tap either copies the anchor view's text to the
 * clipboard or sends the image's big URL to the collect-emoticon API, whose reply goes to
 * FavoriteEmoticonCallback. The popup is dismissed after either action.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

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
import com.lzy.ninegrid.ImageInfo;

import org.jetbrains.annotations.NotNull;

class LongClickMenuAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    final ChatMessageAdapter owner;
    final String[] items;
    final View anchorView;
    final ImageInfo imageInfo;
    final PopupWindow popup;

    LongClickMenuAdapter(ChatMessageAdapter owner, String[] items, View anchorView, ImageInfo imageInfo, PopupWindow popup) {
        this.owner = owner;
        this.items = items;
        this.anchorView = anchorView;
        this.imageInfo = imageInfo;
        this.popup = popup;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        holder.getTextView(R.id.tv_content).setText(items[position]);
        String[] labels = items;
        View anchor = anchorView;
        ImageInfo info = imageInfo;
        PopupWindow popupWindow = popup;
        holder.setItemClickListener(v -> {
            // The action is chosen by comparing the label text, so these labels must match the
            // strings showLongClickMenu builds exactly.
            if ("拷贝文字".equals(labels[position])) {
                //拷贝到剪切板
                ClipboardManager cmb = (ClipboardManager) holder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb == null) {
                    return;
                }
                // The anchor is cast to TextView, which holds because only plain-text rows get the
                // copy label. If no clipboard service is available, the tap returns early without
                // dismissing the popup.
                ClipData clip = ClipData.newPlainText("text", ((TextView) anchor).getText());
                cmb.setPrimaryClip(clip);
            } else {
                //收藏表情
                RetrofitManager.getApiService().collectEmoticon(info.getBigImageUrl())
                        .enqueue(new FavoriteEmoticonCallback(this, holder));
            }
            // The popup is dismissed as soon as the copy or the request is started, without
            // waiting for the server's reply.
            popupWindow.dismiss();
        });

    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BaseViewHolder(inflater.inflate(R.layout.item_chat_long_click, parent, false));
    }
}
