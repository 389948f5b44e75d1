/*
 * Once a Boolean result succeeds, snapshots the activity's llBottom layout through its drawing
 * cache and passes the bitmap to ShareImageTask. That task reads the activity, the progress dialog
 * and the delete-icon visibility back through the getters to finish the job.
 */
package com.tordalio.fansclub.module.boostgroup

import android.app.ProgressDialog
import android.widget.LinearLayout
import com.tordalio.fansclub.R
import com.tordalio.fansclub.base.ResultCallback

class ShareCaptureCallback internal constructor(
    private val activity: BoostCreateGroupActivity,
    private val dialog: ProgressDialog,
    private val deleteVisibility: Int
) : ResultCallback<Boolean>() {
    fun getActivity(): BoostCreateGroupActivity {
        return activity
    }

    fun getDialog(): ProgressDialog {
        return dialog
    }

    fun getDeleteVisibility(): Int {
        return deleteVisibility
    }

    override fun onSuccess(success: Boolean?) {
        try {
            // Enabling and building the cache is needed before drawingCache holds a bitmap;
            // ShareImageTask.onComplete later destroys and disables it again.
            activity.findViewById<LinearLayout>(R.id.llBottom).isDrawingCacheEnabled = true
            activity.findViewById<LinearLayout>(R.id.llBottom).buildDrawingCache()
            val bitmap =
                activity.findViewById<LinearLayout>(R.id.llBottom).drawingCache


            ShareImageTask(this, bitmap, activity).execute()
        } catch (e: Exception) {
            e.printStackTrace()
            // The dialog is dismissed here because on this path ShareImageTask, whose onComplete
            // normally dismisses it, never gets started.
            dialog.dismiss()
            activity.showToast("图片生成失败!")
        }
    }
}
