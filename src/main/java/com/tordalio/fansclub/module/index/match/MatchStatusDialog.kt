/*
 * Full-screen dialog showing either the matching animation or the matched result. It listens on
 * EventBus for COMPLETE to switch views, and after a match it starts CountdownRunnable to join
 * automatically. The action and close buttons delegate to ActionClickListener and
 * CloseClickListener. The companion flag showing lets MatchManager avoid opening a second
 * instance. The joined field keeps the button and the countdown from joining twice.
 */
package com.tordalio.fansclub.module.index.match

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.tordalio.fansclub.R
import com.tordalio.fansclub.event.MatchStateChangedMsg
import com.draleno.corelib.util.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 类描述 匹配状态dialog
 */
class MatchStatusDialog(context: Context, private val matched: Boolean = false) : Dialog(context, R.style.FullScreenDialogStyle) {
    companion object {
        private const val TAG = "MatchStatusDialog"
        val isShowing: Boolean
            get() = showing

        private var showing: Boolean = false
    }

    internal var joined: Boolean = false
    override fun dismiss() {
        // Unregisters from EventBus and clears the shared flag before dismissing. Errors from the
        // framework dismiss are caught and printed.
        EventBus.getDefault().unregister(this)
        showing = false
        try {
            super.dismiss()
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerMsg(msg: MatchStateChangedMsg) {
        // Only COMPLETE is handled. START and CANCEL events do not change this dialog.
        if (msg.type == MatchStateChangedMsg.Type.COMPLETE) {
            showMatched()
        }
    }

    override fun onBackPressed() {
        // Back is blocked while a match result is pending, until joinChat clears matched.
        if (MatchManager.instance.isMatched) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers before the views are set up. The matching instance then receives COMPLETE
        // while open, and dismiss is the matching unregister.
        EventBus.getDefault().register(this)
        setContentView(R.layout.dialog_match_status)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(CloseClickListener(this))
        findViewById<TextView>(R.id.tv_action).setOnClickListener(ActionClickListener(this))
        if (matched) {
            showMatched()
        } else {
            findViewById<LottieAnimationView>(R.id.lav_status).setAnimation("matching_big.json")
            findViewById<LottieAnimationView>(R.id.lav_status).repeatCount = LottieDrawable.INFINITE
            findViewById<LottieAnimationView>(R.id.lav_status).playAnimation()
        }
    }

    override fun show() {
        try {
            Logger.error(TAG, "show")
            super.show()
            // The window is widened to MATCH_PARENT in both dimensions only after super.show(),
            // once the window exists. Clearing FLAG_ALT_FOCUSABLE_IM lets it interact with the
            // input method.
            window!!.let {
                val lp = it.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                it.attributes = lp
                it.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            }
            showing = true
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }

    }

    internal fun joinChat() {
        // Called both from the action button and from the countdown, so this guard makes the join
        // happen once.
        if (joined) {
            return
        }
        joined = true
        MatchManager.instance.joinChat()
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun showMatched() {
        // Plays the matched animation once, hides the close button and resets joined. It then
        // starts the countdown thread, which posts UI work through a Handler on the main looper.
        findViewById<LottieAnimationView>(R.id.lav_status).repeatCount = 0
        findViewById<LottieAnimationView>(R.id.lav_status).setAnimation("matched_big.json")
        findViewById<LottieAnimationView>(R.id.lav_status).playAnimation()
        findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
        joined = false
        val handler = Handler(context.mainLooper)
        findViewById<TextView>(R.id.tv_hint).text = "为你匹配到一个聚会"
        findViewById<TextView>(R.id.tv_hint_big).text = "为你匹配到一个聚会"
        Thread(CountdownRunnable(this, handler)).start()
    }

}
