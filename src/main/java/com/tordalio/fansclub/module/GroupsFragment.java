package com.tordalio.fansclub.module;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.TeamListBean;
import com.tordalio.fansclub.event.KeyEvent2;
import com.tordalio.fansclub.event.TeamListEvent;
import com.tordalio.fansclub.event.TextEvent;
import com.tordalio.fansclub.module.im.ui.adapter.FindAllGroupHeader;
import com.tordalio.fansclub.module.message.MessageActivity;
import com.tordalio.fansclub.module.search.SearchCodeActivity;
import com.tordalio.fansclub.util.FontUtils;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupsFragment extends BaseFragment {

    @BindView(R.id.mi_group)
    MagicIndicator miGroup;
    FrameLayout llMessage;
    @BindView(R.id.tv_no_read_num)
    TextView tvNoReadNum;

    @BindView(R.id.rv_teams)
    LRecyclerView rv_teams;

    @BindView(R.id.ll_none)
    ViewGroup llNone;
    @BindView(R.id.ll_jump)
    View llJump;

    private FindAllGroupHeader teamAdapter;

    /**
     * Paging state: page 0 means the first page; loading guards against overlapping requests,
     * canLoadMore stops paging at the end.
     */
    private int pageIndex;
    private boolean loading;
    private boolean canLoadMore;
    private LoadMoreScrollListener scrollListener;
    private String teamTag;
    private LinearLayoutManager layoutManager;
    private int noticeNum;
    private int chatNum;

    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {

            int lastVisItemPos = layoutManager.findLastVisibleItemPosition();
            // Prefetch: load starts once the last visible item is within 4 of the end, e.g. 20
            // items -> when item 16 is visible.
            boolean willLoadMore = lastVisItemPos >= teamAdapter.getItemCount() - 4;

            if (willLoadMore && !loading && canLoadMore) {
                // Set before loadData so more scroll events do not start a second request.
                loading = true;
                loadData();
            }
        }
    }

    private void initNavigator() {
        miGroup.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new GroupsIndicatorAdapter(this));
        miGroup.setNavigator(commonNavigator);
    }

    /**
     * Changing the tag restarts paging from page 0 for the new tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedTag(KeyEvent2 keyEvent2) {

        teamTag = keyEvent2.text;
        pageIndex = 0;
        loadData();
    }

    public static BaseFragment newInstance() {
        BaseFragment homeFragment = new GroupsFragment();
        return homeFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, matching the register in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupChatInfoMsg(TeamListEvent event) {
        int type = event.teamList.getType();
        // Type 1 means the group was dismissed, so it is handled as a removal instead of an
        // update.
        if (type == 1) {
            onDismissGroupChat(new TextEvent(event.teamList.getTeamId()));
            return;
        }
        List<TeamListBean> teamListBeans = teamAdapter.getTeams();
        if (teamListBeans == null) return;
        boolean inTags = false;
        for (int i = 0; i < teamListBeans.size(); i++) {
            TeamListBean teamListBean = teamListBeans.get(i);
            if (teamListBean.getTeamId().equals(event.teamList.getTeamId())) {
                // Replaces the item in the adapter's list in place, then refreshes only that row.
                teamListBeans.set(i, event.teamList);
                teamAdapter.notifyItemChanged(i);
                inTags = true;
                break;
            }
        }
        // Nothing is inserted when the team is not in the current list; it is only logged.
        if (!inTags) {
            Logger.error("将群设置成为了所有人可见:" + event.teamList.toString());
        }
    }

    /**
     * Runs on the main thread, so the list is changed on the same thread that the list view
     * reads it from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissGroupChat(TextEvent textEvent) {
        List<TeamListBean> teamListBeans = teamAdapter.getTeams();
        if (teamListBeans == null) return;
        for (int i = 0; i < teamListBeans.size(); i++) {
            if (teamListBeans.get(i).getTeamId().equals(textEvent.text)) {
                teamListBeans.remove(i);
                // Skipped when the fragment is detached, so the adapter is not refreshed then.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            teamAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // Stops after the first match; removing while indexing on would skip the next
                // item.
                break;
            }
        }
    }

    @Override
    protected void initData() {

        // Registered before the first load so events sent during setup are received.
        EventBus.getDefault().register(this);
        initNavigator();
        FontUtils.setDefaultFont(tvNoReadNum);
        ClickDebouncer.bindDebouncedRunnable(llMessage, () -> {

            startActivity(new Intent(getActivity(), MessageActivity.class));

        });
        loading = false;
        canLoadMore = true;
        pageIndex = 0;
        // Default tag on first show; the adapter is given the same tag so the selection matches
        // the data.
        teamTag = "推荐";
        initNavigator();
        layoutManager = new LinearLayoutManager(getContext());
        rv_teams.setLayoutManager(layoutManager);

        teamAdapter = new FindAllGroupHeader();
        teamAdapter.setSelectedTag(teamTag);

        rv_teams.setAdapter(new LRecyclerViewAdapter(teamAdapter));

        rv_teams.setPullRefreshEnabled(true);
        rv_teams.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts from the first page.
            pageIndex = 0;
            loadData();
        });
        ClickDebouncer.bindDebouncedRunnable(llJump, () -> startActivity(new Intent(getContext(), SearchCodeActivity.class)));

        loadData();
    }


    private void loadData() {
    }

    /**
     * Sticky, so the latest unread count is delivered right after registering.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateNotReadEvent(String userIds) {
        // Not signed in (empty token): the badge is left unchanged.
        if (TextUtils.isEmpty(PreferenceHelper.get("token", "").toString()))
            return;
        if (userIds.equals("updateNotRead")) {
            noticeNum = (int) PreferenceHelper.get("noticeNum", 0);
            chatNum = (int) PreferenceHelper.get("liaoNum", 0);
            // Badge is hidden when the total is 0 but keeps its space (INVISIBLE, not GONE).
            if (noticeNum + chatNum != 0) {
                tvNoReadNum.setVisibility(View.VISIBLE);
            } else {
                tvNoReadNum.setVisibility(View.INVISIBLE);
            }
            // Totals over 99 show as "99+", e.g. 80 + 30 = 110 -> "99+".
            if (noticeNum + chatNum > 99) {
                tvNoReadNum.setText("99+");
            } else {
                tvNoReadNum.setText(noticeNum + chatNum + "");
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_groups;
    }
}
