/*
 * Handles an OkHttp response that resolves an image address for a chat message row, then rebinds
 * that row's image list on the main thread. Each callback tags the row's holder with itself. A row
 * that has been recycled and has started a newer download therefore ignores this older result.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.util.EmojiUtils;
import com.lzy.ninegrid.ImageInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ImageDownloadCallback implements Callback {
    final ChatMessageAdapter adapter;
    final BaseViewHolder holder;
    final ImageInfo imageInfo;
    final IMMessage message;
    final List list;

    ImageDownloadCallback(ChatMessageAdapter adapter, BaseViewHolder holder,
                          ImageInfo imageInfo, IMMessage message, List list) {
        this.adapter = adapter;
        this.holder = holder;
        this.imageInfo = imageInfo;
        this.message = message;
        this.list = list;
        // The holder keeps its most recent download; older downloads no longer own the row.
        holder.putTag(R.id.iv_image, this);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (response.body() == null)
            return;
        // The body is read before posting, so the posted block only does view work on the main
        // thread.
        String str = response.body().string();
        holder.itemView.post(() -> {
            if (holder.getTag(R.id.iv_image) != this) return;
            imageInfo.setBigImageUrl(EmojiUtils.parseImageUrl(str));
            imageInfo.setThumbnailUrl(imageInfo.getBigImageUrl());
            // An empty parsed address leaves the row as it was bound.
            if (TextUtils.isEmpty(imageInfo.getBigImageUrl())) {
                return;
            }
            adapter.bindImageList(holder, message, list);
        });
    }
}
