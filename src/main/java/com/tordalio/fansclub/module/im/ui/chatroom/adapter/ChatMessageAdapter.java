/*
 * Feeds a RecyclerView with chat-room messages by choosing a view type from the sender and the
 * message kind, then binding each row with a matching bind method. getItemViewType maps own or
 * other sender plus text, built-in image, custom image, audio, system hint or game attachment to
 * 0–11, or -1 otherwise. onCreateViewHolder picks a layout from that type, and onBindViewHolder
 * routes the row to its binder. Avatars, names and audio notices load asynchronously through
 * UserInfoBinder and NoticeBinder, which write back only while the holder still belongs to them.
 * Colors and the arrow are applied when holders are created, so setColorTheme must run before rows
 * appear.
 */
package com.tordalio.fansclub.module.im.ui.chatroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.custommsg.NIMAudioMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMGameMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMSystemHintMsg;
import com.tordalio.fansclub.module.im.ui.dialog.ChannelUserDialog;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.tordalio.fansclub.util.EmojiUtils;
import com.draleno.corelib.util.DisplayUtils;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Fill of own text bubbles and text color of notification rows; set by setColorTheme and 0
     * until then.
     */
    private int bgColor;
    /**
     * Passed to setBackgroundResource on notification rows, so it is used as a resource id.
     */
    private int alertBgColor;
    /**
     * Arrow drawable beside own text bubbles; stays 0 until a theme 1–6 is set, and any other
     * theme id keeps the previous value.
     */
    private int arrowRes;
    /**
     * Created lazily by the first add call; getItemCount treats null as empty.
     */
    private List<ChatRoomMessage> messages;
    /**
     * Chooses first-person or room-owner wording in game notices.
     */
    private final boolean isSelfView;
    /**
     * Holds the status bar height taken in the constructor; bindImage subtracts it from the
     * image's window Y before opening the preview.
     */
    private int screenWidth;

    public ChatMessageAdapter(Context context, boolean isSelfView) {
        screenWidth = DisplayUtils.getStatusBarHeight(context);
        this.isSelfView = isSelfView;
    }

    /**
     * Derives both colors from the theme id through RoomBean.ColorType and picks the arrow
     * drawable by id. Holders that already exist keep their old colors.
     */
    public void setColorTheme(int themeResId) {
        int type = RoomBean.ColorType.parseTextViewBackgroundColor(themeResId);
        bgColor = type;

        int alertBgColor = RoomBean.ColorType.parseAlertHintBgColor(themeResId);
        this.alertBgColor = alertBgColor;

        switch (themeResId) {
            case 2: {
                arrowRes = R.drawable.ic_arr_yellow;
            }
            break;
            case 1: {
                arrowRes = R.drawable.ic_arr_red;
            }
            break;
            case 4: {
                arrowRes = R.drawable.ic_arr_blue;
            }
            break;
            case 3: {
                arrowRes = R.drawable.ic_arr_green;
            }
            break;
            case 6: {
                arrowRes = R.drawable.ic_arr_pink;
            }
            break;
            case 5: {
                arrowRes = R.drawable.ic_arr_purple;
            }
            break;
            default:
                break;
        }
    }

    /**
     * Inserts older messages at the top in their given order and reports them as a range starting
     * at 0, so existing rows shift down instead of rebinding; null or empty input does nothing.
     */
    public void prependMessages(List<ChatRoomMessage> messages) {
        if (messages == null || (messages.size() == 0))
            return;
        if (this.messages == null)
            this.messages = new ArrayList<>();
        this.messages.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    // Even view types are the current user's messages, odd ones are other users'
    @Override
    public int getItemViewType(int position) {
        // The sender is compared case-sensitively with the logged-in account. Own and other pairs
        // are text 0/1, built-in image 2/3, custom image 4/5, audio 6/7, system hint 8/9 and game
        // 10/11; a custom message with any other attachment, or any other kind, falls through to
        // -1.
        ChatRoomMessage message = messages.get(position);

        String fromAccount = message.getFromAccount();
        if (IMCore.getInstance().getAccount().equals(fromAccount)) {
            if (message.getMsgType() == MsgTypeEnum.text) return 0;
            if (message.getMsgType() == MsgTypeEnum.image) return 2;
            if (message.getMsgType() == MsgTypeEnum.custom) {
                if (message.getAttachment() instanceof com.tordalio.fansclub.module.im.custommsg.NIMImageMsg)
                    return 4;
                if (message.getAttachment() instanceof NIMAudioMsg) return 6;
                if (message.getAttachment() instanceof NIMSystemHintMsg) return 8;
                if (message.getAttachment() instanceof NIMGameMsg)
                    return 10;
            }
        } else {
            if (message.getMsgType() == MsgTypeEnum.text) return 1;
            if (message.getMsgType() == MsgTypeEnum.image) return 3;
            if (message.getMsgType() == MsgTypeEnum.custom) {
                if (message.getAttachment() instanceof com.tordalio.fansclub.module.im.custommsg.NIMImageMsg)
                    return 5;
                if (message.getAttachment() instanceof NIMAudioMsg) return 7;
                if (message.getAttachment() instanceof NIMSystemHintMsg) return 9;
                if (message.getAttachment() instanceof NIMGameMsg)
                    return 11;
            }
        }
        return -1;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Text and image types get their own layouts; every other type, including -1, uses the
        // notification layout themed with alertBgColor and bgColor.
        switch (viewType) {
            case 0: {
                baseViewHolder = new BaseViewHolder(inflater.inflate(R.layout.item_chat_type_text_mine, parent, false));

                // Own bubbles get a rounded bgColor background and the theme arrow, while other
                // users' bubbles get a fixed color.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(bgColor);
                drawable.setCornerRadius(parent.getContext().getResources().getDimensionPixelOffset(R.dimen.wdp6));
                baseViewHolder.findView(R.id.tv_content).setBackground(drawable);
                baseViewHolder.getImageView(R.id.iv_arr).setImageResource(arrowRes);
            }
            break;
            case 1: {
                baseViewHolder = new BaseViewHolder(inflater.inflate(R.layout.item_chat_type_text_you, parent, false));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor("#FFEFEFF4"));
                drawable.setCornerRadius(parent.getContext().getResources().getDimensionPixelOffset(R.dimen.wdp6));
                baseViewHolder.findView(R.id.tv_content).setBackground(drawable);
            }
            break;
            case 2:
            case 4: {
                baseViewHolder = new BaseViewHolder(inflater.inflate(R.layout.item_chat_type_image_mine, parent, false));
            }
            break;
            case 3:
            case 5: {
                baseViewHolder = new BaseViewHolder(inflater.inflate(R.layout.item_chat_type_image_you, parent, false));
            }
            break;
            default: {
                baseViewHolder = new BaseViewHolder(inflater.inflate(R.layout.item_chat_system, parent, false));
                baseViewHolder.findView(R.id.tv_notification).setBackgroundResource(alertBgColor);
                baseViewHolder.getTextView(R.id.tv_notification).setTextColor(bgColor);
            }
        }

        return baseViewHolder;
    }

    /**
     * Category 1 shows the started-game notice with the game name and category 3 the closed-game
     * notice; isSelfView picks the wording, and other categories set no text.
     */
    private void bindGame(BaseViewHolder holder, ChatRoomMessage message, String fromAccount, int position) {
        NIMGameMsg gameMsg = (NIMGameMsg) message.getAttachment();
        if (gameMsg.getCategory() == 1) {
            holder.setText(R.id.tv_notification, isSelfView ? "你开启了游戏：" + gameMsg.getGameName() : "房主开启了游戏：" + gameMsg.getGameName());
        } else if (gameMsg.getCategory() == 3) {
            holder.setText(R.id.tv_notification, isSelfView ? "你关闭了游戏": "房主关闭了游戏" );
        }
    }

    private void bindSystemHint(BaseViewHolder holder, ChatRoomMessage message, String fromAccount, int position) {
        NIMSystemHintMsg hintMsg = (NIMSystemHintMsg) message.getAttachment();
        holder.setText(R.id.tv_notification, hintMsg.getContent());
    }

    /**
     * The notice needs the named user's display name, so NoticeBinder writes it once that
     * account's user info arrives.
     */
    private void bindAudio(BaseViewHolder holder, ChatRoomMessage message, String fromAccount, int position) {
        NIMAudioMsg audioMsg = (NIMAudioMsg) message.getAttachment();
        IMCore.getInstance().getUserInfo(audioMsg.getOutId(), new NoticeBinder(this, audioMsg, holder));
    }

    /**
     * Fallback for type -1 rows, which get the notification layout from the default case, so
     * tv_notification exists.
     */
    private void bindUnsupported(BaseViewHolder holder, ChatRoomMessage message, String fromAccount, int position) {
        holder.getTextView(R.id.tv_notification).setText("[您当前版本过低,无法展示该消息.]");
    }

    /**
     * Wraps the custom attachment's URLs in a one-item list for the preview screen. An image
     * counts as long when its height is over 900 and more than three times its width by integer
     * division: 3000x800 gives 1000 > 800, so long; 1200x500 gives 400, so not long.
     */
    private void bindNimImage(BaseViewHolder holder, ChatRoomMessage message, String fromAccount, int position) {
        List<com.lzy.ninegrid.ImageInfo> infoList = new ArrayList<>();
        com.lzy.ninegrid.ImageInfo info = new com.lzy.ninegrid.ImageInfo();
        infoList.add(info);
        com.tordalio.fansclub.module.im.custommsg.NIMImageMsg imgMsg = (com.tordalio.fansclub.module.im.custommsg.NIMImageMsg) message.getAttachment();
        info.setBigImageUrl(imgMsg.getImage());
        info.setThumbnailUrl(imgMsg.getThumb());
        info.setIsLong(imgMsg.getImageHeight() / 3 > imgMsg.getImageWidth() && imgMsg.getImageHeight() > 900 ? 1 : 0);
        bindImage(holder, message, infoList);
    }

    /**
     * Same steps as bindNimImage, but reads the URLs and size of the built-in ImageAttachment.
     */
    private void bindLegacyImage(BaseViewHolder holder, ChatRoomMessage message, String fromAccount, int position) {
        List<com.lzy.ninegrid.ImageInfo> infoList = new ArrayList<>();
        com.lzy.ninegrid.ImageInfo info = new com.lzy.ninegrid.ImageInfo();
        infoList.add(info);
        ImageAttachment imgMsg = (ImageAttachment) message.getAttachment();
        info.setBigImageUrl(imgMsg.getUrl());
        info.setThumbnailUrl(imgMsg.getThumbUrl());
        info.setIsLong(imgMsg.getHeight() / 3 > imgMsg.getWidth() && imgMsg.getHeight() > 900 ? 1 : 0);
        bindImage(holder, message, infoList);
    }

    private void bindText(BaseViewHolder holder, ChatRoomMessage message, int position) {
        TextView textView = holder.getTextView(R.id.tv_content);
        holder.setText(textView, message.getContent());
        // The long-press menu anchors on the text view and gets no image info.
        holder.setDebouncedLongClickListener(textView, v -> showLongClickMenu(textView, holder, message, null));
    }

    /**
     * Builds a focusable popup of fixed height wdp46 holding a horizontal menu list and shows it
     * above the anchor.
     */
    private void showLongClickMenu(View anchorView, BaseViewHolder holder, IMMessage message, com.lzy.ninegrid.ImageInfo imageInfo) {
        // Only text, image and custom messages get a menu.
        if (message.getMsgType() != MsgTypeEnum.text &&
                message.getMsgType() != MsgTypeEnum.image &&
                message.getMsgType() != MsgTypeEnum.custom) return;
        View view = LayoutInflater.from(holder.getContext()).inflate(R.layout.pop_chat_item_long_click, null, false);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) holder.getContext().getResources().getDimension(R.dimen.wdp46), true);
        RecyclerView rv_menus = view.findViewById(R.id.rv_menus);
        rv_menus.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false));

        String[] array;
        // Plain text offers copying; emoticon text and every image offer adding as an emoticon.
        if (message.getMsgType() == MsgTypeEnum.text) {
            if (!EmojiUtils.isEmoticon(message.getContent())) {
                array = new String[]{"拷贝文字"};
            } else {
                array = new String[]{"添加表情"};
            }
        } else {
            array = new String[]{"添加表情"};
        }
        LongClickMenuAdapter adapter = new LongClickMenuAdapter(this, array, anchorView, imageInfo, popupWindow);
        rv_menus.setAdapter(adapter);
        // Measuring with unspecified specs gives the popup's size before it is shown, which the
        // offsets below need.
        view.measure(0, 0);
        // A background drawable is set so touches outside can dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Centers the popup over the anchor: an anchor 300 px wide and a popup 120 px wide give
        // offX 90.
        int offX = anchorView.getWidth() / 2 - view.getMeasuredWidth() / 2;
        // showAsDropDown places the popup below the anchor, so shifting it up by popup height,
        // anchor height and wdp10 puts it above the anchor with a wdp10 gap.
        int offY = -(view.getMeasuredHeight() +
                anchorView.getHeight() +
                holder.getContext().getResources().getDimensionPixelOffset(R.dimen.wdp10));
        popupWindow.showAsDropDown(anchorView, offX, offY);
        // Passes the same popup, anchor and offsets to VdsAgent.
        VdsAgent.showAsDropDown(popupWindow, anchorView, offX, offY);
    }

    /**
     * Shows the thumbnail with 6dp rounded corners; a long press opens the add-emoticon menu and a
     * click opens ImagePreviewActivity on the full image.
     */
    private void bindImage(BaseViewHolder holder, ChatRoomMessage message, List<com.lzy.ninegrid.ImageInfo> infoList) {
        com.lzy.ninegrid.ImageInfo imageInfo = infoList.get(0);
        ImageView imageView = holder.getImageView(R.id.iv_image);
        holder.loadRoundedImageDp(imageView, imageInfo.getThumbnailUrl(), 6);
        holder.setDebouncedLongClickListener(imageView, v -> showLongClickMenu(imageView, holder, message, imageInfo));
        holder.setDebouncedClickListener(imageView, v -> {
            // Without a full-size URL there is nothing to preview.
            if (TextUtils.isEmpty(imageInfo.getBigImageUrl())) return;
            // The view's size and window position go to the preview screen with the image; Y is
            // shifted up by the value stored in screenWidth.
            imageInfo.setImageViewHeight(imageView.getHeight());
            imageInfo.setImageViewWidth(imageView.getWidth());
            int[] arrayOfInt = new int[2];
            imageView.getLocationInWindow(arrayOfInt);
            imageInfo.imageViewX = arrayOfInt[0];
            imageInfo.imageViewY = arrayOfInt[1] - screenWidth;
            Intent intent = new Intent(holder.getContext(), ImagePreviewActivity.class);
            Bundle bundle = new Bundle();
            // The whole list goes under IMAGE_INFO, and CURRENT_ITEM 0 selects its only entry.
            bundle.putSerializable("IMAGE_INFO", (Serializable) infoList);
            bundle.putInt("CURRENT_ITEM", 0);
            intent.putExtras(bundle);
            // The holder's context must be an Activity, since the next line casts it to one to
            // turn off the transition animation.
            holder.getContext().startActivity(intent);
            ((Activity) holder.getContext()).overridePendingTransition(0, 0);
        });
    }

    /**
     * Adds after the existing rows and reports the range from the old count: 10 rows plus 3 new
     * give a range starting at 10 with length 3.
     */
    public void appendMessages(List<ChatRoomMessage> messages) {
        if (messages == null || (messages.size() == 0))
            return;
        if (this.messages == null)
            this.messages = new ArrayList<>();
        this.messages.addAll(messages);
        notifyItemRangeInserted(getItemCount() - messages.size(), messages.size());
    }

    /**
     * Appends one message but refreshes the whole list, so every visible row rebinds and restarts
     * its user-info lookups.
     */
    public void addMessage(ChatRoomMessage message) {
        if (message == null) return;
        if (messages == null)
            messages = new ArrayList<>();
        messages.add(message);
        notifyDataSetChanged();
    }

    /**
     * Returns the top row's message, or null when the list is null or empty.
     */
    public ChatRoomMessage getFirstMessage() {
        return messages == null || messages.size() <= 0 ? null : messages.get(0);
    }

    /**
     * Each row first binds the sender's avatar and name, then its type-specific content; own and
     * other variants of a kind share one binder because only the layout differs.
     */
    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        ChatRoomMessage message = messages.get(position);

        String fromAccount = message.getFromAccount();
        bindAvatar(holder, fromAccount, message, position);

        switch (viewType) {
            case 0: {
                bindText(holder, message, position);
            }
            break;
            case 1: {
                bindText(holder, message, position);
            }
            break;
            case 2: {
                bindLegacyImage(holder, message, fromAccount, position);
            }
            break;
            case 3: {
                bindLegacyImage(holder, message, fromAccount, position);
            }
            break;
            case 4: {
                bindNimImage(holder, message, fromAccount, position);
            }
            break;
            case 5: {
                bindNimImage(holder, message, fromAccount, position);
            }
            break;
            case 6: {
                bindAudio(holder, message, fromAccount, position);
            }
            break;
            case 7: {
                bindAudio(holder, message, fromAccount, position);
            }
            break;
            case 8: {
                bindSystemHint(holder, message, fromAccount, position);
            }
            break;
            case 9: {
                bindSystemHint(holder, message, fromAccount, position);
            }
            break;

            case 10: {
                bindGame(holder, message, fromAccount, position);
            }
            break;
            case 11: {
                bindGame(holder, message, fromAccount, position);
            }
            break;
            default: {
                bindUnsupported(holder, message, fromAccount, position);
            }
        }
    }

    /**
     * Starts a user-info lookup whose result UserInfoBinder writes into this holder. Tapping the
     * avatar opens the person page for the current user, with the id read from the cached mineBean
     * preference, or a ChannelUserDialog for anyone else; this account check ignores case.
     */
    private void bindAvatar(BaseViewHolder holder, String fromAccount, ChatRoomMessage message, int position) {
        IMCore.getInstance().getUserInfo(fromAccount, new UserInfoBinder(this, holder, fromAccount));
        holder.setClickListener(R.id.iv_header, v -> {
            if (fromAccount.equalsIgnoreCase(IMCore.getInstance().getAccount())) {
                MineBean mb = (MineBean) PreferenceHelper.getObject("mineBean");
                PersonPageActivity.start(holder.getContext(), mb.getId());
            } else {
                new ChannelUserDialog(holder.getContext()).setUserId(fromAccount).show();
            }
        });
    }
}
