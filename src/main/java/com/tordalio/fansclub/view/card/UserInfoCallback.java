/*
 * Fills a comment row with a user's name once an asynchronous user lookup returns, writing the
 * name followed by prefix and suffix into the content text view. The callback tags the row's
 * holder with itself on construction and checks that tag before writing.
 */
package com.tordalio.fansclub.view.card;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.base.ResultCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

class UserInfoCallback extends ResultCallback<NimUserInfo> {
    final AutoScrollView.MessageAdapter scrollListener;
    final BaseViewHolder viewHolder;
    final String prefix;
    final String suffix;

    UserInfoCallback(AutoScrollView.MessageAdapter scrollListener, BaseViewHolder viewHolder, String prefix, String suffix) {
        this.scrollListener = scrollListener;
        this.viewHolder = viewHolder;
        this.prefix = prefix;
        this.suffix = suffix;
        // The holder keeps its most recent callback; older callbacks no longer own the row.
        viewHolder.putTag(R.id.tv_content, this);
    }

    @Override
    public void onSuccess(NimUserInfo result) {
        // A row bound again before this result arrives holds a newer callback, so this stale
        // result is dropped instead of overwriting the newer text.
        if (viewHolder.getTag(R.id.tv_content) != this) return;
        viewHolder.setText(R.id.tv_content, result.getName() + prefix + suffix);
    }
}
