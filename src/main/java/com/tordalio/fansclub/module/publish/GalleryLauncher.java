/*
 * Static helpers that open the picture-selector gallery, either for one square-cropped image or
 * for a multi-image pick. openGallery and openGalleryWithPermission check both storage permissions
 * first. If they are held, the gallery opens at once; otherwise a permission request runs, and
 * StoragePermissionCallback opens the same gallery once access is granted. The chosen images come
 * back to the activity's onActivityResult under the request code given.
 */
package com.tordalio.fansclub.module.publish;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Environment;

import com.draleno.corelib.runtimepermissions.PermissionHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 调用系统相册的 启动帮助类
 */

public class GalleryLauncher {

    /**
     * Uses the fixed request code 0xbc (188 decimal), which the caller's onActivityResult has to
     * match.
     */
    public static void openGallery(Activity activity, int maxCount) {
        openGalleryWithPermission(activity, maxCount, 0xbc);

    }

    /**
     * At most one image, cropped at a 1:1 ratio and compressed. No permission check is made here,
     * unlike openGalleryWithPermission.
     */
    public static void openSingleImage(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .setOutputCameraPath(Environment.getExternalStorageDirectory().getAbsolutePath())//save output camera path
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(true)// 是否显示gif图片
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)
                .forResult(requestCode);//结果回调onActivityResult中处理
    }


    /**
     * Read and write storage are checked and requested as one group.
     */
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @TargetApi(23)
    private static void requestStoragePermission(Activity activity, final int maxCount, int requestCode) {
        // The callback carries maxCount and requestCode, so after a grant the gallery opens with
        // the same settings.
        PermissionHelper.getInstance().requestPermissions(activity, STORAGE_PERMISSIONS, new StoragePermissionCallback(activity, maxCount, requestCode), 2);
    }

    /**
     * If the user denies access, no gallery opens, since the callback's onDenied is empty.
     */
    public static void openGalleryWithPermission(Activity activity, int maxCount, int requestCode) {
        if (PermissionHelper.getInstance().hasPermissions(activity, STORAGE_PERMISSIONS)) {
            openMultiImageGallery(activity, maxCount, requestCode);
        } else {
            requestStoragePermission(activity, maxCount, requestCode);
        }
    }

    /**
     * Multi-select with preview on and cropping off. maxCount caps the selection and minSelectNum
     * 0 lets the user finish with none. Camera shots are written to the external storage root,
     * which is why storage permission is needed.
     */
    public static void openMultiImageGallery(Activity activity, final int maxCount, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxCount)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .setOutputCameraPath(Environment.getExternalStorageDirectory().getAbsolutePath())//save output camera path
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(true)// 是否显示gif图片
                .circleDimmedLayer(false)// 是否圆形裁剪
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)
                .forResult(requestCode);//结果回调onActivityResult中处理


    }

}
