/*
 * Supplies a RecyclerView with chat rows, choosing a row type from who sent each message and what
 * kind it is, inflating a layout for that type, and filling it through one bind method per kind.
 * The messages sit in a single list that callers grow with prependMessages and appendMessage, each
 * followed by a full refresh. Every bind first requests the sender's avatar through IMCore with an
 * AvatarCallback and wires the header tap. Long presses on text and image rows open a popup whose
 * menu is a LongClickMenuAdapter, and image taps open ImagePreviewActivity.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.NIMSystemMsg;
import com.tordalio.fansclub.module.boostgroup.BoostCreateGroupActivity;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.tordalio.fansclub.module.group.GroupPageActivity;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.custommsg.NIMImageMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinChatRoomMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinGroupMsg;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinMsg;
import com.tordalio.fansclub.module.im.ui.dialog.ChannelUserDialog;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.tordalio.fansclub.module.roompreview.RoomPreviewDialog;
import com.tordalio.fansclub.util.EmojiUtils;
import com.draleno.corelib.util.DisplayUtils;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.ToastUtils2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Stays null until the first prepend or append; getItemCount treats null as zero rows. Index 0
     * is the top row of the list.
     */
    private List<IMMessage> messages;

    /**
     * Measured once in the constructor and subtracted from a tapped image's window Y, so the
     * preview gets a position relative to the area below the status bar.
     */
    private int statusBarHeight;         /**状态栏高度**/

    /**
     * Read once from preferences under "mineBean". Its outId is compared with each message's
     * sender account to pick the mine or other layouts and the header tap target, so a later
     * change in preferences is not seen by this adapter.
     */
    private final MineBean currentUser;

    public ChatMessageAdapter(Context context) {
        statusBarHeight = DisplayUtils.getStatusBarHeight(context);
        currentUser = (MineBean) PreferenceHelper.getObject("mineBean");
    }

    /**
     * Bound for types 9 and 10. Any exception while casting or reading the attachment, such as a
     * null attachment, falls back to a fixed notice that both users follow each other and can
     * chat.
     */
    private void bindNotification(BaseViewHolder holder, IMMessage message) {
        try {
            NIMSystemMsg nimSystemMsg = (NIMSystemMsg) message.getAttachment();
            holder.getTextView(R.id.tv_notification).setText(nimSystemMsg.getMsg());
        } catch (Exception e) {
            holder.getTextView(R.id.tv_notification).setText("你们已经互相关注，可以自由聊天啦");
        }
    }

    /**
     * Bound for types 5 and 6: wraps the SDK image attachment's full and thumbnail URLs in a
     * one-item ImageInfo list for bindImageList.
     */
    private void bindRemoteImage(BaseViewHolder holder, IMMessage message) {
        List<ImageInfo> imageInfos = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        imageInfos.add(imageInfo);
        ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
        imageInfo.setBigImageUrl(imageAttachment.getUrl());
        imageInfo.setThumbnailUrl(imageAttachment.getThumbUrl());
        // Tall-image rule with integer division: 400 wide by 1500 high gives 1500/3=500 > 400 and
        // 1500 > 900, so 1; 600 by 1500 fails the first test, so 0.
        imageInfo.setIsLong((imageAttachment.getHeight() / 3 > imageAttachment.getWidth()
                && imageAttachment.getHeight() > 900) ? 1 : 0);
        bindImageList(holder, message, imageInfos);
    }

    /**
     * 表情消息
     **/
    private void bindImageFromUrl(BaseViewHolder holder, IMMessage message) {
        // Bound for types 3 and 4, where the text content is an emoticon code. The ImageInfo
        // starts with no URLs, and the list goes to ImageDownloadCallback rather than straight to
        // bindImageList.
        List<ImageInfo> imageInfos = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        imageInfos.add(imageInfo);
        String url = EmojiUtils.getEmoticonUrl(message.getContent());
        // A new OkHttpClient is built on each bind, and the request runs asynchronously.
        // ImageDownloadCallback receives this adapter, the holder, the ImageInfo, the message and
        // the list. Until the big-image URL is set, the tap handler in bindImageList ignores taps.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build())
                .enqueue(new ImageDownloadCallback(this,holder, imageInfo, message, imageInfos));
    }

    /**
     * 聊天室或小组邀请
     **/
    private void bindInviteMessage(BaseViewHolder holder, IMMessage message) {

        // Bound for types 13 to 16. Padding starts at 0 and is applied to all four sides after the
        // branches, so a recycled row from the other branch does not keep its old padding.
        FrameLayout flInviteImg = (FrameLayout) holder.findView(R.id.fl_invite_img);
        int padding = 0;
        // Chat room invite: a 2dp padded frame with the mine background and the logo hidden. A tap
        // opens RoomPreviewDialog for the room id, with the inviter's name and small head image.
        if (message.getAttachment() instanceof NIMInviteJoinChatRoomMsg) { //聊天室邀请
            NIMInviteJoinChatRoomMsg attachment = (NIMInviteJoinChatRoomMsg) message.getAttachment();
            holder.setText(R.id.tv_invite_title, "聚会邀请")
                    .setText(R.id.tv_invite_desc, "邀请你加入聚会“" + attachment.getRoomName() + "”");
            holder.setClickListener(R.id.rl_invite, v -> {
                new RoomPreviewDialog(holder.getContext(), attachment.getRoomId())
                        .setInviteInfo(attachment.getInviteUserName(), attachment.getInviteUserHeadImgSmall())
                        .show();
            });
            padding = DensityUtil.dp2px(2f);
            flInviteImg.setBackgroundResource(R.drawable.shape_invite_mine_bg);
            holder.getImageView(R.id.iv_invite_logo).setVisibility(View.GONE);
        } else if (message.getAttachment() instanceof NIMInviteJoinMsg) {
            NIMInviteJoinMsg attachment = (NIMInviteJoinMsg) message.getAttachment();
            // Only category 1 sets title, description and click; other categories clear them so a
            // recycled view shows nothing stale.
            if (attachment.getCategory() == 1) {
                //加入小组
                holder.setText(R.id.tv_invite_title, "小组邀请")
                        .setText(R.id.tv_invite_desc, "邀请你加入小组“" + attachment.getGroupName() + "”");
                holder.setClickListener(R.id.rl_invite, v -> {
                    // A positive group id opens the group page. Otherwise the ready id goes to
                    // BoostCreateGroupActivity, and the holder's context must be an Activity for
                    // the cast to succeed.
                    if (attachment.getGroupId() > 0) {
                        GroupPageActivity.Companion.start(holder.getContext(), attachment.getGroupId());
                    } else {
                        BoostCreateGroupActivity.Companion.launchById((Activity) holder.getContext(), attachment.getGroupReadyId());
                    }
                });
            } else {
                holder.setText(R.id.tv_invite_title, "")
                        .setText(R.id.tv_invite_desc, "");
                holder.setClickListener(R.id.rl_invite, v -> {
                });
            }
            // NIMInviteJoinMsg rows get a transparent frame, no padding and the group logo loaded
            // with corner radius 6.
            flInviteImg.setBackgroundResource(R.color.transparent);
            holder.loadRoundedImage(R.id.iv_invite_logo, attachment.getGroupLogo(), 6);
        }

        flInviteImg.setPadding(padding, padding, padding, padding);


    }

    /**
     * 绑定文本消息
     **/
    private void bindTextMessage(BaseViewHolder holder, IMMessage message) {
        // Bound for types 1 and 2. A non-empty remote extension marks the text as a link to other
        // content, so a styled suffix is appended and the tap handler acts on it.
        TextView tvContent = (TextView) holder.findView(R.id.tv_content);
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if (remoteExtension != null && remoteExtension.size() > 0) {
            SpannableString string = new SpannableString(message.getContent() + " 点击查看");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0028FF"));
            // The suffix is a space plus four characters, and only the last four are underlined
            // and colored. For content "hi" the text "hi 点击查看" has length 7, so the spans cover 3
            // to 7.
            string.setSpan(new UnderlineSpan(), string.length() - 4, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(colorSpan, string.length() - 4, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(string);
        } else {
            tvContent.setText(message.getContent());
        }
        // With an empty or null extension the tap does nothing. The extension map is read once at
        // bind time and captured by both branches.
        holder.setDebouncedClickListener(tvContent, v -> {
            if (remoteExtension != null && remoteExtension.size() > 0) {
                try {
                    // Expects a String "type" and a Map "param". A value of the wrong class or a
                    // missing param throws, and the catch shows the error toast.
                    String type = (String) remoteExtension.get("type");
                    Map param = (Map) remoteExtension.get("param");
                    Intent intent = new Intent();
                    // "moment" opens DetailsActivity. momentId goes into the intent as an int or a
                    // long, depending on which boxed type the map holds. Any other class shows an
                    // error toast and returns without starting anything.
                    if ("moment".equals(type)) {
                        Object momentId = param.get("momentId");
                        intent.setClass(holder.getContext(), DetailsActivity.class);
                        if (momentId instanceof Integer) {
                            intent.putExtra("momentId", ((Integer) momentId).intValue());
                        } else if (momentId instanceof Long) {
                            intent.putExtra("momentId", ((Long) momentId).longValue());
                        } else {
                            ToastUtils2.showToast(holder.getContext(), "错误的参数");
                            return;
                        }
                        holder.getContext().startActivity(intent);
                    } else {
                        // An unrecognized type asks the user to upgrade instead of opening
                        // anything.
                        ToastUtils2.showToast(holder.getContext(), "请升级最新版本后查看");
                    }
                } catch (Exception e) {
                    ToastUtils2.showToast(holder.getContext(), "错误的参数");
                    e.printStackTrace();
                }

            }
        });
        // The long press passes no ImageInfo, because the menu for plain text only offers copying.
        holder.setDebouncedLongClickListener(tvContent, v -> {
            showLongClickMenu(tvContent, holder, message, null);
        });
    }

    /**
     * Reached for type -2 and also for 11 and 12, since the switch in onBindViewHolder has no case
     * for those.
     */
    private void bindUnsupported(BaseViewHolder holder, IMMessage message) {
        holder.getTextView(R.id.tv_notification).setText("[您当前版本过低,无法展示该消息.]");
    }


    /**
     * Returns the row at index 0, or null when the list is null or empty.
     */
    public IMMessage getFirstMessage() {
        if (messages != null && messages.size() > 0) {
            return messages.get(0);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Messages the current user sent get odd types and others get even ones. The pairs are 1/2
     * text, 3/4 emoticon text, 5/6 SDK image, 7/8 NIMImageMsg, 9/10 NIMSystemMsg, 11/12
     * NIMInviteJoinGroupMsg, 13/14 NIMInviteJoinChatRoomMsg and 15/16 NIMInviteJoinMsg. For
     * example, an image the current user sent gives 5, and someone else's emoticon text gives 4.
     * The first instanceof that matches wins.
     */
    @Override
    public int getItemViewType(int position) {
        IMMessage imMessage = messages.get(position);
        if (imMessage.getFromAccount().equals(currentUser.getOutId())) {
            if (imMessage.getMsgType() == MsgTypeEnum.text) {
                if (EmojiUtils.isEmoticon(imMessage.getContent())) {
                    return 3;
                } else {
                    return 1;
                }
            } else if (imMessage.getMsgType() == MsgTypeEnum.image) {
                return 5;
            } else if (imMessage.getMsgType() == MsgTypeEnum.custom) {
                if (imMessage.getAttachment() instanceof NIMImageMsg) {
                    return 7;
                } else if (imMessage.getAttachment() instanceof NIMSystemMsg) {
                    return 9;
                } else if (imMessage.getAttachment() instanceof NIMInviteJoinGroupMsg) {
                    return 11;
                } else if (imMessage.getAttachment() instanceof NIMInviteJoinChatRoomMsg) {
                    return 13;
                } else if (imMessage.getAttachment() instanceof NIMInviteJoinMsg) {
                    return 15;
                }
            }
        } else {
            if (imMessage.getMsgType() == MsgTypeEnum.text) {
                if (EmojiUtils.isEmoticon(imMessage.getContent())) {
                    return 4;
                } else {
                    return 2;
                }
            } else if (imMessage.getMsgType() == MsgTypeEnum.image) {
                return 6;
            } else if (imMessage.getMsgType() == MsgTypeEnum.custom) {
                if (imMessage.getAttachment() instanceof NIMImageMsg) {
                    return 8;
                } else if (imMessage.getAttachment() instanceof NIMSystemMsg) {
                    return 10;
                } else if (imMessage.getAttachment() instanceof NIMInviteJoinGroupMsg) {
                    return 12;
                } else if (imMessage.getAttachment() instanceof NIMInviteJoinChatRoomMsg) {
                    return 14;
                } else if (imMessage.getAttachment() instanceof NIMInviteJoinMsg) {
                    return 16;
                }
            }
        }
        // Any other message kind, or a custom attachment matching none of the checks, ends here.
        // onCreateViewHolder gives it the system layout, and it is bound as unsupported.
        return -2;
    }

    /**
     * 绑定自定义类图片
     **/
    private void bindCustomImage(BaseViewHolder holder, IMMessage message) {
        // Bound for types 7 and 8: the same single-item list as bindRemoteImage, filled from the
        // custom NIMImageMsg fields, with the same tall-image rule.
        List<ImageInfo> imageInfos = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        imageInfos.add(imageInfo);
        NIMImageMsg nimImageMsg = (NIMImageMsg) message.getAttachment();
        imageInfo.setBigImageUrl(nimImageMsg.getImage());
        imageInfo.setThumbnailUrl(nimImageMsg.getThumb());
        imageInfo.setIsLong((nimImageMsg.getImageHeight() / 3 > nimImageMsg.getImageWidth()
                && nimImageMsg.getImageHeight() > 900) ? 1 : 0);
        bindImageList(holder, message, imageInfos);
    }

    /**
     * Inserts a batch ahead of the existing rows, keeping the batch's own order. Null or empty
     * input does nothing, and the list is created on first use. A full refresh follows because
     * every existing row's position shifts.
     */
    public void prependMessages(List<IMMessage> l) {
        if (l == null || l.size() == 0) {
            return;
        }
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.addAll(0, l);
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        // Text bubbles get a background built in code for each new holder: red for the current
        // user (1), light grey for others (2), with the wdp6 corner radius.
        if (viewType == 1) {
            itemView = inflater.inflate(R.layout.item_chat_type_text_mine, parent, false);
            GradientDrawable gdContent = new GradientDrawable();
            gdContent.setColor(Color.parseColor("#FFFF4E4E"));
            gdContent.setCornerRadius(parent.getContext().getResources().getDimensionPixelOffset(R.dimen.wdp6));
            itemView.findViewById(R.id.tv_content).setBackground(gdContent);
        } else if (viewType == 2) {
            itemView = inflater.inflate(R.layout.item_chat_type_text_you, parent, false);
            GradientDrawable gdContent = new GradientDrawable();
            gdContent.setColor(Color.parseColor("#FFEFEFF4"));
            gdContent.setCornerRadius(parent.getContext().getResources().getDimensionPixelOffset(R.dimen.wdp6));
            itemView.findViewById(R.id.tv_content).setBackground(gdContent);
        } else if (viewType == 3 || viewType == 5 || viewType == 7) {
            itemView = inflater.inflate(R.layout.item_chat_type_image_mine, parent, false);
        } else if (viewType == 4 || viewType == 6 || viewType == 8) {
            itemView = inflater.inflate(R.layout.item_chat_type_image_you, parent, false);
        } else if (viewType == 13 || viewType == 15) {
            itemView = inflater.inflate(R.layout.item_chat_type_invite_join_group_mine, parent, false);
        } else if (viewType == 14 || viewType == 16) {
            itemView = inflater.inflate(R.layout.item_chat_type_invite_join_group_you, parent, false);
        } else {
            // Types 9 to 12 and -2 all use the system layout, which is where tv_notification is
            // looked up.
            itemView = inflater.inflate(R.layout.item_chat_system, parent, false);
        }
        return new BaseViewHolder(itemView);
    }

    /**
     * Adds one message at the end. Null is ignored and the list is created on first use. A full
     * refresh follows.
     */
    public void appendMessage(IMMessage imMessage) {
        if (imMessage == null) {
            return;
        }
        if (this.messages == null) {
            this.messages = new ArrayList<>();
        }
        this.messages.add(imMessage);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so a change made through it is not followed by
     * any notify call.
     */
    public List<IMMessage> getMessages() {
        return messages;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        IMMessage imMessage = messages.get(position);
        // The type is recomputed from the same message, so the bind chosen here matches the layout
        // onCreateViewHolder inflated for it.
        int viewType = getItemViewType(position);
        // Runs for every row type before the type-specific bind, so each layout's header and name
        // views are set up first.
        bindHeaderAndName(holder, imMessage);
        switch (viewType) {
            case 1:
            case 2:
                bindTextMessage(holder, imMessage);
                break;
            case 3:
            case 4:
                bindImageFromUrl(holder, imMessage);
                break;
            case 5:
            case 6:
                bindRemoteImage(holder, imMessage);
                break;
            case 7:
            case 8:
                bindCustomImage(holder, imMessage);
                break;
            case 9:
            case 10:
                bindNotification(holder, imMessage);
                break;
            case 13:
            case 14:
            case 15:
            case 16:
                bindInviteMessage(holder, imMessage);
                break;
            default:
                bindUnsupported(holder, imMessage);
                break;
        }

    }

    /**
     * Shared by the three image binders. Only the first ImageInfo is shown, and the same object is
     * read again when the thumbnail is tapped or long-pressed.
     */
    final void bindImageList(BaseViewHolder holder, IMMessage message, List<ImageInfo> imageInfos) {
        ImageInfo imageInfo = imageInfos.get(0);
        ImageView imageView = holder.getImageView(R.id.iv_image);
        holder.loadRoundedImageDp(imageView, imageInfo.getThumbnailUrl(), 6);

        holder.setDebouncedLongClickListener(imageView, v -> {
            showLongClickMenu(imageView, holder, message, imageInfo);
        });

        holder.setDebouncedClickListener(imageView, v1 -> {
            // An empty big-image URL, as with an emoticon whose ImageInfo is still unfilled, makes
            // the tap a no-op.
            if (TextUtils.isEmpty(imageInfo.getBigImageUrl())) {
                //如果没有下载完成
                return;
            }
            // Size and position are read at tap time, so they reflect where the thumbnail is on
            // screen after scrolling.
            imageInfo.setImageViewHeight(imageView.getHeight());
            imageInfo.setImageViewWidth(imageView.getWidth());
            int[] locations = new int[2];
            imageView.getLocationInWindow(locations);
            imageInfo.imageViewX = locations[0];
            // Example: a thumbnail at window Y 300 with a 72px status bar is passed as 228.
            imageInfo.imageViewY = locations[1] - statusBarHeight; // 状态栏高度
            Intent intent = new Intent(holder.getContext(), ImagePreviewActivity.class);
            Bundle b = new Bundle();
            // The list is sent as the serializable image set. CURRENT_ITEM is 0 because the set
            // holds one image. After startActivity the default transition is turned off, which
            // again needs an Activity context.
            b.putSerializable("IMAGE_INFO", (Serializable) imageInfos);  // 序列化,要识别当前需要查看第几个
            b.putInt("CURRENT_ITEM", 0);
            intent.putExtras(b);
            holder.getContext().startActivity(intent);
            ((Activity) holder.getContext()).overridePendingTransition(0, 0);
        });
    }

    /**
     * 名称相关
     **/
    private void bindHeaderAndName(BaseViewHolder baseViewHolder, IMMessage imMessage) {
        // The avatar is requested on every bind, and AvatarCallback loads the result into this
        // holder's iv_header when it arrives.
        IMCore.getInstance().getUserInfo(imMessage.getFromAccount(), new AvatarCallback(this, baseViewHolder));
        baseViewHolder.setClickListener(R.id.iv_header, v -> {
            // Tapping your own header opens PersonPageActivity with the current user's id. Tapping
            // anyone else's opens ChannelUserDialog for the sender account.
            if (currentUser.getOutId().equals(imMessage.getFromAccount())) {
                PersonPageActivity.start(baseViewHolder.getContext(), currentUser.getId());
            } else {
                new ChannelUserDialog(baseViewHolder.getContext())
                        .setUserId(imMessage.getFromAccount())
                        .show();
            }
        });
        // The null check lets layouts without a name view through. Where the view exists it is
        // always hidden.
        View tvName = baseViewHolder.findView(R.id.tv_name);
        if (tvName != null) {
            tvName.setVisibility(View.GONE);
        }
    }

    public void setTargetUserId(int userId) {
    }

    /**
     * Only text, image and custom messages get a menu. The popup wraps its content's width, is
     * wdp46 tall and is focusable.
     */
    private void showLongClickMenu(View view, BaseViewHolder baseViewHolder, IMMessage imMessage, ImageInfo imageInfo) {
        if (!(imMessage.getMsgType() == MsgTypeEnum.text
                || imMessage.getMsgType() == MsgTypeEnum.image || imMessage.getMsgType() == MsgTypeEnum.custom)) {
            return;
        }
        View contentView = LayoutInflater.from(baseViewHolder.getContext()).inflate(R.layout.pop_chat_item_long_click, null, false);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, (int) baseViewHolder.getContext().getResources().getDimension(R.dimen.wdp46), true);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_menus);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseViewHolder.getContext(), LinearLayoutManager.HORIZONTAL, false));
        String[] items;
        // Only non-emoticon text offers copying. Emoticon text and image rows offer adding the
        // emoticon, which relies on imageInfo's big-image URL.
        if (imMessage.getMsgType() == MsgTypeEnum.text && !EmojiUtils.isEmoticon(imMessage.getContent())) {
            items = new String[]{"拷贝文字"};
        } else {
            items = new String[]{"添加表情"};
        }
        recyclerView.setAdapter(new LongClickMenuAdapter(this, items, view, imageInfo, popupWindow));
        // Measured before showing, so the offsets below can use the content's size.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A transparent background together with outside touchability lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Centers the popup over the anchor. For an anchor 200 wide and a menu 120 wide, a = 100 -
        // 60 = 40.
        int a = view.getWidth() / 2 - contentView.getMeasuredWidth() / 2;
        // showAsDropDown places the popup under the anchor's bottom edge, so lifting it by its own
        // height, the anchor's height and a wdp10 gap puts it above the anchor. For example, 46 +
        // 100 + 10 gives -156.
        int b = -(contentView.getMeasuredHeight() + view.getHeight() + baseViewHolder.getContext().getResources().getDimensionPixelOffset(R.dimen.wdp10));
        popupWindow.showAsDropDown(view, a, b);
        VdsAgent.showAsDropDown(popupWindow, view, a, b);

    }

}
