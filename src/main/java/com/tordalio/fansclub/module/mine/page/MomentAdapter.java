/*
 * Binds a person's moment list into list rows. getView classifies each item as original or
 * relayed, and as video, image, text, link or talks, and stores that in shared fields. bindContent
 * then inflates the matching layout into the row's content container and wires click listeners,
 * each holding the adapter and the item. The row view references are fields overwritten on every
 * bind, so bindContent must run right after getView for the same row. Because rows are recycled,
 * each bind first resets the visibility changes made for the previous item. showPopupMenu builds
 * the per-item options menu.
 */
package com.tordalio.fansclub.module.mine.page;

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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tordalio.fansclub.FCRoundedCornersTransformation;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.TagAdapter;
import com.tordalio.fansclub.constant.ApiUrls;
import com.tordalio.fansclub.entity.ImagesObjectBean;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.entity.TagsBean;
import com.tordalio.fansclub.module.ResouceEnum;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.tordalio.fansclub.module.im.ui.ChatDialogUtils;
import com.tordalio.fansclub.util.PopupPositionUtils;
import com.tordalio.fansclub.view.ViewFinder;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.tag.FlowTagLayout;
import com.jallerex.gvideoplayer.view.GVideoView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MomentAdapter extends BaseAdapter {

    /**
     * Backing list for every row; it changes only through addMoments and clearMoments, and both
     * notify the list so it redraws.
     */
    List<MomentListBean> moments = new ArrayList<>();
    Context context;
    /**
     * The most recent options popup; each showPopupMenu call replaces it with a new window.
     */
    PopupWindow popupWindow;

    /**
     * The row view fields below point into whichever row getView is binding now; each call
     * overwrites them, so they are valid only during that bind.
     */
    private FrameLayout roleContainer;
    private FrameLayout contentContainer;

    private TextView contentText;//内容
    private TextView zanText;//赞
    private TextView commentText;//评论
    private LinearLayout zanLayout;
    private LinearLayout commentLayout;
    private ImageView zanIcon;
    LinearLayout forwardLayout;

    private ImageButton reportButton;

    private LayoutInflater inflater;

    /**
     * The classification of the current item, written by getView and read by bindContent;
     * bindContent called on its own would see the previous row's values.
     */
    ResouceEnum.from source;
    ResouceEnum.type contentType;
    private FlowTagLayout tagLayout;
    private TagAdapter tagAdapter;

    /**
     * Given to every video player this adapter creates, through setTAG.
     */
    private String playerTag;

    /**
     * Video rows cast this context to Activity and to PersonPageActivity, so the adapter must be
     * built with that activity.
     */
    public MomentAdapter(Context context, String playerTag) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.playerTag = playerTag;
    }

    @Override
    public int getCount() {
        // Guards against a null list, though the field starts as an empty list.
        return moments == null ? 0 : moments.size();
    }

    @Override
    public Object getItem(int position) {
        return moments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever moments are cleared or reloaded.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is; anything a previous item hid or replaced must
        // be reset below.
        MomentListBean item = moments.get(position);
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_resource, parent, false);
        }
        contentText = ViewFinder.findCachedView(convertView, R.id.tv_res_explain);
        zanText = ViewFinder.findCachedView(convertView, R.id.tv_res_zan);
        roleContainer = ViewFinder.findCachedView(convertView, R.id.fl_res_role);
        contentContainer = ViewFinder.findCachedView(convertView, R.id.fl_res_content);
        tagLayout = ViewFinder.findCachedView(convertView, R.id.ftl_club_and_location);

        commentText = ViewFinder.findCachedView(convertView, R.id.tv_res_pinglun);
        zanLayout =  ViewFinder.findCachedView(convertView, R.id.ll_res_zan);
        commentLayout =  ViewFinder.findCachedView(convertView, R.id.ll_res_pinglun);
        forwardLayout =  ViewFinder.findCachedView(convertView, R.id.ll_res_zhuanfa);
        zanIcon = ViewFinder.findCachedView(convertView, R.id.iv_res_zan);

        // These resets undo GONE or INVISIBLE states left in a recycled row by an earlier item,
        // such as a link card hiding the text or a zero count hiding a number.
        contentText.setText(item.getContent());
        contentText.setVisibility(View.VISIBLE);
        commentText.setVisibility(View.VISIBLE);
        zanText.setVisibility(View.VISIBLE);
        forwardLayout.setVisibility(View.VISIBLE);

//        assets目录下Fonts自定义字体
        zanText.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf"));
        commentText.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf"));

        reportButton = ViewFinder.findCachedView(convertView, R.id.ib_content_report_bottom);
        // Each bind creates new listeners that hold this row's item, replacing those of the item
        // that used the view before.
        reportButton.setOnClickListener(new MomentOptionClickListener(this,item));

        forwardLayout.setOnClickListener(new ShareClickListener(this,item));

        if (!TextUtils.isEmpty(item.getContent())) {
            contentText.setText(item.getContent());
        }

        // Only 1 counts as liked and gives the red icon and text; any other value gives the grey
        // unliked style.
        if (item.getIsLike() == 1) {
            zanIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_liked));
            zanText.setTextColor(0xffeb2113);
        } else {
            zanIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_like));
            zanText.setTextColor(0xff6c6d84);
        }
        int likeCount = Integer.parseInt(zanText.getText().toString());
        //点赞
        zanLayout.setOnClickListener(new LikeClickListener(this, item, convertView));
        // bindContent parses these counts back from the text with Integer.parseInt, so the text
        // must stay a plain integer.
        zanText.setText(item.getLikeNum() + "");
        commentText.setText(item.getCommentNum() + "");

        //获取转发来源、类型
        if (TextUtils.isEmpty(item.getLink().getUrl())) {//原创
            source = ResouceEnum.from.ORIGINAL;
            // Original post: a non-empty video wins over images, and images win over plain text.
            if (!TextUtils.isEmpty(item.getVideo())) {
                contentType = ResouceEnum.type.VIDEO;
            } else if (item.getImages() != null && item.getImages().size() > 0) {
                contentType = ResouceEnum.type.IMAGE;
            } else {//未属于上述类型的，都当做是文字
                contentType = ResouceEnum.type.TEXT;
            }
        } else {//转发
            if (TextUtils.isEmpty(item.getContent())) {//转发的微博没有内容，改为原创
                source = ResouceEnum.from.ORIGINAL;
                contentText.setText(item.getLink().getTitle());//转发没有内容，被转发的微博的标题赋值给内容
            } else {
                source = ResouceEnum.from.RELAY;
            }

            // Relayed content is typed from the link: video first, then a non-empty image list,
            // then type 50 or 0 as text, and any other type as a link. Example: a relay with its
            // own text, no media and link type 10 ends as RELAY plus LINK, which bindContent shows
            // as a relayed URL card.
            if (!TextUtils.isEmpty(item.getLink().getVideo())) {
                contentType = ResouceEnum.type.VIDEO;
            } else if (item.getLink().getImgList() != null && item.getLink().getImgList().size() > 0) {
                contentType = ResouceEnum.type.IMAGE;
            } else if (item.getLink() == null || item.getLink().getType() == 50 || item.getLink().getType() == 0) {
                //未属于上述类型且没有传递有效type值的转发，都当做是文字
                contentType = ResouceEnum.type.TEXT;
            } else {
                contentType = ResouceEnum.type.LINK;
            }
        }
        // Type 60 overrides every choice made above, for original and relayed items alike;
        // bindContent then renders it in the original branch whatever the source.
        if (item.getLink().getType() == 60) {
            contentType = ResouceEnum.type.TALKS;
        }
        contentText.setOnClickListener(new DetailClickListener(this, item));

        // Must follow the assignments above, since bindContent reads source, contentType and the
        // row view fields set in this call.
        bindContent(item, position);

        return convertView;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void bindContent(final MomentListBean item, int position) {
        // Both containers are cleared because a recycled row still holds the previous item's
        // inflated views. The default container tap opens the details screen, and the link
        // branches below may replace that listener.
        contentContainer.removeAllViews();
        roleContainer.removeAllViews();
        contentContainer.setOnClickListener(view -> DetailsActivity.start(context, item.getId()));

        // A fresh TagAdapter on each bind collects at most a club tag and a location tag.
        tagAdapter = new TagAdapter(context);
        // The club tag needs both a non-empty club name and a non-zero club id.
        if ((item.getClubInfo() != null && !TextUtils.isEmpty(item.getClubInfo().getClubName())) && item.getClubId() != 0){
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.setAdapter(tagAdapter);
            TagsBean tagsBean = new TagsBean();
            tagsBean.setTag(item.getClubInfo().getClubName());
            tagsBean.setId(item.getClubId());
            tagAdapter.add(tagsBean);
        }
        if (!TextUtils.isEmpty(item.getAddress())) {
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.setAdapter(tagAdapter);
            TagsBean location = new TagsBean();
            location.setId(-377);
            location.setTag(item.getAddress());
            location.setLatitude(item.getLatitude());
            location.setLongitude(item.getLongitude());
            tagAdapter.add(location);
        }
        // This final check decides visibility: with no club and no address, the tag row is hidden
        // even if a recycled row had shown it.
        if (tagAdapter.getCount() == 0) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
        }
        // A new role view is inflated into the cleared role container; only its update-time text
        // is filled here.
        View roleView = View.inflate(context, R.layout.view_content_person_page, null);
        roleContainer.addView(roleView);
        TextView updateText = roleView.findViewById(R.id.tv_content_update);
        updateText.setText(item.getPassedTime());

        /**
         * 原创，展示对应类型
         * 转发，展示转发的原始信息
         */
        if (source == ResouceEnum.from.ORIGINAL || contentType == ResouceEnum.type.TALKS) {
            // Plays from the link URL when there is one, otherwise from the item's own video. This
            // covers relays with no text, which getView reclassified as original.
            if (contentType == ResouceEnum.type.VIDEO) {//原创类型，且类型是视频类型
                View video = View.inflate(context, R.layout.view_feed_list_video, null);
                contentContainer.addView(video);
                GVideoView gVideoView = video.findViewById(R.id.gvv_video);
                //处理视频播放时退出全屏
                gVideoView.setOnExitFullScreenListener(() -> ((Activity)context).runOnUiThread(() -> {
                    ((PersonPageActivity)context).onScroll();
                }));
                gVideoView.setTAG(playerTag);
                ImageLoader2.getInstance().loadCoverImage(item.getLink().getHeadImg(), gVideoView.getCoverIv());
                gVideoView.setVideoUrl(ApiUrls.topicVideoInfoUrl, TextUtils.isEmpty(item.getLink().getUrl()) ? item.getVideo() : item.getLink().getUrl());
            } else if (contentType == ResouceEnum.type.AUDIO) {//原创类型，且类型是语音类型

            } else if (contentType == ResouceEnum.type.TALKS) {
                // Talks rows hide forwarding. getView sets it back to VISIBLE on every bind, so
                // later rows that reuse the view show forwarding again.
                forwardLayout.setVisibility(View.GONE);
                View view = View.inflate(context, R.layout.view_content_original_talks, null);
                contentContainer.addView(view);
                ImageView bgImage = view.findViewById(R.id.iv_talks_bg);
                ImageView head = view.findViewById(R.id.iv_talks_head);
                TextView name = view.findViewById(R.id.tv_talks_name);
                TextView club = view.findViewById(R.id.tv_talks_club_name);
                TextView tag = view.findViewById(R.id.tv_talks_tag_name);
                LinearLayout ll_club = view.findViewById(R.id.ll_talks_club);
                LinearLayout ll_tag = view.findViewById(R.id.ll_talks_tag);
                RelativeLayout rl_bg = view.findViewById(R.id.rl_item_bg);
                // A relayed talk keeps the user's relay text; an original one shows the talk title.
                if (source == ResouceEnum.from.ORIGINAL) {
                    contentText.setText(item.getLink().getTitle());
                }
                // With a background image, it is blurred at radius 15, given 6dp rounded corners
                // and overlaid with translucent black. Without one, the colour cycles by position.
                if (!TextUtils.isEmpty(item.getLink().getData().getImage())) {
                    RequestOptions requestOptions = new RequestOptions()
                            .transforms(new Transformation[]{
                                    new BlurTransformation(15),
                                    new FCRoundedCornersTransformation(
                                            UIUtil.dip2px(context,6)
                                    )})
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    Glide.with(context).load(item.getLink().getData().getImage()).apply(requestOptions).into(bgImage);
                    rl_bg.setBackgroundResource(R.drawable.shape_black_translucent_6);
                } else {
                 // Example: positions 0, 3 and 6 give yellow, 1, 4 and 7 give red, and 2, 5 and 8
                 // give purple.
                 switch (position%3) {
                     case 0:
                         rl_bg.setBackgroundResource(R.drawable.shape_yellow_6);
                         break;
                     case 1:
                         rl_bg.setBackgroundResource(R.drawable.shape_red_6);
                         break;
                     default:
                         rl_bg.setBackgroundResource(R.drawable.shape_purple_6);
                 }
                }
                // Tapping the card opens the chat dialog for the talk's team id.
                rl_bg.setOnClickListener(v -> ChatDialogUtils.showDialog(context, item.getLink().getData().getTeamId(), false, null));
                ImageLoader2.getInstance().loadImage(item.getLink().getData().getIcon(), head);
                name.setText(item.getLink().getData().getTeamName());
                if (!TextUtils.isEmpty(item.getLink().getData().getClubName())) {
                    club.setText(item.getLink().getData().getClubName());
                    ll_club.setVisibility(View.VISIBLE);
                } else {
                    ll_club.setVisibility(View.INVISIBLE);
                }
                // Only the first tag is shown; with no tags, INVISIBLE keeps the tag area's space
                // in the layout.
                if (item.getLink().getData().getTagList() == null || item.getLink().getData().getTagList().size() == 0) {
                    ll_tag.setVisibility(View.INVISIBLE);
                }else{
                    tag.setText(item.getLink().getData().getTagList().get(0).getTagName());
                    ll_tag.setVisibility(View.VISIBLE);
                }
            } else if (contentType == ResouceEnum.type.IMAGE) {//原创类型，且类型是图片类型
                // The item's own images take priority; the link fallback serves relays with no
                // text that getView turned into original posts.
                List<ImagesObjectBean> images = new ArrayList<>();
                if (item.getImages() != null && item.getImages().size() > 0) {//原创微博,使用上方字段的图片
                    images = item.getImagesObject();
                } else {//转发其他，使用link字段的图片
                    images = item.getLink().getImgListObject();
                }

                View view = View.inflate(context, R.layout.view_content_original_picture, null);
                contentContainer.addView(view);
                NineGridView imageFrame = view.findViewById(R.id.nineGrid);

                // Each image becomes an ImageInfo with large and thumbnail URLs and a long-image
                // flag; the GIF flag is set only when isGif is 1.
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (ImagesObjectBean info : images) {
                    ImageInfo imageInfor = new ImageInfo();
                    imageInfor.setBigImageUrl(info.getImgLarge());
                    imageInfor.setThumbnailUrl(info.getImgSmall());
                    imageInfor.setIsLong(info.getIsLong());
                    imageInfor.setGif(info.getIsGif() == 1);
                    imageInfo.add(imageInfor);
                }
                imageFrame.setAdapter(new NineGridViewClickAdapter(context, imageInfo));
            } else if (contentType == ResouceEnum.type.LINK) {//原创类型，且链接
                if (item.getLink().getType() == 10) {//链接类型
                    View view = View.inflate(context, R.layout.view_content_original_url, null);
                    TextView title = view.findViewById(R.id.tv_orginal_url_info);
                    ImageView image = view.findViewById(R.id.iv_orginal_url_icon);

                    // For original links the card's title takes the place of the post text, so the
                    // text view is hidden.
                    contentText.setVisibility(View.GONE);

                    title.setText(item.getLink().getTitle());
                    ImageLoader2.getInstance().loadImage(context, item.getLink().getHeadImg(), image, new ColorFilterTransformation(422194234));
                    contentContainer.addView(view);
                    contentContainer.setOnClickListener(new MomentWebLinkClickListener(this,item));
                } else if (item.getLink().getType() == 11) {
                    // Type 11 uses its own card layout and listener but otherwise mirrors type 10.
                    View view = View.inflate(context, R.layout.view_content_original_toutiao, null);
                    TextView title = view.findViewById(R.id.tv_orginal_url_toutiao_info);
                    ImageView image = view.findViewById(R.id.iv_orginal_url_toutiao_icon);

                    contentText.setVisibility(View.GONE);

                    title.setText(item.getLink().getTitle());
                    ImageLoader2.getInstance().loadImage(context, item.getLink().getHeadImg(), image, new ColorFilterTransformation(422194234));
                    contentContainer.addView(view);
                    contentContainer.setOnClickListener(new MomentWebLinkClickListener2(this,item));
                } else {
                    // Any other link type falls back to a generic card built from the small head
                    // image.
                    View view = View.inflate(context, R.layout.view_content_relay_other, null);
                    contentContainer.addView(view);
                    TextView info = view.findViewById(R.id.tv_content_other_info);
                    ImageView image = view.findViewById(R.id.iv_content_other_icon);
                    info.setText(item.getLink().getTitle());
                    ImageLoader2.getInstance().loadImage(context, item.getLink().getHeadImgSmall(), image);

                    // Type 40 clears the post text, which the empty-text check at the end of
                    // bindContent then hides.
                    if (item.getLink().getType() == 40) {
                        contentText.setText("");
                    }

                    // Reposts made inside the app get no click listener; a link with no source
                    // gets one.
                    if (!"站内转发".equals(item.getLink().getSource())) {

                        view.setOnClickListener(new MomentWebLinkClickListener3(this,item));
                    }
                }
            }
        } else {//转发
            if (contentType == ResouceEnum.type.VIDEO) {//转发的视频类型
                View view = View.inflate(context, R.layout.view_publish_video, null);
                contentContainer.addView(view);
                GVideoView gVideoView = view.findViewById(R.id.gvv_video);
                //处理视频播放时退出全屏
                    gVideoView.setOnExitFullScreenListener(() -> ((Activity)context).runOnUiThread(() -> {
                        ((PersonPageActivity)context).onScroll();
                    }));
                gVideoView.setTAG(playerTag);
                gVideoView.setTitle(item.getLink().getTitle());
                ImageLoader2.getInstance().loadCoverImage(item.getLink().getHeadImg(), gVideoView.getCoverIv());
                // A relayed video always plays from the link URL, and its title appears both on
                // the player and in a text view that responds to taps.
                gVideoView.setVideoUrl(ApiUrls.topicVideoInfoUrl, item.getLink().getUrl());
                TextView textView = view.findViewById(R.id.tv_publish_info);

                textView.setText(item.getLink().getTitle());
                textView.setOnClickListener(new MomentWebLinkClickListener4(this,item));
            } else if (contentType == ResouceEnum.type.AUDIO) {//转发的语音类型
            } else if (contentType == ResouceEnum.type.IMAGE) {//转发的图片类型
                View view = View.inflate(context, R.layout.view_content_relay_picture, null);
                contentContainer.addView(view);
                TextView info = view.findViewById(R.id.tv_content_picture_info);
                NineGridView imageFrame = view.findViewById(R.id.ngv_content_picture);
                info.setText(item.getLink().getTitle());
                info.setOnClickListener(new MomentLinkClickListener(this,item));

                List<ImagesObjectBean> images = new ArrayList<ImagesObjectBean>();
                // Unlike the original branch, the link's images come first and the item's own
                // images are the fallback; if both are empty the grid gets no images.
                if (item.getLink().getImgList() != null && item.getLink().getImgList().size() > 0) {
                    images = item.getLink().getImgListObject();
                } else if (item.getImages() != null && item.getImages().size() > 0) {
                    images = item.getImagesObject();
                }

                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (ImagesObjectBean imagesBean : images) {
                    ImageInfo imageInfor = new ImageInfo();
                    imageInfor.setBigImageUrl(imagesBean.getImgLarge());
                    imageInfor.setThumbnailUrl(imagesBean.getImgSmall());
                    imageInfor.setIsLong(imagesBean.getIsLong());
                    imageInfor.setGif(imagesBean.getIsGif() == 1);
                    imageInfo.add(imageInfor);
                }

                imageFrame.setAdapter(new NineGridViewClickAdapter(context, imageInfo));
            } else if (contentType == ResouceEnum.type.LINK) {//转发的链接类型
                if (item.getLink().getType() == 10) {//链接类型
                    View view = View.inflate(context, R.layout.view_content_relay_url, null);
                    TextView title = view.findViewById(R.id.tv_content_url_info);
                    ImageView image = view.findViewById(R.id.iv_content_url_icon);

                    // Relayed links keep the user's own text visible above the card, the opposite
                    // of the original branch.
                    contentText.setVisibility(View.VISIBLE);

                    title.setText(item.getLink().getTitle());
                    ImageLoader2.getInstance().loadImage(context, item.getLink().getHeadImg(), image, new ColorFilterTransformation(422194234));

                    contentContainer.addView(view);
                    contentContainer.setOnClickListener(new MomentUrlClickListener(this,item));
                } else if (item.getLink().getType() == 11) {
                    View view = View.inflate(context, R.layout.view_content_relay_toutiao, null);
                    TextView title = view.findViewById(R.id.tv_content_toutiao_info);
                    ImageView image = view.findViewById(R.id.iv_content_toutiao_icon);

                    contentText.setVisibility(View.VISIBLE);

                    title.setText(item.getLink().getTitle());
                    ImageLoader2.getInstance().loadImage(context, item.getLink().getHeadImg(), image, new ColorFilterTransformation(422194234));
                    contentContainer.addView(view);
                    contentContainer.setOnClickListener(new MomentUrlTapListener(this,item));
                } else {
                    // Other relayed link types share the generic card used by the text branch
                    // below, but each attaches a different click listener.
                    View view = View.inflate(context, R.layout.view_content_relay_other, null);
                    contentContainer.addView(view);
                    TextView info = view.findViewById(R.id.tv_content_other_info);
                    ImageView image = view.findViewById(R.id.iv_content_other_icon);
                    info.setText(item.getLink().getTitle());
                    ImageLoader2.getInstance().loadImage(context, item.getLink().getHeadImgSmall(), image);
                    view.setOnClickListener(new MomentSourceClickListener(this,item));
                }
            } else if (contentType == ResouceEnum.type.TEXT) {//转发的文字类型
                View view = View.inflate(context, R.layout.view_content_relay_other, null);
                contentContainer.addView(view);
                TextView info = view.findViewById(R.id.tv_content_other_info);
                ImageView image = view.findViewById(R.id.iv_content_other_icon);
                info.setText(item.getLink().getTitle());
                ImageLoader2.getInstance().loadImage(context, item.getLink().getHeadImgSmall(), image);
                view.setOnClickListener(new MomentTypeClickListener(this,item));
            }
        }

        // Runs after all the branches because they may clear or replace the text; an empty result
        // hides the view entirely.
        if (TextUtils.isEmpty(contentText.getText().toString())) {
            contentText.setVisibility(View.GONE);
        }
        int likeCount = Integer.parseInt(zanText.getText().toString());
        // Zero counts become INVISIBLE rather than GONE, so the icons keep their place; a like
        // count of 0 hides only the number.
        if (likeCount == 0) {
            zanText.setVisibility(View.INVISIBLE);
        }

        int commentCount = Integer.parseInt(commentText.getText().toString());
        if (commentCount == 0) {
            commentText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the item's options menu next to the anchor. The position from PopupPositionUtils is
     * shifted 20dp to the left (for example 60px at 3x density), and the same display is then
     * passed to VdsAgent.
     */
    void showPopupMenu(View anchorView, MomentListBean item) {
        View contentView = createPopupView(item);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that the focusable popup can be dismissed by touching
        // outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        int[] location = PopupPositionUtils.calculatePopupPosition(anchorView, contentView);
        int dp20 = UIUtil.dip2px(context,20);
        location[0] -= dp20;
        popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.START, location[0], location[1]);
        VdsAgent.showAtLocation(popupWindow, anchorView, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

    /**
     * Delete appears only when auth delete is 1. Report is hidden when the item's user id equals
     * the stored "id" preference, which defaults to 0. Both items get their listeners whatever
     * their visibility.
     */
    private View createPopupView(MomentListBean item) {
        View view = LayoutInflater.from(context).inflate(R.layout.window_feed_list, null);
        //有权限才有“删除”菜单
        if (item.getAuth().getDelete() == 1) {
            view.findViewById(R.id.item5).setVisibility(View.VISIBLE);//显示“删除”菜单
        } else {
            view.findViewById(R.id.item5).setVisibility(View.GONE);
        }
        if (item.getUserId() == (int) PreferenceHelper.get("id", 0)) {
            view.findViewById(R.id.item1).setVisibility(View.GONE);//“举报”功能是针对别人的发现，自己发的内容不能进行举报。
        } else {
            view.findViewById(R.id.item1).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.item1).setOnClickListener(new MomentReportClickListener(this,item));
        view.findViewById(R.id.item5).setOnClickListener(new MomentMenuClickListener(this,item));
        return view;
    }

    /**
     * Appends to the existing rows; to replace the list, call clearMoments first.
     */
    public void addMoments(List<MomentListBean> moments) {
        this.moments.addAll(moments);
        this.notifyDataSetChanged();
    }

    public void clearMoments() {
        this.moments.clear();
        this.notifyDataSetChanged();
    }

}
