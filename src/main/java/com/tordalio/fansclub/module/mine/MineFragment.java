/*
 * Shows the user's profile summary and hands each tappable area to its own listener class, which
 * takes this fragment. initView finds the views and attaches the listeners first. initData then
 * creates the presenter and asks it to load, and results come back through the view methods
 * showHomePage and showMsg. showHomePage stores the data in fields before touching any view, so
 * listeners can read it whether or not the views were filled.
 */
package com.tordalio.fansclub.module.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.PageHomeBean;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.imageloader.ImageLoader2;

/**
 * The "mine" tab: the user's banner with avatar and name, the follow, follower and like counts
 * from the me-home data, and the entries to messages and the bind, common and push settings.
 */
public class MineFragment extends BaseFragment implements MineContract.MineView {

    MineContract.MinePresenter presenter;

    /**
     * Set by showHomePage; the person-page listeners read its user id.
     */
    PageHomeBean pageHome;

    /**
     * Like count and name that LikeDialogClickListener hands to the dialog.
     */
    String callTotal;
    String userName;

    /**
     * Package-private like the fields above it, so the listener classes in this package can reach
     * it.
     */
    LikeDialog helper;

    private ImageView ivMineHead;
    private TextView tvMineName;
    private TextView tvMineAttentionNum;
    private TextView tvMineLikedNum;
    private TextView tvMineLikeNum;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        ivMineHead = findView(R.id.iv_mine_head);
        tvMineName = findView(R.id.tv_mine_name);
        tvMineAttentionNum = findView(R.id.tv_mine_attention_num);
        tvMineLikedNum = findView(R.id.tv_mine_liked_num);
        tvMineLikeNum = findView(R.id.tv_mine_like_num);

        // Banner, avatar and name get three separate listener classes, each given this fragment.
        findView(R.id.rl_mine_banner).setOnClickListener(new PersonBannerClickListener(this));
        ivMineHead.setOnClickListener(new PersonPageClickListener(this));
        tvMineName.setOnClickListener(new PersonNameClickListener(this));
        findView(R.id.ll_mine_attention).setOnClickListener(new AttentionClickListener(this));
        findView(R.id.ll_mine_liked).setOnClickListener(new LikedClickListener(this));
        findView(R.id.ll_mine_like).setOnClickListener(new LikeDialogClickListener(this));
        findView(R.id.fl_mine_message).setOnClickListener(new MessageClickListener(this));
        findView(R.id.ll_mine_bind).setOnClickListener(new MineBindClickListener(this));
        findView(R.id.ll_mine_common).setOnClickListener(new MineCommonClickListener(this));
        findView(R.id.ll_mine_push).setOnClickListener(new MinePushClickListener(this));
    }

    @Override
    protected void initData() {
        // Created with this view; setPresenter also writes this field, so whichever runs last
        // decides the presenter in use.
        presenter = new MinePresenterImpl(this);
        presenter.loadData();
    }

    @Override
    public void showHomePage(PageHomeBean pageHome) {
        this.pageHome = pageHome;
        userName = pageHome.getUserName();
        // Concatenating with "" turns the number into text, e.g. 12 becomes "12", and the same
        // text is reused for the like view below.
        callTotal = pageHome.getCallTotalNum() + "";
        // tvMineName is only assigned in initView; if data arrives earlier, the fields are still
        // stored but no view is touched. Only this one view is checked, because the others are
        // found in the same initView pass.
        if (tvMineName == null) {
            return;
        }
        tvMineName.setText(userName);
        ImageLoader2.getInstance().displayImage(pageHome.getHeadImg(), ivMineHead);
        tvMineAttentionNum.setText(pageHome.getAttentionTotalNum() + "");
        // The "liked" view shows the attention-me total, while the like view shows the call total.
        tvMineLikedNum.setText(pageHome.getAttentionMeTotalNum() + "");
        tvMineLikeNum.setText(callTotal);
    }

    @Override
    public void setPresenter(MineContract.MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
}
