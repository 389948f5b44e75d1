/*
 * Shows a chat-room message feed as a vertical list that jumps to the newest entry whenever
 * messages are added. The inner adapter renders each row as nick, separator and content. Text
 * messages show their own content; other messages show a placeholder label. When a message carries
 * no sender nick, the adapter asks IMCore for the sender's user info and passes the row to a
 * UserInfoCallback.
 */
package com.tordalio.fansclub.view.card;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.base.BaseRecyclerAdapter;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.custommsg.NIMImageMsg;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AutoScrollView extends RecyclerView {

    private int lastOffset;
    private int maxItems;

    private MessageAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    public AutoScrollView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);

        mAdapter = new MessageAdapter();
        setAdapter(mAdapter);
    }


    public AutoScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    public void addMessages(List<ChatRoomMessage> chatRoomMessages) {
        mAdapter.appendItems(chatRoomMessages);
        // The scroll is posted so it runs after the adapter change; item count minus one is the
        // last row, and offset 0 aligns that row's top with the list's top.
        post(() -> layoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, 0));
    }

    public void clearMessages() {
        mAdapter.clearItems();
    }

    public void addMessage(ChatRoomMessage chatRoomMessage) {
        mAdapter.add(chatRoomMessage);
        // Same deferred jump to the last row as in addMessages.
        post(() -> layoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, 0));
    }

    class MessageAdapter extends BaseRecyclerAdapter<ChatRoomMessage> {

        private MessageAdapter() {}

        @Override
        protected void bindItem(@NotNull BaseViewHolder holder, int position, ChatRoomMessage item) {
            String nick = item.getFromNick();
            String account = item.getFromAccount();
            String content = "";
            // Type checks run in order, so text wins; a non-image type still counts as an image
            // when its attachment is an NIMImageMsg.
            if (item.getMsgType() == MsgTypeEnum.text) {
                content = item.getContent();
            } else if (item.getMsgType() == MsgTypeEnum.image || item.getAttachment() instanceof NIMImageMsg) {
                content = "[图片]";
            } else {
                content = "[未知消息]";
            }
            if (TextUtils.isEmpty(nick)) {
                // The callback receives the holder, the separator and the content, so it can build
                // the same row text once the sender is known.
                IMCore.getInstance().getUserInfo(account, new UserInfoCallback(this, holder, ": ", content));
            } else {
                // Any lookup still pending for this row no longer owns it.
                holder.putTag(R.id.tv_content, null);
                holder.setText(R.id.tv_content, nick + ": " + content);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_auto_scroll;
        }
    }
}
