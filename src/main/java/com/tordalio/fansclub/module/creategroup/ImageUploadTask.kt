/*
 * Uploads the activity's local header picture using the parameters returned by the server.
 * doInBackground stores the resulting URL in activity.remoteHeaderPic. onFinish then reads that
 * URL to decide between an error toast and continuing with next(), and in both cases closes the
 * dialog.
 */
package com.tordalio.fansclub.module.creategroup

import android.content.Context
import android.text.TextUtils
import com.tordalio.fansclub.entity.AliPicBean
import com.tordalio.fansclub.entity.FcBaseBean
import com.tordalio.fansclub.util.OssImageUploader
import com.draleno.corelib.business.BackgroundTask

class ImageUploadTask(private val holder: ImageUploadCallback,
                      private val bean: FcBaseBean<AliPicBean>, context: Context) : BackgroundTask(context) {

    override fun onFinish() {
        //更新主页面并关闭dialog
        if (TextUtils.isEmpty(holder.activity.remoteHeaderPic)) {
            holder.activity.showToast("图片上传失败!")
        } else {
            // The local path is cleared once a remote URL exists, before moving on.
            holder.activity.localHeaderPic = ""
            holder.activity.next()
        }
        // This runs on both branches, so the uploading flag and the dialog are always cleared when
        // the task finishes.
        holder.activity.uploading = false
        holder.dialog.dismiss()
    }

    override fun doInBackground() {
        //执行耗时操作
        holder.activity.remoteHeaderPic = OssImageUploader.uploadImage(bean.data, holder.activity.localHeaderPic)
    }
}
