/*
 * Receives the upload parameters (AliPicBean) from the server and hands them, with itself and the
 * activity, to ImageUploadTask, which performs the actual picture upload.
 */
package com.tordalio.fansclub.module.creategroup

import android.app.ProgressDialog
import com.tordalio.fansclub.entity.AliPicBean
import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.http.retrofit.BaseCallback

class ImageUploadCallback(val activity: CreateGroupActivity, val dialog: ProgressDialog) :
        BaseCallback<FcBaseBean<AliPicBean>>() {
    override fun onSuccess(resp: FcBaseBean<AliPicBean>) {
        ImageUploadTask(this, resp, activity).execute()
    }

    override fun onError(throwable: Throwable?, code: Int, msg: String) {
        super.onError(throwable, code, msg)
        // The flag and dialog are reset here only on failure; on success ImageUploadTask.onFinish
        // resets them.
        activity.uploading = false
        dialog.dismiss()
    }
}
