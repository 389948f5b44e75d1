/*
 * Club search screen that keeps past search terms in preferences under "searchHistory". initView
 * sets up the toolbar, the input field with its text watcher and keyboard, and a flow-tag panel of
 * past terms, hidden when there are none. finish puts the current input at the front of the
 * history before closing, and showHistory shows the panel again when there is history.
 */
package com.tordalio.fansclub.module.club.recommend;

import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.search.adapter.SearchHistoryAdapter;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.InputUtils;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.widget.ClearEditText;
import com.draleno.corelib.widget.tag.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchClubActivity extends BaseActivity {

    @BindView(R.id.ib_search_club)
    ImageButton ibSearchClub;
    @BindView(R.id.et_search_club)
    ClearEditText etSearchClub;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_search_club)
    FrameLayout flSearchClub;
    @BindView(R.id.line_find)
    View lineFind;
    @BindView(R.id.iv_clear_history)
    ImageView ivClearHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.ftl_history)
    FlowTagLayout ftlHistory;

    static final int MSG_SEARCH = 1;

    List<String> mDataList = new ArrayList<>();
    List<String> historyList;
    /**
     * Created during field initialization with this activity, so it exists before initView adds it
     * to the input field.
     */
    TextWatcher mTextWatcher = new SearchTextWatcher(this);
    Handler mHandler = new SearchClubHandler(this);
    SearchHistoryAdapter historyAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_club;
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener2(this));
    }

    @Override
    protected void initView() {
        initToolBar();
        //添加搜索文字监听
        etSearchClub.addTextChangedListener(mTextWatcher);
        InputUtils.requestFocusAndShowKeyboard(etSearchClub, this);

        // Returns null or an empty list when nothing is saved; both cases get a new list so finish
        // can always add to it.
        historyList = PreferenceHelper.getList("searchHistory");
        historyAdapter = new SearchHistoryAdapter(this);

        if (historyList == null || historyList.size() == 0) {
            historyList = new ArrayList<>();
            ftlHistory.setVisibility(View.GONE);
            rlHistory.setVisibility(View.GONE);

        } else {
            // The adapter is attached to the tag layout only when there is history; otherwise it
            // is created but left unattached.
            ftlHistory.setAdapter(historyAdapter);
            historyAdapter.addItems(historyList);
            ftlHistory.setVisibility(View.VISIBLE);
            rlHistory.setVisibility(View.VISIBLE);

        }

        // Both listeners are set whether or not history existed at startup.
        historyAdapter.setItemClickListener(new SearchTextFiller(this));
        ivClearHistory.setOnClickListener(new HistoryClearClickListener(this));
    }

    @Override
    public void finish() {
        // An empty input leaves the stored history unchanged.
        if (!TextUtils.isEmpty(etSearchClub.getText().toString())) {
            // Removes entries equal to the input before it is put back at the front; e.g. history
            // [a, b] with input b becomes [a], then [b, a].
            for (int i = 0; i < historyList.size(); i++) {
                if (historyList.get(i).equals(etSearchClub.getText().toString())) {
                    historyList.remove(i);
                }
            }
            // The whole list is written back, so the saved order runs from most recent to oldest.
            historyList.add(0, etSearchClub.getText().toString());
            PreferenceHelper.putList("searchHistory", historyList);
        }
        super.finish();
    }

    /**
     * Only makes the panel visible; it never hides it.
     */
    final void showHistory() {
        if (historyList != null && historyList.size() > 0) {
            ftlHistory.setVisibility(View.VISIBLE);
            rlHistory.setVisibility(View.VISIBLE);
        }
    }


}
