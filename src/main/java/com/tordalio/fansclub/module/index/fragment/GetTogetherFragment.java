package com.tordalio.fansclub.module.index.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.RoomListInfo;
import com.tordalio.fansclub.event.MatchStateChangedMsg;
import com.tordalio.fansclub.event.PlainEvent;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.im.core.IMHelper;
import com.draleno.corelib.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聚会 tab: a welcome card (party notice switch and random match), then one card per live party
 * or reservation, then a refresh row. The card that comes to rest on screen plays its party's
 * sound.
 */
public class GetTogetherFragment extends BaseFragment {

    RecyclerView rvCards;
    LinearLayoutManager layoutManager;
    GetTogetherAdapter adapter;
    CardScrollHandler scrollHandler;
    View llLoading;
    TextView tvHint;

    /**
     * The parties and reservations shown, in the order of the cards.
     */
    List<RoomListInfo> rooms;
    /**
     * The party notice switch (notice type 7).
     */
    boolean turnNoticeOn;
    /**
     * Set while the list is requested, so taps on refresh do not stack requests.
     */
    boolean loading;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_get_together;
    }

    @Override
    protected void initView() {
        rvCards = findView(R.id.rv_cards);
        llLoading = findView(R.id.ll_loading);
        tvHint = findView(R.id.tv_hint);
        layoutManager = new LinearLayoutManager(getContext());
        rvCards.setLayoutManager(layoutManager);
        adapter = new GetTogetherAdapter(this);
        rvCards.setAdapter(adapter);
        scrollHandler = new CardScrollHandler(this);
        // The handler reads layoutManager, adapter and rooms from this fragment, so it is attached
        // only after the first two exist.
        rvCards.addOnScrollListener(scrollHandler);
    }

    @Override
    protected void initData() {
        // Registration here pairs with unregister in onDestroy. EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
        // The welcome text, notice switch and official account requests run alongside the list
        // load, and none waits for another.
        RetrofitManager.getApiService().getIndexBlocks().enqueue(new WelcomeTextCallback(this));
        RetrofitManager.getApiService().getNoticeSwitch().enqueue(new FlagMapCallback(this));
        RetrofitManager.getApiService().getOfficialAccountIds().enqueue(new OfficialOutIdsCallback(this));
        loadData();
    }

    /**
     * Loads the parties again.
     */
    final void loadData() {
        // Refresh requests during a load are ignored. RoomListCallback has to clear loading, or no
        // later reload can start.
        if (loading) {
            return;
        }
        loading = true;
        llLoading.setVisibility(View.VISIBLE);
        RetrofitManager.getApiService().getChatRoomIds().enqueue(new RoomListCallback(this));
    }

    /**
     * A second tap on the 聚会 tab goes back to the first card and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(PlainEvent event) {
        layoutManager.scrollToPosition(0);
        loadData();
    }

    /**
     * The welcome card shows whether a match is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviceMsg(MatchStateChangedMsg msg) {
        adapter.notifyItemChanged(0);
    }

    /**
     * Called by IndexActivity when the tab shows: the card on screen plays again.
     */
    public void show() {
        // show can be called before initView has run. Then there is no list and nothing to play.
        if (rvCards != null) {
            // The reset must come first. Otherwise the card reported before hide would be skipped
            // as unchanged and would not play again.
            scrollHandler.reset();
            // A stop of scrolling is simulated, so the card on screen is reported through the
            // normal idle path.
            scrollHandler.onScrollStateChanged(rvCards, RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    /**
     * Called by IndexActivity when the tab hides: no card plays.
     */
    public void hide() {
        IMHelper.getInstance().setCurrentSessionId("");
    }

    @Override
    public void onDestroy() {
        // Unregistering here means events posted after destruction do not reach this fragment's
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
