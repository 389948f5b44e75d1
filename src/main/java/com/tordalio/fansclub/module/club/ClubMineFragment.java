/*
 * Lists the clubs the current user has joined in a three-column grid, 21 per request, with an
 * empty-state panel and a footer button. initData builds the grid and its LRecyclerViewAdapter
 * wrapper, wires load-more, item and footer listeners, registers with EventBus and loads the first
 * page. The load callback and the listeners receive this fragment. Sticky events on the main
 * thread work in two ways: the string "club" reloads from page 0, and a Map adds or removes one
 * club, after which llNone is shown when the list is empty.
 */
package com.tordalio.fansclub.module.club;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.ClubBean;
import com.tordalio.fansclub.entity.ClubListBean;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.PreferenceHelper;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubMineFragment extends BaseFragment {
    @BindView(R.id.rv_club_list)
    LRecyclerView rvClubList;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.btn_club_foot)
    Button btnClubFoot;

    private LRecyclerViewAdapter wrapperAdapter = null;
    ClubListAdapter2 adapter;
    ClubBean club;

    /**
     * Page number for the next request. It starts at 0, and a "club" event resets it to 0.
     */
    int page = 0;

    public static ClubMineFragment newInstance() {
        return new ClubMineFragment();
    }


    @Override
    protected int getLayoutRes() {
        // This layout is shared with ClubRecommendFragment. The binding requires it to also
        // contain iv_none, tv_none, ll_none and btn_club_foot.
        return R.layout.fragment_club_recommend;
    }

    final void loadClubs() {
        // The user id is read under "id", with 0 as the default. The (int) cast unboxes the stored
        // value, so it must be an Integer.
        int id = (int) PreferenceHelper.get("id", 0);
        // Asks for 21 clubs at the current page; the result goes to ClubMineLoadCallback, which
        // holds this fragment.
        ClubRepository.getInstance().getUserClubList(id, page, 21, "index", new ClubMineLoadCallback(this, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. Without it, EventBus would keep a reference to
        // the destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a "club" event posted before registration is still delivered right after the
     * register call. It turns load-more back on before reloading from the first page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetClubEvent(String event) {
        if (event.equals("club")) {

            page = 0;
            rvClubList.setNoMore(false);
            loadClubs();
        }
    }

    //处理加入或退出俱乐部的事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetClubEvent(Map event) {
            // The map must hold a ClubListBean under the key it uses; any other type fails the
            // cast. Items are matched for removal by comparing getClubId values with ==.
            if (event.containsKey("addClub")) {
                    ClubListBean club = (ClubListBean) event.get("addClub");
                    adapter.prependItem(club);

            } else if (event.containsKey("removeClub")) {
                ClubListBean club = (ClubListBean) event.get("removeClub");
                for(int i=0;i<adapter.getItems().size();i++){
                    if(adapter.getItems().get(i).getClubId()==club.getClubId()){
                        adapter.removeItem(i);
                    }
                }
        }
            // Runs after either case, and also for a map with neither key. This keeps the empty
            // panel in line with the current item count.
            if(adapter.getItems().size()==0)
            {
                llNone.setVisibility(View.VISIBLE);
            }
            else
            {
                llNone.setVisibility(View.GONE);
            }
    }
    @Override
    protected void initData() {
        // The empty-state image and text are set once here; only the panel's visibility changes
        // later.
        ivNone.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_none_club));
        tvNone.setText("尚未加入俱乐部 马上添加几个吧~");
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        adapter = new ClubListAdapter2(getContext());
        rvClubList.setLayoutManager(gridLayoutManager);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        rvClubList.setAdapter(wrapperAdapter);
        rvClubList.setHasFixedSize(true);
        // With pull-to-refresh off, new data arrives only through load-more and the EventBus
        // events.
        rvClubList.setPullRefreshEnabled(false);
        rvClubList.setOnLoadMoreListener(new ClubMineLoadMoreListener(this)
        );
        wrapperAdapter.setOnItemClickListener(new ClubMineItemClickListener(this));
        btnClubFoot.setOnClickListener(new ClubMineOpenRecommendListener(this));
        // Registered once the adapter exists, because sticky events may arrive at once and read it.
        EventBus.getDefault().register(this);
        loadClubs();
    }
}
