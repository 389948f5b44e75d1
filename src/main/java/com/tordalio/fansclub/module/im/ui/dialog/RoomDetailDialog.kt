/*
 * Full-screen dialog that lists chat-room members and shows how long the user has been in the
 * room. showRoomDetail creates it on a host activity, stamps the join and current times, and asks
 * the server for members once enough time has passed. MembersCallback then stores the users and
 * calls show(); the first show runs onCreate and setUI. Up to five rows are visible, and the stay
 * time appears as zero-padded hours, minutes and seconds.
 */
package com.tordalio.fansclub.module.im.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tordalio.fansclub.R
import com.tordalio.fansclub.application.FcApp
import com.tordalio.fansclub.constant.AppConfig
import com.tordalio.fansclub.entity.NIMUserInfo
import com.tordalio.fansclub.entity.RoomBean
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.tordalio.fansclub.module.im.core.IMHelper
import com.tordalio.fansclub.module.im.ui.chatroom.ChatRoomActivity
import com.draleno.corelib.base.FcActManager
import com.draleno.corelib.util.ClickDebouncer
import com.draleno.corelib.util.DisplayUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import com.scwang.smartrefresh.layout.util.DensityUtil

class RoomDetailDialog private constructor(context: Context) : Dialog(context, R.style.FullScreenDialogStyle) {

    /**
     * Both values are in milliseconds and are set by showRoomDetail before the request; their
     * difference is the stay time that setUI shows.
     */
    private var joinTime: Long = 0
    private var currentTime: Long = 0
    private var isMinDevice = false
    private var isMaxDevice = false
    /**
     * Must be non-null before the first show(), because setUI dereferences it with !!.
     */
    internal var users: List<NIMUserInfo>? = null
    private val mAdapter = MemberAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_room_detail)
        isMinDevice = DisplayUtils.isTablet(FcApp.getAppContext())
        // A screen counts as tall when its height over width exceeds 2, e.g. 2340/1080 ≈ 2.17.
        // Either flag changes the separator row's margin in setUI.
        isMaxDevice = DisplayUtils.getRealScreenHeight(context) * 1.0f / DisplayUtils.getScreenWidth(context) > 2.0f

        setUI()
    }

    override fun show() {
        // Any exception from showing the dialog or resizing its window is printed and swallowed,
        // so callers never see it.
        try {
            super.show()
            VdsAgent.showDialog(this)
            val window = window
            if (window != null) {
                // The window attributes are changed after super.show(), so the dialog fills the
                // screen in both directions.
                val lp = window.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽度
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = lp
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setUI() {
        findViewById<RecyclerView>(R.id.rv_members).layoutManager = LinearLayoutManager(context)
        // The list is 65dp tall per member, capped at five rows: 3 members give 195dp, 8 members
        // give 325dp and the rest scroll.
        if (users!!.size >= 5) {
            findViewById<RecyclerView>(R.id.rv_members).layoutParams.height = DensityUtil.dp2px(65.0f) * 5
        } else {
            findViewById<RecyclerView>(R.id.rv_members).layoutParams.height = DensityUtil.dp2px(65.0f) * users!!.size
        }
        // Reassigning the same params object makes the view apply the changed height.
        findViewById<RecyclerView>(R.id.rv_members).layoutParams = findViewById<RecyclerView>(R.id.rv_members).layoutParams
        findViewById<RecyclerView>(R.id.rv_members).adapter = mAdapter
        // Members are appended only here, and Dialog runs onCreate only on the first show.
        mAdapter.appendItems(users)
        ClickDebouncer.onDebouncedClickListener(findViewById<ImageView>(R.id.iv_close), DismissTask(this))

        // Converts the stay time to whole seconds and splits it. For example, 3725 s gives hour 1,
        // minute 2 and second 5, displayed as 01, 02 and 05; hours above 99 print all their
        // digits.
        val interval = (currentTime - joinTime) / 1000
        val hour = interval.toInt() / 3600
        val minute = ((interval - hour * 3600) / 60).toInt()
        val second = (interval - hour * 3600 - minute * 60).toInt()
        // All three time fields and both separators use the same bundled font asset.
        findViewById<TextView>(R.id.tv_hour).typeface = Typeface.createFromAsset(context.assets, "font/DINCond-Bold.otf")
        findViewById<TextView>(R.id.tv_minute).typeface = Typeface.createFromAsset(context.assets, "font/DINCond-Bold.otf")
        findViewById<TextView>(R.id.tv_second).typeface = Typeface.createFromAsset(context.assets, "font/DINCond-Bold.otf")
        findViewById<TextView>(R.id.tv_split1)!!.typeface = Typeface.createFromAsset(context.assets, "font/DINCond-Bold.otf")
        findViewById<TextView>(R.id.tv_split2)!!.typeface = Typeface.createFromAsset(context.assets, "font/DINCond-Bold.otf")

        findViewById<TextView>(R.id.tv_hour).text = if (hour > 9) hour.toString() else "0$hour"
        findViewById<TextView>(R.id.tv_minute).text = if (minute > 9) minute.toString() else "0$minute"
        findViewById<TextView>(R.id.tv_second).text = if (second > 9) second.toString() else "0$second"
        // On tablet or tall screens, the separator row's top margin is set to 14dp on tall screens
        // and 12dp otherwise.
        if (isMinDevice || isMaxDevice) {
            val llParams = findViewById<LinearLayout>(R.id.ll_split).layoutParams as FrameLayout.LayoutParams
            llParams.topMargin = DensityUtil.dp2px(if (isMaxDevice) 14.0f else 12.0f)
            findViewById<LinearLayout>(R.id.ll_split).layoutParams = llParams
        }
    }

    companion object {

        /**
         * Does nothing when fewer than two activities are tracked. The dialog attaches to the top
         * activity, or to the one below it when the top one is ChatRoomActivity.
         */
        fun showRoomDetail(mRoomInfo: RoomBean) {
            val activities = FcActManager.get().activities
            if (activities.size < 2) {
                return
            }
            var activity1 = FcActManager.get().activities[activities.size - 1] as Activity
            val activity2 = FcActManager.get().activities[activities.size - 2] as Activity
            if (activity1 is ChatRoomActivity) {
                activity1 = activity2
            }
            val dialog = RoomDetailDialog(activity1)
            dialog.joinTime = IMHelper.getInstance().enterTime
            dialog.currentTime = System.currentTimeMillis()
            // Members are requested only after the user has stayed 5 s in debug builds or 5 min
            // otherwise. For example, 4 min into a session in a non-debug build, nothing is sent
            // and no dialog appears.
            val internal = if (AppConfig.debug) 5 * 1000 else 5 * 60 * 1000
            if (dialog.currentTime - dialog.joinTime >= internal) {
                RetrofitManager.getApiService()
                        .getNimUserInfo(mRoomInfo.roomId)
                        .enqueue(MembersCallback(dialog))
            }
        }
    }

}
