/*
 * Singleton that drives random matching with the server and the resulting room join. startMatch
 * marks the user as matching and asks the server to queue them. A pushed NIMMatchMsg then reaches
 * handleMatchMsg, which stores the room and category, switches from matching to matched, posts
 * COMPLETE and shows MatchStatusDialog. Joining goes through IMHelper, whose callback reports the
 * outcome via notifyServer. A declined result puts the manager back into matching through
 * MatchResponseCallback. The matching and matched flags live in the companion object and are
 * exposed read-only through isMatching and isMatched, which the dialog and its listeners consult.
 */
package com.tordalio.fansclub.module.index.match

import com.tordalio.fansclub.application.FcApp
import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.entity.RoomBean
import com.tordalio.fansclub.event.MatchStateChangedMsg
import com.tordalio.fansclub.http.retrofit.BaseCallback
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.tordalio.fansclub.module.im.core.IMHelper
import com.tordalio.fansclub.module.im.custommsg.NIMMatchMsg
import com.draleno.corelib.base.FcActManager
import com.draleno.corelib.util.Logger
import com.draleno.corelib.util.ToastUtils2
import org.greenrobot.eventbus.EventBus

/**
 * 类描述 匹配管理器
 */
class MatchManager private constructor() {
    companion object {
        private const val TAG = "MatchManager"
        val instance: MatchManager = MatchManager()

        //匹配中
        private var matching: Boolean = false

        //匹配成功
        private var matched: Boolean = false

    }

    //匹配到的房间信息
    var roomInfo: RoomBean? = null
    //匹配到的房间类型
    var matchCategory:Int=0

    val isMatching: Boolean
        get() = matching

    val isMatched: Boolean
        get() = matched

    /**
     * Does nothing unless a match is running, so repeated cancels send at most one request while
     * matching stays true.
     */
    fun cancelMatch() {
        if (!matching) {
            return
        }
        requestCancelMatch()
    }

    /**
     * 取消服务器匹配
     */
    private fun requestCancelMatch() {
        RetrofitManager.getApiService().cancelMatch().enqueue(object : BaseCallback<FcBaseBean<HashMap<String, String>>>() {
            // Success and failure both clear matching and post CANCEL, so the UI leaves the
            // matching state even when the server call fails.
            override fun onSuccess(resp: FcBaseBean<HashMap<String, String>>) {
                matching = false
                EventBus.getDefault().post(MatchStateChangedMsg(MatchStateChangedMsg.Type.CANCEL))
                Logger.error(TAG, "cancelMatch onSuccess")
            }

            override fun onError(e: Throwable?, code: Int, msg: String) {
                super.onError(e, code, msg)
                Logger.error(TAG, "cancelMatch onError")
                matching = false
                EventBus.getDefault().post(MatchStateChangedMsg(MatchStateChangedMsg.Type.CANCEL))
            }

            override fun shouldShowError(e: Throwable?, code: Int, s: String?): Boolean {
                return false
            }
        })
    }

    /**
     * 继续匹配
     */
    internal fun restartMatch() {
        // Sets the local state back to matching and notifies listeners, but sends no addMatch
        // request. It is reached after the server has accepted a decline.
        if (matching) {
            return
        }
        matching = true
        EventBus.getDefault().post(MatchStateChangedMsg(MatchStateChangedMsg.Type.START))
        Logger.error(TAG, "cancelMatch reStart")
    }

    private fun requestStartMatch() {
        RetrofitManager.getApiService().addMatch().enqueue(object : BaseCallback<FcBaseBean<HashMap<String, String>>>() {
            // On success only the START event is posted, because matching was already set by
            // startMatch. On failure the flag is cleared so a later startMatch can run again.
            override fun onSuccess(resp: FcBaseBean<HashMap<String, String>>) {
                EventBus.getDefault().post(MatchStateChangedMsg(MatchStateChangedMsg.Type.START))
                Logger.error(TAG, "startMatch onSuccess")
            }

            override fun onError(e: Throwable?, code: Int, msg: String) {
                super.onError(e, code, msg)
                matching = false
                Logger.error(TAG, "startMatch onError")
            }
        })
    }

    /**
     * 立即加入
     */
    fun joinChat() {
        // Cleared first so the dialog's back button works again. If roomInfo is null, nothing is
        // joined.
        matched=false
        roomInfo?.let {
            // Category 1 enters with the whole RoomBean. Any other category enters by roomId.
            if(matchCategory==1) {
                IMHelper.getInstance().enterRoomWithCallback(FcActManager.get().current, it, JoinChatCallback(this, it))
            }else{
                IMHelper.getInstance().enterRoomByIdWithCallback(FcActManager.get().current, it.roomId, it, JoinChatByIdCallback(this, it))
            }
        }

    }

    fun startMatch() {
        // Refuses while already in a room, and ignores a second call while a match is running, so
        // addMatch is requested once per attempt.
        if (IMHelper.getInstance().isInRoom) {
            ToastUtils2.showToast(FcApp.getAppContext(), "当前正在聚会中，无法进行匹配")
            return
        }
        if (matching) {
            return
        }
        matching = true
        matched = false
        requestStartMatch()
    }

    internal fun notifyServer(roomId: String, accept: Boolean) {
        // The server receives 1 when the join was accepted and 2 otherwise.
        RetrofitManager.getApiService().confirmMatch(if (accept) 1 else 2).enqueue(MatchResponseCallback(this, accept))
    }

    /**
     * 处理匹配的到数据
     */
    fun handleMatchMsg(matchMsg: NIMMatchMsg) {
        // invalidTime is compared in seconds. For example, with invalidTime 1000 and the current
        // time 1000 the message counts as expired, because the check is >=. If matching is false,
        // both branches are skipped and the message is ignored.
        val currentTime = System.currentTimeMillis() / 1000
        //匹配消息超时无效
        if (currentTime >= matchMsg.invalidTime && matching) {
            ToastUtils2.showToast(FcApp.getAppContext(), "匹配超时，请稍后重试")
            cancelMatch()
            return
        } else if (currentTime < matchMsg.invalidTime && matching) {
            // When already inside a room, the message is dropped while matching stays true.
            if (IMHelper.getInstance().isInRoom) {
                return
            }
            matching = false
            //匹配成功
            roomInfo = matchMsg.roomBean
            matchCategory=matchMsg.category
            matched = true
            if (!FcActManager.isAppOnForeground(FcApp.getAppContext())) {
                FcActManager.bringAppToFront(FcApp.getAppContext())
            }
            EventBus.getDefault().post(MatchStateChangedMsg(MatchStateChangedMsg.Type.COMPLETE))
            // An already open dialog is not duplicated. It switches to the matched view through
            // the COMPLETE event instead.
            if (!MatchStatusDialog.isShowing) {
                MatchStatusDialog(FcActManager.get().current, true).show()
            }
        }
    }

}
