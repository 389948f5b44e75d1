/*
 * Search screen made of a query box, a block of saved search terms and four result tabs (content,
 * group chat, club, user) paged by a ViewPager linked to a MagicIndicator. Saved terms are read
 * from preferences under "searchHistory" when the view is built. A non-empty query is written back
 * to the front of that list when the user leaves through back. The text watcher, handler and click
 * listeners are separate objects that each receive this activity.
 */
package com.tordalio.fansclub.module.search;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.search.adapter.SearchHistoryAdapter;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.tag.FlowTagLayout;
import com.jallerex.gvideoplayer.GVideoManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SearchActivity extends BaseActivity {

    private static final int MSG_SEARCH = 1;
    /**
     * Tag handed to GVideoManager.onBackPressed. The lambda given with it is what finishes the
     * activity and saves the history.
     */
    private static final String PLAY_TAG = "SearchInfoFragment";
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mi_search)
    MagicIndicator miSearch;
    @BindView(R.id.vp_search)
    ViewPager vpSearch;
    @BindView(R.id.line_find)
    View lineFind;
    /**
     * Tab titles in page order, filled once by initMagicIndicator.
     */
    List<String> mDataList = new ArrayList<>();
    List<BaseFragment> mFragments = new ArrayList<>();
    SearchHistoryAdapter historyAdapter;
    @BindView(R.id.iv_clear_history)
    ImageView ivClearHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.ftl_history)
    FlowTagLayout ftlHistory;
    /**
     * Saved search terms, newest first. initToolBar replaces a missing list with an empty one, so
     * it is not null afterwards.
     */
    List<String> historyList;
    /**
     * Both helpers are created when the field initialisers run, before initView.
     */
    Handler mHandler = new SearchHandler(this);
    TextWatcher mTextWatcher = new SearchTextWatcher(this);

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Opens the soft keyboard when the screen appears so typing can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initToolBar();
        initMagicIndicator();
        etSearch.addTextChangedListener(mTextWatcher);
        // Caps the history tag layout at three lines.
        ftlHistory.setMaxLineNum(3);
    }

    private void initMagicIndicator() {
        mDataList.add("内容");
        mDataList.add("群聊");
        mDataList.add("俱乐部");
        mDataList.add("用户");
        miSearch.setBackgroundColor(Color.WHITE);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new SearchTabAdapter(this));
        miSearch.setNavigator(navigator);
        // Links indicator and pager so that swipes and tab taps stay in step.
        ViewPagerHelper.bind(miSearch, vpSearch);
    }

    private void initToolBar() {
        // This may be null or empty when nothing was saved; both cases are handled just below.
        historyList = PreferenceHelper.getList("searchHistory");
        historyAdapter = new SearchHistoryAdapter(this);
        // With no history, an empty list is kept so later inserts in onBackPressed work, and the
        // tags and their header row are hidden. In this branch the adapter is never attached to
        // the tag layout.
        if (historyList == null || historyList.size() == 0) {
            historyList = new ArrayList<>();
            ftlHistory.setVisibility(View.GONE);
            rlHistory.setVisibility(View.GONE);
        } else {
            ftlHistory.setAdapter(historyAdapter);
            historyAdapter.addItems(historyList);
            ftlHistory.setVisibility(View.VISIBLE);
            rlHistory.setVisibility(View.VISIBLE);
        }
        // Set in both branches.
        historyAdapter.setItemClickListener(new SuggestionClickListener(this));
        setSupportActionBar(toolbar);
        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        ivClearHistory.setOnClickListener(new ClearHistoryClickListener(this));
        getSupportActionBar().setDisplayShowTitleEnabled(false); //设置是否显示Activity的名字
        // 设置这些方法后ActionBar的左上角才会显示一个返回箭头
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    /**
     * Shows the history views only when there is at least one term; it never hides them.
     */
    final void showHistory() {
        if (historyList != null && historyList.size() > 0) {
            ftlHistory.setVisibility(View.VISIBLE);
            rlHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The lambda closes the screen and records the query. GVideoManager decides when it runs.
        GVideoManager.get().onBackPressed(PLAY_TAG, () -> {
            super.onBackPressed();
            // A non-empty query moves to the front: the loop drops matching entries, the text is
            // inserted at index 0, and the list is saved. For example, [a, b, c] with query "b"
            // becomes [a, c] and then [b, a, c].
            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                for (int i = 0; i < historyList.size(); i++) {
                    if (historyList.get(i).equals(etSearch.getText().toString())) {
                        historyList.remove(i);
                    }
                }
                historyList.add(0, etSearch.getText().toString());
                // The save runs after super.onBackPressed, so the activity is already finishing
                // when it happens.
                PreferenceHelper.putList("searchHistory", historyList);
            }
        });
    }
}
