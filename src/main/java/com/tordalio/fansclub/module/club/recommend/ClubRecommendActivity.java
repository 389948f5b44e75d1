/*
 * Shows clubs by category, with a vertical tab strip beside a vertical pager. initView sets up the
 * toolbar and search bar, requests the categories from ClubRepository, and links tab selection to
 * the pager. The tabs and pages are filled only when CategoryLoadCallback receives the categories
 * and writes mDataList, mFragments and CHANNELS back into this activity. Each page is a
 * RecommendFragment for one category.
 */
package com.tordalio.fansclub.module.club.recommend;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.ClubCategoryBean;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.widget.verticaltablayout.QTabView;
import com.draleno.corelib.widget.verticaltablayout.TabAdapter;
import com.draleno.corelib.widget.verticaltablayout.VerticalTabLayout;
import com.draleno.corelib.widget.verticaltablayout.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

public class ClubRecommendActivity extends BaseActivity implements BaseView {

    /**
     * This toolbar ID comes from the com.lljjcoder R class, while the other views use the app's R.
     */
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vtl_club_type)
    VerticalTabLayout vtlClubType;
    @BindView(R.id.vvp_club)
    VerticalViewPager vvpClub;
    @BindView(R.id.ll_search_club)
    LinearLayout llSearchClub;
    /**
     * CategoryLoadCallback replaces this with the loaded categories, so the empty list covers only
     * the time before the response.
     */
    List<ClubCategoryBean> mDataList = new ArrayList<>();
    /**
     * One RecommendFragment per category, in the same order as mDataList and CHANNELS;
     * CategoryLoadCallback appends to it.
     */
    List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * 用于缩放的比例
     */
    private static final float MIN_SCALE = 0.75f;
    /**
     * 用于淡化的比例
     */
    private static final float MIN_ALPHA = 0.75f;
    /**
     * Static, so the tab titles are shared by every instance of this activity;
     * CategoryLoadCallback reallocates it to the category count on each successful load.
     */
    static String[] CHANNELS;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_club_recommend;
    }

    /**
     * Uses the toolbar as the action bar with home-as-up shown and the title hidden; navigation
     * clicks go to BackClickListener, which calls onBackPressed.
     */
    void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void initView() {
        initToolbar();
        llSearchClub.setOnClickListener(new SearchOpenClickListener(this));
        // This activity serves both as the callback's owner and as its BaseView; the callback
        // fills the tab strip and pager adapters when the categories arrive.
        ClubRepository.getInstance().getClubCategory(
                new CategoryLoadCallback(this, this));
        //设置viewpager中页面的最大数量
        vvpClub.setOffscreenPageLimit(15);
        //点击Tab切换页面
        vtlClubType.addOnTabSelectedListener(new TabSelectedListener(this));
        vvpClub.setOnPageChangeListener(new PageChangeListener(this));
        // Pages are separated by a gap of the wdp16 dimension, painted with the white drawable set
        // on the next line.
        vvpClub.setPageMargin(getResources().getDimensionPixelSize(R.dimen.wdp16));
        vvpClub.setPageMarginDrawable(new ColorDrawable(
                this.getResources().getColor(android.R.color.white)));
        // ClubPageTransformer sets both scale and alpha to max(0.75, 1 - |offset|): a page at
        // offset 0.1 is drawn at 0.9, and from offset 0.25 to 1 both stay at 0.75.
        vvpClub.setPageTransformer(true, new ClubPageTransformer(this));

    }

    /**
     * Feeds the vertical tab strip from the category list, one tab per category titled with its
     * name; getBadge returns null and getIconRes returns 0.
     */
    class CategoryTabAdapter implements TabAdapter {
        List<ClubCategoryBean> categories;
        Context context;

        CategoryTabAdapter(Context context, List<ClubCategoryBean> categories) {
            this.categories = categories;
            this.context = context;
        }

        /**
         * Builds a new TabInfo on every call; position indexes categories directly, so it must be
         * below getCount.
         */
        @Override
        public QTabView.TabInfo getTab(int position) {
            return new QTabView.TabInfo.Builder(context)
                    .setTitle(categories.get(position).getCategoryName())
                    .setColors(0xFF000000, 0xFF6c6d84)
                    .build();

        }

        @Override
        public int getBadgePosition(int position) {
            return position == categories.size() ? position : 0;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public QTabView.Badge getBadge(int position) {
            return null;
        }

        @Override
        public int getIconRes(int position) {
            return 0;
        }
    }

}
