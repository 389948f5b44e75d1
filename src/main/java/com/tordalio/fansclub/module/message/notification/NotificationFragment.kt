/*
 * Shows the notification list. initView builds the adapter chain, asks for the first 20
 * notifications from cursor 0, and registers click and load-more handlers. Each handler lives in
 * its own class and reaches back into this fragment's internal fields. The load callbacks write
 * mBean and lastId, and the load-more check later reads them.
 */
package com.tordalio.fansclub.module.message.notification

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import com.tordalio.fansclub.R
import com.tordalio.fansclub.api.ClubRepository
import com.tordalio.fansclub.entity.NotificationBean
import com.draleno.corelib.base.BaseFragment
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlinx.android.synthetic.main.fragment_notification.*

class NotificationFragment : BaseFragment() {
    // Holds only the latest page received, not the whole list, and stays uninitialised until a
    // request succeeds.
    internal lateinit var mBean: NotificationBean
    internal lateinit var mAdapter: NotificationAdapter
    // Paging cursor sent with each request: 0 for the first page, then the lastId of the last page
    // received.
    internal var lastId: Int = 0
    private lateinit var mLRecyclerViewAdapter: LRecyclerViewAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    // BaseFragment's context, handed to the listeners declared outside this class
    internal val hostContext: Context?
        get() = mContext

    @SuppressLint("HandlerLeak")
    override fun initView() {
        tv_none.text = "还没有通知消息哦"
        linearLayoutManager = LinearLayoutManager(context)
        mAdapter = NotificationAdapter(context)
        // The LRecyclerViewAdapter wraps mAdapter, and the item click listener is set on this
        // wrapper.
        mLRecyclerViewAdapter = LRecyclerViewAdapter(mAdapter)
        rv_notification.adapter = mLRecyclerViewAdapter
        rv_notification.setHasFixedSize(true)
        rv_notification.layoutManager = linearLayoutManager
        // With pull-to-refresh off, items are only appended, by the first load and by load-more.
        rv_notification.setPullRefreshEnabled(false)
        ClubRepository.getInstance().getNoticeList(0, 20, InitialLoadCallback(this))
        mLRecyclerViewAdapter.setOnItemClickListener(ItemClickListener(this))
        rv_notification.setOnLoadMoreListener(LoadMoreListener(this))
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_notification
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
