/*
 * Shows a pending group that other users can boost, the creator can cancel, and anyone can share
 * by message, WeChat, timeline or a rendered image. Callers hand the group over through launch,
 * which parks it in a static field, or through launchById, which fetches it first. initView reads
 * and clears that field, then runs initData, initUI and loadData in that order, because the later
 * steps read mGroupInfo and isCreator. Image loads go through the private loadImage, which stores
 * its callback in loadCallBack and attaches listener classes that hold this activity. Sharing as
 * an image first needs storage permission, and it retries once every requested permission is
 * granted.
 */
package com.tordalio.fansclub.module.boostgroup

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tordalio.fansclub.BaseViewHolder
import com.tordalio.fansclub.FCRoundedCornersTransformation
import com.tordalio.fansclub.R
import com.tordalio.fansclub.application.FcApp
import com.tordalio.fansclub.base.BaseRecyclerAdapter
import com.tordalio.fansclub.base.ResultCallback
import com.tordalio.fansclub.constant.AppConfig
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.entity.MineBean
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.tordalio.fansclub.module.choice.ChoiceDialog
import com.tordalio.fansclub.module.invite.InviteCreateGroupAct
import com.tordalio.fansclub.wxapi.WXShare
import com.draleno.corelib.base.BaseActivity
import com.draleno.corelib.util.ClickDebouncer
import com.draleno.corelib.util.PreferenceHelper
import com.draleno.corelib.util.ScreenUtil
import com.draleno.corelib.widget.statusbar.StatusBarHelper
import com.growingio.android.sdk.autoburry.VdsAgent
import com.scwang.smartrefresh.layout.util.DensityUtil
import kotlinx.android.synthetic.main.activity_boost_create_group.*

import java.text.MessageFormat
import java.util.Random

public class BoostCreateGroupActivity : BaseActivity() {
    /**
     * Copied from the static cache in initData; most methods dereference it with !!, so they rely
     * on initView having returned without finishing.
     */
    internal var mGroupInfo: GroupInfoBean? = null

    /**
     * True when the stored user's id matches the group creator's id; it hides the boost button,
     * and false hides the back text and delete icon.
     */
    private var isCreator: Boolean = false

    override fun setStatusBarColor() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_boost_create_group
    }

    companion object Companion {
        /**
         * A single static slot that carries the group across startActivity, since the Intent holds
         * no extras; a second launch before the screen reads it overwrites the first value.
         */
        private var cache_info: GroupInfoBean? = null

        //此处定义的是Activity的请求值
        private var REQUEST_PERMISSION = 123

        fun launch(mCtx: Activity, info: GroupInfoBean) {
            val intent = Intent(mCtx, BoostCreateGroupActivity::class.java)
            cache_info = info
            mCtx.startActivity(intent)
        }

        /**
         * Loads the group's ready info for id asynchronously and passes the response to
         * CreateGroupCallback built from the calling activity.
         */
        fun launchById(mCtx: Activity, id: Long) {
            RetrofitManager.getApiService()
                    .getGroupReadyInfo(id)
                    .enqueue(CreateGroupCallback(mCtx))
        }
    }

    /**
     * With no cached group there is nothing to show, so the screen closes before any view setup
     * dereferences mGroupInfo.
     */
    override fun initView() {
        if (cache_info == null) {
            finish()
            return
        }
        initData()
        initUI()
        loadData()
    }

    private fun initData() {
        mGroupInfo = cache_info
        // Cleared after reading so a later launch cannot see stale info; if the activity is
        // recreated without a new launch, initView finds it empty and closes the screen.
        cache_info = null
        // The user's id is widened to Long before being compared with the group's creator id.
        val bean = PreferenceHelper.getObject("mineBean") as MineBean
        isCreator = mGroupInfo!!.groupCreateUserId == bean.id.toLong()
    }

    fun initUI() {
        // push the content below the status bar
        val statusHeight = ScreenUtil.getStatusBarHeight(this)
        llContainer.setPadding(0, statusHeight, 0, 0)

        // Only on non-tablets does the content frame get a 50dp bottom margin.
        if(!ScreenUtil.isTablet(FcApp.getAppContext())) {
            val selfParams = flContent.layoutParams as LinearLayout.LayoutParams
            selfParams.bottomMargin = ScreenUtil.dp2px(this, 50f)
            flContent.layoutParams = selfParams
        }

        ClickDebouncer.bindDebouncedToRunnable(ivBack, {
            finish()
        })

        ClickDebouncer.bindDebouncedToRunnable(tvBack, {
            finish()
        })

        rvMember.layoutManager = GridLayoutManager(this, 3)

        ClickDebouncer.bindDebouncedToRunnable(ivDelete, {
            deleteGroup()
        })

        // Side padding is the screen width minus 235dp, divided by 8 with integer division; for
        // example, 1080px at density 3 gives (1080 - 705) / 8 = 46px on each side.
        val pd = ScreenUtil.getScreenWidth(this)
        val pad = (pd - ScreenUtil.dp2px(this, 235f)) / 8
        rvMember.setPadding(pad, 0, pad, 0)

        // Needs isCreator and mGroupInfo, which is why initData runs before initUI.
        setBootstBtnVisibility()
        ClickDebouncer.bindDebouncedToRunnable(flBootst, {
            bootst()
        })

        ClickDebouncer.bindDebouncedToRunnable(llMessage, {
            shareByMessage()
        })

        ClickDebouncer.bindDebouncedToRunnable(llWechat, ShareWeChatClickListener(this))

        ClickDebouncer.bindDebouncedToRunnable(llPengyouquan, ShareTimelineClickListener(this))

        ClickDebouncer.bindDebouncedToRunnable(llImage, {
            shareByImage()
        })
    }

    /**
     * Asks the server to add a boost to this ready group; GroupInfoCallback, holding this
     * activity, handles the reply.
     */
    private fun bootst() {
        RetrofitManager.getApiService()
                .createGroupHelp(mGroupInfo!!.groupReadyId)
                .enqueue(GroupInfoCallback(this))
    }

    fun loadData() {
        if (mGroupInfo != null) {
            // INVISIBLE rather than GONE, so the hidden controls still take up their layout space.
            if (!isCreator) {
                tvBack.visibility = View.INVISIBLE
                ivDelete.visibility = View.INVISIBLE
            }
            loadImage()
            tvName.text = mGroupInfo!!.groupName
            tvDesc.text = mGroupInfo!!.groupIntro
            // Posted to the list's message queue, so member setup runs after the current setup
            // pass rather than inline.
            rvMember.post(MemberListSetupRunnable(this))
        }
    }

    /**
     * Loads the rounded cover for display; the BooleanCallback becomes the stored loadCallBack.
     */
    fun loadImage() {
        loadImage(true, BooleanCallback())
    }

    private fun setBootstBtnVisibility() {
        val params = llBottom.layoutParams as FrameLayout.LayoutParams
        // The boost button shows only for a non-creator whose isHelp is not 1; when it is hidden,
        // the bottom bar gets a 90dp bottom margin, otherwise 0.
        if (isCreator || mGroupInfo!!.isHelp == 1) {
            flBootst.visibility = View.GONE

            params.bottomMargin = DensityUtil.dp2px(90f)
            llBottom.layoutParams = params
        } else {
            flBootst.visibility = View.VISIBLE
            params.bottomMargin = 0
            llBottom.layoutParams = params
        }
    }

    private fun deleteGroup() {
        // GroupReadyClickListener, built from this activity, is given for the confirm choice; the
        // other button has no listener.
        ChoiceDialog(this, "确认取消创建？", "取消后所有助力成员将会被清除 并且不可恢复", "确定", "再想想", GroupReadyClickListener(this), null)
                .show()
    }

    private fun shareByImage() {
        // Without storage permission, this requests it and stops; onRequestPermissionsResult calls
        // this method again if every result comes back granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSION)
            return
        }
        val pd = ProgressDialog(this)
        pd.setTitle("图片制作中")
        pd.setMessage("分享图片制作中...")
        pd.isIndeterminate = true
        // The progress dialog cannot be dismissed by the user, so it stays until code closes it;
        // it is handed to ShareCaptureCallback for that.
        pd.setCancelable(false)
        pd.show()
        VdsAgent.showDialog(pd)

        // The view is prepared for capture with a white bottom bar and a hidden delete icon; the
        // icon's prior visibility is saved so the callback can restore it.
        llBottom.setBackgroundResource(R.color.white)

        val deleteVisibility = ivDelete.visibility
        ivDelete.visibility = View.GONE

        // Reloads the cover with square corners and a black mask for the image.
        loadImage(false, ShareCaptureCallback(this, pd, deleteVisibility))
    }

    /**
     * Holds the callback of the most recent loadImage call; each call replaces the previous one.
     */
    var loadCallBack: ResultCallback<Boolean>? = null
    private fun loadImage(isRound: Boolean, loadCallBack: ResultCallback<Boolean>) {
        this.loadCallBack = loadCallBack
        val url = mGroupInfo!!.groupLogo
        try {
            val bannerOptions: RequestOptions
            // The rounded variant rounds only the top corners with a radius of 10 × 1.8 = 18dp and
            // uses the gradient mask; the other variant only center-crops.
            if (isRound) {
                bannerOptions = RequestOptions()
                        .transforms(CenterCrop(),
                                FCRoundedCornersTransformation(
                                        DensityUtil.dp2px(10 * 1.8f),
                                        0,
                                        FCRoundedCornersTransformation.CornerType.TOP))
                vMask.setBackgroundResource(R.drawable.shape_boost_create_group_cover_bg)
            } else {
                bannerOptions = RequestOptions()
                        .transforms(CenterCrop())
                vMask.setBackgroundResource(R.color.black)
            }
            Glide.with(this).load(url).apply(bannerOptions).into(ivCover)

            // The same logo URL is also loaded into the header icon with 12dp corners, and only
            // this request carries CoverLoadListener.
            val iconOptions = RequestOptions()
                    .transforms(CenterCrop(),
                            RoundedCorners(ScreenUtil.dp2px(this, 12f)))
            Glide
                    .with(this)
                    .load(url)
                    .apply(iconOptions)
                    .listener(CoverLoadListener(this))
                    .into(ivHeader)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    internal class MyAdapter(private val count: Int) : BaseRecyclerAdapter<GroupInfoBean.GroupMembersBean>() {

        override fun getLayoutId(): Int {
            return R.layout.item_create_group_user
        }

        /**
         * Always reports six cells, whatever member data exists.
         */
        public override fun getItemCount(): Int {
            return 6
        }

        override fun bindItem(holder: BaseViewHolder, position: Int, bean: GroupInfoBean.GroupMembersBean?) {

            holder.getTextView(R.id.tv_number).typeface = Typeface.createFromAsset(holder.context.assets, "font/DINCond-Black.otf")
            // Cells are numbered from 1, so position 0 shows "1"; when bean is null, only the
            // number is set and no avatar is loaded.
            holder.setText(R.id.tv_number, (position + 1).toString())
            if (bean != null){
                holder.loadImage(R.id.iv_header, bean.headImgSmall)
            }
        }
    }

    private fun shareByMessage() {
        InviteCreateGroupAct.start(this@BoostCreateGroupActivity, mGroupInfo)
    }

    private fun getRandomTitle(): String{
        val ss = arrayOf("董事会招人，缺你", "你愿意成为我的合伙人吗", "我要搞事情，你感兴趣吗")
        // nextInt(3) returns 0 to 2, so each of the three titles can be chosen.
        return ss[Random().nextInt(ss.size)]
    }

    fun shareByWeChat(targetId: Int) {
        val icon = BitmapFactory.decodeResource(getResources(), R.mipmap.fc)
        // The link is built by passing groupReadyId as the argument to the teamPageUrl
        // MessageFormat pattern; the app's fc mipmap is decoded as the thumbnail.
        WXShare.getInstance().shareWebpage(targetId, this@BoostCreateGroupActivity, MessageFormat.format(AppConfig.teamPageUrl, mGroupInfo!!.groupReadyId), getRandomTitle(), "万事俱备，就差你了", icon)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_PERMISSION) {
            // A single denied result shows a toast and stops; only when every result is granted is
            // the image share rerun.
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    showToast("权限被拒绝!")
                    return
                }
            }
            shareByImage()
        }
    }
}
