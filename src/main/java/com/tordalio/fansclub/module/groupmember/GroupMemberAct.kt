/*
 * Shows a group's member list, plus an application tab for role 1, in a ViewPager that two tab
 * indicators drive together. Callers launch it with start or startByGroupId. initView reads the
 * group bean from the Intent, or from the static cache when the Intent has none, and initUI then
 * builds the toolbar, fragments, indicators and pager in that order. The manage buttons switch the
 * first fragment's operation mode. After markMemberChanged, leaving with Back returns the bean to
 * the caller.
 */
package com.tordalio.fansclub.module.groupmember

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.draleno.corelib.base.BaseActivity
import com.draleno.corelib.util.ClickDebouncer
import com.draleno.corelib.widget.statusbar.StatusBarHelper

import kotlinx.android.synthetic.main.activity_group_member.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class GroupMemberAct : BaseActivity() {
    /**
     * Set only by markMemberChanged and never cleared, so one change is enough for onBackPressed
     * to return a result.
     */
    private var isChangedMember = false
    var mIndicatorDrawable: Drawable? = null
    /**
     * Index 0 always gets setData(0, info). Index 1 exists only when info.role is 1 and gets
     * setData(1, info).
     */
    internal val mFragments = ArrayList<GroupMemberFragment>()
    internal var info = GroupInfoBean()

    companion object {
        val TITLES = arrayOf("成员", "申请")
        // Overwritten on every start call and read only when the Intent carries no usable bean.
        private var CACHE_INFO: GroupInfoBean = GroupInfoBean()

        fun start(mCtx: Activity, requestCode: Int, info: GroupInfoBean, page: Int) {
            val intent = Intent(mCtx, GroupMemberAct::class.java)
            // The bean travels in the Intent as well as the static field, so initView can still
            // read it when the activity is restored after its process was killed.
            CACHE_INFO = info
            intent.putExtra("groupInfo", info)
            intent.putExtra("page", page)
            mCtx.startActivityForResult(intent, requestCode)
        }

        fun start(mCtx: Activity, requestCode: Int, info: GroupInfoBean) {
            start(mCtx, requestCode, info, 0)
        }

        // Nothing is started here. The group is loaded by id first, and the caller and request
        // code go to GroupInfoCallback.
        fun startByGroupId(mCtx: Activity, requestCode: Int, groupId: Long) {
            RetrofitManager.getApiService().getGroupInfo(groupId)
                    .enqueue(GroupInfoCallback(mCtx, requestCode))
        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_group_member

    private fun initMagicIndicator() {
        val navigator = CommonNavigator(this)
        navigator.adapter = ScaleTabAdapter(this)

        miGroupMember.navigator = navigator
        // Both indicators bind to the same vpContainer, so a page change moves either one.
        ViewPagerHelper.bind(miGroupMember, vpContainer)
    }

    private fun initMagicIndicatorSmall() {
        miGroupMemberSmall.setBackgroundColor(Color.TRANSPARENT)
        val navigator = CommonNavigator(this)
        navigator.adapter = ColorFlipTabAdapter(this)

        miGroupMemberSmall.navigator = navigator
        ViewPagerHelper.bind(miGroupMemberSmall, vpContainer)
    }

    private fun initToolBar() {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeButtonEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)

        StatusBarHelper.setupStatusBar(this)
        toolbar.setNavigationIcon(R.drawable.icon_back_black)
        toolbar.setNavigationOnClickListener(BackClickListener(this))

        // Appbar滚动监听
        appbar.addOnOffsetChangedListener(AppBarOffsetListener(this))
    }

    /**
     * The fragments are filled before the pager adapter is set, so the adapter sees the final
     * count: 2 for role 1, otherwise 1.
     */
    private fun initUI(page: Int) {
        mIndicatorDrawable = ContextCompat.getDrawable(this, R.drawable.shape_indicator)


        initToolBar()

        mFragments.add(GroupMemberFragment())
        mFragments[0].setData(0, info)

        // Only role 1 gets the second tab and the manage buttons. Any other role hides both
        // buttons.
        if (info.role == 1) {
            mFragments.add(GroupMemberFragment())
            mFragments[1].setData(1, info)
        } else {
            tvManagerSmall.visibility = View.GONE
            tvManager.visibility = View.GONE
        }

        initMagicIndicator()
        initMagicIndicatorSmall()

        vpContainer.adapter = MembersPagerAdapter(this, supportFragmentManager)
        vpContainer.addOnPageChangeListener(TabPageChangeListener(this))

        ClickDebouncer.bindDebouncedRunnable(tvManager, this::manager)
        ClickDebouncer.bindDebouncedRunnable(tvManagerSmall, this::manager)

        // Only page 1 is applied. A page of 0 is already the default, and any other value is
        // ignored.
        if (page == 1) vpContainer.currentItem = page
    }

    /**
     * The state is read from the small button's label, and both labels are always set together.
     * For example, "管理" sets fragment 0 to operation 1 and both labels to "完成". Any other text
     * sets operation 0 and restores "管理".
     */
    private fun manager() {
        if (tvManagerSmall.text.toString() == "管理") {
            mFragments[0].setOperation(1)
            tvManagerSmall.text = "完成"
            tvManager.text = "完成"
        } else {
            mFragments[0].setOperation(0)
            tvManagerSmall.text = "管理"
            tvManager.text = "管理"
        }
    }

    override fun initView() {
        // A missing extra, or one that is not a GroupInfoBean, falls back to CACHE_INFO.
        info = (intent.getSerializableExtra("groupInfo") as? GroupInfoBean) ?: CACHE_INFO
        initUI(intent.getIntExtra("page", 0))
    }

    fun markMemberChanged() {
        isChangedMember = true
    }

    override fun onBackPressed() {
        // A result is set only after markMemberChanged was called, returning the bean in a Bundle
        // under "memberChanged"; otherwise the caller gets no result data.
        if (isChangedMember) {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("memberChangedBean", info)
            intent.putExtra("memberChanged", bundle)
            setResult(Activity.RESULT_OK, intent)
        }
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        super.onBackPressed()
    }
}
