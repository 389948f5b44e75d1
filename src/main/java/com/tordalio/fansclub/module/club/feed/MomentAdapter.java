/*
 * Binds each feed moment into an item_resource row. bindData looks up the row's views into fields,
 * fills text, counters and like state, then classifies the item: role is club when userId is 0 and
 * person otherwise, from is original or relay, and type is video, image, link, text or talk.
 * addContent reads those fields to inflate a header into flRole and a body into flContent, so the
 * two must run back to back for the same row. showPopupMenu builds a report and delete popup whose
 * entries depend on the item's auth flag and the stored user id.
 */
package com.tordalio.fansclub.module.club.feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.FCRoundedCornersTransformation;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.constant.ApiUrls;
import com.tordalio.fansclub.entity.ImagesObjectBean;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.module.ResouceEnum;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.tordalio.fansclub.module.im.ui.ChatDialogUtils;
import com.tordalio.fansclub.util.PopupPositionUtils;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.tag.FlowTagLayout;
import com.jallerex.gvideoplayer.view.GVideoView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MomentAdapter extends BaseRecyclerAdapter<MomentListBean> {
    /**
     * Set by every showPopupMenu call to the newly created window; only the latest popup is
     * referenced.
     */
    PopupWindow popupWindow;
    /**
     * role, from and type are per-bind scratch state. They are overwritten on every bindData
     * and read only by the following addContent call.
     */
    ResouceEnum.role role;
    ResouceEnum.from from;
    ResouceEnum.type type;
    /**
     * Handed unchanged to each GVideoView that addContent creates, via setTAG.
     */
    private String tag;
    /**
     * These view fields hold the row being bound: bindData looks them up and addContent reads
     * them, so after a bind they refer to the last bound row, not to the row a later click comes
     * from.
     */
    private FlowTagLayout tagLayout;
    private TextView tvExplain;
    private TextView tvZan;
    private TextView tvZhuanfa;
    private TextView tvPinglun;
    private FrameLayout flRole;
    private FrameLayout flContent;
    private LinearLayout llZan;
    private LinearLayout llPinglun;
    LinearLayout llZhuanfa;
    private ImageView ivZan;
    private BaseViewHolder holder;

    /**
     * tag is kept for the video players built per row.
     */
    public MomentAdapter(Context context, String tag) {
        super(context);
        this.tag = tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_resource;
    }

    /**
     * Fills one row in four steps: reset visibility and counters, attach share and like listeners,
     * classify the item into role, from and type, then call addContent. RequiresApi is needed
     * because addContent calls setOutlineProvider, which exists from Lollipop on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void bindData(BaseViewHolder holder, int position) {
        // Kept in a field and overwritten on each bind, like the view references below.
        this.holder = holder;
        MomentListBean item = items.get(position);

//        部落和城市标签布局
        tagLayout = (FlowTagLayout) holder.findView(R.id.ftl_club_and_location);
        tvExplain = (TextView) holder.findView(R.id.tv_res_explain);
        tvZan = (TextView) holder.findView(R.id.tv_res_zan);
        flRole = (FrameLayout) holder.findView(R.id.fl_res_role);
        flContent = (FrameLayout) holder.findView(R.id.fl_res_content);
        tvPinglun = (TextView) holder.findView(R.id.tv_res_pinglun);
        llZan = (LinearLayout) holder.findView(R.id.ll_res_zan);
        llPinglun = (LinearLayout) holder.findView(R.id.ll_res_pinglun);
        llZhuanfa = (LinearLayout) holder.findView(R.id.ll_res_zhuanfa);
        ivZan = (ImageView) holder.findView(R.id.iv_res_zan);
        tvZhuanfa = (TextView) holder.findView(R.id.tv_res_zhuanfa);


//        说明
        tvExplain.setText(item.getContent());
        // Every counter, the share button and the explain text are reset to visible first. A
        // recycled row may have hidden them in addContent for a previous item.
        tvExplain.setVisibility(View.VISIBLE);
        llZhuanfa.setVisibility(View.VISIBLE);
        tvZhuanfa.setVisibility(View.VISIBLE);
        tvPinglun.setVisibility(View.VISIBLE);
        tvZan.setVisibility(View.VISIBLE);
        tvExplain.setText(item.getContent());

        // Each counter receives a Typeface created from the bundled DIN asset on every bind.
        tvZan.setTypeface(Typeface.createFromAsset(context.getAssets(),"font/DINCond-Bold.otf"));
        tvPinglun.setTypeface(Typeface.createFromAsset(context.getAssets(),"font/DINCond-Bold.otf"));
        tvZhuanfa.setTypeface(Typeface.createFromAsset(context.getAssets(),"font/DINCond-Bold.otf"));


//        转发
        llZhuanfa.setOnClickListener(new ShareMomentClickListener(this,item));

        if (!TextUtils.isEmpty(item.getContent())) {
            tvExplain.setText(item.getContent());
        }


        // isLike 1 selects icon_zan; 0 or any other value selects icon_not_zan.
        if (item.getIsLike() == 1) {
            ivZan.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_zan));
        } else {
            ivZan.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_not_zan));
        }
        // The like listener receives this row's holder together with the item.
        llZan.setOnClickListener(new AdapterLikeClick(this,item,holder));
        tvZan.setText(item.getLikeNum() + "");
        tvPinglun.setText(item.getCommentNum() + "");
        tvZhuanfa.setText(item.getShareNum() + "");

//         资源的统一封装类资源来自
        if (item.getUserId() == 0) {
            // userId 0 is treated as a club post; every non-zero id, including negatives, as a
            // person post.
            role = ResouceEnum.role.CLUB;
        } else {
            role = ResouceEnum.role.PERSON;
        }
//          资源类型
        if (TextUtils.isEmpty(item.getLink().getUrl())) {
//            非转发资源的处理 图片 视频 文字
            from = ResouceEnum.from.ORIGINAL;
            // An empty link URL means the item's own media decide the type, by priority: non-empty
            // video, then a non-empty image list, else text; a post with a video and three images
            // becomes VIDEO. getLink() is dereferenced just above without a check, so every item
            // must carry a link object.
            if (!TextUtils.isEmpty(item.getVideo())) {
                type = ResouceEnum.type.VIDEO;
            } else if (item.getImages() != null && item.getImages().size() > 0) {
                type = ResouceEnum.type.IMAGE;
            } else {
                type = ResouceEnum.type.TEXT;
            }
        } else {
            //转发资源的处理
            if (TextUtils.isEmpty(item.getContent())) {
                // With a link URL, an item without its own text counts as ORIGINAL and shows the
                // link title instead; with its own text it is RELAY.
                from = ResouceEnum.from.ORIGINAL;
                tvExplain.setText(item.getLink().getTitle());
            } else {
                from = ResouceEnum.from.RELAY;
            }

            // The linked resource is classified the same way: link video, then link images, then
            // LINK for any link type other than 50 or 0, else TEXT. E.g. type 10 without media
            // gives LINK; type 50 without media gives TEXT.
            if (!TextUtils.isEmpty(item.getLink().getVideo())) {
                type = ResouceEnum.type.VIDEO;
            } else if (item.getLink().getImgList() != null && item.getLink().getImgList().size() > 0) {
                type = ResouceEnum.type.IMAGE;
            } else if (item.getLink() != null && item.getLink().getType() != 50 && item.getLink().getType() != 0) {
                type = ResouceEnum.type.LINK;
            } else {
                type = ResouceEnum.type.TEXT;
            }
        }

        // Link type 60 overrides every choice above, even VIDEO or IMAGE, and addContent draws
        // TALKS in its first branch whatever from holds.
        if (item.getLink().getType() == 60) {
            type = ResouceEnum.type.TALKS;
        }
        // The explain text opens details on tap, independent of the body listener chosen in
        // addContent.
        tvExplain.setOnClickListener(new AdapterOpenDetailClick(this,item));

        // position is used only for the colour fallback of talk cards.
        addContent(item, position);
    }


    /**
     * Builds one row's header in flRole from role and its body in flContent from from and type.
     * Both containers are emptied first because rows are recycled: without that, views inflated
     * for an earlier item would stack with the new ones.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void addContent(MomentListBean item, int position) {
        flContent.removeAllViews();
        flRole.removeAllViews();

        // Default body tap opens the details screen; several link branches below replace this
        // listener with their own.
        flContent.setOnClickListener(v -> {
            DetailsActivity.start(context, item.getId());
        });

        if (role == ResouceEnum.role.PERSON) {
            View view = View.inflate(context, R.layout.view_content_person, null);
            flRole.addView(view);

            // Tapping anywhere in the person header goes to AdapterOpenUserClick.
            view.setOnClickListener(new AdapterOpenUserClick(this,item));

            ImageView ivHead = (ImageView) view.findViewById(R.id.iv_content_head);
            TextView tvName = (TextView) view.findViewById(R.id.tv_content_name);
            TextView tvUpdate = (TextView) view.findViewById(R.id.tv_content_update);
            TextView tvExplain = (TextView) view.findViewById(R.id.tv_content_explain);
            ImageButton ibReport = (ImageButton) view.findViewById(R.id.ib_content_report);

            ImageLoader2.getInstance().loadImage(item.getHeadImgSmall(), ivHead);
            tvName.setText(item.getUserName());
            tvUpdate.setText(item.getPassedTime());

            ivHead.setOutlineProvider(new PersonHeadOutlineProvider(this));

            // The time row and signature are kept when the link has no source or its type is 20 or
            // 60; type 20 then replaces the signature with 来自source@author. Any other sourced link
            // hides the time row and appends the link's own passed time, e.g. source S, author A,
            // time T gives 来自S@A T.
            if (item.getLink() == null || TextUtils.isEmpty(item.getLink().getSource()) || item.getLink().getType() == 20 || item.getLink().getType() == 60) {
                tvUpdate.setVisibility(View.VISIBLE);
                tvExplain.setText(item.getSignature());
                if (item.getLink().getType() == 20) {
                    tvExplain.setText("来自" + item.getLink().getSource() + "@" + item.getLink().getAuthor());
                }
            } else {
                tvUpdate.setVisibility(View.GONE);
                tvExplain.setText("来自" + item.getLink().getSource() + "@" + item.getLink().getAuthor() + " " + item.getLink().getPassedTime());
            }

            ibReport.setOnClickListener(new AdapterLikeButtonClick(this,ibReport,item));

        } else {
            View view = View.inflate(context, R.layout.view_content_club, null);
            flRole.addView(view);
            ImageView ivHead = (ImageView) view.findViewById(R.id.iv_content_head);
            TextView tvName = (TextView) view.findViewById(R.id.tv_content_name);
            TextView tvExplain = (TextView) view.findViewById(R.id.tv_content_explain);
            ImageButton ibReport = (ImageButton) view.findViewById(R.id.ib_content_report);


            ivHead.setOutlineProvider(new AdapterRoundOutline(this));

            // The club header reads getClubInfo(), so club items need club info present.
            ImageLoader2.getInstance().displayImage(context, item.getClubInfo().getClubLogo(), ivHead);
            tvName.setText(item.getClubInfo().getClubName());
            // Club headers always show the source line, but with the item's passed time, not the
            // link's.
            tvExplain.setText("来自" + item.getLink().getSource() + "@" + item.getLink().getAuthor() + " " + item.getPassedTime());
            ibReport.setOnClickListener(new AdapterLikeIconClick(this,ibReport,item));
        }

        // TALKS enters this branch even for relayed items, so a relayed talk is also drawn as a
        // talk card. AUDIO has no body in either branch, leaving flContent empty.
        if (from == ResouceEnum.from.ORIGINAL || type == ResouceEnum.type.TALKS) {
//            原创
            if (type == ResouceEnum.type.VIDEO) {
                View videoView = View.inflate(context, R.layout.view_feed_list_video, null);
                flContent.addView(videoView);
                GVideoView gvvPlayer = (GVideoView) videoView.findViewById(R.id.gvv_video);
                // Leaving full screen re-applies FLAG_FULLSCREEN to the host window on the UI
                // thread. The cast requires the adapter's context to be an Activity; any other
                // context throws ClassCastException when this callback runs.
                gvvPlayer.setOnExitFullScreenListener(() -> ((Activity) context).runOnUiThread(() -> ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)));
                gvvPlayer.setTAG(tag);
                // The cover always comes from the link's head image, also for a video the user
                // posted directly.
                ImageLoader2.getInstance().loadCoverImage(item.getLink().getHeadImg(), gvvPlayer.getCoverIv());
                // An empty link URL means the item's own video plays; a linked original (link URL
                // set, no own text) passes the link URL instead.
                gvvPlayer.setVideoUrl(ApiUrls.topicVideoInfoUrl, TextUtils.isEmpty(item.getLink().getUrl()) ? item.getVideo() : item.getLink().getUrl());
            } else if (type == ResouceEnum.type.AUDIO) {

            }
//            图片语义和NIneGridview 语义相近
            else if (type == ResouceEnum.type.IMAGE) {

                // Own images win and the link's image list is the fallback; that fallback covers
                // linked originals that were classified IMAGE from the link.
                List<ImagesObjectBean> images = new ArrayList<>();
                if (item.getImages() != null && item.getImages().size() > 0) {
                    images = item.getImagesObject();
                } else {
                    images = item.getLink().getImgListObject();
                }




                View picutureView = View.inflate(context, R.layout.view_content_original_picture, null);
                flContent.addView(picutureView);
                NineGridView ngvImage = (NineGridView) picutureView.findViewById(R.id.nineGrid);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                // Each bean becomes one grid entry carrying large and small URLs and the long
                // flag; isGif 1 marks a GIF, any other value does not.
                for (ImagesObjectBean bean : images) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(bean.getImgLarge());
                    info.setThumbnailUrl(bean.getImgSmall());
                    info.setIsLong(bean.getIsLong());
                    info.setGif(bean.getIsGif() == 1);
                    imageInfo.add(info);
                }

                NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(context, imageInfo);
                ngvImage.setAdapter(adapter);
            } else if (type == ResouceEnum.type.LINK) {

//            连接语义
                if (item.getLink().getType() == 10) {
                    // Link types 10 and 11 get dedicated cards, hide the explain text and take
                    // over the body click; every other link type uses the generic relay_other
                    // card.
                    View weblinkView = View.inflate(context, R.layout.view_content_original_url, null);
                    TextView tvWeblinkTitle = (TextView) weblinkView.findViewById(R.id.tv_orginal_url_info);
                    ImageView ivWeblinkIcon = (ImageView) weblinkView.findViewById(R.id.iv_orginal_url_icon);
                    tvExplain.setVisibility(View.GONE);
                    tvWeblinkTitle.setText(item.getLink().getTitle());
                    ImageLoader2.getInstance().displayTransformedImage(context, item.getLink().getHeadImg(), ivWeblinkIcon,
                            new jp.wasabeef.glide.transformations.ColorFilterTransformation(422194234));
                    flContent.addView(weblinkView);
                    flContent.setOnClickListener(new AdapterLinkClick(this,item));
                } else if (item.getLink().getType() == 11) {
                    View userLinkView = View.inflate(context, R.layout.view_content_original_toutiao, null);
                    TextView tvInfo = (TextView) userLinkView.findViewById(R.id.tv_orginal_url_toutiao_info);
                    ImageView ivIcon = (ImageView) userLinkView.findViewById(R.id.iv_orginal_url_toutiao_icon);
                    tvExplain.setVisibility(View.GONE);
                    tvInfo.setText(item.getLink().getTitle());
                    ImageLoader2.getInstance().displayTransformedImage(context, item.getLink().getHeadImg(), ivIcon,
                            new jp.wasabeef.glide.transformations.ColorFilterTransformation(422194234));
                    flContent.addView(userLinkView);
                    flContent.setOnClickListener(new MomentAdapterWebLinkClickListener(this,item));
                } else {
                    View otherView = View.inflate(context, R.layout.view_content_relay_other, null);
                    flContent.addView(otherView);
                    TextView tvOtherInfo = (TextView) otherView.findViewById(R.id.tv_content_other_info);
                    ImageView ivOtherIcon = (ImageView) otherView.findViewById(R.id.iv_content_other_icon);
                    tvOtherInfo.setText(item.getLink().getTitle());
                    ImageLoader2.getInstance().displayImage(context, item.getLink().getHeadImgSmall(), ivOtherIcon);
                    // Link type 40 clears the explain text, so the empty-text check at the end
                    // hides it.
                    if (item.getLink().getType() == 40) {
                        tvExplain.setText("");
                    }
                    // Items from 站内转发 get no card handler here, so only flContent's default
                    // details listener is set on the body.
                    if (!"站内转发".equals(item.getLink().getSource())) {
                        otherView.setOnClickListener(new MomentAdapterWebLinkIntentClickListener(this,item));
                    }
                }
            } else if (type == ResouceEnum.type.TALKS) {
                // Talk cards hide the share button. bindData makes it visible again on each bind.
                llZhuanfa.setVisibility(View.GONE);
                View otherView = View.inflate(context, R.layout.view_content_original_talks, null);
                flContent.addView(otherView);
                ImageView ivBackground = (ImageView) otherView.findViewById(R.id.iv_talks_bg);
                ImageView ivOtherIcon = (ImageView) otherView.findViewById(R.id.iv_talks_head);
                TextView tvTeamName = (TextView) otherView.findViewById(R.id.tv_talks_name);
                TextView tvClubName = (TextView) otherView.findViewById(R.id.tv_talks_club_name);
                TextView tvTagName = (TextView) otherView.findViewById(R.id.tv_talks_tag_name);

                LinearLayout llTalksClub = (LinearLayout) otherView.findViewById(R.id.ll_talks_club);
                LinearLayout llTalksTag = (LinearLayout) otherView.findViewById(R.id.ll_talks_tag);

                RelativeLayout rlBg = (RelativeLayout) otherView.findViewById(R.id.rl_item_bg);

                // A relayed talk keeps the user's relay text; an original one shows the talk title.
                if (from == ResouceEnum.from.ORIGINAL) {
                    tvExplain.setText(item.getLink().getTitle());
                }


                // With a background image the talk card shows it blurred at radius 15 with 6dp
                // rounded corners, under a translucent black shape.
                if (!TextUtils.isEmpty(item.getLink().getData().getImage())) {
                    RequestOptions requestOptions = new RequestOptions()
                            .transforms(new Transformation[]{new BlurTransformation(15),
                                    new FCRoundedCornersTransformation(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 6.0))})
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);

                    Glide.with(context).load(item.getLink().getData().getImage()).apply(requestOptions).into(ivBackground);

                    rlBg.setBackgroundResource(R.drawable.shape_black_translucent_6);
                } else {
                    // Without an image the colour cycles by position: remainder 0 yellow, 1 red, 2
                    // purple; e.g. position 7 gives 7 % 3 = 1, red.
                    int index = position % 3;
                    rlBg.setBackgroundResource(index == 0 ? R.drawable.shape_yellow_6 : (index == 1 ? R.drawable.shape_red_6 : R.drawable.shape_purple_6));
                }


                // Tapping the card opens the chat dialog for the talk's team id.
                rlBg.setOnClickListener(v -> {
                    ChatDialogUtils.showDialog(context, item.getLink().getData().getTeamId(), false, null);
                });

                ImageLoader2.getInstance().loadImage(item.getLink().getData().getIcon(), ivOtherIcon);
                tvTeamName.setText(item.getLink().getData().getTeamName());
//                部落星球
                if (!TextUtils.isEmpty(item.getLink().getData().getClubName())) {
                    tvClubName.setText(item.getLink().getData().getClubName());
                    llTalksClub.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the club row's space, so the card height does not change
                    // with the club name.
                    llTalksClub.setVisibility(View.INVISIBLE);
                }

//                标签
                if (item.getLink().getData().getTagList() != null) {

                    if (item.getLink().getData().getTagList().size() != 0) {
                        // Only the first tag is shown; a null or empty list hides the tag row with
                        // INVISIBLE.
                        String tagName = item.getLink().getData().getTagList().get(0).getTagName();
                        tvTagName.setText(tagName);
                        llTalksTag.setVisibility(View.VISIBLE);
                    } else {
                        llTalksTag.setVisibility(View.INVISIBLE);
                    }

                } else {
                    llTalksTag.setVisibility(View.INVISIBLE);
                }
            }
        } else {
//            转发  转发就是资源说明里面在加上转发理由 如果有的话
            if (type == ResouceEnum.type.VIDEO) {
                // Relayed videos always play the link URL and show the link title twice: as the
                // player title and in tv_publish_info.
                View videoView = View.inflate(context, R.layout.view_publish_video, null);
                flContent.addView(videoView);
                GVideoView gvvPlayer = (GVideoView) videoView.findViewById(R.id.gvv_video);
                gvvPlayer.setOnExitFullScreenListener(() -> ((Activity) context).runOnUiThread(() -> ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)));
                gvvPlayer.setTAG(tag);
                gvvPlayer.setTitle(item.getLink().getTitle());
                ImageLoader2.getInstance().loadCoverImage(item.getLink().getHeadImg(), gvvPlayer.getCoverIv());
                gvvPlayer.setVideoUrl(ApiUrls.topicVideoInfoUrl, item.getLink().getUrl());

                TextView tvInfo = (TextView) videoView.findViewById(R.id.tv_publish_info);
                tvInfo.setText(item.getLink().getTitle());
                // The info line gets its own click handler, separate from the player.
                tvInfo.setOnClickListener(new MomentAdapterWebLinkExtraClickListener(this,item));
            } else if (type == ResouceEnum.type.AUDIO) {

            } else if (type == ResouceEnum.type.IMAGE) {
                View otherView = View.inflate(context, R.layout.view_content_relay_picture, null);
                flContent.addView(otherView);
                TextView tvOtherInfo = (TextView) otherView.findViewById(R.id.tv_content_picture_info);
                NineGridView ngvPicture = (NineGridView) otherView.findViewById(R.id.ngv_content_picture);
                tvOtherInfo.setText(item.getLink().getTitle());
                tvOtherInfo.setOnClickListener(new MomentAdapterMomentOpenClickListener(this,item));


                // Relay order is the reverse of the original branch: link images first, then the
                // item's own; with neither, the grid receives an empty list.
                List<ImagesObjectBean> images = new ArrayList<>();
                if (item.getLink().getImgList() != null && item.getLink().getImgList().size() > 0) {
                    images = item.getLink().getImgListObject();
                } else if (item.getImages() != null && item.getImages().size() > 0) {
                    images = item.getImagesObject();
                }

                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (ImagesObjectBean bean : images) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(bean.getImgLarge());
                    info.setThumbnailUrl(bean.getImgSmall());
                    info.setIsLong(bean.getIsLong());
                    info.setGif(bean.getIsGif() == 1);

                    imageInfo.add(info);
                }

                ngvPicture.setAdapter(new NineGridViewClickAdapter(context, imageInfo));
            } else if (type == ResouceEnum.type.TEXT) {
                // A relayed text resource is shown as the generic card with the link title and
                // small head image.
                View otherView = View.inflate(context, R.layout.view_content_relay_other, null);
                flContent.addView(otherView);
                TextView tvOtherInfo = (TextView) otherView.findViewById(R.id.tv_content_other_info);
                ImageView ivOtherIcon = (ImageView) otherView.findViewById(R.id.iv_content_other_icon);
                tvOtherInfo.setText(item.getLink().getTitle());
                ImageLoader2.getInstance().displayImage(context, item.getLink().getHeadImgSmall(), ivOtherIcon);
                otherView.setOnClickListener(new MomentAdapterMomentTypeClickListener(this,item));
            } else if (type == ResouceEnum.type.LINK) {
                // Relay link cards mirror the original ones but keep the explain text visible,
                // since a RELAY item always has non-empty content.
                if (item.getLink().getType() == 10) {
                    View userLink = View.inflate(context, R.layout.view_content_relay_url, null);

                    TextView tvUrlInfo = (TextView) userLink.findViewById(R.id.tv_content_url_info);
                    ImageView ivUrlIcon = (ImageView) userLink.findViewById(R.id.iv_content_url_icon);
                    tvExplain.setVisibility(View.VISIBLE);
                    tvUrlInfo.setText(item.getLink().getTitle());
                    ImageLoader2.getInstance().displayTransformedImage(context, item.getLink().getHeadImg(), ivUrlIcon,
                            new jp.wasabeef.glide.transformations.ColorFilterTransformation(422194234));
                    flContent.addView(userLink);
                    flContent.setOnClickListener(new MomentAdapterWebLinkUrlClickListener(this,item));
                } else if (item.getLink().getType() == 11) {
                    View userLinkView = View.inflate(context, R.layout.view_content_relay_toutiao, null);
                    TextView tvInfo = (TextView) userLinkView.findViewById(R.id.tv_content_toutiao_info);
                    ImageView ivIcon = (ImageView) userLinkView.findViewById(R.id.iv_content_toutiao_icon);
                    tvExplain.setVisibility(View.VISIBLE);
                    tvInfo.setText(item.getLink().getTitle());
                    ImageLoader2.getInstance().displayTransformedImage(context, item.getLink().getHeadImg(), ivIcon,
                            new jp.wasabeef.glide.transformations.ColorFilterTransformation(422194234));
                    flContent.addView(userLinkView);
                    flContent.setOnClickListener(new MomentAdapterWebLinkReverseClickListener(this,item));
                } else {
                    // Other relayed link types fall back to the generic card, clickable as a
                    // whole.
                    View userLinkView = View.inflate(context, R.layout.view_content_relay_other, null);

                    flContent.addView(userLinkView);
                    TextView tvUserLinkInfo = (TextView) userLinkView.findViewById(R.id.tv_content_other_info);
                    ImageView ivUserLinkIcon = (ImageView) userLinkView.findViewById(R.id.iv_content_other_icon);
                    tvUserLinkInfo.setText(item.getLink().getTitle());
                    ImageLoader2.getInstance().displayImage(context, item.getLink().getHeadImgSmall(), ivUserLinkIcon);

                    userLinkView.setOnClickListener(new MomentAdapterMomentReverseClickListener(this,item));
                }
            }
        }

        // Whatever branch ran, an empty explain text is removed with GONE, e.g. an original talk
        // with an empty title.
        if (TextUtils.isEmpty(tvExplain.getText().toString())) {
            tvExplain.setVisibility(View.GONE);
        }

        // Zero counts are hidden with INVISIBLE so the icons keep their positions. The parse
        // relies on the integer text set in bindData.
        if (Integer.parseInt(tvZan.getText().toString()) == 0) {
            tvZan.setVisibility(View.INVISIBLE);
        }

        if (Integer.parseInt(tvPinglun.getText().toString()) == 0) {
            tvPinglun.setVisibility(View.INVISIBLE);
        }

        if (Integer.parseInt(tvZhuanfa.getText().toString()) == 0) {
            tvZhuanfa.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 显示弹窗列表界面
     */
    void showPopupMenu(View view, MomentListBean item) {
        // 加载布局
        View popupView = createPopupView(item);
        // 创建PopupWindow实例，宽高均为自适应
        popupWindow = new PopupWindow(popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);

        // A background drawable is set so that a touch outside dismisses the focusable popup on
        // platforms that need one for that.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // 计算弹出窗口的位置以在屏幕内完全显示
        int[] loc = PopupPositionUtils.calculatePopupPosition(view, popupView);
        // The computed x is shifted 20 pixels left; a computed x of 300 shows the popup at 280.
        loc[0] -= 20;
        // Coordinates are absolute in the window that holds view, measured from its top-start
        // corner.
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, loc[0], loc[1]);
    }

    /**
     * Inflates window_feed_list and sets entry visibility per item: delete (item5) only when auth
     * delete equals 1, report (item1) only when the moment's userId differs from the stored id,
     * which defaults to -1 when none is stored.
     */
    private View createPopupView(MomentListBean item) {
        String clubAdmin = PreferenceHelper.get("clubAdmin", "").toString();
        if (clubAdmin.contains(item.getClubId() + "")) {
            for (String s : Arrays.asList(clubAdmin.split(","))) {
                if (s.equals(item.getClubId() + "")) {
                }
            }
        }

        View popupView = LayoutInflater.from(context).inflate(R.layout.window_feed_list, null);
        if (item.getAuth().getDelete() == 1) {
            popupView.findViewById(R.id.item5).setVisibility(View.VISIBLE);
        } else {
            popupView.findViewById(R.id.item5).setVisibility(View.GONE);
        }

        if (item.getUserId() == (int) PreferenceHelper.get("id", -1)) {
            popupView.findViewById(R.id.item1).setVisibility(View.GONE);
        } else {
            popupView.findViewById(R.id.item1).setVisibility(View.VISIBLE);
        }

        // Both entries get listeners regardless of visibility; a GONE entry cannot be tapped.
        popupView.findViewById(R.id.item1).setOnClickListener(new ReportClickListener(this));
        popupView.findViewById(R.id.item5).setOnClickListener(new DeleteMomentClickListener(this,item));
        return popupView;
    }


}
