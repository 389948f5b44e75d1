/*
 * Lets the user invite friends to a party chat room, either with a custom IM message to each
 * friend or by sharing a web link on WeChat. start parks the RoomBean in a static field, which
 * initView takes and clears; the screen finishes at once when no room is there. The friend list is
 * fetched 20 at a time through InviteUsersCallback, and the room's invite code through
 * InviteCodeCallback. InviteAdapter renders the result: its first row shows the invite code and a
 * copy button, and every other row shows one friend with an invite button.
 */
package com.tordalio.fansclub.module.im.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.entity.FriendBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinChatRoomMsg;
import com.tordalio.fansclub.wxapi.WXShare;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.DeviceUtils;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.MessageFormat;
import java.util.List;

/**
 * Description:聚会邀请入群
 **/
public class InviteJoinChatRoomAct extends BaseActivity {

    @BindView(R.id.ll_wechat)
    ViewGroup llWechat;
    @BindView(R.id.ll_pengyouquan)
    ViewGroup llPengyouquan;
    @BindView(R.id.ll_none)
    ViewGroup llNone;
    @BindView(R.id.rv_users)
    LRecyclerView rvUsers;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    private RoomBean mRoomInfo;
    private LinearLayoutManager mLayoytManager;
    /**
     * Filled from the page responses; it is null until the first one arrives, and the adapter then
     * shows only its header row.
     */
    List<FriendBean.UsersBean> mUsers;
    InviteAdapter mAdapter;
    private MineBean mMineBean;
    /**
     * Friend-list page, counted from 1; initView and every refresh set it back to 1.
     */
    int page;

    private void getDatas() {
        // Asks for the saved user's friends, 20 per page, for the page currently held in page.
        RetrofitManager.getApiService()
                .getUserFriendsList(String.valueOf(mMineBean.getId()),page,20)
                .enqueue(new InviteUsersCallback(this));
    }

    private void getInviteCode() {

        // Asks for the room's invite code; the reply is handled by InviteCodeCallback.
        RetrofitManager.getApiService().getChatRoomInviteCode(mRoomInfo.getRoomId()).enqueue(new InviteCodeCallback(this));

    }


    private void initToolBar() {

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_close_black);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this,R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this,R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        collapsingToolbarLayout.setTitle("分享聚会");
    }

    /**
     * Marks the friend as invited and redraws that row so its invite button gives way to the
     * invited label, then sends the room as a custom peer-to-peer message to the friend's out id.
     * The flag is set locally and the send has no callback, so the row shows as invited whatever
     * the send's outcome.
     */
    private void invite(FriendBean.UsersBean bean, int position) {
        bean.setIsInvite(1);
        mAdapter.notifyItemChanged(position);
        IMCore.getInstance().sendCustomP2PMessage(bean.getOutId(), NIMInviteJoinChatRoomMsg.create(mRoomInfo), null);
        showToast("已发送邀请");
    }


    /**
     * Hand-off slot between start and initView; each call to start overwrites it.
     */
    private static RoomBean cacheRoomInfo;

    public static void start(Context context, RoomBean roomInfo) {
        // A null room starts nothing.
        if(roomInfo == null){return;}
        Intent intent = new Intent();
        intent.setClass(context, InviteJoinChatRoomAct.class);
        cacheRoomInfo = roomInfo;
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }


    /**
     * wxScene 0 shares to a WeChat chat and 1 to Moments, as the two buttons pass it;
     * MessageFormat fills partyPageUrl's placeholders with the room id first and the user id
     * second.
     */
    private void share(int wxScene) {
        WXShare.getInstance()
                .shareWebpage(wxScene,
                        InviteJoinChatRoomAct.this,
                        MessageFormat.format(AppConfig.partyPageUrl,mRoomInfo.getRoomId(),mMineBean.getId()),
                        "我在参加聚会讨论",
                        "万事俱备，就差你了",
                        BitmapFactory.decodeResource(InviteJoinChatRoomAct.this.getResources(), R.mipmap.fc));
    }

    @Override
    protected void initView() {
        // The room is taken and the static slot cleared so it is not held after use; without a
        // room the screen cannot work, so it closes.
        mRoomInfo = cacheRoomInfo;
        cacheRoomInfo = null;
        if (mRoomInfo == null) {
            finish();
            return;
        }
        mMineBean = (MineBean) PreferenceHelper.getObject("mineBean");
        page = 1 ;
        initToolBar();

        mLayoytManager = new LinearLayoutManager(this);
        rvUsers.setLayoutManager(mLayoytManager);

        mAdapter = new InviteAdapter();
        rvUsers.setAdapter(new LRecyclerViewAdapter(mAdapter));
        rvUsers.setPullRefreshEnabled(true);
        rvUsers.setLoadMoreEnabled(true);
        rvUsers.setOnRefreshListener(() -> {
            // mUsers is null until the first response arrives.
            if (mUsers != null) mUsers.clear();
            // Start over at page 1 and switch load-more back on for the fresh list.
            page = 1;
            rvUsers.setLoadMoreEnabled(true);
            getDatas();
        });
        rvUsers.setOnLoadMoreListener(() -> {
            // Uses whatever value page holds when the request is made.
            getDatas();
        });
        rvUsers.addItemDecoration(new InviteRoomItemDecoration(this));

        /**
         * 微信好友邀请
         */
        ClickDebouncer.bindDebouncedClick(llWechat, view -> share(0));

        ClickDebouncer.bindDebouncedClick(llPengyouquan, view -> share(1));

        // The list and the invite code load independently; the header shows an empty code until
        // setInviteInfo supplies one.
        getDatas();
        getInviteCode();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_invite_join_group;
    }


    /**
     * Row 0 is always the invite-code header, and friend i sits at position i + 1.
     */
    class InviteAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        /**
         * Set once the header has been bound, so setInviteInfo redraws row 0 only after that row
         * exists.
         */
        private boolean topBound;
        private String inviteCode = "";
        private String shareText = "";

        private InviteAdapter() {}

        void setInviteInfo(String inviteCode,String shareText){
            this.inviteCode = inviteCode;
            this.shareText = shareText;
            if(topBound){
                notifyItemChanged(0);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if(position == 0){
               return 0;
            }else {
               return 1;
            }
        }

        @Override
        public int getItemCount() {
            // One header row plus one row per friend; with no list yet, only the header shows.
            return mUsers == null?1:mUsers.size() + 1;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == 0?inflater.inflate(R.layout.item_invite_join_group_top, parent, false):inflater.inflate(R.layout.item_invite_join_group, parent, false);
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            if(getItemViewType(position) == 0){
                topBound = true;
                holder.setText(R.id.tv_invite_code,inviteCode);
                holder.setClickListener(R.id.tv_copy,v -> {
                    MineBean mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
                    if(mineBean == null){return;}
                    // Copies a ready-made invite text with the user's name, the code and
                    // shareText; nothing is copied when no profile is saved.
                    DeviceUtils.copyToClipboard(holder.getContext(),mineBean.getUserName() + "邀请你加入聚会。邀请码「" + inviteCode + "」，长按复制本段文字打开「FC社区」加入聚会。下载App "+shareText);
                    showToast("已复制邀请码");
                });
            }else {
                // Positions are offset by one because of the header row.
                FriendBean.UsersBean mContract = mUsers.get(position - 1);

                holder.loadImage(holder.getImageView(R.id.iv_header), mContract.getHeadImgSmall());
                // Names longer than 10 characters are cut to 10 plus "...": a 12-character name
                // shows its first 10 characters and then the dots.
                holder.setText(R.id.tv_name, mContract.getUserName().length() > 10 ? mContract.getUserName().substring(0,10) + "..." : mContract.getUserName())
                        .setText(R.id.tv_desc, TextUtils.isEmpty(mContract.getSignature()) ? "暂无签名" : mContract.getSignature());
                ImageView iv_sex = holder.findView(R.id.iv_sex);
                // A sex value above 0 shows the icon, 1 as the boy icon and 2 as the girl icon; 0
                // or below hides it.
                if (mContract.getSex() > 0) {
                    iv_sex.setVisibility(View.VISIBLE);
                    if (1 == mContract.getSex()) {

                        iv_sex.setImageResource(R.drawable.icon_boy);
                    } else if (2 == mContract.getSex()) {
                        iv_sex.setImageResource(R.drawable.icon_girl);
                    }
                } else {
                    iv_sex.setVisibility(View.GONE);
                }

                /**
                 * 是否邀请
                 */
                holder.findView(R.id.srl_invite).setVisibility(mContract.getIsInvite() == 0? View.VISIBLE:View.GONE);
                // isInvite 0 shows the invite button and 1 shows the invited label.
                holder.findView(R.id.tv_invited).setVisibility(mContract.getIsInvite() == 1? View.VISIBLE:View.GONE);

                // isOnline 1 picks the online dot; any other value picks the offline one.
                holder.findView(R.id.v_online).setBackgroundResource(mContract.getIsOnline() == 1?R.drawable.shape_point_online:R.drawable.shape_point_offline);

                // The bound position is captured here and used later to redraw this row after the
                // invite is sent.
                holder.setClickListener(R.id.srl_invite,v-> invite(mContract,position));
            }
        }
    }
}
