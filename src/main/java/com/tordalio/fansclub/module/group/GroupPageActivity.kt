/*
 * Shows one group's page: a collapsing header with the group's details, join, pending and publish
 * controls chosen by the member's role, and a paged, pull-to-refresh feed of moments with video
 * auto-play. initView reads the group id, starts the group-info and first-page feed requests, and
 * hands this activity to listener and callback objects. Feed rows are linked to the moment-detail
 * screen through mPosition and a sticky EventBus post, so the returned counts are written back
 * into the same row. Results from the edit, member and publish screens come back through
 * onActivityResult, and EventBus registration is paired between initView and onDestroy.
 */
package com.tordalio.fansclub.module.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.tordalio.fansclub.R
import com.tordalio.fansclub.adapter.MomentListAdapter
import com.tordalio.fansclub.api.ClubRepository
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.entity.MomentListBean
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.tordalio.fansclub.module.choice.ChoiceDialog
import com.tordalio.fansclub.util.PopupPositionUtils
import com.tordalio.fansclub.wxapi.WXShare
import com.draleno.corelib.base.BaseActivity
import com.draleno.corelib.imageloader.ImageLoader2
import com.draleno.corelib.widget.statusbar.StatusBarHelper
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.jallerex.gvideoplayer.utils.GPlayRecyclerViewAutoPlayHelper

import kotlinx.android.synthetic.main.activity_group_page.*

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupPageActivity : BaseActivity() {

    /**
     * Read from the "groupId" extra and set to 0 when the extra is missing; passed as a Long to
     * getGroupInfo but narrowed to Int for the feed request.
     */
    var groupId = 0L

    /**
     * Cursor sent with every feed request; it starts at 0 and this class only reads it.
     */
    var lastId = 0

    /**
     * Wraps mAdapter, so the positions its click listener reports are used directly as indexes
     * into mAdapter.items.
     */
    private lateinit var mLRecyclerViewAdapter: LRecyclerViewAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var mAdapter: MomentListAdapter

    /**
     * Index in mAdapter.items of the last clicked row; it stays -1 until the first click, and both
     * event handlers return early while it is -1.
     */
    internal var mPosition = -1
    /**
     * Replaced by a new PopupWindow on each showRightWindow call.
     */
    lateinit var mPopupWindow: PopupWindow

    override fun initView() {
        EventBus.getDefault().register(this)
        // The id must be set before getGroupInfo and getClubTopicList below, which both read it.
        groupId = intent.getLongExtra("groupId", 0)
        StatusBarHelper.setTranslucentStatus(this)
        StatusBarHelper.setPaddingTop(this, rl_toolbar)
        initToolBar()
        initInstances()
        getGroupInfo(groupId)
        linearLayoutManager = LinearLayoutManager(this)

        // The same AUTO_PLAY_TAG key is passed to GPlayRecyclerViewAutoPlayHelper.get below.
        mAdapter = MomentListAdapter(this, AUTO_PLAY_TAG)
        mLRecyclerViewAdapter = LRecyclerViewAdapter(mAdapter)
        lrv_group_feed_list.adapter = mLRecyclerViewAdapter

        lrv_group_feed_list.layoutManager = linearLayoutManager
        lrv_group_feed_list.setHasFixedSize(true)

        // Requests the first page of 10 moments with lastId still at 0.
        getClubTopicList(groupId.toInt())

        lrv_group_feed_list.setOnRefreshListener(GroupRefreshListener(this))
        // Opens the detail screen, records the row and posts it as a sticky event; because this
        // activity is subscribed to MomentListBean, onDetailEvent also receives the post at once
        // and copies the row's fields onto themselves.
        mLRecyclerViewAdapter.setOnItemClickListener { view, i ->
            RouterManager.routerToMomentDetail(this, mAdapter.items.get(i) as MomentListBean?)

            mPosition = i
            EventBus.getDefault().postSticky(mAdapter.items.get(i) as MomentListBean?)
        }


        lrv_group_feed_list.setOnLoadMoreListener(LoadMoreListener(this))
        //  添加autoPlay
        GPlayRecyclerViewAutoPlayHelper.get(AUTO_PLAY_TAG)
                .bind(lrv_group_feed_list, R.id.gvv_video)


        // Ends the refresh indicator when the adapter calls its position listener.
        mAdapter.setPositionListener {
            lrv_group_feed_list.refreshComplete()
        }
    }

    /**
     * Enqueued asynchronously; the response goes to a GroupInfoCallback holding this activity.
     */
    private fun getGroupInfo(groupId: Long) {
        RetrofitManager.getApiService()
                .getGroupInfo(groupId)
                .enqueue(GroupInfoCallback(this))
    }

    /**
     * 请求俱乐部的动态列表
     */
    fun getClubTopicList(groupId: Int) {
        // Arguments are the current lastId, a page size of 10, the group id and 0; results go to
        // GroupFeedCallback with a null second argument.
        ClubRepository.getInstance()
                .getClubMomentList(lastId, 10, groupId, 0,GroupFeedCallback(this, null))
    }

    /**
     * Binds header text, the logo and every click listener to the given bean, so it can be called
     * again with an updated bean from onActivityResult.
     */
    fun showGroupInfo(groupInfoBean: GroupInfoBean) {
        lrv_group_feed_list.addOnScrollListener(GroupScrollListener(this, groupInfoBean))


        // isApply of 0 overrides the role and forces the pending layout.
        if (groupInfoBean.isApply == 0) {
            showRole(-1)//申请的组 没通过
        } else
            showRole(groupInfoBean.role)


        // showRole runs first, so this join listener stays attached; the -1 branch of showRole
        // clears it only for pending applications.
        if (groupInfoBean.isApply == -1) {
            srl_group_join.setOnClickListener(GroupActionClickListener(this, groupInfoBean))
        }
        ib_page_publish.setOnClickListener(PublishGroupClickListener(this, groupInfoBean))

        ib_page_publish_bottom.setOnClickListener(PublishLastClickListener(this, groupInfoBean))

        srl_publish.setOnClickListener(OpenPublishLastListener(this, groupInfoBean))

        srl_btn_group_join.setOnClickListener(QuitGroupClickListener(this, groupInfoBean))

        ll_group_page_num.setOnClickListener(MemberListClickListener(this, groupInfoBean))

        tv_group_page_name.setText(groupInfoBean.groupName)
        tv_toolbar_group_name.setText(groupInfoBean.groupName)
        tv_group_page_explain.setText(groupInfoBean.groupIntro)
        tv_group_page_num.setText(groupInfoBean.groupTotal.toString())
        ImageLoader2.getInstance()
                .loadImage(this, groupInfoBean.groupLogo, iv_group_page_head, 12)

        // Work that depends on the header's measured size is deferred to this layout listener.
        ll_group_page_head.getViewTreeObserver().addOnGlobalLayoutListener(GroupHeadLayoutListener(this, groupInfoBean))
        ll_right_black.setOnClickListener(ShowRightWindowClickListener(this, groupInfoBean))
    }

    /**
     * 显示右侧窗口的View
     */
    private fun getPopupWindowContentView(itemBean: GroupInfoBean): View {
        // Inflated without a parent; the window supplies the layout.
        val contentView = LayoutInflater.from(this).inflate(R.layout.window_group_right, null)

        // Role 0 hides tv_w2 and tv_w3, role 1 shows only tv_w3, role 2 shows only tv_w2, and any
        // other role keeps the layout's own visibility; tv_w1 is never changed.
        when (itemBean.role) {
            0 -> {
                contentView.findViewById<View>(R.id.tv_w2).visibility = View.GONE
                contentView.findViewById<View>(R.id.tv_w3).visibility = View.GONE
            }

            1 -> {
                contentView.findViewById<View>(R.id.tv_w2).visibility = View.GONE
                contentView.findViewById<View>(R.id.tv_w3).visibility = View.VISIBLE
            }

            2 -> {
                contentView.findViewById<View>(R.id.tv_w2).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.tv_w3).visibility = View.GONE
            }
        }

        // Listeners are attached to all three entries whatever their visibility.
        contentView.findViewById<View>(R.id.tv_w1).setOnClickListener(InviteClickListener(this, itemBean));

        contentView.findViewById<View>(R.id.tv_w2).setOnClickListener(LeaveGroupClickListener(this, itemBean));

        contentView.findViewById<View>(R.id.tv_w3).setOnClickListener(EditGroupClickListener(this, itemBean))

        return contentView
    }

    fun showRightWindow(anchorView: View, groupInfoBean: GroupInfoBean) {
        val contentView = getPopupWindowContentView(groupInfoBean)

        // Created focusable, so it takes input focus while shown.
        mPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        //设置背景，点击其他区域才会关闭
        mPopupWindow.setBackgroundDrawable(ColorDrawable())

        // Returns an x, y pair in screen coordinates for the window's top-left corner.
        val location = PopupPositionUtils.calculatePopupPosition(anchorView, contentView)

        val dp20 = UIUtil.dip2px(this, 20.0)
        // Moves the window 20dp to the left; with 20dp giving 60px and a computed x of 600, the
        // window opens at x 540.
        location[0] = location[0] - dp20

        val x = location[0]
        val y = location[1]
        mPopupWindow.showAtLocation(anchorView, Gravity.TOP or Gravity.START, x, y)
    }

    /**
     * 根据角色切换加入、等待审核和发布按钮
     */
    fun showRole(role: Int) {
        // -1 shows the pending state, 0 shows the join button for non-members, and every other
        // value shows the member publish controls.
        when (role) {

            -1 -> {//申请的组 没通过
                srl_btn_group_join.visibility = View.GONE
                srl_wait_join.visibility = View.VISIBLE
                ib_page_publish.visibility = View.INVISIBLE
                rl_page_publish_bottom.visibility = View.GONE

                tv_group_join.setTextColor(-0x444333)
                srl_group_join.setShadowColor(0xffffff)
                tv_group_join.background = getDrawable(R.drawable.shape_gray_25)
                tv_group_join.text = "等待通过"
                // Removes any join listener so a pending application cannot be submitted again.
                srl_group_join.setOnClickListener(null)

                tv_none.text = getText(R.string.group_null_out)

                srl_publish.visibility = View.GONE
            }

            // This branch does not reset the join text or listener set by the -1 branch.
            0 -> {

                srl_btn_group_join.visibility = View.VISIBLE
                srl_wait_join.visibility = View.GONE
                ib_page_publish.visibility = View.INVISIBLE
                rl_page_publish_bottom.visibility = View.GONE
                tv_group_join.setTextColor(-0x1)
                srl_group_join.setShadowColor(0x55ff3e61)
                tv_group_join.background = getDrawable(R.drawable.bg_big_btn_red)

                tv_none.text = getText(R.string.group_null_out)

                srl_publish.visibility = View.GONE
            }

            else -> {//作为组员
                srl_btn_group_join.visibility = View.GONE
                srl_wait_join.visibility = View.GONE
                ib_page_publish.visibility = View.VISIBLE
                rl_page_publish_bottom.visibility = View.VISIBLE
                tv_none.text = getText(R.string.group_null_in)

                srl_publish.visibility = View.VISIBLE
            }
        }
    }

    private fun initToolBar() {
        // Must come before the supportActionBar!! calls below, which would fail without an action
        // bar.
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar!!.setNavigationIcon(R.drawable.icon_back_black)

        // Loads the font from assets on each call; a missing asset throws.
        tv_group_page_num.typeface = Typeface.createFromAsset(assets, "font/DINCond-Bold.otf")
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(BackPressClickListener(this))
    }

    private fun initInstances() {
        // Instantiate collapsing app bar layout
        val ablToolbar = findViewById<View>(R.id.appbar) as AppBarLayout
        // The listener receives this activity and the fixed value 793.
        ablToolbar.addOnOffsetChangedListener(AppBarOffsetListener(this, 793))
    }

    /**
     * 退出小组
     */
    fun leaveGroup(groupId: Long) {
        // Only the confirm button has a listener; the second listener is null, so the other button
        // has no action here.
        ChoiceDialog(this,
                "确认退出小组？",
                "退出后将不再浏览全部的小组内容",
                "确定",
                "再想想",
                LeaveGroupDialogListener(this, groupId), null).show()
    }


    override fun attachLayoutRes(): Int {
        return R.layout.activity_group_page
    }

    /** 运行在主线程 */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onDetailEvent(eventBean: MomentListBean) {
        // Sticky delivery means a MomentListBean posted before this activity registered is
        // delivered right after registration.
        val id = eventBean.id

        // mPosition is set only by an item click; a sticky event delivered before any click
        // arrives with mPosition at -1 and is ignored, as in onShareEvent.
        if (mPosition == -1) {
            return
        }
        // Updates the row only when its id still matches the event, then redraws the whole list.
        if (id == (mAdapter.items.get(mPosition) as MomentListBean).id) {
            (mAdapter.items.get(mPosition) as MomentListBean).link = eventBean.link
            (mAdapter.items.get(mPosition) as MomentListBean).commentNum = eventBean.commentNum
            (mAdapter.items.get(mPosition) as MomentListBean).likeNum = eventBean.likeNum
            (mAdapter.items.get(mPosition) as MomentListBean).isLike = eventBean.isLike

            (mAdapter.items.get(mPosition) as MomentListBean).shareNum = eventBean.shareNum

            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Not sticky, so only share results posted while this activity is registered reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareEvent(shareStr: String) {
        if (mPosition == -1) {
            return
        }

        // The shared moment's id is read from the WXShare singleton, not from the event string.
        val msg = WXShare.getInstance()
        val id = msg.targetId

        // Both "share" and "transfer" add one to shareNum, for example 4 becomes 5; any other
        // string changes nothing.
        if (id == (mAdapter.items.get(mPosition) as MomentListBean).id) {
            if ("share" == shareStr) {
                (mAdapter.items.get(mPosition) as MomentListBean).shareNum = (mAdapter.items.get(mPosition) as MomentListBean).shareNum + 1

                mAdapter.notifyDataSetChanged()
            } else if ("transfer" == shareStr) {
                (mAdapter.items.get(mPosition) as MomentListBean).shareNum = (mAdapter.items.get(mPosition) as MomentListBean).shareNum + 1
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Request codes matched in onActivityResult; screens opened from this page must use the same
     * values.
     */
    companion object {

        const val REQUEST_CODE_EDIT = 10011
        const val REQUEST_CODE_MEMBER = 10012
        const val REQUEST_CODE_PUBLISH = 10013

        const val AUTO_PLAY_TAG = "GroupPageActivity"

        /**
         * Builds an explicit intent with the "groupId" extra that initView reads.
         */
        fun start(context: Context, id: Long) {
            val i = Intent()
            i.putExtra("groupId", id)
            i.setClass(context, GroupPageActivity::class.java)
            context.startActivity(i)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; each request code reads a bean from a named Bundle
        // extra.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_EDIT -> {
                    val g:GroupInfoBean=data?.getBundleExtra("edit")?.get("editBean") as GroupInfoBean

                    showGroupInfo(g)
                }

                REQUEST_CODE_MEMBER -> {
                    val g:GroupInfoBean=data?.getBundleExtra("memberChanged")?.get("memberChangedBean") as GroupInfoBean
                    showGroupInfo(g)
                }

                REQUEST_CODE_PUBLISH -> {
                    val g:MomentListBean=data?.getBundleExtra("publish")?.get("publishBean")as MomentListBean
                    publishResult(g)
                }
            }
        }
    }

    /**
     * 动态的创建
     */
    private fun publishResult(momentListBean: MomentListBean) {
        // Sets clubId to 0 and inserts the new moment at the top, then hides the empty-list view
        // because the list now has at least one row.
        momentListBean.clubId= 0
        mAdapter.items.add(0, momentListBean)
        mAdapter.notifyDataSetChanged()
        ll_none.visibility = View.GONE
    }

    override fun onDestroy() {
        // Unregistering here pairs with the register call in initView, so EventBus holds no
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
