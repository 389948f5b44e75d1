/*
 * Shows a full-screen profile card for one chat-room member, with follow, profile, report,
 * private-chat and kick actions. The caller sets the member with setUserId and, for admins, calls
 * setTeamAndAdmin, then calls show(). show() displays nothing itself: it requests the member's
 * info, and UserInfoCallback stores the reply in userInfo and then calls showBase(), which runs
 * onCreate and bindData. Most actions close the dialog as soon as their request or navigation
 * starts. FollowCallback2 and KickUserCallback receive the server replies afterwards.
 */
package com.tordalio.fansclub.module.im.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.choice.ChoiceDialog;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.ui.NIMChatActivity;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.tordalio.fansclub.module.report.ReportDialog;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.PrefsUtil;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.ToastUtils2;

import java.util.LinkedHashSet;
import java.util.Set;

public class ChannelUserDialog extends AlertDialog {

    private TextView chatView;
    private TextView kickView;
    private ImageView headerView;
    private TextView nameView;
    /**
     * Filled by UserInfoCallback before the dialog is first shown; bindData and every action read
     * it, so it must be set before onCreate runs.
     */
    UserInfoBean userInfo;
    private String userId;
    private boolean canKick = false;
    private ImageView sexView;
    private View actionLayout;
    private TextView followedView;
    private TextView jumpView;
    private TextView reportView;
    private View followLayout;
    private String teamId;
    /**
     * Read once at construction from preferences and defaults to an empty set; openChat lets the
     * current user chat without a mutual follow when their outId is in this set.
     */
    private Set<String> officialOutIds = PrefsUtil.get("official_user_out_ids_key", new LinkedHashSet<String>());
    MineBean mineInfo = (MineBean) PreferenceHelper.getObject("mineBean");


    public ChannelUserDialog(Context context) {
        super(context, R.style.FullScreenDialogStyle);
    }

    /**
     * Skips the overridden show(), so UserInfoCallback can display the dialog once the data has
     * arrived without sending another request.
     */
    void showBase() {
        super.show();
    }

    @Override
    public void show() {
        //自己的账号不弹出
        if (IMCore.getInstance().getAccount().equalsIgnoreCase(userId)) {
            return;
        }
        // userId must already be set because it is the request parameter; the dialog appears only
        // if this request reaches onSuccess.
        RetrofitManager.getApiService().getUserInfo(userId).enqueue(new UserInfoCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_channel_users);

        View bgView = findViewById(R.id.v_bg);
        headerView = (ImageView) findViewById(R.id.iv_header);
        nameView = (TextView) findViewById(R.id.tv_name);
        sexView = (ImageView) findViewById(R.id.iv_sex);
        actionLayout = findViewById(R.id.fl_action);

        followLayout = findViewById(R.id.srl_action1);
        followedView = (TextView) findViewById(R.id.tv_action2);

        jumpView = (TextView) findViewById(R.id.tv_jump);
        reportView = (TextView) findViewById(R.id.tv_report);
        chatView = (TextView) findViewById(R.id.tv_chat);
        kickView = (TextView) findViewById(R.id.tv_kick);

        ClickDebouncer.bindDebouncedRunnable(bgView, this::dismiss);

        bindData();
    }


    private void bindData() {
        // Errors while setting the name or avatar are swallowed, so the kick, sex and follow views
        // are still bound.
        try{
            nameView.setText(userInfo.getUserName());
            ImageLoader2.getInstance().loadImage(userInfo.getHeadImgSmall(), headerView);
        }catch(Exception e){

        }
        if (canKick) {
            // The kick button is never offered for the current account.
            if (!userId.equals(IMCore.getInstance().getAccount())) {
                kickView.setVisibility(View.VISIBLE);
            }
        }
        // Sex code 0 hides the icon, 1 uses the blue male style, and any other value falls through
        // to the pink female style.
        if (userInfo.getSex() == 0) {
            //保密
            sexView.setBackgroundResource(R.drawable.shape_group_bg_gray);
            sexView.setVisibility(View.GONE);
        } else if (userInfo.getSex() == 1) {
            //男
            sexView.setBackgroundResource(R.drawable.shape_group_bg_blue);
            sexView.setImageResource(R.drawable.icon_group_chat_av_man);
        } else {
            //女
            sexView.setBackgroundResource(R.drawable.shape_group_bg_pink);
            sexView.setImageResource(R.drawable.icon_group_chat_av_woman);

        }


        // Any isFollow of 1 or more counts as followed, e.g. both 1 and 2 hide the follow button
        // and show the followed label.
        if (userInfo.getIsFollow() >= 1) {
            //已关注
            followLayout.setVisibility(View.GONE);
            followedView.setVisibility(View.VISIBLE);
        } else {

            followLayout.setVisibility(View.VISIBLE);
            followedView.setVisibility(View.GONE);
        }


        ClickDebouncer.bindDebouncedRunnable(actionLayout, this::toggleFollow);
        ClickDebouncer.bindDebouncedRunnable(jumpView, this::openProfile);
        ClickDebouncer.bindDebouncedRunnable(reportView, this::report);
        ClickDebouncer.bindDebouncedRunnable(chatView, this::openChat);
        ClickDebouncer.bindDebouncedRunnable(kickView, this::showKickConfirm);

    }

    private void report() {
        ReportDialog.showReportDialog(getContext(), ReportDialog.ReportType.USER, String.valueOf(userInfo.getUserId()));
    }

    private void toggleFollow() {
        // Inverts the stored state, e.g. isFollow 2 gives target 0 and isFollow 0 gives target 1.
        int targetState = userInfo.getIsFollow() >= 1 ? 0 : 1; //0取关  1关注

        RetrofitManager.getApiService().followUser(userInfo.getUserId(), targetState).enqueue(new FollowCallback2(this));
        // Closes at once; FollowCallback2 later writes the returned isFollow back into userInfo.
        this.dismiss();
    }


    private void openProfile() {
        PersonPageActivity.start(getContext(), userInfo.getUserId());
        this.dismiss();
    }

    /**
     * Chat also opens for a non-mutual follow when the current user's outId is in officialOutIds;
     * e.g. isFollow 1 for a user who is not official shows the toast, and the dialog stays open.
     */
    private void openChat() {
        //2:互相关注,否则不能聊天
        if (userInfo.getIsFollow() != 2 && (mineInfo == null || !officialOutIds.contains(mineInfo.getOutId()))) {

            ToastUtils2.showToast(getContext(), "互相喜欢后才能给对方发送私信");
            return;
        }
        NIMChatActivity.start(getContext(), userInfo.getUserId(), userInfo.getOutId(), userInfo.getUserName(), false);
        this.dismiss();
    }


    public ChannelUserDialog setUserId(String userId) {
        this.userId = userId;
        return this;
    }


    public ChannelUserDialog setTeamAndAdmin(String teamId, boolean canHandle) {
        this.teamId = teamId;
        this.canKick = canHandle;
        return this;
    }


    private void showKickConfirm() {
        // Only the confirming choice sends kickFromChatRoom with the stored teamId and userId; it
        // then closes this dialog, and KickUserCallback receives the reply.
        new ChoiceDialog(getContext(), "确认踢出聚会？", "该用户被踢出聚会后，将无法再次加入", "取消", "踢出", null, (dialogInterface, i) -> {
            RetrofitManager.getApiService().kickFromChatRoom(teamId, userId).enqueue(new KickUserCallback(this));
            dismiss();
        }).show();
    }


}
