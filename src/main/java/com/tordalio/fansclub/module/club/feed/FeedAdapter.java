/*
 * Renders a club's feed of moments in a recycler list and builds the per-moment action menu. For
 * each row, bindData looks up the row's views, fills the like, comment, pinned and forward
 * controls, and sorts the moment into a role, an origin and a media type. fillContent, called at
 * the end of bindData, reads those three fields. It inflates a person or club header into one
 * container and a type-specific content view into another, attaching click listeners that receive
 * this adapter and the moment. The view fields hold only the row most recently bound, so
 * fillContent must run right after bindData for that same row. showPopup and createPopupView build
 * a menu whose items depend on the moment's permission flags and on the stored user id.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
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
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;
import com.draleno.corelib.widget.tag.FlowTagLayout;
import com.jallerex.gvideoplayer.view.GVideoView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Binds feed moments into item_resource rows. Each row gets a header chosen by role (person or
 * club) and a content block chosen by origin (original or relay) and media type. The role, from
 * and type fields carry the result from bindData into fillContent for the row being bound.
 */
public class FeedAdapter extends BaseRecyclerAdapter<MomentListBean> {
    /**
     * Club and location tag strip. Only person headers fill it; club headers hide it.
     */
    private FlowTagLayout tagLayout;

    private TextView explainView;

    private TextView zanCountView;

    private FrameLayout contentLayout;

    private LinearLayout zanLayout;

    private LinearLayout commentLayout;

    private FrameLayout roleLayout;

    private TextView commentCountView;

    private ImageView zanIcon;

    /**
     * Label handed unchanged to every video player this adapter creates, through setTAG.
     */
    private String tag;

    /**
     * Package-private, unlike the other row views. bindData shows it for every row and fillContent
     * hides it for talk moments.
     */
    LinearLayout forwardLayout;

    /**
     * Holds the classification of the row currently being bound. The next bindData call overwrites
     * all three fields.
     */
    ResouceEnum.role role;
    ResouceEnum.from from;
    ResouceEnum.type type;

    /**
     * The menu window from the latest showPopup call; each call replaces it with a new window.
     */
    PopupWindow popupWindow;

    /**
     * Rebuilt for each person row, so tags from one moment never carry over into another row's
     * strip.
     */
    private TagAdapter tagAdapter;

    /**
     * The holder passed to the latest bindData call.
     */
    private BaseViewHolder holder;

    private LinearLayout setTopLayout;

    private ClubTopicListFragment fragment;

    /**
     * The context goes to the base adapter and is later used for inflation, assets, image loading
     * and Activity casts. The tag string is only forwarded to video players.
     */
    public FeedAdapter(ClubTopicListFragment fragment, Context context, String tag) {
        super(context);
        this.tag = tag;
        this.fragment = fragment;
    }



    /**
     * Binds the moment at the given position. The adapter needs API 21 because fillContent sets
     * outline providers on the header images.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void bindData(BaseViewHolder holder, final int position) {
        // Stored before anything else, so the field always refers to the row now being filled.
        this.holder = holder;
        final MomentListBean bean = items.get(position);

        // Recycled holders hand back the same views for different moments. The lookups are
        // repeated on each bind so the shared fields point at this row's views.
        tagLayout = holder.findView(R.id.ftl_club_and_location);
        explainView = holder.findView(R.id.tv_res_explain);
        zanCountView = holder.findView(R.id.tv_res_zan);
        roleLayout = holder.findView(R.id.fl_res_role);
        contentLayout = holder.findView(R.id.fl_res_content);
        commentCountView = holder.findView(R.id.tv_res_pinglun);
        zanLayout = holder.findView(R.id.ll_res_zan);
        commentLayout = holder.findView(R.id.ll_res_pinglun);
        forwardLayout = holder.findView(R.id.ll_res_zhuanfa);
        zanIcon = holder.findView(R.id.iv_res_zan);
        setTopLayout = holder.findView(R.id.ll_set_top);

        // The explain text begins as the moment's own content. Later steps may replace it with the
        // link or talk title, or clear it for link type 40.
        explainView.setText(bean.getContent());
        // The three views below are made visible again here because fillContent can hide them for
        // a previous moment bound into the same holder.
        explainView.setVisibility(View.VISIBLE);
        commentCountView.setVisibility(View.VISIBLE);
        zanCountView.setVisibility(View.VISIBLE);
        explainView.setText(bean.getContent());

        // Both counters use a condensed bold font loaded from the app's assets on each bind.
        zanCountView.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf"));
        commentCountView.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf"));

        // isTop equal to 1 shows the pinned strip. Any other value hides it, including on a
        // recycled row that was pinned before.
        if (bean.getIsTop() == 1) {
            setTopLayout.setVisibility(View.VISIBLE);
        } else {
            setTopLayout.setVisibility(View.GONE);
        }

        // Reset to visible on every bind, because a talk moment hides it in fillContent and the
        // holder may be reused for another kind of moment.
        forwardLayout.setVisibility(View.VISIBLE);
        forwardLayout.setOnClickListener(new ShareClickListener(this,bean));

        if (!TextUtils.isEmpty(bean.getContent())) {
            explainView.setText(bean.getContent());
        }
        // The like icon shows whether the current user liked the moment; only the value 1 counts
        // as liked.
        if (bean.getIsLike() == 1) {
            zanIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_zan));
        } else {
            zanIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_not_zan));
        }
        Integer.parseInt(zanCountView.getText().toString());
        // The like listener receives the holder as well as the moment.
        zanLayout.setOnClickListener(new MoreLikeClick(this,bean,holder));
        // The counts are written as decimal strings; fillContent parses these strings back to
        // decide whether to hide each counter.
        zanCountView.setText(bean.getLikeNum() + "");
        commentCountView.setText(bean.getCommentNum() + "");

        // A user id of 0 marks the moment as posted by a club. Any other id, including negative
        // ones, is a person.
        if (bean.getUserId() == 0) {
            role = ResouceEnum.role.CLUB;
        } else {
            role = ResouceEnum.role.PERSON;
        }

        // With no link URL the moment is original, and its own video, then its own images, decide
        // the type. For example, an empty video and three images give IMAGE.
        if (TextUtils.isEmpty(bean.getLink().getUrl())) {
            from = ResouceEnum.from.ORIGINAL;
            if (!TextUtils.isEmpty(bean.getVideo())) {
                type = ResouceEnum.type.VIDEO;
            } else if (bean.getImages() != null && bean.getImages().size() > 0) {
                type = ResouceEnum.type.IMAGE;
            } else {
                type = ResouceEnum.type.TEXT;
            }
        } else {
            // A link with no accompanying text counts as original and shows the link's title in
            // place of the empty content. A link with text is a relay of that link.
            if (TextUtils.isEmpty(bean.getContent())) {
                from = ResouceEnum.from.ORIGINAL;
                explainView.setText(bean.getLink().getTitle());
            } else {
                from = ResouceEnum.from.RELAY;
            }
            // For linked moments the checks run in order: link video, then link images, then link
            // type. A link type of 50 or 0 with no media falls through to TEXT.
            if (!TextUtils.isEmpty(bean.getLink().getVideo())) {
                type = ResouceEnum.type.VIDEO;
            } else if (bean.getLink().getImgList() != null && bean.getLink().getImgList().size() > 0) {
                type = ResouceEnum.type.IMAGE;
            } else if (bean.getLink() != null && bean.getLink().getType() != 50 && bean.getLink().getType() != 0) {
                type = ResouceEnum.type.LINK;
            } else {
                type = ResouceEnum.type.TEXT;
            }
        }
        // Link type 60 overrides whatever was chosen above, even for relays. fillContent then
        // takes the original-content path for TALKS whatever the origin is.
        if (bean.getLink().getType() == 60) {
            type = ResouceEnum.type.TALKS;
        }
        // Tapping the text opens the moment's details through the shared listener class.
        explainView.setOnClickListener(new MoreOpenDetailClick(this,bean));

        // Runs last, after role, from and type have been set for this bean.
        fillContent(bean, position);
    }

    /**
     * Fills the header and content containers from role, from and type. It then hides the explain
     * text and the counters when they are empty or zero.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void fillContent(final MomentListBean bean, int position) {
        // Both containers are emptied first; without this a recycled row would stack the previous
        // moment's inflated views under the new ones.
        contentLayout.removeAllViews();
        roleLayout.removeAllViews();
        // Default tap opens details. Link types 10 and 11 later replace this listener with their
        // own link handlers.
        contentLayout.setOnClickListener(view -> { DetailsActivity.start(context, bean.getId());
        });

        if (role == ResouceEnum.role.PERSON) {


            tagAdapter = new TagAdapter(context);

            // A club tag is added only when club info exists, has a name, and the club id is
            // non-zero.
            if (bean.getClubInfo() != null && !TextUtils.isEmpty(bean.getClubInfo().getClubName())
                    && bean.getClubId() != 0) {

                tagLayout.setVisibility(View.VISIBLE);
                tagLayout.setAdapter(tagAdapter);

                TagsBean tag = new TagsBean();
                tag.setTag(bean.getClubInfo().getClubName());
                tag.setId(bean.getClubId());
                tagAdapter.add(tag);
            }

            // An address adds a second tag that carries the moment's latitude and longitude. A
            // moment can therefore show zero, one or two tags.
            if (!TextUtils.isEmpty(bean.getAddress())) {

                tagLayout.setVisibility(View.VISIBLE);
                tagLayout.setAdapter(tagAdapter);

                TagsBean tag = new TagsBean();
                tag.setTag(bean.getAddress());
                tag.setId(-377);
                tag.setLatitude(bean.getLatitude());
                tag.setLongitude(bean.getLongitude());
                tagAdapter.add(tag);
            }

            // The final visibility depends only on how many tags were added. With no club and no
            // address the strip is hidden even though setAdapter was never called for this row.
            if (tagAdapter.getCount() == 0) {
                tagLayout.setVisibility(View.GONE);
            } else {
                tagLayout.setVisibility(View.VISIBLE);
            }

            View itemView = View.inflate(context, R.layout.view_content_person, null);

            roleLayout.addView(itemView);
            itemView.setOnClickListener(new MoreOpenUserClick(this,bean));
            ImageView headView = (ImageView) itemView.findViewById(R.id.iv_content_head);
            TextView nameView = (TextView) itemView.findViewById(R.id.tv_content_name);
            TextView timeView = (TextView) itemView.findViewById(R.id.tv_content_update);
            TextView explainTextView = (TextView) itemView.findViewById(R.id.tv_content_explain);
            ImageButton button = (ImageButton) itemView.findViewById(R.id.ib_content_report);

            ImageLoader2.getInstance().loadImage( bean.getHeadImgSmall(), headView);
            nameView.setText(bean.getUserName());
            timeView.setText(bean.getPassedTime());
            // setOutlineProvider is an API 21 method, which is why this method and bindData carry
            // @RequiresApi.
            headView.setOutlineProvider(new MoreCircleOutline(this));
            // For a sourced link whose type is neither 20 nor 60, the time view is hidden and the
            // subtitle merges "来自", source, "@", author and the elapsed time. Otherwise the time
            // stays visible and the subtitle is the user's signature.
            if (bean.getLink() != null && !TextUtils.isEmpty(bean.getLink().getSource()) && bean.getLink().getType() != 20 && bean.getLink().getType() != 60) {

                timeView.setVisibility(View.GONE);
                explainTextView.setText("来自" + bean.getLink().getSource() + "@" + bean.getLink().getAuthor() + " " + bean.getPassedTime());
            } else {

                timeView.setVisibility(View.VISIBLE);
                explainTextView.setText(bean.getSignature());

                // Type 20 overrides the signature with source and author only, since the separate
                // time view already shows the elapsed time.
                if (bean.getLink().getType() == 20) {
                    explainTextView.setText("来自" + bean.getLink().getSource() + "@" + bean.getLink().getAuthor());
                }
            }




            // The header's menu button gets the button itself as well, which the listener can use
            // to place the popup.
            button.setOnClickListener(new MoreMenuClick(this,button,bean));


        } else {
            // Club header: the tag strip is hidden, and name and logo come from the club info
            // instead of the user fields.
            View itemView = View.inflate(context, R.layout.view_content_club, null);
            roleLayout.addView(itemView);
            tagLayout.setVisibility(View.GONE);
            itemView.setOnClickListener(new MoreClubClick(this,bean));

            ImageView headView = (ImageView) itemView.findViewById(R.id.iv_content_head);
            TextView nameView = (TextView) itemView.findViewById(R.id.tv_content_name);
            TextView explainTextView = (TextView) itemView.findViewById(R.id.tv_content_explain);
            ImageButton button = (ImageButton) itemView.findViewById(R.id.ib_content_report);

            headView.setOutlineProvider(new MoreRoundOutline(this));

            // Club rows read getClubInfo without a null check, so a user id of 0 assumes club info
            // is present.
            ImageLoader2.getInstance().loadWithContext(context, bean.getClubInfo().getClubLogo(), headView);
            nameView.setText(bean.getClubInfo().getClubName());
            explainTextView.setText("来自" + bean.getLink().getSource() + "@" + bean.getLink().getAuthor() + " " + bean.getPassedTime());
            // The club header's button gets a different listener class from the person header's
            // button.
            button.setOnClickListener(new MoreLikeButtonClick(this,button,bean));
        }

        // Original moments and talk moments share this path; relayed moments of every other type
        // go to the else branch.
        if (from == ResouceEnum.from.ORIGINAL || type == ResouceEnum.type.TALKS) {
            if (type == ResouceEnum.type.VIDEO) {
                View view = View.inflate(context, R.layout.view_feed_list_video, null);
                contentLayout.addView(view);
                GVideoView videoView = (GVideoView) view.findViewById(R.id.gvv_video);
                // The exit-fullscreen callback casts the context to Activity, so this path needs
                // the adapter to be built with an Activity context.
                videoView.setOnExitFullScreenListener(() -> {
                    ((Activity) context).runOnUiThread(() -> {
                        StatusBarHelper.restoreStatusBar((Activity) context);
                        ((Activity) context).getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        );
                    });
                });
                videoView.setTAG(tag);
                ImageLoader2.getInstance().loadCover(bean.getLink().getHeadImg(), videoView.getCoverIv());
                // An original moment without a link URL plays its own video field; a titled link
                // with no text plays the link URL. Both go through the same video info endpoint.
                videoView.setVideoUrl(ApiUrls.topicVideoInfoUrl, TextUtils.isEmpty(bean.getLink().getUrl()) ? bean.getVideo() : bean.getLink().getUrl());

            } else if (type == ResouceEnum.type.AUDIO) {
                // audio moments show no content view
            } else if (type == ResouceEnum.type.TALKS) {

                // Talks moments cannot be forwarded, so the forward button is hidden. bindData
                // makes it visible again for every row before this runs.
                forwardLayout.setVisibility(View.GONE);
                View view = View.inflate(context, R.layout.view_content_original_talks, null);
                contentLayout.addView(view);
                ImageView bgView = (ImageView) view.findViewById(R.id.iv_talks_bg);
                ImageView headView = (ImageView) view.findViewById(R.id.iv_talks_head);
                TextView nameView = (TextView) view.findViewById(R.id.tv_talks_name);
                TextView clubNameView = (TextView) view.findViewById(R.id.tv_talks_club_name);
                TextView tagNameView = (TextView) view.findViewById(R.id.tv_talks_tag_name);
                LinearLayout clubLayout = (LinearLayout) view.findViewById(R.id.ll_talks_club);
                LinearLayout tagItemLayout = (LinearLayout) view.findViewById(R.id.ll_talks_tag);
                RelativeLayout itemBgLayout = (RelativeLayout) view.findViewById(R.id.rl_item_bg);

                // A relayed talk keeps the user's relay text; an original one shows the talk title.
                if (from == ResouceEnum.from.ORIGINAL) {
                    explainView.setText(bean.getLink().getTitle());
                }

                // A talk with a cover image gets a blurred, 6 dp rounded copy as its background,
                // overlaid with a translucent black shape.
                if (!TextUtils.isEmpty(bean.getLink().getData().getImage())) {
                    RequestOptions options = new RequestOptions()
                            .transforms(new BlurTransformation(15), new FCRoundedCornersTransformation(UIUtil.dip2px(context, 6.0)))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    Glide.with(context)
                            .load(bean.getLink().getData().getImage())
                            .apply(options)
                            .into(bgView);
                    itemBgLayout.setBackgroundResource(R.drawable.shape_black_translucent_6);

                } else {

                    // Without a cover, the background cycles through three colors by list
                    // position. For example, position 4 gives 4 % 3 = 1, which is red, and
                    // position 6 gives 0, which is yellow.
                    switch (position % 3) {
                        case 0:
                            itemBgLayout.setBackgroundResource(R.drawable.shape_yellow_6);
                            break;
                        case 1:
                            itemBgLayout.setBackgroundResource(R.drawable.shape_red_6);
                            break;
                        default:
                            itemBgLayout.setBackgroundResource(R.drawable.shape_purple_6);
                            break;
                    }
                }

                // Tapping the card opens the chat dialog for the talk's team id.
                itemBgLayout.setOnClickListener(v -> {
                    ChatDialogUtils.showDialog(context, bean.getLink().getData().getTeamId(), false, null);
                });

                ImageLoader2.getInstance().loadImage( bean.getLink().getData().getIcon(), headView);
                nameView.setText(bean.getLink().getData().getTeamName());

                if (!TextUtils.isEmpty(bean.getLink().getData().getClubName())) {
                    clubNameView.setText(bean.getLink().getData().getClubName());
                    clubLayout.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the card's layout the same whether or not a
                    // club or tag is shown.
                    clubLayout.setVisibility(View.INVISIBLE);
                }

                // Only the first tag in the talk's list is shown.
                if (bean.getLink().getData().getTagList() != null && bean.getLink().getData().getTagList().size() != 0) {
                    tagNameView.setText(bean.getLink().getData().getTagList().get(0).getTagName());
                    tagItemLayout.setVisibility(View.VISIBLE);
                } else {
                    tagItemLayout.setVisibility(View.INVISIBLE);
                }
            } else if (type == ResouceEnum.type.IMAGE) {

                // The moment's own images come first; the link's images are used only when the
                // moment has none.
                List<ImagesObjectBean> imageList = new ArrayList<>();
                if (bean.getImages() != null && bean.getImages().size() > 0) {
                    imageList = bean.getImagesObject();
                } else {
                    imageList = bean.getLink().getImgListObject();
                }
                View view = View.inflate(context, R.layout.view_content_original_picture, null);
                contentLayout.addView(view);
                NineGridView ngvContentPicture = (NineGridView) view.findViewById(R.id.nineGrid);

                ArrayList<ImageInfo> imageInfo = new ArrayList<>();


                // Each image becomes a grid entry with large and small URLs and the long flag.
                // isGif must equal exactly 1 to count as a GIF.
                for (ImagesObjectBean object : imageList) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(object.getImgLarge());
                    info.setThumbnailUrl(object.getImgSmall());
                    info.setIsLong(object.getIsLong());
                    info.setGif(object.getIsGif() == 1);
                    imageInfo.add(info);
                }

                NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(context, imageInfo);
                ngvContentPicture.setAdapter(adapter);



            } else if (type == ResouceEnum.type.LINK) {
                // Link types 10 and 11 have dedicated layouts. Both hide the explain text and
                // replace the container's detail-opening listener with a link listener.
                if (bean.getLink().getType() == 10) {
                    View view = View.inflate(context, R.layout.view_content_original_url, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_orginal_url_info);
                    ImageView headImg = (ImageView) view.findViewById(R.id.iv_orginal_url_icon);
                    explainView.setVisibility(View.GONE);
                    title.setText(bean.getLink().getTitle());
                    // The link icon is loaded with a color filter transformation built from a
                    // fixed constant; types 10 and 11 in both the original and relay branches use
                    // the same constant.
                    ImageLoader2.getInstance().loadTransformed(context, bean.getLink().getHeadImg(), headImg, new jp.wasabeef.glide.transformations.ColorFilterTransformation(422194234));
                    contentLayout.addView(view);
                    contentLayout.setOnClickListener(new MomentLinkClickListener(this,bean));

                } else if (bean.getLink().getType() == 11) {
                    View view = View.inflate(context, R.layout.view_content_original_toutiao, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_orginal_url_toutiao_info);
                    ImageView headImg = (ImageView) view.findViewById(R.id.iv_orginal_url_toutiao_icon);

                    explainView.setVisibility(View.GONE);
                    title.setText(bean.getLink().getTitle());
                    ImageLoader2.getInstance().loadTransformed(context, bean.getLink().getHeadImg(), headImg, new jp.wasabeef.glide.transformations.ColorFilterTransformation(422194234));
                    contentLayout.addView(view);
                    contentLayout.setOnClickListener(new MomentLinkTapListener(this,bean));
                } else {
                    // Any other link type uses the generic card, which keeps the explain text and
                    // sets its listener on the inflated card, not on the container.
                    View view = View.inflate(context, R.layout.view_content_relay_other, null);
                    contentLayout.addView(view);
                    TextView title = (TextView) view.findViewById(R.id.tv_content_other_info);
                    ImageView headImg = (ImageView) view.findViewById(R.id.iv_content_other_icon);
                    title.setText(bean.getLink().getTitle());
                    // Type 40 clears the explain text, so the emptiness check at the end of this
                    // method hides it.
                    if (bean.getLink().getType() == 40) {
                        explainView.setText("");
                    }

                    ImageLoader2.getInstance().loadWithContext(context, bean.getLink().getHeadImgSmall(), headImg);
                    // Links whose source is "站内转发" get no click listener on the card; a link
                    // with no source gets one.
                    if (!"站内转发".equals(bean.getLink().getSource())) {
                        view.setOnClickListener(new FeedAdapterWebLinkClickListener(this,bean));
                    }
                }
            }

        } else {
            // Relay path: the user's text stays in the explain view and the relayed item is shown
            // as an embedded card.
            if (type == ResouceEnum.type.VIDEO) {
                View view = View.inflate(context, R.layout.view_publish_video, null);
                contentLayout.addView(view);
                GVideoView videoView = (GVideoView) view.findViewById(R.id.gvv_video);
                videoView.setOnExitFullScreenListener(() -> {
                    ((Activity) context).runOnUiThread(() -> {
                        StatusBarHelper.restoreStatusBar((Activity) context);
                        ((Activity) context).getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        );
                    });
                });
                // Unlike the original video, the relayed player always plays the link URL and
                // shows the link title both on the player and in the text below it.
                videoView.setTAG(tag);
                videoView.setTitle(bean.getLink().getTitle());
                ImageLoader2.getInstance().loadCover(bean.getLink().getHeadImg(), videoView.getCoverIv());
                videoView.setVideoUrl(ApiUrls.topicVideoInfoUrl, bean.getLink().getUrl());

                TextView title = (TextView) view.findViewById(R.id.tv_publish_info);
                title.setText(bean.getLink().getTitle());
                // The caption below the player opens the link through its own listener, apart from
                // the player.
                title.setOnClickListener(new FeedAdapterWebLinkIntentClickListener(this,bean));

            } else if (type == ResouceEnum.type.AUDIO) {
                // audio moments show no content view
            } else if (type == ResouceEnum.type.IMAGE) {

                View view = View.inflate(context, R.layout.view_content_relay_picture, null);
                contentLayout.addView(view);
                TextView title = (TextView) view.findViewById(R.id.tv_content_picture_info);
                NineGridView nineGridView = (NineGridView) view.findViewById(R.id.ngv_content_picture);

                title.setText(bean.getLink().getTitle());
                title.setOnClickListener(new FeedAdapterMomentOpenClickListener(this,bean));

                // Reverse of the original image order: the link's images win and the moment's own
                // are the fallback. With neither, the list stays empty and the grid gets no
                // entries.
                List<ImagesObjectBean> imageList = new ArrayList<>();
                if (bean.getLink().getImgList() != null && bean.getLink().getImgList().size() > 0) {
                    imageList = bean.getLink().getImgListObject();
                } else if (bean.getImages() != null && bean.getImages().size() > 0) {
                    imageList = bean.getImagesObject();
                }

                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (ImagesObjectBean object : imageList) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(object.getImgLarge());
                    info.setThumbnailUrl(object.getImgSmall());
                    info.setIsLong(object.getIsLong());
                    info.setGif(object.getIsGif() == 1);
                    imageInfo.add(info);
                }
                NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(context, imageInfo);
                nineGridView.setAdapter(adapter);

            } else if (type == ResouceEnum.type.TEXT) {
                // A relayed plain link reuses the generic card, with the link's title and small
                // icon.
                View view = View.inflate(context, R.layout.view_content_relay_other, null);
                contentLayout.addView(view);
                TextView title = (TextView) view.findViewById(R.id.tv_content_other_info);
                ImageView headImg = (ImageView) view.findViewById(R.id.iv_content_other_icon);

                title.setText(bean.getLink().getTitle());
                ImageLoader2.getInstance().loadWithContext(context, bean.getLink().getHeadImgSmall(), headImg);

                // The whole card opens through the listener class reserved for relayed text
                // moments.
                view.setOnClickListener(new FeedAdapterMomentTypeClickListener(this,bean));

            } else if (type == ResouceEnum.type.LINK) {
                // Relayed type 10 and 11 links force the explain text visible, keeping the
                // relaying user's comment above the card.
                if (bean.getLink().getType() == 10) {
                    View view = View.inflate(context, R.layout.view_content_relay_url, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_content_url_info);
                    ImageView headImg = (ImageView) view.findViewById(R.id.iv_content_url_icon);

                    explainView.setVisibility(View.VISIBLE);
                    title.setText(bean.getLink().getTitle());
                    ImageLoader2.getInstance().loadTransformed(context, bean.getLink().getHeadImg(), headImg, new jp.wasabeef.glide.transformations.ColorFilterTransformation(422194234));
                    contentLayout.addView(view);
                    // The container's click is again replaced, here by a listener class different
                    // from the original type 10 one.
                    contentLayout.setOnClickListener(new FeedAdapterWebLinkBundleClickListener(this,bean));

                } else if (bean.getLink().getType() == 11) {

                    View view = View.inflate(context, R.layout.view_content_relay_toutiao, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_content_toutiao_info);
                    ImageView headImg = (ImageView) view.findViewById(R.id.iv_content_toutiao_icon);

                    explainView.setVisibility(View.VISIBLE);
                    title.setText(bean.getLink().getTitle());
                    ImageLoader2.getInstance().loadTransformed(context, bean.getLink().getHeadImg(), headImg, new jp.wasabeef.glide.transformations.ColorFilterTransformation(422194234));
                    contentLayout.addView(view);
                    contentLayout.setOnClickListener(new FeedAdapterWebLinkUrlClickListener(this,bean));

                } else {
                    // Relayed links of other types use the generic card, whose tap goes through
                    // its own listener class.
                    View view = View.inflate(context, R.layout.view_content_relay_other, null);
                    contentLayout.addView(view);
                    TextView title = (TextView) view.findViewById(R.id.tv_content_other_info);
                    ImageView headImg = (ImageView) view.findViewById(R.id.iv_content_other_icon);

                    title.setText(bean.getLink().getTitle());
                    ImageLoader2.getInstance().loadWithContext(context, bean.getLink().getHeadImgSmall(), headImg);
                    view.setOnClickListener(new FeedAdapterMomentReverseClickListener(this,bean));

                }
            }
        }

        // This runs after every branch, so any step that left the explain text empty, such as type
        // 40 or empty content, ends with it hidden.
        if (TextUtils.isEmpty(explainView.getText().toString())) {
            explainView.setVisibility(View.GONE);
        }

        // The like and comment counters are hidden with INVISIBLE rather than GONE, so a zero
        // count keeps its space and the icons stay aligned across rows. These lines rely on the
        // text set in bindData being a plain integer.
        if (Integer.parseInt(zanCountView.getText().toString()) == 0) {
            zanCountView.setVisibility(View.INVISIBLE);
        }

        if (Integer.parseInt(commentCountView.getText().toString()) == 0) {
            commentCountView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the action menu for a moment next to the tapped view. A fresh window is built on each
     * call.
     */
    void showPopup(View v, final MomentListBean bean) {

        View view = createPopupView(bean);
        // The third argument makes the window focusable at wrap-content size.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        // A non-null background drawable lets the focusable window dismiss on a touch outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // The computed x is shifted 20 pixels to the left before showing; y is used as computed.
        int[] xy = PopupPositionUtils.calculatePopupPosition(v, view);
        xy[0] = xy[0]-20;
        popupWindow.showAtLocation(v, Gravity.TOP | Gravity.START, xy[0], xy[1]);
        // The same show call and arguments are passed again to VdsAgent.
        VdsAgent.showAtLocation(popupWindow, v, Gravity.TOP | Gravity.START, xy[0], xy[1]);
    }

    /**
     * Builds the menu view and sets which items are visible for this moment and viewer.
     */
    @android.support.annotation.NonNull
    private View createPopupView(final MomentListBean bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.window_feed_list, null);
        // The pin item appears only when the moment's permission flag allows pinning. Its label
        // becomes "取消置顶" when the moment is already pinned, so the same item toggles.
        if (bean.getAuth().getSetTop() == 1) {
            if (bean.getIsTop() == 1) {
                ((TextView) view.findViewById(R.id.item4)).setText("取消置顶");
            }
            view.findViewById(R.id.item4).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.item4).setVisibility(View.GONE);
        }

        // The delete item follows the delete permission flag alone.
        if (bean.getAuth().getDelete() == 1) {
            view.findViewById(R.id.item5).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.item5).setVisibility(View.GONE);
        }

        // The report item is hidden for the viewer's own moments. The stored id defaults to -1
        // when absent, so without a stored id the item stays visible for any moment with a
        // non-negative user id.
        if (bean.getUserId() == (Integer) PreferenceHelper.get("id", -1)) {
            view.findViewById(R.id.item1).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.item1).setVisibility(View.VISIBLE);
        }

        // Listeners are attached to all three items whether or not they are visible.
        view.findViewById(R.id.item1).setOnClickListener(new ReportSuccessClickListener(this));

        view.findViewById(R.id.item4).setOnClickListener(new SetMomentTopListener(this,bean));

        view.findViewById(R.id.item5).setOnClickListener(new DeleteMenuClick(this,bean));
        return view;
    }

    /**
     * Every row uses the single item_resource layout; the variety between rows comes from the
     * views fillContent inflates into its containers.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_resource;
    }

}
