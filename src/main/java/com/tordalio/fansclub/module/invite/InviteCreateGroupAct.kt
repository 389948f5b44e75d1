/*
 * Lists the user's friends in pages of 20 so each can be invited into the group handed over by
 * start(), and can share the group page to WeChat. initView reads the group, wires pull-to-refresh
 * and load-more to getDatas, and makes the first request. FriendListCallback appends each page,
 * updates totalNum and advances page, while RefreshListener clears the rows and resets page to 1.
 * A row's invite button sends an IM custom message, and InviteCallback marks that row once the
 * send succeeds.
 */
package com.tordalio.fansclub.module.invite

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.tordalio.fansclub.BaseViewHolder
import com.tordalio.fansclub.R
import com.tordalio.fansclub.base.BaseRecyclerAdapter
import com.tordalio.fansclub.constant.AppConfig
import com.tordalio.fansclub.entity.FriendBean
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.tordalio.fansclub.module.im.core.IMCore
import com.tordalio.fansclub.module.im.custommsg.NIMInviteJoinMsg
import com.tordalio.fansclub.wxapi.WXShare
import com.draleno.corelib.base.BaseActivity
import com.draleno.corelib.util.ClickDebouncer
import com.draleno.corelib.util.Logger
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_invite_create_group.*

import java.text.MessageFormat
import java.util.Random

class InviteCreateGroupAct : BaseActivity() {

    companion object {
        /**
         * The group passes through this static field and the Intent, so a screen restored after
         * its process was killed still reads its own group.
         */
        private var CACHE_INFO = GroupInfoBean()

        /**
         * Does nothing when bean is null. Otherwise it stores the group both in CACHE_INFO and in
         * the groupInfo extra; isGroupEntry is false when the caller omits it.
         */
        @JvmOverloads
        fun start(mCtx: Activity, bean: GroupInfoBean?, isGroupEntry: Boolean = false) {
            if (bean == null) return
            val intent = Intent()
            intent.setClass(mCtx, InviteCreateGroupAct::class.java)
            CACHE_INFO = bean
            intent.putExtra("groupInfo", bean)
            intent.putExtra("isGroupEntry", isGroupEntry)
            mCtx.startActivity(intent)
        }
    }

    /**
     * The total friend count from the last successful response. getDatas compares it with the rows
     * held to decide when to stop paging.
     */
    var totalNum: Int = 0
    /**
     * The next page to request, starting at 1. FriendListCallback increments it after each
     * successful response, and RefreshListener resets it.
     */
    var page = 1
    val mAdapter = MyAdapter()

    private var info = GroupInfoBean()

    //是否从组队流程中过来的
    private var isGroupEntry = true

    /**
     * Skips the request once every reported friend is loaded, for example totalNum 45 with 45
     * rows. While totalNum is 0, as before the first response, it always sends the request.
     */
    fun getDatas() {
        if (totalNum == mAdapter.items.size && totalNum != 0) {
            //全部好友拉完了，查询总数和已拉的相同，不再继续查询
            return
        }
        Logger.error(TAG_LOG, page.toString())
        // The page size of 20 is the same number FriendListCallback compares against to find a
        // short last page.
        RetrofitManager.getApiService().getFriendsList(page, 20, info.groupId).enqueue(FriendListCallback(this))
    }

    private fun getRandomTitle(): String {
        val ss = arrayOf("董事会招人，缺你", "你愿意成为我的合伙人吗", "我要搞事情，你感兴趣吗")
        val nextInt = Random().nextInt(ss.size)
        return ss[nextInt]
    }

    private fun initToolBar() {
        setSupportActionBar(toolbar)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_black)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        collapsingToolbarLayout.setExpandedTitleColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        collapsingToolbarLayout.setCollapsedTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        collapsingToolbarLayout.title = "邀请好友入组"
    }

    /**
     * Sends a custom message built from the current group to the friend's outId. The row changes
     * only in InviteCallback.onSuccess.
     */
    fun invite(bean: FriendBean.UsersBean, position: Int) {
        IMCore.getInstance().sendCustomP2PMessage(
            bean.outId,
            NIMInviteJoinMsg.create(info),
            InviteCallback(this, bean, position)
        )

    }

    /**
     * Puts groupReadyId into AppConfig.teamPageUrl with MessageFormat and shares that link with a
     * random title and the fc bitmap. flag is 0 from the WeChat button and 1 from the moments
     * button.
     */
    fun shareByWeChat(flag: Int) {
        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.fc)
        WXShare.getInstance().shareWebpage(flag, this,
            MessageFormat.format(AppConfig.teamPageUrl, info.groupReadyId), getRandomTitle(),
            "万事俱备，就差你了", bmp
        )
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_invite_create_group
    }

    override fun initView() {
        initToolBar()
        // Reads the group handed over by start(); getDatas below needs info.groupId to be set first.
        info = (intent.getSerializableExtra("groupInfo") as? GroupInfoBean) ?: CACHE_INFO
        // When the extra is missing the value is false, which hides the share panel, even though
        // the field starts as true.
        isGroupEntry = intent.getBooleanExtra("isGroupEntry", false)
        rvUsers.layoutManager = LinearLayoutManager(this)
        // Because of this wrapper, the child positions that BottomSpaceDecoration sees belong to
        // the wrapper, not to mAdapter.
        rvUsers.adapter = LRecyclerViewAdapter(mAdapter)
        rvUsers.setPullRefreshEnabled(true)
        rvUsers.setLoadMoreEnabled(true)
        rvUsers.setOnRefreshListener(RefreshListener(this))
        rvUsers.setOnLoadMoreListener(LoadMoreListener {
            getDatas()
        })
        //如果从组队流程中来就会显示分享的布局，显示分享布局就需要把列表的底部空出来分享布局的高度
        if (isGroupEntry) {
            flShare.visibility = View.VISIBLE
            rvUsers.addItemDecoration(BottomSpaceDecoration(this))
        }
        getDatas()
        ClickDebouncer.bindDebouncedClick(llWechat, ShareWeChatClickListener(this))
        ClickDebouncer.bindDebouncedClick(llPengyouquan, ShareMomentsClickListener(this))
    }

    inner class MyAdapter : BaseRecyclerAdapter<FriendBean.UsersBean>() {
        override fun getLayoutId(): Int = R.layout.item_invite_create_group

        override fun bindItem(holder: BaseViewHolder, position: Int, bean: FriendBean.UsersBean?) {
            if (bean != null) {
                holder.loadImage(holder.getImageView(R.id.iv_header), bean.headImgSmall)
                holder.setText(R.id.tv_name, bean.userName)
                    .setText(
                        R.id.tv_desc,
                        if (TextUtils.isEmpty(bean.signature)) "暂无签名" else bean.signature
                    )
                val ivSex = holder.findView<ImageView>(R.id.iv_sex)
                // Sex 1 shows the boy icon, 2 shows the girl icon, and 0 or below hides the icon.
                if (bean.sex > 0) {
                    ivSex.visibility = View.VISIBLE
                    if (1 == bean.sex) {
                        ivSex.setImageResource(R.drawable.icon_boy)
                    } else if (2 == bean.sex) {
                        ivSex.setImageResource(R.drawable.icon_girl)
                    }
                } else {
                    ivSex.visibility = View.GONE
                }
                // The invite button shows only while the friend is neither invited nor joined.
                // INVISIBLE keeps its space, so every row keeps the same layout.
                holder.findView<View>(R.id.srl_invite).visibility =
                    if (bean.isInviteCreateGroup == 0 && bean.isJoinGroup == 0) View.VISIBLE else View.INVISIBLE
                holder.findView<View>(R.id.tv_invited).visibility =
                    if (bean.isInviteCreateGroup == 1 || bean.isJoinGroup == 1) View.VISIBLE else View.INVISIBLE
                // Joined takes precedence over invited: isJoinGroup 1 shows 已加入 even when
                // isInviteCreateGroup is also 1.
                holder.setText(R.id.tv_invited, if (bean.isJoinGroup == 1) "已加入" else "已邀请")
                holder.findView<View>(R.id.v_online)
                    .setBackgroundResource(if (bean.isOnline == 1) R.drawable.shape_point_online else R.drawable.shape_point_offline)
                // The listener keeps this bind position, which InviteCallback later passes to
                // notifyItemChanged.
                holder.setClickListener(R.id.srl_invite, InviteClickListener(this, bean, position))
            }
        }

        fun getActivity(): InviteCreateGroupAct {
            return this@InviteCreateGroupAct
        }

    }
}
