/*
 * Uploads one local image file to an OSS bucket with temporary STS credentials and returns the
 * object's public URL, or an empty string when nothing was uploaded. uploadImage builds a new
 * client on every call, reads the file's image type to choose the object suffix, and names the
 * object with a random UUID under a "user/" folder.
 */
package com.tordalio.fansclub.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.entity.AliPicBean;
import com.draleno.corelib.util.AppContext;
import com.draleno.corelib.util.PathHelper;

import java.util.UUID;

public class OssImageUploader {

    public static String uploadImage(AliPicBean result, String path) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(result.getAccessKeyId(), result.getAccessKeySecret(), result.getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        // Connect and socket timeouts are 15 000 ms each, and a failed request is retried at most
        // twice.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(8);
        conf.setMaxErrorRetry(2);
        OSS oss = new OSSClient(AppContext.getInstance().getApplication(), "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider, conf);
        // 构造上传请求
        if (!TextUtils.isEmpty(path)) {
            // 只解码图片边界，用来读取图片类型
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            String mimeType = options.outMimeType;
            // With inJustDecodeBounds set, decodeFile reads only the header into options, so
            // outMimeType stays empty for a missing or non-image file and no upload is attempted.
            if (TextUtils.isEmpty(mimeType))
                return "";
            // Any type containing "gif", such as "image/gif", keeps ".gif"; every other type, PNG
            // included, gets ".jpg".
            String suffixTmp = mimeType.contains("gif") ? ".gif" : ".jpg";

            // The UUID's 36 characters lose their four dashes, which leaves 32 lowercase hex
            // digits, giving a key like "user/<folder>/<32 hex digits>.jpg".
            String objectKey = "user/" + PathHelper.getFolderName() + "/" + UUID.randomUUID().toString().replace("-", "").toLowerCase() + suffixTmp;
            PutObjectRequest put = new PutObjectRequest(AppConfig.OSS_BUCKET, objectKey, path);

            try {
                // putObject uploads synchronously, so this call blocks the calling thread until
                // the upload finishes or fails.
                PutObjectResult putResult = oss.putObject(put);
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", putResult.getETag());
                Log.d("RequestId", putResult.getRequestId());
            } catch (ClientException e) {
                e.printStackTrace();
                return "";
            } catch (ServiceException e) {
                // 服务异常
                Log.e("RequestId", e.getRequestId());
                Log.e("ErrorCode", e.getErrorCode());
                Log.e("HostId", e.getHostId());
                Log.e("RawMessage", e.getRawMessage());
                return "";
            }
            return AppConfig.OSS_URL + "/" + objectKey;
        }
        return "";
    }

}
