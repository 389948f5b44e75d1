/*
 * Screen that shows a batch of groups fetched by getRandomGroup. initView first sets up the
 * toolbar and collapsing header, then builds the adapter over groupList and wraps it in
 * LRecyclerViewAdapter. Only after that does it request the list, because FindGroupCallback writes
 * into mAdapter. Reloads come only from clicks on srl_change_list, since pull-to-refresh is turned
 * off.
 */
package com.tordalio.fansclub.module.group

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.GroupListBean
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.draleno.corelib.base.BaseActivity
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_find_group.*

class FindGroupListActivity : BaseActivity() {
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var mAdapter: FindGroupAdapter
    private lateinit var mLRecyclerViewAdapter: LRecyclerViewAdapter
    // This list is the adapter's backing store; FindGroupCallback fills it through
    // mAdapter.replaceData.
    private var groupList = ArrayList<GroupListBean.ListBean>()

    override fun attachLayoutRes(): Int {
        return R.layout.activity_find_group
    }

    override fun initView() {
        initToolBar()
        initInstances()

        linearLayoutManager = LinearLayoutManager(this)
        mAdapter = FindGroupAdapter(this, groupList)
        // The list view gets the wrapper, not FindGroupAdapter directly, so item clicks are
        // registered on the wrapper below.
        mLRecyclerViewAdapter = LRecyclerViewAdapter(mAdapter)
        rv_group_list_find.adapter = mLRecyclerViewAdapter
        rv_group_list_find.layoutManager = linearLayoutManager as RecyclerView.LayoutManager?
        rv_group_list_find.setHasFixedSize(true)
        // With pull-to-refresh disabled, the srl_change_list click listener is the only way to
        // fetch a new batch.
        rv_group_list_find.setPullRefreshEnabled(false)
        // The adapter is created above before this request, because the response callback writes
        // into mAdapter.
        getGroupList()
        mLRecyclerViewAdapter.setOnItemClickListener(FindGroupItemClickListener(this))
        srl_change_list.setOnClickListener(GetGroupListClickListener(this))
    }

    private fun initToolBar() {
        // setSupportActionBar must run first, or the supportActionBar!! calls below would throw on
        // null.
        setSupportActionBar(toolbar)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.icon_back_black)
        toolbar.setNavigationOnClickListener(FindGroupBackListener(this))
    }

    // Public so click listeners can trigger a reload; each response replaces the whole list with a
    // fresh random batch.
    fun getGroupList() {
        RetrofitManager.getApiService().getRandomGroup()
                .enqueue(FindGroupCallback(this))
    }

    private fun initInstances() {
        // The title is black on white in both the expanded and collapsed states.
        collapsingToolbarLayout.title = "发现小组"
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black))
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black))
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
    }

    companion object {
        /**
         * Starts this screen from any Activity without extras or a result request.
         */
        fun start(mCtx: Activity) {
            val intent = Intent(mCtx, FindGroupListActivity::class.java)
            mCtx.startActivity(intent)
        }
    }


}
