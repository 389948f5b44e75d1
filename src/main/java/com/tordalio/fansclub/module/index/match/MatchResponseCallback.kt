/*
 * Handles the server's reply to a match confirmation, and resumes matching only when the user
 * declined.
 */
package com.tordalio.fansclub.module.index.match

import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.http.retrofit.BaseCallback
import java.util.HashMap

/**
 * 类描述 匹配结果回调
 */
class MatchResponseCallback(private val manager: MatchManager, private val accept: Boolean) : BaseCallback<FcBaseBean<HashMap<String, String>>>() {
    override fun onSuccess(resp: FcBaseBean<HashMap<String, String>>) {
        if (!accept) {
            manager.restartMatch()
        }
    }

}
