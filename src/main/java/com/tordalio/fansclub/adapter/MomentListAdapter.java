/*
 * Binds MomentListBean items into item_resource rows in two steps. bindData finds the row's views,
 * fills the text and the like and comment counts, and classifies the post by author role, by
 * source (original or relayed) and by content type. bindContent then builds the author header and
 * the tag strip, and inflates a content layout matching that classification into the row's
 * container. The views and the classification live in instance fields that bindData overwrites on
 * every bind and bindContent reads, so bindContent is only valid right after bindData for the same
 * row. Clicks go to small listener objects that get this adapter and the row's bean. showPopup
 * builds a menu window whose items depend on the bean's delete permission and on the stored user
 * id.
 */
package com.tordalio.fansclub.adapter;

import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.FCRoundedCornersTransformation;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.constant.ApiUrls;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.entity.ImagesObjectBean;
import com.tordalio.fansclub.entity.MomentListBean;
import com.tordalio.fansclub.entity.TagsBean;
import com.tordalio.fansclub.entity.TeamListBean;
import com.tordalio.fansclub.module.IntCallback;
import com.tordalio.fansclub.module.ResouceEnum;
import com.tordalio.fansclub.module.im.ui.ChatDialogUtils;
import com.tordalio.fansclub.util.PopupPositionUtils;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;
import com.draleno.corelib.widget.tag.FlowTagLayout;
import com.jallerex.gvideoplayer.view.GVideoView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class MomentListAdapter extends BaseRecyclerAdapter<MomentListBean> {
    /**
     * Passed to every GVideoView this adapter creates through setTAG, in both the original and the
     * relayed video layouts.
     */
    private final String tag;
    /**
     * Holds the window from the latest showPopup call; each call replaces it with a new
     * PopupWindow. Package-private, like positionListener and forwardLayout, so classes in this
     * package that are given the adapter can reach it.
     */
    PopupWindow popupWindow;
    IntCallback positionListener;

    /**
     * These view fields point at the views of whichever row was bound last. Every bindData call
     * reassigns them before bindContent reads them, so they do not describe any other row.
     */
    private TextView explainText;
    private TextView likeText;
    private TextView commentText;
    private FrameLayout roleContainer;
    private FrameLayout contentContainer;
    private LinearLayout likeLayout, commentLayout;
    LinearLayout forwardLayout;

    /**
     * Assigned at the start of bindData; every findView lookup in that call goes through it.
     */
    private BaseViewHolder holder;
    private ImageView likeIcon;
    private LinearLayout topLayout;
    private TextView topText;
    private FlowTagLayout tagLayout;
    private TagAdapter tagAdapter;

    /**
     * Classification of the current row, computed in bindData: role from userId, source from the
     * link URL and the post text, contentType from the video, the images and the link type.
     * bindContent branches on source and contentType.
     */
    ResouceEnum.role role;
    ResouceEnum.from source;
    ResouceEnum.type contentType;

    /**
     * The context goes to BaseRecyclerAdapter, whose context field this class uses for inflation,
     * assets and drawables; tag is kept for the video views.
     */
    public MomentListAdapter(Context context, String tag) {
        super(context);
        this.tag = tag;
    }

    public void setPositionListener(IntCallback positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * Marked for API 21 because bindContent, called at the end, sets an outline provider on the
     * avatar view.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void bindData(BaseViewHolder viewHolder, int position) {
        // Stored first, because every findView below reads this field rather than the parameter.
        this.holder = viewHolder;
        MomentListBean data = items.get(position);
        //数据
        explainText = (TextView) holder.findView(R.id.tv_res_explain);
        likeText = (TextView) holder.findView(R.id.tv_res_zan);
        //内容布局
        roleContainer = (FrameLayout) holder.findView(R.id.fl_res_role);
        contentContainer = (FrameLayout) holder.findView(R.id.fl_res_content);
        tagLayout = (FlowTagLayout) holder.findView(R.id.ftl_club_and_location);
        //互动按钮
        commentText = (TextView) holder.findView(R.id.tv_res_pinglun);
        likeLayout = (LinearLayout) holder.findView(R.id.ll_res_zan);
        commentLayout = (LinearLayout) holder.findView(R.id.ll_res_pinglun);
        forwardLayout = (LinearLayout) holder.findView(R.id.ll_res_zhuanfa);
        likeIcon = (ImageView) holder.findView(R.id.iv_res_zan);

        topLayout = (LinearLayout) holder.findView(R.id.ll_set_top);
        topText = (TextView) holder.findView(R.id.tv_top);
        // The badge text is set on every row; bindContent decides whether the layout holding it is
        // shown.
        topText.setText("官方");
        explainText.setText(data.getContent());
        // These are reset to VISIBLE on every bind because a recycled holder may still carry GONE
        // or INVISIBLE from the end of an earlier bindContent or from a talks row.
        explainText.setVisibility(View.VISIBLE);
        commentText.setVisibility(View.VISIBLE);
        likeText.setVisibility(View.VISIBLE);
        forwardLayout.setVisibility(View.VISIBLE);
        //赞和评论的数字设置字体
        likeText.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf"));
        commentText.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf"));
        ImageButton imageButton = (ImageButton) holder.findView(R.id.ib_content_report_bottom);
        // The report button and the forward area get new listeners on each bind, holding this
        // row's bean, the button and the position.
        imageButton.setOnClickListener(new ButtonClickListener(this, imageButton, data));
        forwardLayout.setOnClickListener(new MomentShareClickListener(this, data, position));
        if (!TextUtils.isEmpty(data.getContent())) {
            explainText.setText(data.getContent());
        }
        //点赞
        if (data.getIsLike() == 1) {
            likeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_liked));
            likeText.setTextColor(0xffeb2113);
        } else {
            likeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_like));
            likeText.setTextColor(0xff6c6d84);
        }
        Integer.parseInt(likeText.getText().toString());
        likeLayout.setOnClickListener(new LikeClickListener(this, data, holder));
        //赞和评论的内容
        likeText.setText(data.getLikeNum() + "");
        commentText.setText(data.getCommentNum() + "");
        //判断类型
        //把人物还是俱乐部标识出来
        if (data.getUserId() == 0) {
            role = ResouceEnum.role.CLUB;
        } else {
            role = ResouceEnum.role.PERSON;
        }
        //判断是自己发的还是转发的
        if (TextUtils.isEmpty(data.getLink().getUrl())) {
            source = ResouceEnum.from.ORIGINAL;
            if (!TextUtils.isEmpty(data.getVideo())) {
                contentType = ResouceEnum.type.VIDEO;
            } else if (data.getImages() != null && data.getImages().size() > 0) {
                contentType = ResouceEnum.type.IMAGE;
            } else {
                contentType = ResouceEnum.type.TEXT;
            }
        } else {
            // A link with no text of its own counts as original, and the link title fills the text
            // line.
            if (TextUtils.isEmpty(data.getContent())) {
                source = ResouceEnum.from.ORIGINAL;
                explainText.setText(data.getLink().getTitle());
            } else {
                source = ResouceEnum.from.RELAY;
            }

            if (!TextUtils.isEmpty(data.getLink().getVideo())) {
                contentType = ResouceEnum.type.VIDEO;
            } else if (data.getLink().getImgList() != null && data.getLink().getImgList().size() > 0) {
                contentType = ResouceEnum.type.IMAGE;
            } else {
                //类型是链接的时候
                if (data.getLink() != null && data.getLink().getType() != 50 && data.getLink().getType() != 0) {
                    contentType = ResouceEnum.type.LINK;
                } else {
                    contentType = ResouceEnum.type.TEXT;
                }
            }
        }
        //如果是话题的话
        if (data.getLink().getType() == 60) {
            contentType = ResouceEnum.type.TALKS;
        }
        bindContent(data, position);
    }

    /**
     * Builds the header, the tag strip and the content area from the fields bindData has just set,
     * then hides empty text and zero counts.
     */
    @SuppressLint("HandlerLeak")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void bindContent(MomentListBean data, int position) {
        // Both containers are emptied first because a recycled holder still holds the views
        // inflated for an earlier position; without this the layouts would stack up.
        contentContainer.removeAllViews();
        roleContainer.removeAllViews();
        // Only posts by AppConfig.officialUserId show the top layout with the badge text.
        if (data.getUserId() == AppConfig.officialUserId) {
            topLayout.setVisibility(View.VISIBLE);
        } else {
            topLayout.setVisibility(View.GONE);
        }

        // A new TagAdapter is made on each bind, so tags from a recycled row never carry over.
        tagAdapter = new TagAdapter(context);
        if (data.getClubInfo() != null) {
            // The club tag needs both a non-empty club name and a nonzero club id, and it carries
            // the real club id.
            if (!TextUtils.isEmpty(data.getClubInfo().getClubName()) && data.getClubId() != 0) {
                tagLayout.setVisibility(View.VISIBLE);
                tagLayout.setAdapter(tagAdapter);
                TagsBean tagsBean = new TagsBean();
                tagsBean.setTag(data.getClubInfo().getClubName());
                tagsBean.setId(data.getClubId());
                tagAdapter.add(tagsBean);
            }
        }


        if (!TextUtils.isEmpty(data.getAddress())) {
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.setAdapter(tagAdapter);
            TagsBean tagsBean = new TagsBean();
            // The address tag carries the fixed id -377 plus the post's latitude and longitude.
            tagsBean.setId(-377);
            tagsBean.setTag(data.getAddress());
            tagsBean.setLatitude(data.getLatitude());
            tagsBean.setLongitude(data.getLongitude());
            tagAdapter.add(tagsBean);

        }

        // Visibility is recomputed from the count because the branches above only ever set
        // VISIBLE; a recycled row with neither a club nor an address must be hidden here.
        if (tagAdapter.getCount() == 0) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
        }

        //头像样式
        View view2 = View.inflate(context, R.layout.view_content_person_home, null);
        roleContainer.addView(view2);

        view2.setOnClickListener(new UserAvatarClickListener(this, data));
        ImageView roleIcon = (ImageView) view2.findViewById(R.id.iv_content_head);
        TextView roleName = (TextView) view2.findViewById(R.id.tv_content_name);
        TextView roleDate = (TextView) view2.findViewById(R.id.tv_content_update);
        TextView roleDescription = (TextView) view2.findViewById(R.id.tv_content_explain);
        TextView privateChat = (TextView) view2.findViewById(R.id.tv_private_chat);
        roleIcon.setOutlineProvider(new AvatarOutlineProvider(this));
        //以下是通用View
        ImageLoader2.getInstance().loadImage(data.getHeadImgSmall(), roleIcon);
        roleName.setText(data.getUserName());
        roleDate.setText(data.getPassedTime());
        // A link with a source, other than types 20 and 60, hides the date and shows "来自" + source
        // + "@" + author + " " + link time. For example, source S, author A and time T give "来自S@A
        // T". Otherwise the date shows and the signature is the description, except that type 20
        // uses "来自S@A" without the time.
        if (data.getLink() != null && !TextUtils.isEmpty(data.getLink().getSource()) && data.getLink().getType() != 20 && data.getLink().getType() != 60) {
            roleDate.setVisibility(View.GONE);
            roleDescription.setText("来自" + data.getLink().getSource() + "@" + data.getLink().getAuthor() + " " + data.getLink().getPassedTime());
        } else {
            roleDate.setVisibility(View.VISIBLE);
            roleDescription.setText(data.getSignature());
            if (data.getLink().getType() == 20) {
                roleDescription.setText("来自" + data.getLink().getSource() + "@" + data.getLink().getAuthor());
            }
        }

        // A nonzero isFollow hides the button with INVISIBLE, so the header keeps its space; only
        // authors with isFollow 0 get a FollowClickListener.
        if (data.getIsFollow() != 0) {
            privateChat.setVisibility(View.INVISIBLE);
        } else {
            privateChat.setVisibility(View.VISIBLE);
            privateChat.setOnClickListener(new FollowClickListener(this, data, privateChat));
        }

        //对内容的处理，从自己的内容来，判断自己的类型以及转发资源的类型，类型分为，文本，图片，链接，视频
        if (source == ResouceEnum.from.ORIGINAL || contentType == ResouceEnum.type.TALKS) {
            //从原始数据来
            if (contentType == ResouceEnum.type.VIDEO) {
                // The cover comes from the link head image. The exit-fullscreen callback
                // re-applies fullscreen status-bar mode through runOnUiThread; both casts require
                // context to be an Activity.
                View view = View.inflate(context, R.layout.view_feed_list_video, null);
                contentContainer.addView(view);
                GVideoView videoView = (GVideoView) view.findViewById(R.id.gvv_video);
                videoView.setTAG(tag);
                videoView.setOnExitFullScreenListener(() -> {
                    ((Activity) context).runOnUiThread(() -> {
                        StatusBarHelper.setFullScreen(((Activity) context));
                    });
                });
                ImageLoader2.getInstance().loadImageUrl(data.getLink().getHeadImg(), videoView.getCoverIv());
                // The video is resolved through the topic video API using the link URL, or the
                // post's own video when the link URL is empty.
                videoView.setVideoUrl(ApiUrls.topicVideoInfoUrl, TextUtils.isEmpty(data.getLink().getUrl()) ? data.getVideo() : data.getLink().getUrl());
            } else if (contentType == ResouceEnum.type.AUDIO) {
                //音频暂不展示
            } else if (contentType == ResouceEnum.type.TALKS) {
                // Talks rows hide the forward area; bindData makes it VISIBLE again for the next
                // row that reuses this holder.
                forwardLayout.setVisibility(View.GONE);
                View view;
                view = View.inflate(context, R.layout.view_content_original_talks, null);
                contentContainer.addView(view);
                ImageView talksBg = view.findViewById(R.id.iv_talks_bg);
                ImageView talksHead = view.findViewById(R.id.iv_talks_head);
                TextView talksName = view.findViewById(R.id.tv_talks_name);
                TextView talksClubName = view.findViewById(R.id.tv_talks_club_name);
                TextView talksTagName = view.findViewById(R.id.tv_talks_tag_name);
                LinearLayout talksClub = view.findViewById(R.id.ll_talks_club);
                LinearLayout talksTag = view.findViewById(R.id.ll_talks_tag);
                RelativeLayout rlBg = view.findViewById(R.id.rl_item_bg);

                // A relayed talk keeps the user's relay text; an original one shows the talk title.
                if (source == ResouceEnum.from.ORIGINAL) {
                    explainText.setText(data.getLink().getTitle());
                }
                // A talk with an image is drawn blurred (radius 15) with 6dp rounded corners over
                // a translucent black shape. Without an image, the background rotates by position:
                // position 4 gives 4 % 3 = 1, the red shape.
                if (!TextUtils.isEmpty(data.getLink().getData().getImage())) {
                    RequestOptions cornersOptions =
                            new RequestOptions()
                                    .transforms(
                                            new BlurTransformation(15),
                                            new FCRoundedCornersTransformation(UIUtil.dip2px(context, 6)))
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                    Glide
                            .with(context)
                            .load(data.getLink().getData().getImage())
                            .apply(cornersOptions)
                            .into(talksBg);

                    rlBg.setBackgroundResource(R.drawable.shape_black_translucent_6);
                } else {
                    int j = position % 3;
                    if (j == 0) {
                        rlBg.setBackgroundResource(R.drawable.shape_yellow_6);
                    } else if (j == 1) {
                        rlBg.setBackgroundResource(R.drawable.shape_red_6);
                    } else {
                        rlBg.setBackgroundResource(R.drawable.shape_purple_6);
                    }
                }

                // Tapping the card opens the chat dialog for the talk's team id.
                rlBg.setOnClickListener(v -> ChatDialogUtils.showDialog(context, data.getLink().getData().getTeamId(), false, null));
                ImageLoader2.getInstance().loadImage(data.getLink().getData().getIcon(), talksHead);
                talksName.setText(data.getLink().getData().getTeamName());
                if (!TextUtils.isEmpty(data.getLink().getData().getClubName())) {
                    talksClubName.setText(data.getLink().getData().getClubName());
                    talksClub.setVisibility(View.VISIBLE);
                } else {
                    talksClub.setVisibility(View.INVISIBLE);
                }

                // Only the first tag in the list is shown, cast to TeamListBean.TeamTagBean; a
                // null or empty list hides the tag row with INVISIBLE.
                if (data.getLink().getData().getTagList() != null && data.getLink().getData().getTagList().size() != 0) {

                    talksTagName.setText(((TeamListBean.TeamTagBean) data.getLink().getData().getTagList().get(0)).getTagName());
                    talksTag.setVisibility(View.VISIBLE);
                } else {
                    talksTag.setVisibility(View.INVISIBLE);
                }


            } else if (contentType == ResouceEnum.type.IMAGE) {
                // Original images come from the post's own list when it has items, else from the
                // link's list. The relayed branch tries them in the opposite order.
                List<ImagesObjectBean> imagesObject;
                if (data.getImages() != null && data.getImages().size() > 0) {
                    imagesObject = data.getImagesObject();
                } else {
                    imagesObject = data.getLink().getImgListObject();
                }
                View view;
                view = View.inflate(context, R.layout.view_content_original_picture, null);
                contentContainer.addView(view);
                NineGridView nineGridView = (NineGridView) view.findViewById(R.id.nineGrid);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                // Each image becomes an ImageInfo with its large and small URLs and the long flag;
                // the gif flag is set when isGif equals 1.
                for (ImagesObjectBean images : imagesObject) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(images.getImgLarge());
                    info.setThumbnailUrl(images.getImgSmall());
                    info.setIsLong(images.getIsLong());
                    info.setGif(images.getIsGif() == 1);
                    imageInfo.add(info);
                }
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(context, imageInfo);
                nineGridView.setAdapter(nineGridViewClickAdapter);
            } else if (contentType == ResouceEnum.type.LINK) {
                // Link types 10 and 11 get their own layouts, hide the text line and set the click
                // on contentContainer itself. Other link types use the generic layout and set the
                // click on the inflated view.
                if (data.getLink().getType() == 10) {
                    View viewH5 = View.inflate(context, R.layout.view_content_original_url, null);
                    TextView h5Info = (TextView) viewH5.findViewById(R.id.tv_orginal_url_info);
                    ImageView h5Icon = (ImageView) viewH5.findViewById(R.id.iv_orginal_url_icon);
                    explainText.setVisibility(View.GONE);
                    h5Info.setText(data.getLink().getTitle());
                    ImageLoader2.getInstance().loadRoundedImage(context, data.getLink().getHeadImg(), h5Icon, new ColorFilterTransformation(422194234));
                    contentContainer.addView(viewH5);
                    contentContainer.setOnClickListener(new MomentUrlClickListener(this, data, position));
                } else if (data.getLink().getType() == 11) {
                    View viewT = View.inflate(context, R.layout.view_content_original_toutiao, null);
                    TextView h5Info = (TextView) viewT.findViewById(R.id.tv_orginal_url_toutiao_info);
                    ImageView h5Icon = (ImageView) viewT.findViewById(R.id.iv_orginal_url_toutiao_icon);
                    explainText.setVisibility(View.GONE);
                    h5Info.setText(data.getLink().getTitle());
                    ImageLoader2.getInstance().loadRoundedImage(context, data.getLink().getHeadImg(), h5Icon, new ColorFilterTransformation(422194234));
                    contentContainer.addView(viewT);
                    contentContainer.setOnClickListener(new ContentClickListener(this, data, position));
                } else {
                    View viewOther = View.inflate(context, R.layout.view_content_relay_other, null);
                    contentContainer.addView(viewOther);
                    TextView otherInfo = (TextView) viewOther.findViewById(R.id.tv_content_other_info);
                    ImageView otherIcon = (ImageView) viewOther.findViewById(R.id.iv_content_other_icon);
                    otherInfo.setText(data.getLink().getTitle());
                    // Type 40 clears the text, so the check at the end of bindContent hides
                    // explainText.
                    if (data.getLink().getType() == 40) {
                        explainText.setText("");
                    }
                    ImageLoader2.getInstance().loadRoundedImage(context, data.getLink().getHeadImg(), otherIcon, new ColorFilterTransformation(422194234));
                    // Posts whose source is "站内转发" get no click handler. A link with no source
                    // gets one.
                    if (!"站内转发".equals(data.getLink().getSource())) {
                        viewOther.setOnClickListener(new ImageClickListener(this, data, position));
                    }

                }
            }
        } else {
            //从转发链接来
            View view;
            // Unlike the original video branch, this one sets the title and always takes the video
            // URL from the link. Tapping the title under the player goes to
            // MomentWebLinkClickListener.
            if (contentType == ResouceEnum.type.VIDEO) {
                view = View.inflate(context, R.layout.view_publish_video, null);
                contentContainer.addView(view);
                GVideoView videoView = (GVideoView) view.findViewById(R.id.gvv_video);
                videoView.setTAG(tag);
                videoView.setTitle(data.getLink().getTitle());
                videoView.setOnExitFullScreenListener(() -> {
                    ((Activity) context).runOnUiThread(() -> {
                        StatusBarHelper.setFullScreen(((Activity) context));
                    });
                });
                ImageLoader2.getInstance().loadImageUrl(data.getLink().getHeadImg(), videoView.getCoverIv());
                videoView.setVideoUrl(ApiUrls.topicVideoInfoUrl, data.getLink().getUrl());

                TextView publishInfo = (TextView) view.findViewById(R.id.tv_publish_info);
                publishInfo.setText(data.getLink().getTitle());
                publishInfo.setOnClickListener(new MomentWebLinkClickListener(this, data, position));

            } else if (contentType == ResouceEnum.type.IMAGE) {
                view = View.inflate(context, R.layout.view_content_relay_picture, null);
                contentContainer.addView(view);
                TextView infoText = (TextView) view.findViewById(R.id.tv_content_picture_info);
                NineGridView nineGridView = (NineGridView) view.findViewById(R.id.ngv_content_picture);
                infoText.setText(data.getLink().getTitle());
                infoText.setOnClickListener(new MomentSourceClickListener(this, data, position));
                List<ImagesObjectBean> imagesObject = new ArrayList<>();
                // Relayed images take the link's list first, then the post's own; if neither has
                // items, the grid gets an empty list.
                if (data.getLink().getImgList() != null && data.getLink().getImgList().size() > 0) {
                    imagesObject = data.getLink().getImgListObject();
                } else if (data.getImages() != null && data.getImages().size() > 0) {
                    imagesObject = data.getImagesObject();
                }
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (ImagesObjectBean images : imagesObject) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(images.getImgLarge());
                    info.setThumbnailUrl(images.getImgSmall());
                    info.setIsLong(images.getIsLong());
                    info.setGif(images.getIsGif() == 1);
                    imageInfo.add(info);
                }
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(context, imageInfo);
                nineGridView.setAdapter(nineGridViewClickAdapter);

            } else if (contentType == ResouceEnum.type.LINK) {
                // Relayed links keep explainText visible, since it holds the relaying user's own
                // text.
                if (data.getLink().getType() == 10) {
                    View viewH5 = View.inflate(context, R.layout.view_content_relay_url, null);
                    TextView h5Info = (TextView) viewH5.findViewById(R.id.tv_content_url_info);
                    ImageView h5Icon = (ImageView) viewH5.findViewById(R.id.iv_content_url_icon);
                    explainText.setVisibility(View.VISIBLE);
                    h5Info.setText(data.getLink().getTitle());
                    ImageLoader2.getInstance().loadRoundedImage(context, data.getLink().getHeadImg(), h5Icon, new ColorFilterTransformation(422194234));
                    contentContainer.addView(viewH5);
                    contentContainer.setOnClickListener(new MomentPageClickListener(this, data, position));
                } else if (data.getLink().getType() == 11) {
                    View viewT = View.inflate(context, R.layout.view_content_relay_toutiao, null);
                    TextView h5Info = (TextView) viewT.findViewById(R.id.tv_content_toutiao_info);
                    ImageView h5Icon = (ImageView) viewT.findViewById(R.id.iv_content_toutiao_icon);
                    explainText.setVisibility(View.VISIBLE);
                    h5Info.setText(data.getLink().getTitle());
                    ImageLoader2.getInstance().loadRoundedImage(context, data.getLink().getHeadImg(), h5Icon, new ColorFilterTransformation(422194234));
                    contentContainer.addView(viewT);
                    contentContainer.setOnClickListener(new MomentSourceInverseClickListener(this, data, position));
                } else {
                    View viewOther = View.inflate(context, R.layout.view_content_relay_other, null);
                    contentContainer.addView(viewOther);
                    TextView otherInfo = (TextView) viewOther.findViewById(R.id.tv_content_other_info);
                    ImageView otherIcon = (ImageView) viewOther.findViewById(R.id.iv_content_other_icon);
                    otherInfo.setText(data.getLink().getTitle());
                    ImageLoader2.getInstance().loadRoundedImage(context, data.getLink().getHeadImg(), otherIcon, new ColorFilterTransformation(422194234));
                    // Unlike the original branch, every generic relayed link gets a click handler,
                    // whatever its source.
                    viewOther.setOnClickListener(new LinkClickListener(this, data, position));

                }
            } else if (contentType == ResouceEnum.type.TEXT) {
                // Relayed text-only links reuse the generic layout, but load the small head image
                // without rounding or a color filter.
                View viewImg = View.inflate(context, R.layout.view_content_relay_other, null);
                contentContainer.addView(viewImg);
                TextView imgInfo = (TextView) viewImg.findViewById(R.id.tv_content_other_info);
                ImageView imgIcon = (ImageView) viewImg.findViewById(R.id.iv_content_other_icon);
                imgInfo.setText(data.getLink().getTitle());
                ImageLoader2.getInstance().loadImage(context, data.getLink().getHeadImgSmall(), imgIcon);
                viewImg.setOnClickListener(new MomentTypeClickListener(this, data, position));
            }
        }
        // Final pass: empty text becomes GONE, and zero counts become INVISIBLE so they keep their
        // place in the row. Example: a likeNum of 0 was written as "0", parses to 0, and the
        // number disappears while the like icon stays.
        if (TextUtils.isEmpty(explainText.getText().toString())) {
            explainText.setVisibility(View.GONE);
        }
        if (Integer.parseInt(likeText.getText().toString()) == 0) {
            likeText.setVisibility(View.INVISIBLE);
        }
        if (Integer.parseInt(commentText.getText().toString()) == 0) {
            commentText.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Shows a focusable, wrap-content window anchored to v. PopupPositionUtils supplies the
     * position, and x is moved 20dp left before the window is shown with top-start gravity.
     */
    void showPopup(View v, MomentListBean listBean) {
        View view = createPopupView(listBean);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //计算popupWindow展示的位置
        int[] pos = PopupPositionUtils.calculatePopupPosition(v, view);
        int BiasRight = UIUtil.dip2px(context, 20);
        pos[0] -= BiasRight;
        popupWindow.showAtLocation(v, Gravity.TOP | Gravity.START, pos[0], pos[1]);
        // VdsAgent gets the same window, anchor, gravity and position right after the window is
        // shown.
        VdsAgent.showAtLocation(popupWindow, v, Gravity.TOP | Gravity.START, pos[0], pos[1]);
    }

    /**
     * item5 shows only when the bean's auth delete flag is 1. item1 shows only when the post's
     * userId differs from the stored "id" preference, which defaults to -1. Both items get their
     * listeners even while hidden.
     */
    private View createPopupView(MomentListBean data) {
        View v = LayoutInflater.from(context).inflate(R.layout.window_feed_list, null);
        if (data.getAuth().getDelete() == 1) {
            v.findViewById(R.id.item5).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.item5).setVisibility(View.GONE);
        }
        if (data.getUserId() == (int) PreferenceHelper.get("id", -1)) {
            v.findViewById(R.id.item1).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.item1).setVisibility(View.VISIBLE);
        }
        v.findViewById(R.id.item1).setOnClickListener(new MomentReportClickListener(this, data));
        v.findViewById(R.id.item5).setOnClickListener(new MomentMoreClickListener(this, data));
        return v;
    }

    /**
     * item_resource is the row layout that holds every id bindData looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_resource;
    }

}
