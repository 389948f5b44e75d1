// Stands in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss), which is not served: the
// object-storage calls the app makes.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {

    /** Uploads the request's file under its bucket and key; blocks until the upload ends. */
    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;
}
