/*
 * Screen for picking the club a post goes to, with categories in a vertical tab strip beside a
 * vertical pager of club lists. initView reads intent flags that decide whether the no-club row is
 * shown. They also decide whether a choice is forwarded to PublishLastActivity (type 1, when a
 * TransferUrlBean arrived) or returned to the caller with RESULT_OK. Categories load
 * asynchronously through ClubRepository into ClubCategoriesCallback, and tab selection and page
 * changes go to separate listener classes that receive this activity. The no-club row and a club
 * chosen through a 1001 result both end in the same forward-or-return step and then finish.
 */
package com.tordalio.fansclub.module.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.ClubCategoryBean;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.entity.TransferUrlBean;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.widget.verticaltablayout.QTabView;
import com.draleno.corelib.widget.verticaltablayout.TabAdapter;
import com.draleno.corelib.widget.verticaltablayout.VerticalTabLayout;
import com.draleno.corelib.widget.verticaltablayout.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖圈子分类页面
 */
public class PublishClubActivity extends BaseActivity {

    private static final float MIN_SCALE = 0.75f;
    private static final float MIN_ALPHA = 0.75f;
    TransferUrlBean urlBean;
    List<ClubCategoryBean> mDataList = new ArrayList<>();
    List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * This id comes from the com.lljjcoder R class rather than the app's own.
     */
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    static String[] CHANNELS;

    @BindView(R.id.vtl_club_type)
    VerticalTabLayout vtlClubType;
    @BindView(R.id.vvp_club)
    VerticalViewPager vvpClub;
    @BindView(R.id.ll_no_club)
    LinearLayout llNoClub;
    @BindView(R.id.ll_search_club)
    LinearLayout llSearchClub;
    /**
     * Becomes 1 once a non-null urlBean arrives, which selects forwarding to PublishLastActivity
     * over returning a result.
     */
    private int type = 0;
    int isTransfer = 0;
    boolean transfer = false, isTalks = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_publish_club;
    }

    /**
     * setSupportActionBar has to run first, or getSupportActionBar returns no action bar for the
     * home-button calls below.
     */
    private void initToolBar() {
        // 请注意调用时序
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("url");
        isTransfer = intent.getIntExtra("transfer", 0);
        transfer = intent.getBooleanExtra("znzf", false);
        isTalks = intent.getBooleanExtra("createGroupTalks", false);
        // Any "url" bundle forces isTransfer to 1 even if it carries no urlBean, but type becomes
        // 1 only when the bean is present.
        if (bundle != null) {
            urlBean = (TransferUrlBean) bundle.getSerializable("urlBean");
            if (urlBean != null) {
                type = 1;
            }
            isTransfer = 1;
        }
        // The later check wins: "znzf" set to true shows the no-club row again even after the
        // lines above hid it. For example, transfer=1 with znzf=true ends visible.
        if (isTransfer == 1 || isTalks) {
            llNoClub.setVisibility(View.GONE);
        }
        if (transfer) {
            llNoClub.setVisibility(View.VISIBLE);
        }
        initToolBar();
        llSearchClub.setOnClickListener(new OpenSearchClubListener(this));
        // The request returns at once, and its result arrives in ClubCategoriesCallback.
        ClubRepository.getInstance().getClubCategory(new ClubCategoriesCallback(this, null));

        llNoClub.setOnClickListener(v -> {

            // Builds a club entry with id 0 and a fixed display name, used for posting to the
            // personal page only.
            ClubListBean clubListBean = new ClubListBean();
            Bundle bundle1 = new Bundle();
            clubListBean.setClubName("仅自己的个人主页可见");
            clubListBean.setClubId(0);
            bundle1.putSerializable("club", clubListBean);
            Intent intent1 = new Intent();
            intent1.putExtra("club", bundle1);
            // In forward mode, the same bundle, now also holding urlBean, is sent under both
            // "club" and "url". Otherwise the caller receives the club through the result intent.
            if (type == 1) {
                bundle1.putSerializable("urlBean", urlBean);
                intent1.putExtra("url", bundle1);
                intent1.setClass(PublishClubActivity.this, PublishLastActivity.class);
                startActivity(intent1);
            } else {
                setResult(RESULT_OK, intent1);
            }
            finish();
        });
        vtlClubType.addOnTabSelectedListener(new ClubTabSelectListener(this));
        vvpClub.setOnPageChangeListener(new ClubPageChangeListener(this));
        vvpClub.setPageMargin(getResources().getDimensionPixelSize(R.dimen.wdp16));
        vvpClub.setPageMarginDrawable(new ColorDrawable(getResources().getColor(android.R.color.white)));
        // Keeps up to 15 neighbouring pages alive on each side of the current one.
        vvpClub.setOffscreenPageLimit(15);
        vvpClub.setPageTransformer(true, new ZoomPageTransformer(PublishClubActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A 1001 result carries the chosen club in its "club" bundle. It is copied into a
                // fresh bundle so urlBean can be added for forwarding.
                case 1001:
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent();
                    Bundle tempBundle = data.getBundleExtra("club");
                    ClubListBean club = (ClubListBean) tempBundle.getSerializable("club");
                    bundle.putSerializable("club", club);
                    intent.putExtra("club", bundle);
                    if (type == 1) {
                        bundle.putSerializable("urlBean", urlBean);
                        intent.putExtra("url", bundle);
                        intent.setClass(PublishClubActivity.this, PublishLastActivity.class);
                        startActivity(intent);
                    } else {
                        // The return path passes the received data intent back unchanged; the
                        // rebuilt intent is used only when forwarding.
                        setResult(RESULT_OK, data);
                    }
                    finish();
                    break;
            }
        }
    }

    /**
     * Feeds the VerticalTabLayout one text-only tab per category, with no background resource and
     * no icon.
     */
    class ClubTabAdapter implements TabAdapter {
        List<ClubCategoryBean> categories;
        Context context;

        ClubTabAdapter(Context context, List<ClubCategoryBean> categories) {
            this.categories = categories;
            this.context = context;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public QTabView.TabTitle getTitle(int position) {
            // Two text colours, black and a grey, go to QTabView's builder along with the category
            // name.
            return new QTabView.TabTitle.Builder(context).setContent(categories.get(position).getCategoryName())
                .setTextColor(Color.BLACK, 0xFF6C6D84).build();
        }

        @Override
        public int getBackground(int position) {
            return 0;
        }

        @Override
        public QTabView.TabIcon getIcon(int position) {
            return null;
        }

        @Override
        public int getBadgePosition(int position) {
            // Valid positions run from 0 to size-1, so within that range this returns 0.
            if (position == categories.size()) {
                return position;
            }
            return 0;
        }
    }
}
