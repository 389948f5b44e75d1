/*
 * Member list for one club, loaded in stages through MemberClubPresenterImpl. initData reads the
 * club id, asks for the managers and wires a load-more list. showManagers puts the founder and
 * admins into members, then requests the first page of ordinary members. showMembers places that
 * first page after the managers and hands the whole list to the adapter once. Later pages go
 * straight to the adapter.
 */
package com.tordalio.fansclub.module.club.member;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ClubManagerBean;
import com.tordalio.fansclub.entity.ClubMemberBean;
import com.tordalio.fansclub.entity.MembersBean;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.utils.Preconditions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MembersFragment extends BaseFragment implements MemberClubContract.MemberClubView {
    public static final String ARG_PARAM = "Param";
    @BindView(R.id.rv_nearby)
    LRecyclerView rvNearby;

    MemberClubContract.MemberClubPresenter presenter;
    ClubMemberBean memberBean;

    /**
     * Stays 0 until the first page arrives. After that it holds the lastId reported by the most
     * recent page.
     */
    int lastId = 0;

    MemberClubAdapter adapter;

    String clubId;
    private LinearLayoutManager layoutManager;

    private LRecyclerViewAdapter wrapperAdapter = null;
    private boolean firstPage=true;
    /**
     * Collects the founder and admins before any member page arrives. It is handed to the adapter
     * only once, with the first page.
     */
    List<MembersBean> members=new ArrayList<>();


    @Override
    protected void initData() {
        clubId = getArguments().getString(ARG_PARAM);
        presenter = new MemberClubPresenterImpl(this);
        // Appending "" turns a null club id into the string "null" instead of passing null.
        presenter.loadManagers(clubId + "");

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new MemberClubAdapter(getContext());
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        rvNearby.setAdapter(wrapperAdapter);
        rvNearby.setHasFixedSize(true);
        rvNearby.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, so rows are added only by the initial load and by
        // MembersLoadMoreListener.
        rvNearby.setPullRefreshEnabled(false);
        rvNearby.setOnLoadMoreListener(new MembersLoadMoreListener(this));
        wrapperAdapter.setOnItemClickListener(new MembersItemClickListener(this));
    }


    public static MembersFragment newInstance(String clubId) {

        Bundle args = new Bundle();
        args.putString(ARG_PARAM, clubId);
        MembersFragment fragment = new MembersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showManagers(ClubManagerBean managerBean) {
        // A founder whose userId is 0 is left out of the list.
        if (managerBean.getFounder().getUserId() != 0) {
            managerBean.getFounder().setRole("老板");
            members.add(managerBean.getFounder());

        }
        if (managerBean.getAdmin() != null && managerBean.getAdmin().size() > 0) {
            // Only the first admin gets the role label, and the remaining admins keep whatever
            // role they arrived with.
            managerBean.getAdmin().get(0).setRole("管理员");
            members.addAll(managerBean.getAdmin());
        }
        // The member request goes out only after the managers are collected, so the managers
        // always sit ahead of the members.
        presenter.loadMembers(clubId + "", 0, 10);


    }

    @Override
    public void showMembers(ClubMemberBean memberBean) {

        // The first page is shown after the founder and admins collected earlier
        if (firstPage){
            if (memberBean.getMembers() != null && memberBean.getMembers().size() > 0) {
                memberBean.getMembers().get(0).setRole("成员");
                members.addAll(memberBean.getMembers());
            }
            // The flag is cleared before the append, so every later response takes the else branch
            // and adds only its own members.
            firstPage=false;
            adapter.appendItems(members);
            // The count includes the managers. For example, a founder, two admins and ten members
            // report 13.
            rvNearby.refreshComplete(members.size());
        }else {
            adapter.appendItems(memberBean.getMembers());
            rvNearby.refreshComplete(memberBean.getMembers().size());
        }

        lastId = memberBean.getLastId();
        this.memberBean=memberBean;
    }

    @Override
    public void setPresenter(MemberClubContract.MemberClubPresenter presenter) {
        Preconditions.checkNotNull(presenter);
        this.presenter = presenter;
    }
}
