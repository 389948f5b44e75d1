/*
 * Runs the create-or-edit screen for a group. It collects a name, an intro and a cover image, then
 * submits them through the API service. Two text watchers keep title and desc in step with the
 * inputs and recompute which next button is shown. The picker result goes through a minimum-size
 * check into localHeaderPic. next() calls createGroup or updateGroup directly only when a remote
 * logo exists and no local pick is pending. In every other case it starts an image upload, which
 * begins with an OSS token request.
 */
package com.tordalio.fansclub.module.creategroup

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.tordalio.fansclub.module.publish.GalleryLauncher
import com.draleno.corelib.base.BaseActivity
import com.draleno.corelib.util.ClickDebouncer
import com.draleno.corelib.util.DisplayUtils
import com.draleno.corelib.util.ToastUtils2
import com.draleno.corelib.widget.statusbar.StatusBarHelper
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_create_group.*

class CreateGroupActivity : BaseActivity() {

    companion object {
        /**
         * Opens the screen in create mode with no result expected; isEdit stays false because no
         * extra is set.
         */
        fun start(mCtx: Activity) {
            val intent = Intent(mCtx, CreateGroupActivity::class.java)
            mCtx.startActivity(intent)
        }
        /**
         * Holds the bean handed over by startForEdit; the Intent carries it too, so initView can
         * read it when the screen is restored after its process was killed.
         */
        private var CACHE_INFO = GroupInfoBean()
        /**
         * Opens the screen in edit mode for a result: the bean goes into both the companion cache
         * and the Intent, and initView prefills the fields from it.
         */
        fun startForEdit(mCtx: Activity, requestCode: Int, info: GroupInfoBean) {
            val intent = Intent(mCtx, CreateGroupActivity::class.java)
            CACHE_INFO = info
            intent.putExtra("groupInfo", info)
            intent.putExtra("isEdit", true)
            mCtx.startActivityForResult(intent, requestCode)
        }

        /**
         * Request code for the image picker; onActivityResult and onRequestPermissionsResult both
         * route the picker through it.
         */
        private const val COVER_REQUST_CODE: Int = 0xAAA
    }

    private var isEdit: Boolean = false
    private fun initUI() {
        // The content is pushed below the status bar. The cover gets a 16:9 height from the screen
        // width, so 1080px gives 1080/16*9 = 607px.
        val statusHeight = DisplayUtils.getStatusBarHeight(this)
        val layoutParams = (rlContent.layoutParams as FrameLayout.LayoutParams)
        layoutParams.topMargin = statusHeight
        rlContent.layoutParams = layoutParams

        val flParams = flCover.layoutParams as FrameLayout.LayoutParams
        flParams.height = ((DisplayUtils.getScreenWidth(this) / 16f * 9).toInt())
        flCover.layoutParams = flParams

        val rlParams = flHeader.layoutParams as RelativeLayout.LayoutParams
        // Places the avatar 67dp above the cover's bottom edge, less the status bar. If 67dp is
        // 201px and the status bar is 72px, a 607px cover gives 607-201-72 = 334px.
        rlParams.topMargin = flParams.height - DisplayUtils.dpToPx(this, 67f) - statusHeight
        flHeader.layoutParams = rlParams

        ClickDebouncer.bindDebouncedRunnable(ivBack, this::finish)
        ClickDebouncer.bindDebouncedRunnable(flHeader, this::selectPic)

        etName.addTextChangedListener(NameWatcher(this))
        etDesc.addTextChangedListener(DescWatcher(this))
        etDesc.setOnEditorActionListener(EnterKeyListener.instance)

        ClickDebouncer.bindDebouncedRunnable(srlRedNext, this::next)
    }

    private fun loadPic() {
        try {
            // A fresh local pick wins over the existing remote logo; `let` only wraps the choice
            // and uses no receiver value.
            val url = let {
                if (TextUtils.isEmpty(localHeaderPic))
                    remoteHeaderPic
                else
                    localHeaderPic
            }
            // The same URL feeds two views: the cover at full width, and the header thumbnail
            // center-cropped with 12dp rounded corners.
            Glide.with(this)
                    .load(url)
                    .into(ivCover)

            val requestOptions = RequestOptions().transforms(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    com.bumptech.glide.load.resource.bitmap.RoundedCorners(DisplayUtils.dpToPx(this, 12f)))

            Glide.with(this)
                    .load(url)
                    .apply(requestOptions)
                    .into(ivHeader)

            vCover.visibility = android.view.View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // title and desc mirror the two EditTexts through the watchers; localHeaderPic is a picked
    // file path; remoteHeaderPic is the logo already on the server.
    var title = ""
    var desc = ""
    var localHeaderPic = ""
    var remoteHeaderPic = ""
    var info = GroupInfoBean()
    // Submits directly only when there is a remote logo and no new local pick. For example,
    // editing a group and changing only the text uses updateGroup with the old logo, while any new
    // pick goes through uploadImage first.
    fun next() {
        if (!TextUtils.isEmpty(remoteHeaderPic) && TextUtils.isEmpty(localHeaderPic)) {
            if (!isEdit) {
                RetrofitManager.getApiService().createGroup(title, desc, remoteHeaderPic).enqueue(BoostGroupCallback(this))
            } else {
                RetrofitManager.getApiService().updateGroup(info.groupId, title, desc, remoteHeaderPic).enqueue(SaveGroupCallback(this))
            }
        } else {
            //上传图片
            if (uploading) {
                ToastUtils2.showToast(this, "正在上传，请稍等～")
            } else {
                uploadImage()
            }
        }
    }

    private fun selectPic() {
        val readPermissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)

        val writePermissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val cameraPermissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)

        // The gallery opens directly only if read, write and camera access are all granted.
        if (readPermissionCheck == PackageManager.PERMISSION_GRANTED
                && writePermissionCheck == PackageManager.PERMISSION_GRANTED
                && cameraPermissionCheck == PackageManager.PERMISSION_GRANTED) {
            GalleryLauncher.openSingleImage(this@CreateGroupActivity, COVER_REQUST_CODE)
        } else {
            // Only the missing permissions are requested, copied into the array form
            // requestPermissions takes, under request code 123.
            val list: ArrayList<String> = ArrayList()
            if (readPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.CAMERA)
            }
            val items = Array(list.size) { "" }
            var index = 0
            for (item in list) {
                items[index ++] = item
            }
            ActivityCompat.requestPermissions(this, items, 123)
        }
    }

    fun setNextVisable() {
        // The red button is shown only when name and intro are both non-empty and either picture
        // exists. `.or` evaluates both sides, but it gives the same result as `||`.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc).or(
                        TextUtils.isEmpty(localHeaderPic) && TextUtils.isEmpty(remoteHeaderPic))) {
            srlRedNext.visibility = android.view.View.INVISIBLE
            tvGrayNext.visibility = android.view.View.VISIBLE
        } else {
            srlRedNext.visibility = android.view.View.VISIBLE
            tvGrayNext.visibility = android.view.View.INVISIBLE
        }
    }

    // Set when an upload starts and checked by next(); this file never clears it, so resetting is
    // up to the upload callback.
    var uploading: Boolean = false
    private fun uploadImage() {
        uploading = true
        val progressDialog = ProgressDialog(this)
        progressDialog.setTitle("小组创建")
        progressDialog.setMessage("图片上传中...")
        progressDialog.isIndeterminate = true
        // The dialog cannot be cancelled and is handed to ImageUploadCallback along with the
        // activity.
        progressDialog.setCancelable(false)
        progressDialog.show()

        val token = RetrofitManager.getApiService().getOssToken()
        token.enqueue(ImageUploadCallback(this, progressDialog))
    }

    override fun initView() {
        // Edit mode comes only from the extra; the bean from the Intent, else the companion cache.
        isEdit = intent.getBooleanExtra("isEdit", false);
        info = (intent.getSerializableExtra("groupInfo") as? GroupInfoBean) ?: CACHE_INFO

        initUI()

        // setText triggers the watchers, which also write title and desc. setNextVisable then runs
        // once more after the logo is loaded, and the cursor is moved to the end of the name.
        if (isEdit) {
            title = info.getGroupName()
            desc = info.getGroupIntro()
            remoteHeaderPic = info.getGroupLogo()
            tvGrayNext.text = "修改"
            tvNext.text = "修改"
            tvTitle.text = "编辑资料"
            etName.setText(title)
            etDesc.setText(desc)
            loadPic()
            setNextVisable()
            etName.setSelection(title.length)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            COVER_REQUST_CODE -> {
                if (resultCode == RESULT_OK) {
                    // Only the first picked item is used, and its compressed path is what gets
                    // measured and stored.
                    val mPhotos = PictureSelector.obtainMultipleResult(data)
                    val media = mPhotos[0] as LocalMedia

                    val op = BitmapFactory.Options()
                    //inJustDecodeBounds为true，表示不加载内存;但是bitmap却返回了bitmap的一些属性(图片的宽，高等)
                    op.inJustDecodeBounds = true
                    // Decodes only the bounds, so outWidth and outHeight are filled without
                    // allocating pixels.
                    BitmapFactory.decodeFile(media.compressPath, op)//获取尺寸
                    val width = op.outWidth
                    // Both sides must be at least 500px. An 800x400 image is rejected and any
                    // earlier local pick is cleared, while 500x500 passes.
                    if (width < 500 || op.outHeight < 500) {
                        localHeaderPic = ""
                        ToastUtils2.showToast(this, "请上传500x500以上的图片")
                    } else {
                        localHeaderPic = media.compressPath
                        loadPic()
                        setNextVisable()
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denied entry aborts without a message. An empty grantResults skips the loop, so the
        // gallery opens anyway.
        for (it in grantResults) {
            if (it != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }
        GalleryLauncher.openGalleryWithPermission(this, 1, COVER_REQUST_CODE)
    }

    override fun setStatusBarColor() {
        StatusBarHelper.initStatusBar(this)
        StatusBarHelper.applyStatusBarColor(this)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_create_group
    }

}
