/*
 * Shows one user's profile: a zooming header with avatar and follow, chat or edit buttons, above a
 * paged list of that user's moments. initView reads the viewer's stored MineBean, takes the target
 * id from the start intent, asks the presenter for user info and the first moment page, and wires
 * the list, buttons and video auto-play. The presenter answers through showUserInfo, which fills
 * the header via initPage, and showMomentList, which appends moments and keeps the lastId cursor.
 * The follow state in userInfoBean picks the visible buttons and what the follow toggle sends.
 * EventBus events reload the page or patch one row, and onScroll fades the toolbar as the header
 * moves.
 */
package com.tordalio.fansclub.module.mine.page;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.entity.ResouseBean;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.tordalio.fansclub.module.im.ui.NIMChatActivity;
import com.tordalio.fansclub.module.login.BindPhoneActivity;
import com.tordalio.fansclub.module.publish.PublishLastActivity;
import com.tordalio.fansclub.view.PullZoomListView;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.tordalio.fansclub.view.ViewFinder;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.ActivityStack;
import com.draleno.corelib.util.PrefsUtil;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;
import com.jallerex.gvideoplayer.GVideoManager;
import com.jallerex.gvideoplayer.utils.GPlayListViewAutoPlayHelper;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonPageActivity extends BaseActivity implements PersonPageContract.View2 {

    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_username)
    TextView toolbarUsername;
    @BindView(R.id.list)
    PullZoomListView list;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBarLayout;
    private ImageView headerImg;
    private View headerView;
    private ImageView civAvatar;
    private TextView tvPersonExplain;
    private TextView tvPersonName;
    private ImageView ivPersonPageSex;
    /**
     * The same key binds the auto-play helper and drives the GVideoManager pause, resume and
     * destroy calls, so all of them must use one value.
     */
    private static final String AUTO_PLAY_TAG = "PersonPageActivity";
    private ShadowRelativeLayout srlBtnEdit;
    private ShadowRelativeLayout srlBtnLike;
    private ShadowRelativeLayout srlBtnTalk;
    private ShadowRelativeLayout srlBtnLiked;
    private View iconFriend;
    private int mScrollY = 0;
    /**
     * True only when the viewer's outId is in the stored official set and the page belongs to
     * someone else. It selects the three-point menu and its icons.
     */
    private boolean isManager;
    private MineBean bean;
    /**
     * Id of the logged-in user from the stored MineBean; compared with userId to tell the own page
     * apart.
     */
    private int mID = 0;
    PopupWindow mPopupWindow;
    /**
     * Id of the profile shown, read from the personInfo extra; 0 when the extra is missing.
     */
    int userId = 0;
    @BindView(R.id.iv_mine_none)
    ImageView ivMineNone;
    @BindView(R.id.tv_mine_none)
    TextView tvMineNone;
    @BindView(R.id.ll_mine_none)
    LinearLayout llMineNone;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rv_setting)
    RelativeLayout rvSetting;

    UserInfoBean userInfoBean;
    /**
     * Holds the cursor returned with the last moment page. Its initial 1 means no page has arrived
     * yet, which is the only case where the empty-state view can appear.
     */
    int lastId = 1;
    MomentAdapter listAdapter;
    PersonPageContract.Presenter mPresenter;
    ResouseBean mBean;
    /**
     * Adapter index of the moment that onDetailEvent compares and patches; starts at 0.
     */
    int mPosition = 0;
    String headUrl;
    /**
     * Set of outIds read from preferences; membership of the viewer's outId grants isManager.
     */
    private Set<String> serverMatchOudids;

    /**
     * The target id travels under the personInfo extra, which initView reads back with a default
     * of 0.
     */
    public static void start(Context context, int userId) {
        Intent intent = new Intent();
        intent.putExtra("personInfo", userId);
        intent.setClass(context, PersonPageActivity.class);
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        // An empty set is the default, so the contains check below simply fails when nothing is
        // stored.
        serverMatchOudids = PrefsUtil.get("official_user_out_ids_key", new LinkedHashSet<String>());
        // Registering here delivers any stored sticky String event to onFinishEvent right away.
        EventBus.getDefault().register(this);
        // Expects a MineBean stored under mineBean; its id becomes mID.
        bean = (MineBean) PreferenceHelper.getObject("mineBean");
        mID = bean.getId();

        // Two headers are built: this inflated view becomes the zoom view holding the banner,
        // avatar and action buttons, while headerView holds the name, signature and sex icon.
        View view = View.inflate(this, R.layout.header_page_person, null);
        headerView = getLayoutInflater().inflate(R.layout.head_person_info, null);
        headerImg = view.findViewById(R.id.iv_person_page_header);

        civAvatar = view.findViewById(R.id.civ_avatar);

        srlBtnEdit = view.findViewById(R.id.srl_edit_info);
        srlBtnLike = view.findViewById(R.id.srl_btn_like);
        srlBtnTalk = view.findViewById(R.id.srl_btn_liao);
        srlBtnLiked = view.findViewById(R.id.srl_btn_liked);
        iconFriend = (View) view.findViewById(R.id.img_friend);

        tvPersonExplain = headerView.findViewById(R.id.tv_person_explain);
        tvPersonName = headerView.findViewById(R.id.tv_person_name);
        ivPersonPageSex = headerView.findViewById(R.id.iv_person_page_sex);

        headerImg.setFocusableInTouchMode(true);
        civAvatar.setOutlineProvider(new AvatarOutlineProvider(this));
        civAvatar.setOnClickListener(new AvatarClickListener(this));

        userId = getIntent().getIntExtra("personInfo", 0);
        // A viewer opening their own page never gets manager rights, even if their outId is in the
        // set.
        if (serverMatchOudids.contains(bean.getOutId()) && userId != mID) {
            isManager = true;
        } else {
            isManager = false;
        }

        // The presenter replies through showUserInfo and showMomentList. The same 0 and 10
        // arguments are reused by the event reload handlers.
        mPresenter = new PersonPagePresenter(this);
        mPresenter.loadUserInfo(userId);
        mPresenter.loadMomentList(userId, 0, 10);

        list.setZoomView(view);
        list.setHeaderImg(headerImg);
        listAdapter = new MomentAdapter(this, AUTO_PLAY_TAG);
        list.setAdapter(listAdapter);
        list.addHeaderView(headerView);
        list.setOnItemClickListener(new MomentItemClickListener(this));
        srlBtnEdit.setOnClickListener(new EditInfoClickListener(this));
        ivBack.setOnClickListener(new BackClickListener(this));
        // Follow toggle: isFollow 0 sends 1, isFollow 1 or 2 sends 0, and any other value sends
        // nothing. The liked button and friend icon below repeat the same logic.
        srlBtnLike.setOnClickListener(v -> {
            if (userInfoBean.getIsFollow() == 0) {
                putGuanzhu(1);
            } else if (2 == userInfoBean.getIsFollow() || 1 == userInfoBean.getIsFollow()) {
                putGuanzhu(0);
            }
        });
        srlBtnLiked.setOnClickListener(v -> {
            if (userInfoBean.getIsFollow() == 0) {
                putGuanzhu(1);
            } else if (2 == userInfoBean.getIsFollow() || 1 == userInfoBean.getIsFollow()) {
                putGuanzhu(0);
            }
        });
        iconFriend.setOnClickListener(v -> {
            if (userInfoBean.getIsFollow() == 0) {
                putGuanzhu(1);
            } else if (2 == userInfoBean.getIsFollow() || 1 == userInfoBean.getIsFollow()) {
                putGuanzhu(0);
            }
        });
        // The chat button re-reads the stored MineBean. An empty phone routes to BindPhoneActivity
        // with from=notBind instead of opening the chat; a missing bean goes straight to chat.
        srlBtnTalk.setOnClickListener(v -> {
            MineBean bean = (MineBean) PreferenceHelper.getObject("mineBean");
            if (bean != null && TextUtils.isEmpty(bean.getPhone())) {
                Intent in = new Intent();
                in.putExtra("from", "notBind");
                in.setClass(PersonPageActivity.this, BindPhoneActivity.class);
                startActivity(in);
            } else {
                NIMChatActivity.start(this, userId, userInfoBean.getOutId(), userInfoBean.getUserName(), true);
            }
        });
        ListScrollListener scrollListener = new ListScrollListener(this);

        list.setONLoadMoreListener(new LoadMoreListener(this));

        list.setOnScrollListener(scrollListener);
        // Binds auto-play to the list, using gvv_video as the video view id inside each row.
        GPlayListViewAutoPlayHelper.get(AUTO_PLAY_TAG).bind(AUTO_PLAY_TAG, list, R.id.gvv_video);
    }

    /**
     * followType 1 follows the shown user and 0 unfollows; FollowResultCallback handles the reply.
     */
    private void putGuanzhu(int followType) {
        ClubRepository.getInstance().followUser(userInfoBean.getUserId(), followType, new FollowResultCallback(this, null));
    }

    /**
     * The parameter carries the follow state passed in by initPage, not an id. 0 shows only the
     * follow button, 1 shows only the liked button, and 2 shows chat plus the friend icon. Other
     * values leave visibility unchanged, and nothing changes on the viewer's own page.
     */
    final void showPersonFollow(int userId) {
        if (mID != this.userId) {
            if (userId == 0) {
                srlBtnLike.setVisibility(View.VISIBLE);
                srlBtnLiked.setVisibility(View.GONE);
                srlBtnTalk.setVisibility(View.GONE);
                iconFriend.setVisibility(View.GONE);
            } else if (2 == userId) {
                srlBtnLike.setVisibility(View.GONE);
                srlBtnLiked.setVisibility(View.GONE);
                srlBtnTalk.setVisibility(View.VISIBLE);
                iconFriend.setVisibility(View.VISIBLE);
            } else if (1 == userId) {
                srlBtnLike.setVisibility(View.GONE);
                srlBtnLiked.setVisibility(View.VISIBLE);
                srlBtnTalk.setVisibility(View.GONE);
                iconFriend.setVisibility(View.GONE);
            }
        }
    }

    //    初始化主页用户数据
    private void initPage(UserInfoBean userInfoBean) {
        // On the own page, settings and edit show and all follow and chat controls are hidden.
        if (userInfoBean.getUserId() == mID) {
            rvSetting.setVisibility(View.VISIBLE);
            srlBtnEdit.setVisibility(View.VISIBLE);
            srlBtnLike.setVisibility(View.GONE);
            srlBtnTalk.setVisibility(View.GONE);
            srlBtnLiked.setVisibility(View.GONE);
            iconFriend.setVisibility(View.GONE);
            rvSetting.setOnClickListener(new SettingClickListener(this));
        } else {
            if (isManager) {
                rvSetting.setVisibility(View.VISIBLE);
                ivSetting.setImageResource(R.drawable.ic_icon_three_point_white);
                rvSetting.setOnClickListener(new MorePopupClickListener(this, userInfoBean));
            } else {
                // INVISIBLE keeps the settings slot's space so the toolbar layout does not shift.
                rvSetting.setVisibility(View.INVISIBLE);
            }
            srlBtnEdit.setVisibility(View.GONE);
            showPersonFollow(userInfoBean.getIsFollow());
        }
        toolbarUsername.setText(userInfoBean.getUserName());
        ImageLoader2.getInstance().displayImage(userInfoBean.getHeadImgSmall(),
                civAvatar);
        // The large header image gets a colour filter; the small avatar is loaded as is.
        ImageLoader2.getInstance().displayImage(this, userInfoBean.getHeadImg(),
                headerImg, new ColorFilterTransformation(858401850));
        tvPersonExplain.setText(userInfoBean.getSignature());
        tvPersonName.setText(userInfoBean.getUserName());
        // Sex 1 and 2 choose the boy or girl icon; any other value hides it.
        if (1 == userInfoBean.getSex()) {
            ivPersonPageSex.setVisibility(View.VISIBLE);
            ivPersonPageSex.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable
                            .icon_boy));
        } else if (2 == userInfoBean.getSex()) {
            ivPersonPageSex.setVisibility(View.VISIBLE);
            ivPersonPageSex.setImageDrawable(ContextCompat.getDrawable(this,
                    R.drawable
                            .icon_girl));
        } else {
            ivPersonPageSex.setVisibility(View.GONE);
        }
    }

    //点击头像放大
    final void viewPluImg(int position, String urls) {
        List<ImageInfo> imageInfo = new ArrayList<>();
        ImageInfo info = new ImageInfo();
        info.setBigImageUrl(userInfoBean.getHeadImg());
        info.setThumbnailUrl(userInfoBean.getHeadImgSmall());
        info.setGif(false);
        info.setIsLong(0);
        int[] loc = new int[2];
        civAvatar.getLocationInWindow(loc);
        info.imageViewX = loc[0];
        // The status bar height is subtracted to turn window Y into the preview's coordinates. If
        // the lookup fails it returns -1, so Y ends one pixel below the window value.
        info.imageViewY = loc[1] - getStatusHeight(this);
        imageInfo.add(info);
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) imageInfo);
        bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, position);
        intent.putExtras(bundle);
        this.startActivity(intent);
        // Zero animations turn off the system activity transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Reads the internal status_bar_height dimension by reflection and converts it to pixels. It
     * returns -1 if any step throws.
     */
    public int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * Maps a list position to its on-screen child. For example, with the first visible position 3
     * and 5 children, positions 3 to 7 are visible, so pos 5 returns child 2 and pos 9 returns
     * null.
     */
    public View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return null;
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_person_page;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Cached white with the alpha byte cleared; 0 means not yet computed.
     */
    private int color = 0;

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only the players registered under AUTO_PLAY_TAG.
        GVideoManager.get().onPause(AUTO_PLAY_TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GVideoManager.get().onResume(AUTO_PLAY_TAG);
    }

    @Override
    protected void onDestroy() {
        // The EventBus subscription ends before the video manager and base class tear down.
        EventBus.getDefault().unregister(this);
        GVideoManager.get().onDestory(AUTO_PLAY_TAG);
        super.onDestroy();
    }

    // 标题栏渐变的滑动阈值（像素）
    private int scrollThreshold = 607;
    // 最后一次滑动的距离
    private int lastScrollY = 0;

    /**
     * Fades the button bar and toolbar as the header moves, then swaps status-bar text and icon
     * colours.
     */
    public void onScroll() {
        if (color == 0) {
            // The alpha byte is cleared so a computed alpha can be ORed in below.
            color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;
        }

        int abs = Math.abs(headerView.getTop());
        // The fade is recomputed only while the previous distance was below the threshold and the
        // header top is not negative.
        if (lastScrollY < scrollThreshold && headerView.getTop() >= 0) {
            mScrollY = Math.min(scrollThreshold, abs);
            if (mScrollY > scrollThreshold) {
                mScrollY = scrollThreshold;
            }
            // Example: with the header top at 303, the alpha is (607-303)/607, about 0.50. The
            // toolbar alpha byte is 255*304/607, which is 127 with integer division.
            buttonBarLayout.setAlpha(1.0f * (scrollThreshold - mScrollY) / scrollThreshold);
            // The shift binds tighter than |, so the alpha byte is moved to the top 8 bits before
            // being merged with the colour.
            toolbar.setBackgroundColor(color | (255 * (scrollThreshold - mScrollY) /
                    scrollThreshold) << 24);
        }
        // Once the header scrolls above the top, the bar is fully shown and the toolbar solid
        // white, whatever the fade left.
        if (headerView.getTop() < 0) {
            buttonBarLayout.setAlpha(1f);
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        // Stores this call's distance to gate the next call's fade.
        lastScrollY = abs;

        // Past the threshold, light status text and white icons are used; otherwise dark text and
        // black icons. isManager keeps the three-point icon instead of the settings icon.
        if (headerView.getTop() >= scrollThreshold) {
            StatusBarHelper.setLightText(this);
            StatusBarHelper.setTranslucent(this);
            if (isManager) {
                ivSetting.setImageResource(R.drawable.ic_icon_three_point_white);
            } else {
                ivSetting.setImageResource(R.drawable.icon_setting_white);
            }
            ivBack.setImageResource(R.drawable.icon_back_white);
        } else {
            StatusBarHelper.setDarkText(this);
            StatusBarHelper.setTranslucent(this);
            if (isManager) {
                ivSetting.setImageResource(R.drawable.ic_icon_three_point_black);
            } else {
                ivSetting.setImageResource(R.drawable.icon_setting_black);
            }
            ivBack.setImageResource(R.drawable.icon_back_black);
        }
    }

    /**
     * Being sticky, this also receives a FINISH posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFinishEvent(String event) {
        // Only the own page reloads on FINISH: the list is cleared, then the first page is
        // requested again.
        if (event.equals("FINISH") && userId == mID) {
            listAdapter.clearMoments();
            mPresenter.loadMomentList(userId, 0, 10);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditEvent(String event) {
        // EDIT reloads both the header info and the moment list for whichever page is open.
        if (event.equals("EDIT")) {
            listAdapter.clearMoments();
            mPresenter.loadUserInfo(userId);
            mPresenter.loadMomentList(userId, 0, 10);
        }
    }

    /**
     * 点赞或评论后更新当前条目的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailEvent(MomentListBean currentBean) {
        // The event updates only the moment at mPosition, matched by id; other events are ignored.
        if (currentBean.getId() == ((MomentListBean) listAdapter.getItem(mPosition)).getId()) {
            ((MomentListBean) listAdapter.getItem(mPosition)).setLink(currentBean.getLink());
            ((MomentListBean) listAdapter.getItem(mPosition)).setCommentNum(currentBean
                    .getCommentNum());
            ((MomentListBean) listAdapter.getItem(mPosition)).setLikeNum(currentBean.getLikeNum());
            ((MomentListBean) listAdapter.getItem(mPosition)).setIsLike(currentBean.getIsLike());
            ((MomentListBean) listAdapter.getItem(mPosition)).setShareNum(currentBean.getShareNum());
            // Adding 2 turns the adapter index into a list position past the rows ahead of the
            // first moment. The view is null when that row is off screen, and then only the model
            // changes.
            View view = getViewByPosition(mPosition + 2, list);
            if (view != null) {
                TextView zan = (TextView) ViewFinder.findCachedView(view, R.id.tv_res_zan);
                TextView pinglun = (TextView) ViewFinder.findCachedView(view, R.id.tv_res_pinglun);
                ImageView icon = (ImageView) ViewFinder.findCachedView(view, R.id.iv_res_zan);
                zan.setText("" + currentBean.getLikeNum());
                pinglun.setText("" + currentBean.getCommentNum());
                // These counters use GONE when zero, unlike the like callbacks, which use
                // INVISIBLE.
                zan.setVisibility(currentBean.getLikeNum() > 0 ? View.VISIBLE : View.GONE);
                pinglun.setVisibility(currentBean.getCommentNum() > 0 ? View.VISIBLE : View.GONE);
                if (currentBean.getIsLike() == 1) {
                    icon.setImageDrawable(ContextCompat.getDrawable(PersonPageActivity.this, R
                            .drawable.icon_liked));
                } else {
                    icon.setImageDrawable(ContextCompat.getDrawable(PersonPageActivity.this, R
                            .drawable.icon_like));
                }
            }

        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        headUrl = userInfoBean.getHeadImg();
        initPage(userInfoBean);
    }

    @Override
    public void setPresenter(PersonPageContract.Presenter presenter) {
        // requireNonNull runs before the assignment, so a null presenter never replaces the
        // current one.
        ActivityStack.requireNonNull(presenter);
        this.mPresenter = presenter;
    }


    @Override
    protected void setStatusBarColor() {
        // The toolbar is padded for the translucent status bar so it sits below the status bar.
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setToolbarPadding(this, toolbar);
    }

    @Override
    public void showMomentList(ResouseBean bean) {
        // The auto-play helper is initialised only on the first page, while mBean is still null.
        if (mBean == null) GPlayListViewAutoPlayHelper.get(AUTO_PLAY_TAG).initFirst
                (AUTO_PLAY_TAG);
        this.mBean = bean;
        // The empty state appears only when the first page is empty. The own page shows a
        // clickable publish prompt; other users get a plain notice.
        if (mBean.getMomentList().size() == 0 && lastId == 1) {
            llMineNone.setVisibility(View.VISIBLE);
            if (mID == userId) {
                ivMineNone.setImageDrawable(getDrawable(R.drawable.img_mine_null));
                ivMineNone.setOnClickListener(this::publishJump);
                tvMineNone.setText("快来发布你第一个动态吧");
            } else {
                ivMineNone.setImageDrawable(getDrawable(R.drawable.img_none));
                tvMineNone.setText("Ta尚未发布动态");
            }
        } else {
            llMineNone.setVisibility(View.GONE);
        }
        // Pages are appended, including empty ones; the reload handlers clear the adapter first.
        listAdapter.addMoments(mBean.getMomentList());
        // The returned lastId becomes the cursor and ends the first-page check above.
        lastId = bean.getLastId();
    }

    /**
     * Uses the MineBean read in initView. Publishing opens when there is no bean or it has a
     * phone; otherwise the user goes to phone binding with from=notBind.
     */
    void publishJump(View v) {
        if (bean == null || !TextUtils.isEmpty(bean.getPhone())) {
            startActivity(new Intent(this, PublishLastActivity.class));
        } else {
            Intent intent = new Intent();
            intent.putExtra("from", "notBind");
            intent.setClass(this, BindPhoneActivity.class);
            startActivity(intent);
        }
    }
}
