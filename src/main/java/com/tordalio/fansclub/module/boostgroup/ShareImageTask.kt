/*
 * Builds a share image from the captured bitmap by adding a white footer. The footer holds a thin
 * line, a scaled logo on the left and a QR code for the group page on the right. The image is then
 * saved as a JPEG under DCIM/fcshare, added to MediaStore, and announced by a media-scan
 * broadcast. The owner callback provides the activity, the dialog and the delete-icon visibility,
 * and onComplete uses them to restore the screen. Whether shareBitmap is still non-null at that
 * point decides if the success toast appears.
 */
package com.tordalio.fansclub.module.boostgroup

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.LinearLayout
import com.tordalio.fansclub.R
import com.tordalio.fansclub.constant.AppConfig
import com.tordalio.fansclub.util.QrCodeUtils
import com.draleno.corelib.business.BackgroundTask
import com.draleno.corelib.util.Logger
import com.scwang.smartrefresh.layout.util.DensityUtil
import java.io.File
import java.io.FileOutputStream
import java.text.MessageFormat

class ShareImageTask internal constructor(
    private val owner: ShareCaptureCallback,
    private val sourceBitmap: Bitmap,
    context: Context
) : BackgroundTask(context) {
    private var shareBitmap: Bitmap? = null

    fun setShareBitmap(shareBitmap: Bitmap?) {
        this.shareBitmap = shareBitmap
    }

    fun getShareBitmap(): Bitmap? {
        return shareBitmap
    }

    /**
     * 构建分享图片
     */
    override fun buildShareImage() {
        // The footer is the QR height plus 36dp of padding. For example, at 3px per dp qrCodeSize
        // is 120 and shareHeight is 120+108=228, so a 1080x1500 capture becomes 1080x1728.
        val qrCodeSize = DensityUtil.dp2px(40f)
        val shareHeight = qrCodeSize + DensityUtil.dp2px(36f)
        shareBitmap = Bitmap.createBitmap(
            sourceBitmap.width,
            sourceBitmap.height + shareHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(
            shareBitmap!!
        )
        val paint = Paint()
        paint.color = Color.WHITE
        canvas.drawBitmap(
            sourceBitmap,
            0f,
            0f, paint
        )
        val rect = Rect()
        // Sets the rect to the footer strip below the source image, which is then filled white.
        rect[0, sourceBitmap.height, sourceBitmap.width] = sourceBitmap.height + shareHeight
        canvas.drawRect(rect, paint)
        paint.color = Color.parseColor("#33939AB3")
        canvas.drawRect(
            DensityUtil.dp2px(30f).toFloat(), sourceBitmap.height.toFloat(),
            (sourceBitmap.width - DensityUtil.dp2px(30f)).toFloat(), (sourceBitmap.height + DensityUtil.dp2px(1f)).toFloat(),
            paint
        )
        paint.color = Color.WHITE
        //logo
        val logoBitmap = BitmapFactory.decodeStream(
            owner.getActivity().getAssets().open(
                "img_share_logo.png"
            )
        )
        // The logo is scaled to the QR code's height while keeping its aspect ratio. For example,
        // a 500x200 logo with qrCodeSize 120 gives a scale of 0.6 and a 300x120 bitmap.
        val scale = 1f * qrCodeSize / logoBitmap.height
        val logoShareBitmap =
            Bitmap.createBitmap(
                (logoBitmap.width * scale).toInt(), (logoBitmap.height * scale).toInt(),
                Bitmap.Config.ARGB_8888
            )
        val saledCanvas = Canvas(
            logoShareBitmap
        )
        // The rect is reused as the destination covering the whole scaled bitmap; the null source
        // rect draws the entire logo into it.
        rect[0, 0, (logoBitmap.width * scale).toInt()] = (logoBitmap.height * scale).toInt()
        saledCanvas.drawBitmap(
            logoBitmap,
            null as Rect?, rect, paint
        )
        canvas.drawBitmap(
            logoShareBitmap,
            DensityUtil.dp2px(30f).toFloat(),
            (sourceBitmap.height + DensityUtil.dp2px(16f)).toFloat(),
            null
        )
        // Both logo bitmaps have already been drawn onto the main canvas, so they are released
        // here.
        logoShareBitmap.recycle()
        logoBitmap.recycle()
        //二维码
        val qrString = MessageFormat.format(
            AppConfig.TEAM_PAGE_URL,
            owner.getActivity().mGroupInfo!!
                .groupReadyId
        )
        val codeBitmap = QrCodeUtils.createQrCode(qrString, qrCodeSize, qrCodeSize)
        // The QR code is right-aligned 30dp from the edge at the same top offset as the logo. If
        // no code is produced, shareBitmap is recycled and nulled, which also stops onComplete
        // from showing the success toast.
        codeBitmap?.also {
            canvas.drawBitmap(
                codeBitmap, (shareBitmap!!.width - DensityUtil.dp2px(30f) - codeBitmap.width
                        ).toFloat(), (sourceBitmap.height + DensityUtil.dp2px(16f)).toFloat(), null
            )
        } ?: run {
            shareBitmap!!.recycle()
            shareBitmap = null
        }
        val root = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM)
        val dir = File(root, "fcshare")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The millisecond timestamp gives each saved image its own file name.
        val imgFile = File(dir, System.currentTimeMillis().toString() + ".jpg")
        FileOutputStream(imgFile).use { fos ->
            shareBitmap?. compress(
                Bitmap.CompressFormat.JPEG,
                100,
                fos
            )
            MediaStore.Images.Media.insertImage(
                owner.getActivity().getContentResolver(),
                shareBitmap,
                imgFile.absolutePath,
                null
            )
            // The broadcast asks the media scanner to index the new file so it shows up in the
            // gallery.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(imgFile)
            owner.getActivity().sendBroadcast(intent)
            Logger.error(owner.getActivity().TAG_LOG, "END")
        }
    }

    override fun onFailure(exception: java.lang.Exception?) {
        owner.getActivity().showToast("保存图片失败，请重试")
    }

    override fun onComplete() {
        // This undoes the cache setup from ShareCaptureCallback.onSuccess, then dismisses the
        // dialog and restores the delete icon, image and background.
        owner.getActivity().findViewById<LinearLayout>(R.id.llBottom).destroyDrawingCache()
        owner.getActivity().findViewById<LinearLayout>(R.id.llBottom).isDrawingCacheEnabled = false
        owner.getDialog().dismiss()
        owner.getActivity().findViewById<ImageView>(R.id.ivDelete)
            .setVisibility(owner.getDeleteVisibility())
        owner.getActivity().loadImage()
        owner.getActivity().findViewById<LinearLayout>(R.id.llBottom)
            .setBackgroundResource(R.drawable.shape_white_18)
        // A null shareBitmap here means the image was not produced, so no success toast is shown
        // and there is nothing to recycle.
        if (shareBitmap != null) {
            owner.getActivity().showToast("保存图片成功，请到系统相册查看")
            shareBitmap?.recycle()
        }
    }
}
