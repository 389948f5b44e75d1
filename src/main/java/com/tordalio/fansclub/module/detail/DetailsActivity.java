/*
 * Shows one moment in detail: a header with the author, text, media and like list sits above a
 * paged comment list, with a bottom bar for liking, forwarding and writing a comment with an
 * optional image. initView reads the moment id from the launch intent, builds the presenter and
 * the header views, and asks the presenter for the first comment page and for the moment itself.
 * The presenter answers through showMoment and showCommentList: showMoment calls showData, which
 * sets the bottom bar and sorts the moment into a source (resFrom) and a media type (resType), and
 * then showRes rebuilds the header content from those two fields. Video players are tagged with
 * one shared tag so the lifecycle callbacks can pause, resume and destroy them through
 * GVideoManager. The activity is registered on EventBus between initView and onDestroy, and a
 * String share event reloads the moment, which runs showData and showRes again on the same header
 * views.
 */
package com.tordalio.fansclub.module.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tordalio.fansclub.CanvasRoundImageView;
import com.tordalio.fansclub.FCRoundedCornersTransformation;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.LikeHeadAdapter;
import com.tordalio.fansclub.adapter.TagAdapter;
import com.tordalio.fansclub.constant.ApiUrls;
import com.tordalio.fansclub.entity.CommentBean;
import com.tordalio.fansclub.entity.ImagesObjectBean;
import com.tordalio.fansclub.entity.MomentBean;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.entity.TagsBean;
import com.tordalio.fansclub.module.ResouceEnum;
import com.tordalio.fansclub.module.im.ui.ChatDialogUtils;
import com.tordalio.fansclub.module.publish.PlusImageActivity;
import com.tordalio.fansclub.util.PopupPositionUtils;
import com.tordalio.fansclub.util.SoftKeyBoardHelper;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.tordalio.fansclub.wxapi.WXShare;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.business.DialogCallback;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.ActivityStack;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.draleno.corelib.widget.recycler.RecyclerViewHelper;
import com.draleno.corelib.widget.tag.FlowTagLayout;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jallerex.gvideoplayer.GVideoManager;
import com.jallerex.gvideoplayer.view.GVideoView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View half of DetailsContract; the presenter calls back into showMoment and showCommentList, and
 * both write into views that initView creates, so initView must have run first.
 */
public class DetailsActivity extends BaseActivity implements DetailsContract.DetailsView {

    /**
     * ButterKnife fields resolved by id from the activity layout; they sit in the bottom bar and
     * the list area, not in the list header.
     */
    @BindView(R.id.lrv_details) LRecyclerView lrvDetails;
    @BindView(R.id.tv_pinglun) TextView tvPinglun;
    @BindView(R.id.tv_zan) TextView tvZan;
    @BindView(R.id.ll_zhuanfa) LinearLayout llZhuanfa;
    @BindView(R.id.ll_pinglun) LinearLayout llPinglun;
    @BindView(R.id.ll_zan) LinearLayout llZan;
    @BindView(R.id.fl_comment_img) FrameLayout flCommentImg;
    @BindView(R.id.iv_delete) ImageView ivDelete;
    @BindView(R.id.riv_img_add) CanvasRoundImageView rivImgAdd;
    @BindView(R.id.iv_comment) ImageView ivComment;
    @BindView(R.id.et_detial_comment) EditText etDetialComment;
    @BindView(R.id.btn_detial_comment) TextView btnDetialComment;
    @BindView(R.id.iv_zan) ImageView ivZan;
    @BindView(R.id.srl_send) ShadowRelativeLayout srlSend;
    @BindView(R.id.srl_num) ShadowRelativeLayout srlNum;
    /**
     * This toolbar id comes from another library's R class, not from the app's own R.
     */
    @BindView(com.lljjcoder.R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.ib_content_report_bottom) ImageButton ibContentReportBottom;// 更多操作
    /**
     * These header fields are not bound by ButterKnife; initView assigns them from the inflated
     * head_detail layout, so they stay null until initView has run.
     */
    private FrameLayout flResRole;//资源角色
    private TextView tvResExplain;//资源title
    private FlowTagLayout ftlClubAndLocation;
    private TagAdapter clAdapter;
    private FrameLayout flResContent;//资源
    private TextView tvDetailZanNum;//点赞数头部真正位置显示
    private RecyclerView rlDetailZanList;//点赞头说列表
    private LikeHeadAdapter headAdapter;//点赞列表
    private LinearLayout llDetailZan;//ll点赞
    private LinearLayout llDetailPinglun;
    private TextView tvDetailPinglunNum;

    /**
     * Holds the latest MomentBean passed to showMoment, including one whose info id is 0.
     */
    MomentBean momentBean;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Updated from each comment page in showCommentList.
     */
    int lastId = 0;// 最后一条评论ID
    int commendId = 0;
    boolean isResoult = false;//判断是否是选择图片
    /**
     * Read from the "fromType" extra, default 0; a value of 1 makes showData set the club id to 0,
     * and showRes then leaves out the club tag, because that tag needs a non-zero club id.
     */
    private int fromType;
    String updateImgUrl;//上传图片

    CommentAdapter mAdapter;
    PopupWindow mPopupWindow;
    CommentBean mCommentBean;
    int momentId;//动态ID

    /**
     * An empty string means no comment image is picked; onActivityResult sets it, and
     * onTextChangedSend reads it to decide whether the send button looks active.
     */
    String commentImgPath = "";//评论图片路径

    private LinearLayoutManager linearLayoutManager;

    /**
     * The same tag goes to every GVideoView built in showRes and to GVideoManager in onPause,
     * onResume and onDestroy, so those calls reach only this screen's players.
     */
    private static final String AUTO_PLAY_TAG = "DetailsActivity";

    /**
     * Set by showData and read by showRes; showRes depends on showData having classified the
     * current moment just before the call.
     */
    private ResouceEnum.from resFrom;
    private ResouceEnum.type resType;

    /**
     * Created in initView as a DetailsPresenterImpl; setPresenter can replace it.
     */
    DetailsContract.DetailsPresenter mPresenter;
    DialogCallback handler = new CommentImageUploadCallback(this, null);

    /**
     * Builds the "more" popup content for a moment: item5 shows only when the moment's auth delete
     * flag is 1, and item1 is hidden when the moment belongs to the stored user. Both click
     * listeners are attached whatever the visibility.
     */
    private View getPopupWindowContentView(MomentListBean mDatas) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.window_feed_list, null);
        if (mDatas.getAuth().getDelete() == 1) {
            contentView.findViewById(R.id.item5).setVisibility(View.VISIBLE);
        } else {
            contentView.findViewById(R.id.item5).setVisibility(View.GONE);
        }
        // The stored "id" preference is cast to int with a default of -1, so with no stored id,
        // item1 shows for any moment whose user id is not -1.
        if (mDatas.getUserId() ==(int) PreferenceHelper.get("id", -1)) {
            contentView.findViewById(R.id.item1).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.item1).setVisibility(View.VISIBLE);

        }
        contentView.findViewById(R.id.item1).setOnClickListener(
                new ReportClickListener(this, mDatas));


        // 这里点击删除触发事件
        contentView.findViewById(R.id.item5).setOnClickListener(
                new MomentDeleteClickListener(this, mDatas));

        return contentView;
    }


    /**
     * Makes the toolbar the action bar, hides its title, shows the back icon, and passes
     * navigation clicks to BackClickListener.
     */
    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

    }

    /**
     * Needs API 21 because it calls showRes, which sets a ViewOutlineProvider. It first updates
     * the bottom bar and the header counters, then classifies the moment, and then renders it; on
     * a reload it runs again on the same views.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showData(MomentListBean mDatas) {
        // Zeroing the club id here is what keeps the club tag out of showRes for fromType 1.
        if (fromType == 1) mDatas.setClubId(0);// clubId 特殊情况手动转换

        // 点赞情况
        if (mDatas.getIsLike() == 1) {
            ivZan.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_liked));
            tvZan.setTextColor(0xFFEB2113);

        } else {
            ivZan.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_like));
            tvZan.setTextColor(0xFF6C6D84);

        }

        // The like-head list is built only when there are like users; otherwise llDetailZan keeps
        // whatever visibility it already has, but it still gets the click listener below.
        if (mDatas.getLikeUsers() != null && mDatas.getLikeUsers().size() != 0) {
            llDetailZan.setVisibility(View.VISIBLE);
            headAdapter = new LikeHeadAdapter(this);
            RecyclerViewHelper.bind(this, rlDetailZanList, headAdapter);
            headAdapter.appendItems(mDatas.getLikeUsers());
            // Past six likes, an empty LikeUsersBean is added after the real users; for example
            // likeNum 9 with six users gives seven items. It is added straight to getItems, so
            // notifyDataSetChanged is needed for the extra cell to appear.
            if (mDatas.getLikeNum() > 6) {
                headAdapter.getItems().add(new MomentListBean.LikeUsersBean());
                headAdapter.notifyDataSetChanged();// 加多强制刷新
            }
            tvDetailZanNum.setText(mDatas.getLikeNum() + "");

            headAdapter.setOnItemClick(new ZanListClickListener(this, mDatas));
        }
        llDetailZan.setOnClickListener(new ZanListClickListener2(this, mDatas));


        // 调起转发
        llZhuanfa.setOnClickListener(new ShareClickListener(this, mDatas));

        // An empty content leaves tvResExplain's previous text in place; for a link it may be
        // replaced with the link title below.
        if (!TextUtils.isEmpty(mDatas.getContent())) {
            tvResExplain.setText(mDatas.getContent());
        }
        // The comment-count header row is only ever shown here, never hidden again.
        if (mDatas.getCommentNum() > 0) {
            llDetailPinglun.setVisibility(View.VISIBLE);
            tvDetailPinglunNum.setText(mDatas.getCommentNum() + "");
        }


        // The counts are written as plain integers because showRes parses these texts back with
        // Integer.parseInt to decide whether to hide them.
        tvZan.setText(mDatas.getLikeNum() + "");
        tvPinglun.setText(mDatas.getCommentNum() + "");
        llPinglun.setOnClickListener(new CommentButtonClickListener(this));
        llZan.setOnClickListener(new LikeClickListener(this, mDatas));

        // 判断原创还是转发链接
        if (TextUtils.isEmpty(mDatas.getLink().getUrl())) {// 原创的
            // An empty link URL means the moment is the user's own post: a video string makes it
            // VIDEO, else a non-empty image list makes it IMAGE, else TEXT, in that order.
            resFrom = ResouceEnum.from.ORIGINAL;
            if (!TextUtils.isEmpty(mDatas.getVideo())) {
                resType = ResouceEnum.type.VIDEO;
            } else if (mDatas.getImages() != null && mDatas.getImages().size() > 0) {
                resType = ResouceEnum.type.IMAGE;
            } else {
                resType = ResouceEnum.type.TEXT;

            }

        } else {
            // With a link, empty content is treated as original and the link title becomes the
            // explanation; any content makes it a relay, and the user's text stays as the
            // explanation.
            if (TextUtils.isEmpty(mDatas.getContent())) {
                resFrom = ResouceEnum.from.ORIGINAL;
                tvResExplain.setText(mDatas.getLink().getTitle());
            } else {
                resFrom = ResouceEnum.from.RELAY;
            }

            // 这里判断，是否有有数据就可以了
            if (!TextUtils.isEmpty(mDatas.getLink().getVideo())) {
                resType = ResouceEnum.type.VIDEO;
            } else if (mDatas.getLink().getImgList() != null && mDatas.getLink().getImgList().size() > 0) {
                resType = ResouceEnum.type.IMAGE;
            } else if (mDatas.getLink() == null || mDatas.getLink().getType() == 50 || mDatas.getLink().getType() == 0) {
                resType = ResouceEnum.type.TEXT;
            } else resType = ResouceEnum.type.LINK;

        }
        // Type 60 overrides whatever resType the earlier checks chose, even VIDEO or IMAGE, and
        // showRes then renders it in the TALKS branch, for relayed and original moments alike.
        if (mDatas.getLink().getType() == 60) {
            resType = ResouceEnum.type.TALKS;
        }

        // Tapping the explanation text goes to LinkClickListener whatever the moment type.
        tvResExplain.setOnClickListener(new LinkClickListener(this, mDatas));


        // Called last, so resFrom and resType already hold this moment's classification.
        showRes(mDatas);

    }

    /**
     * Each call builds a new focusable PopupWindow around freshly inflated content and replaces
     * the one held in mPopupWindow.
     */
    final void showPopupWindow(View parent,MomentListBean mDatas) {
        View contentView = getPopupWindowContentView(mDatas);
        // 创建一个PopuWidow对象
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Gives the popup an empty ColorDrawable as its background.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] location;
        location = PopupPositionUtils.calculatePopupPosition(parent, contentView);
        // Moves the computed x 20 px toward the start; for example a computed (300, 800) is shown
        // at (280, 800), measured from the top-start of the parent's window.
        location[0] = location[0] - 20;
        mPopupWindow.showAtLocation(parent, Gravity.START | Gravity.TOP, location[0], location[1]);// 第一个参数父view，之后x,y坐标
    }

    /**
     * @param mDatas:动态数据
     */
    @SuppressLint("HandlerLeak")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showRes(MomentListBean mDatas) {

        // showRes tears down and rebuilds the header for a moment: the more-button listener, the
        // club and location tags, the author row, and then one content layout chosen by resFrom
        // and resType. Both containers are cleared first so a reload replaces the views instead of
        // stacking a second copy.
        ibContentReportBottom.setOnClickListener(new MomentMoreClickListener(this,mDatas));
        flResContent.removeAllViews();//首先清空这个flayout
        flResRole.removeAllViews();
        // 资源标签
        clAdapter = new TagAdapter(this);
        // 这里添加圈子，和位置
        if (mDatas.getClubInfo() != null
                && !TextUtils.isEmpty(mDatas.getClubInfo().getClubName())
                && mDatas.getClubId() != 0) {
            // The club tag needs club info with a non-empty name and a non-zero club id; fromType
            // 1 zeroes the id earlier, so the tag is skipped then.
            ftlClubAndLocation.setVisibility(View.VISIBLE);
            ftlClubAndLocation.setAdapter(clAdapter);
            TagsBean beanclub = new TagsBean();
            beanclub.setTag(mDatas.getClubInfo().getClubName());
            beanclub.setId(mDatas.getClubId());
            clAdapter.add(beanclub);
        }
        // The address tag also carries the coordinates, so a tap on the tag has the location data.
        if (!TextUtils.isEmpty(mDatas.getAddress())) {
            ftlClubAndLocation.setVisibility(View.VISIBLE);
            ftlClubAndLocation.setAdapter(clAdapter);
            TagsBean bean = new TagsBean();
            bean.setId(-377);//为特殊标记
            bean.setTag(mDatas.getAddress());
            bean.setLatitude(mDatas.getLatitude());
            bean.setLongitude(mDatas.getLongitude());
            clAdapter.add(bean);
        }
        // Visibility is settled by the tag count: with no club tag and an empty address the
        // adapter holds 0 tags and the layout is GONE.
        if (clAdapter.getCount() == 0) {
            ftlClubAndLocation.setVisibility(View.GONE);
        } else {
            ftlClubAndLocation.setVisibility(View.VISIBLE);
        }

        /*第一部分：角色 (含更多)*/
        View vwItemRole = View.inflate(this, R.layout.view_content_person_home,
                null);
        // 这里获取呵呵，对这里添加点击事件
        // icon 名字 人关系 个性签名
        flResRole.addView(vwItemRole);
        // The whole author row is one click target handled by UserAvatarClickListener.
        vwItemRole.setOnClickListener(new UserAvatarClickListener(this, mDatas));
        //获取数据和view
        ImageView iconHead = (ImageView) vwItemRole
                .findViewById(R.id.iv_content_head);
        TextView tvName = (TextView) vwItemRole
                .findViewById(R.id.tv_content_name);
        TextView tvUpdate = (TextView) vwItemRole.findViewById(R.id.tv_content_update);
        TextView tvExplain = (TextView) vwItemRole.findViewById(R.id.tv_content_explain);
        TextView tvPrivateChat = (TextView) vwItemRole.findViewById(R.id.tv_private_chat);
        // The outline is computed from the view's current width and height, so the rounded
        // rectangle follows the avatar's laid-out size.
        iconHead.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The corner radius is 36 in raw pixels; it is not converted from dp, so it looks
                // different across screen densities.
                int size = 36;

                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), size);

            }
        });
        // 对控件添加数据
        ImageLoader2.getInstance().displayImage(mDatas.getHeadImgSmall(), iconHead);

        tvName.setText(mDatas.getUserName());
        tvUpdate.setText(mDatas.getPassedTime());
        // 转发来源（时间）
        if (mDatas.getLink() != null
                && !TextUtils.isEmpty(mDatas.getLink().getSource())
                && mDatas.getLink().getType() != 20
                && mDatas.getLink().getType() != 60) {
            // A link with a source, of any type but 20 or 60, hides the relative time and shows
            // "来自" source "@" author plus the link's own passed time in the signature line.
            tvUpdate.setVisibility(View.GONE);
            tvExplain.setText("来自" + mDatas.getLink().getSource() + "@"
                    + mDatas.getLink().getAuthor() + " "
                    + mDatas.getLink().getPassedTime());
        } else {
            // Otherwise the time stays visible and the line shows the signature, except that type
            // 20 shows source and author without a time.
            tvUpdate.setVisibility(View.VISIBLE);
            tvExplain.setText(mDatas.getSignature());
            if (mDatas.getLink().getType() == 20) {
                tvExplain.setText("来自" + mDatas.getLink().getSource() + "@"
                        + mDatas.getLink().getAuthor());
            }
        }
        // A non-zero follow flag hides the follow/chat text with INVISIBLE, so it keeps its space;
        // otherwise it shows and FollowClickListener2 gets the view so it can change it.
        if (mDatas.getIsFollow() != 0) {
            tvPrivateChat.setVisibility(View.INVISIBLE);
        } else {
            tvPrivateChat.setVisibility(View.VISIBLE);
            tvPrivateChat.setOnClickListener(new FollowClickListener2(this, mDatas, tvPrivateChat));
        }

        // Original moments use the "original" layouts; TALKS also comes here even when resFrom is
        // RELAY, so a relayed talk never reaches the relay branch.
        if (resFrom == ResouceEnum.from.ORIGINAL || resType == ResouceEnum.type.TALKS) {
            if (resType == ResouceEnum.type.VIDEO) {//视频
                final View vwItemVideo = View.inflate(this,
                        R.layout.view_feed_list_video, null);
                flResContent.addView(vwItemVideo);

                GVideoView mVideoView = vwItemVideo.findViewById(R.id.gvv_video);
                // The full-screen exit callback posts the status bar restore to the UI thread with
                // runOnUiThread.
                mVideoView.setOnExitFullScreenListener(() -> runOnUiThread(() -> com
                        .draleno.corelib.widget.statusbar.StatusBarHelper
                        .restore(DetailsActivity.this)));
                mVideoView.setTAG(AUTO_PLAY_TAG);
                com.draleno.corelib.imageloader.ImageLoader2.getInstance().displayPreview(mDatas.getLink().getHeadImg(), mVideoView.getCoverIv());
                // The link URL is used when it is present, because an original moment can still
                // carry a link with empty content; otherwise the moment's own video plays.
                mVideoView.setVideoUrl(ApiUrls.topicVideoInfoUrl, TextUtils.isEmpty(mDatas.getLink().getUrl())
                        ? mDatas.getVideo() : mDatas.getLink().getUrl());
                // Playback starts as soon as the header is built, without waiting for a tap.
                mVideoView.start();
            } else if (resType == ResouceEnum.type.AUDIO) {//音频
            }else if (resType == ResouceEnum.type.TALKS) {
                // Talk moments hide the forward button, and this code never shows it again on a
                // later reload.
                llZhuanfa.setVisibility(View.GONE);
                final View vwAudio = View.inflate(this, R.layout.view_content_original_talks,
                        null);
                flResContent.addView(vwAudio);
                ImageView iv_talks_bg = (ImageView) vwAudio.findViewById(R.id.iv_talks_bg);
                ImageView iv_talks_head = (ImageView) vwAudio.findViewById(R.id.iv_talks_head);
                TextView tv_talks_name = (TextView) vwAudio.findViewById(R.id.tv_talks_name);
                TextView tv_talks_club_name = (TextView) vwAudio.findViewById(R.id.tv_talks_club_name);
                TextView tv_talks_tag_name = (TextView) vwAudio.findViewById(R.id.tv_talks_tag_name);
                LinearLayout ll_talks_club = (LinearLayout) vwAudio.findViewById(R.id.ll_talks_club);
                LinearLayout ll_talks_tag = (LinearLayout) vwAudio.findViewById(R.id.ll_talks_tag);
                RelativeLayout rl_item_bg = (RelativeLayout) vwAudio.findViewById(R.id.rl_item_bg);
                // A relayed talk keeps the user's relay text; an original one shows the talk title.
                if (resFrom == ResouceEnum.from.ORIGINAL) {
                    tvResExplain.setText(mDatas.getLink().getTitle());
                }
                // 跳转有话说内部
                if (!TextUtils.isEmpty(mDatas.getLink().getData().getImage())) {// 这里设置背景
                    // The talk image is blurred with radius 15 and given rounded corners of 6 dp,
                    // converted to pixels for this screen.
                    RequestOptions options = new RequestOptions()
                            .transforms(new BlurTransformation(15),
                                    new FCRoundedCornersTransformation(
                                            UIUtil.dip2px(this, 6.0)))
                            .diskCacheStrategy(
                                    DiskCacheStrategy.AUTOMATIC);
                    Glide.with(this).load(mDatas.getLink().getData().getImage()).apply(options).into(iv_talks_bg);
                    // A translucent background is laid over the blurred image.
                    rl_item_bg.setBackgroundResource(R.drawable.shape_black_translucent_6);
                } else {// 否则给状态颜色
                    // With no image the background comes from position % 3, and position is a
                    // random 0 to 9 chosen in initView: 0, 3, 6 and 9 give yellow, 1, 4 and 7 give
                    // red, and 2, 5 and 8 give purple. For example position 7 gives 7 % 3 = 1, so
                    // shape_red_6.
                    rl_item_bg.setBackgroundResource(position % 3 == 0 ? R.drawable.shape_yellow_6 : position % 3 == 1 ?
                            R.drawable.shape_red_6 : R.drawable.shape_purple_6);
                }

                rl_item_bg.setOnClickListener(v -> {
                    // Tapping the card opens the chat dialog for the talk's team id.
                    ChatDialogUtils.showDialog(DetailsActivity.this,mDatas.getLink().getData().getTeamId(),false,null);
                });
                com.draleno.corelib.imageloader.ImageLoader2.getInstance().displayImage(mDatas.getLink().getData().getIcon(), iv_talks_head);
                tv_talks_name.setText(mDatas.getLink().getData().getTeamName());
                // The club and tag rows use INVISIBLE rather than GONE, so the card keeps the same
                // height when they are empty.
                if (!TextUtils.isEmpty(mDatas.getLink().getData().getClubName())) {
                    tv_talks_club_name.setText(mDatas.getLink().getData().getClubName());
                    ll_talks_club.setVisibility(View.VISIBLE);
                } else {
                    ll_talks_club.setVisibility(View.INVISIBLE);
                }
                if (mDatas.getLink().getData().getTagList() == null
                        || mDatas.getLink().getData().getTagList().size() == 0) {
                    ll_talks_tag.setVisibility(View.INVISIBLE);
                } else {
                    // Only the first tag of the list is shown.
                    tv_talks_tag_name.setText(mDatas.getLink().getData().getTagList().get(0).getTagName());
                    ll_talks_tag.setVisibility(View.VISIBLE);
                }
            }else if (resType == ResouceEnum.type.IMAGE) {
                // Original images come first from the moment's own list and fall back to the
                // link's images.
                List<ImagesObjectBean> dl = new ArrayList<>();
                if (mDatas.getImages() != null && mDatas.getImages().size() > 0) {
                    dl = mDatas.getImagesObject();
                } else {
                    dl = mDatas.getLink().getImgListObject();
                }
                final View vwItemPic = View.inflate(this,
                        R.layout.view_content_original_picture, null);
                flResContent.addView(vwItemPic);
                final NineGridView nineGridView = (NineGridView) vwItemPic
                        .findViewById(R.id.nineGrid);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                // Each bean becomes an ImageInfo with large and small URLs; only an isGif value of
                // exactly 1 marks it as a GIF.
                for (ImagesObjectBean model : dl) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(model.getImgLarge());
                    info.setThumbnailUrl(model.getImgSmall());
                    info.setIsLong(model.getIsLong());
                    info.setGif(model.getIsGif() == 1);
                    imageInfo.add(info);
                }
                nineGridView.setAdapter(new NineGridViewClickAdapter(this, imageInfo));

            } else if (resType == ResouceEnum.type.LINK) {
                // Link type 10 uses the URL card and hides the explanation, since the card shows
                // the link title itself; the click listener goes on the content container, not on
                // the inflated card.
                if (mDatas.getLink().getType() == 10) {// 10 是web跳转资源url
                    final View vwUrl = View.inflate(this,
                            R.layout.view_content_original_url, null);
                    TextView tvUrlInfo = (TextView) vwUrl
                            .findViewById(R.id.tv_orginal_url_info);
                    ImageView ivUrlIcon = (ImageView) vwUrl
                            .findViewById(R.id.iv_orginal_url_icon);
                    // This GONE is kept on a reload unless a later render sets the text view
                    // VISIBLE again; the relay URL and 头条 branches do that.
                    tvResExplain.setVisibility(View.GONE);
                    tvUrlInfo.setText(mDatas.getLink().getTitle());
                    com.draleno.corelib.imageloader.ImageLoader2.getInstance().displayTransformed(this, mDatas.getLink().getHeadImg(),
                            ivUrlIcon, new ColorFilterTransformation(0x192A2C3A));
                    flResContent.addView(vwUrl);
                    flResContent.setOnClickListener(
                            new ContentLinkClickListener(this, mDatas));
                }else if (mDatas.getLink().getType() == 11) {//头条
                    // Link type 11 uses its own card layout and click handler, but is otherwise
                    // built like type 10.
                    final View vwToutiao = View.inflate(this,
                            R.layout.view_content_original_toutiao, null);
                    TextView tvToutiaoInfo = (TextView) vwToutiao
                            .findViewById(R.id.tv_orginal_url_toutiao_info);
                    ImageView ivToutiaoIcon = (ImageView) vwToutiao
                            .findViewById(R.id.iv_orginal_url_toutiao_icon);
                    tvResExplain.setVisibility(View.GONE);
                    tvToutiaoInfo.setText(mDatas.getLink().getTitle());
                    com.draleno.corelib.imageloader.ImageLoader2.getInstance().displayTransformed(this, mDatas.getLink().getHeadImg(),
                            ivToutiaoIcon, new ColorFilterTransformation(0x192A2C3A));
                    flResContent.addView(vwToutiao);
                    flResContent.setOnClickListener(
                            new TitleLinkClickListener(this, mDatas));
                }else {

                    // Any other link type falls back to the generic card with the small link icon.
                    View vwItemOther = View.inflate(this,
                            R.layout.view_content_relay_other, null);
                    flResContent.addView(vwItemOther);
                    TextView tvInfo = (TextView) vwItemOther
                            .findViewById(R.id.tv_content_other_info);
                    ImageView ivIcon = (ImageView) vwItemOther
                            .findViewById(R.id.iv_content_other_icon);

                    tvInfo.setText(mDatas.getLink().getTitle());
                    com.draleno.corelib.imageloader.ImageLoader2.getInstance().displayIcon(this, mDatas.getLink().getHeadImgSmall(), ivIcon);
                    // Type 40 clears the explanation, so the empty-text check at the end of
                    // showRes hides it.
                    if (mDatas.getLink().getType() == 40)
                        tvResExplain.setText("");
                    // "站内转发" is compared literally, so items forwarded inside the app get no click
                    // listener; a link with no source gets one.
                    if(!"站内转发".equals(mDatas.getLink().getSource())) vwItemOther
                            .setOnClickListener(new SourceLinkClickListener(this, mDatas));
                }
            }
        } else {
            // A relayed video gets its title on the player and in the caption; a caption tap opens
            // the link in the web view, and the player uses the link URL.
            if (resType == ResouceEnum.type.VIDEO) {//视频
                final View vwItemVideo = View.inflate(this,
                        R.layout.view_publish_video, null);
                flResContent.addView(vwItemVideo);

                GVideoView mVideoView = vwItemVideo.findViewById(R.id.gvv_video);
                mVideoView.setTAG(AUTO_PLAY_TAG);
                mVideoView.setTitle(mDatas.getLink().getTitle());
                com.draleno.corelib.imageloader.ImageLoader2.getInstance().displayPreview(mDatas.getLink().getHeadImg(), mVideoView.getCoverIv());
                TextView plub_video_text = vwItemVideo.findViewById(R.id.tv_publish_info);
                plub_video_text.setText(mDatas.getLink().getTitle());
                plub_video_text.setOnClickListener(v -> CommonWebviewActivity.start(DetailsActivity.this, mDatas.getLink().getUrl()));
                mVideoView.setVideoUrl(ApiUrls.topicVideoInfoUrl, mDatas.getLink().getUrl());
                mVideoView.start();
            } else if (resType == ResouceEnum.type.AUDIO) {//音频

            }else if (resType == ResouceEnum.type.IMAGE) {// 图片
                // Relayed images prefer the link's image list and fall back to the moment's own,
                // the reverse of the original branch. With both empty the grid gets an empty list.
                View vwItemPic = View.inflate(this,
                        R.layout.view_content_relay_picture, null);
                flResContent.addView(vwItemPic);
                TextView tvInfo = (TextView) vwItemPic
                        .findViewById(R.id.tv_content_picture_info);
                final NineGridView nineGridView = (NineGridView) vwItemPic
                        .findViewById(R.id.ngv_content_picture);
                tvInfo.setText(mDatas.getLink().getTitle());
                tvInfo.setOnClickListener(new ForwardLinkClickListener(this, mDatas));

                //获取图片数据
                List<ImagesObjectBean> dl = new ArrayList<>();
                if (mDatas.getLink().getImgList() != null && mDatas.getLink().getImgList().size() > 0) {//数据图片数据返回不一致
                    dl = mDatas.getLink().getImgListObject();
                } else if (mDatas.getImages() != null && mDatas.getImages().size() > 0) {
                    dl = mDatas.getImagesObject();
                }
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (ImagesObjectBean model : dl) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(model.getImgLarge());
                    info.setThumbnailUrl(model.getImgSmall());
                    info.setIsLong(model.getIsLong());
                    info.setGif(model.getIsGif() == 1);
                    imageInfo.add(info);
                }

                nineGridView.setAdapter(new NineGridViewClickAdapter(this, imageInfo));
            } else if (resType == ResouceEnum.type.LINK) {
                if (mDatas.getLink().getType() == 10) {
                    View vwUrl = View.inflate(this,
                            R.layout.view_content_relay_url, null);
                    TextView tvUrlInfo = (TextView) vwUrl
                            .findViewById(R.id.tv_content_url_info);
                    ImageView ivUrlIcon = (ImageView) vwUrl
                            .findViewById(R.id.iv_content_url_icon);
                    // Set VISIBLE here so a GONE left by an earlier original-link render is
                    // undone.
                    tvResExplain.setVisibility(View.VISIBLE);
                    tvUrlInfo.setText(mDatas.getLink().getTitle());
                    com.draleno.corelib.imageloader.ImageLoader2.getInstance().displayTransformed(this, mDatas.getLink().getHeadImg(),
                            ivUrlIcon, new ColorFilterTransformation(0x192A2C3A));
                    flResContent.addView(vwUrl);
                    flResContent.setOnClickListener(
                            new PreviewLinkClickListener(this, mDatas));
                } else if (mDatas.getLink().getType() == 11) {// 头条
                    View vwToutiao = View.inflate(this,
                            R.layout.view_content_relay_toutiao, null);
                    TextView tvToutiaoInfo = (TextView) vwToutiao
                            .findViewById(R.id.tv_content_toutiao_info);
                    ImageView ivToutiaoIcon = (ImageView) vwToutiao
                            .findViewById(R.id.iv_content_toutiao_icon);
                    tvResExplain.setVisibility(View.VISIBLE);
                    tvToutiaoInfo.setText(mDatas.getLink().getTitle());
                    com.draleno.corelib.imageloader.ImageLoader2.getInstance().displayTransformed(this, mDatas.getLink().getHeadImg(),
                            ivToutiaoIcon, new ColorFilterTransformation(0x192A2C3A));
                    flResContent.addView(vwToutiao);
                    flResContent.setOnClickListener(
                            new WebLinkClickListener(this, mDatas));
                } else  {
                    View vwItemOther = View.inflate(this,
                            R.layout.view_content_relay_other, null);
                    flResContent.addView(vwItemOther);

                    TextView tvInfo = (TextView) vwItemOther
                            .findViewById(R.id.tv_content_other_info);
                    ImageView ivIcon = (ImageView) vwItemOther
                            .findViewById(R.id.iv_content_other_icon);

                    tvInfo.setText(mDatas.getLink().getTitle());
                    com.draleno.corelib.imageloader.ImageLoader2.getInstance().displayIcon(this, mDatas.getLink().getHeadImgSmall(), ivIcon);

                    // Other relayed link types open through LinkClickListener2 when the card is
                    // tapped.
                    vwItemOther.setOnClickListener(
                            new LinkClickListener2(this, mDatas));

                }
            } else if (resType == ResouceEnum.type.TEXT) {
                // A relayed text moment shows the generic card, opened through
                // MomentLinkClickListener; an original TEXT moment has no branch, so it shows only
                // the author row and the explanation.
                View vwItemOther = View.inflate(this,
                        R.layout.view_content_relay_other, null);
                flResContent.addView(vwItemOther);

                TextView tvInfo = (TextView) vwItemOther
                        .findViewById(R.id.tv_content_other_info);
                ImageView ivIcon = (ImageView) vwItemOther
                        .findViewById(R.id.iv_content_other_icon);

                tvInfo.setText(mDatas.getLink().getTitle());
                com.draleno.corelib.imageloader.ImageLoader2.getInstance().displayIcon(this, mDatas.getLink().getHeadImgSmall(), ivIcon);

                vwItemOther.setOnClickListener(
                        new MomentLinkClickListener(this, mDatas));
            }
        }

        // This check can only hide the explanation; showing it again is left to the branches
        // above.
        if (TextUtils.isEmpty(tvResExplain.getText().toString())) {
            tvResExplain.setVisibility(View.GONE);
        }
        // Reads back the integer written in showData; a count of 0 makes it INVISIBLE, which keeps
        // the bar layout in place. For example tvZan "0" is hidden and "3" is left as it is.
        if (Integer.parseInt(tvZan.getText().toString()) == 0) {
            tvZan.setVisibility(View.INVISIBLE);
        }
        if (Integer.parseInt(tvPinglun.getText().toString()) == 0) {
            tvPinglun.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 启动当前activity
     */
    public static void start(Context context, int momentId) {
        // Starts the screen with fromType 0, which keeps the club tag eligible.
        start(context, momentId, 0);
    }

    /**
     * Opens PlusImageActivity with the photo URL and its index as extras.
     */
    final void viewPluImg(int position, String photo) {
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putExtra("imageUrl", photo);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Chosen once per activity in initView and read only to pick the talk card colour, so a reload
     * keeps the same colour.
     */
    private int position;

    /**
     * The order is: EventBus registration, keyboard helper, intent extras, toolbar, presenter and
     * both requests, then the list adapter and the header views that showData and showCommentList
     * write into.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setSoftHint(false);
        // nextInt(10) gives 0 to 9 inclusive.
        position = new Random().nextInt(10);
        SoftKeyBoardHelper.attach(this, new KeyboardListener(this));
        Intent intent = getIntent();
        // A missing extra gives moment id 0, and that id is sent to both requests.
        momentId = intent.getIntExtra("momentId", 0);
        fromType = intent.getIntExtra("fromType", 0);
        initToolBar();
        toolbar.setFocusableInTouchMode(true);
        mPresenter = new DetailsPresenterImpl(this);
        // Requests the first comment page; each page that comes back is appended in
        // showCommentList.
        mPresenter.loadComments(0, momentId, 10, 0, 0, 0, 0);
        mPresenter.loadMoment(momentId);
        mAdapter = new CommentAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lrvDetails.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh is turned off below; more comments come only through the load-more
        // listener.
        lrvDetails.setHasFixedSize(true);
        lrvDetails.setLayoutManager(linearLayoutManager);
        lrvDetails.setPullRefreshEnabled(false);
        // The content root is passed only so the header gets layout params; attachToRoot is false
        // because the view is added as a list header below.
        View vwItemRole = LayoutInflater.from(this).inflate(R.layout.head_detail, (ViewGroup) findViewById(android.R.id.content), false);
        flResRole = (FrameLayout) vwItemRole.findViewById(R.id.fl_res_role);
        tvResExplain = (TextView) vwItemRole.findViewById(R.id.tv_res_explain);
        flResContent = (FrameLayout) vwItemRole.findViewById(R.id.fl_res_content);
        ftlClubAndLocation = (FlowTagLayout) vwItemRole
                .findViewById(R.id.ftl_club_and_location);
        tvDetailZanNum = (TextView) vwItemRole.findViewById(R.id.tv_detail_zan_num);
        rlDetailZanList = (RecyclerView) vwItemRole.findViewById(R.id.rl_detail_zan_list);
        llDetailZan = (LinearLayout) vwItemRole.findViewById(R.id.ll_detail_zan);
        tvDetailPinglunNum = (TextView) vwItemRole.findViewById(R.id.tv_detail_pinglun_num);
        llDetailPinglun = (LinearLayout) vwItemRole.findViewById(R.id.ll_detail_pinglun);
        // The counters are made visible here because showRes hides them for a count of 0.
        tvPinglun.setVisibility(View.VISIBLE);
        tvZan.setVisibility(View.VISIBLE);
        mLRecyclerViewAdapter.addHeaderView(vwItemRole);
        // Both counters use the same bundled font; each createFromAsset call loads its own
        // Typeface.
        tvZan.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf"));
        tvPinglun.setTypeface(Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf"));

        // These listeners drive the comment composer: clear or preview the picked image, pick a
        // new one, and send.
        ivDelete.setOnClickListener(new ClearImageClickListener(this));
        rivImgAdd.setOnClickListener(new CommentImageClickListener(this));
        ivComment.setOnClickListener(new PickImageClickListener(this));
        btnDetialComment.setOnClickListener(new SendCommentClickListener(this));
        lrvDetails.setOnLoadMoreListener(new LoadMoreListener(this));
        mLRecyclerViewAdapter.setOnItemClickListener(new CommentItemClickListener(this));
    }

    /**
     * Builds an explicit intent carrying the moment id and fromType that initView reads back.
     */
    public static void start(Context context, int momentId, int fromType) {
        Intent intent = new Intent();
        intent.putExtra("momentId", momentId);
        intent.putExtra("fromType", fromType);
        intent.setClass(context, DetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//选择图片后回调
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; any other request code or a cancel leaves
        // the composer as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Uses the same active colour as onTextChangedSend, since a picked image alone
                    // is enough to send.
                    btnDetialComment.setTextColor(0xFFFF4F34);
                    // Only the first selected item is used as the comment image.
                    commentImgPath = selectList.get(0).getPath();
                    ImageLoader2.getInstance().displayPreview(commentImgPath, rivImgAdd);
                    flCommentImg.setVisibility(View.VISIBLE);
                    // Marks the composer as holding a picked image.
                    isResoult = true;
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call in initView; then every player with this
        // screen's tag is released before the base class finishes.
        EventBus.getDefault().unregister(this);
        GVideoManager.get().onDestory(AUTO_PLAY_TAG);
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_details;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses this screen's tagged players while the activity is not in the foreground.
        GVideoManager.get().onPause(AUTO_PLAY_TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the tagged players paused in onPause.
        GVideoManager.get().onResume(AUTO_PLAY_TAG);
    }

    //threadMode是ThreadMode.MAIN，表示在主线程中对事件做出响应，避免更新UI的时候抛异常。
    // sticky = true表示这个方法可以接收来自黏性事件的信息。
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onShareEvent(String shareWay) {
//        user trigger the triger of "share click"
        if (WXShare.getInstance().getTargetId() == momentId && "share".equals(shareWay)) {

            // A "share" event reloads the moment only when the share target id matches this
            // moment; because the subscription is sticky, the most recent String posted sticky is
            // also delivered when initView registers.
            mPresenter.loadMoment(momentId);
        }
        // A "web" event reloads the moment whatever the target id.
        if ("web".equals(shareWay))
            mPresenter.loadMoment(momentId);
    }

    //文本输入监听
    @OnTextChanged(value = R.id.et_detial_comment, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedSend() {
        // Runs after each edit: with neither text nor an image path the send button takes its
        // inactive colour; otherwise it takes the active one. The fake bold is set on the input
        // field's own paint, so it changes the typed text, not the button.
        TextPaint paint = etDetialComment.getPaint();
        if (TextUtils.isEmpty(etDetialComment.getText().toString()) && TextUtils.isEmpty(commentImgPath)) {
            btnDetialComment.setTextColor(0xFFDADAE8);
            paint.setFakeBoldText(false);
        } else {
            paint.setFakeBoldText(true);
            btnDetialComment.setTextColor(0xFFFF4F34);
        }
    }

    @Override
    public void setPresenter(DetailsContract.DetailsPresenter presenter) {
        // The given presenter replaces the one initView created.
        ActivityStack.requireNonNull(presenter);
        mPresenter = presenter;
    }

    @Override
    public void showCommentList(CommentBean commentList) {
        // The page is kept and its last id saved; comments are appended, not replaced, and
        // refreshComplete ends the list's loading state.
        mCommentBean = commentList;
        lastId = commentList.getLastId();
        mAdapter.appendItems(commentList.getCommentList());
        lrvDetails.refreshComplete(10);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void showMoment(MomentBean moment) {
        momentBean = moment;
        // An info id of 0 is treated as a removed moment: the activity finishes without rendering.
        if (moment.getMomentInfo().getId() == 0) {
            showMsg("动态已被删除");
            finish();
        } else {
            showData(moment.getMomentInfo());
            // The moment info is posted as a sticky event, so subscribers that register later
            // still receive it until it is replaced or removed.
            EventBus.getDefault().postSticky(moment.getMomentInfo());
        }
    }
}
