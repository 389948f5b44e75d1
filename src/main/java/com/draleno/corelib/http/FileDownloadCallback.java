/*
 * Turns the outcome of an OkHttp call into download results: a successful response body is copied
 * into the destination file and reported through the helper's download listener under the helper's
 * callback id. A transport failure, a non-success status, a file that cannot be created and an
 * error while copying each end in one onError call. A finished copy ends in one onSuccess call
 * with the file. The listener and callback id are read from the helper when the call completes,
 * not when this callback is built.
 */
package com.draleno.corelib.http;

import com.draleno.corelib.http.interf.StatusCode;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FileDownloadCallback implements Callback {

    final File destFile;
    final OkRequestHelper helper;

    FileDownloadCallback(OkRequestHelper helper, File destFile) {
        this.helper = helper;
        this.destFile = destFile;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (helper.downloadListener != null) {
            // The helper maps the IOException to a status code, and the exception's message
            // becomes the error text.
            helper.downloadListener.onError(helper.callbackId, new HttpException(helper.toStatusCode(e), e.getMessage()));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // create bytes buffer to read file data
            byte[] buffer = new byte[8192];
            // file cannot use for some reason
            try {
                // createNewFile returns false when the file already exists, so an existing
                // destination is reported as permission denied and is not overwritten.
                if (!destFile.createNewFile()) {
                    if (helper.downloadListener != null) {
                        helper.downloadListener.onError(helper.callbackId, new HttpException(StatusCode.ERROR_PERMISSION_DENIED, "GetFileProgress destPath permission denied!"));
                    }
                    return;
                }
            } catch (Exception e) {
                if (helper.downloadListener != null) {
                    helper.downloadListener.onError(helper.callbackId, new HttpException(StatusCode.ERROR_PERMISSION_DENIED, "GetFileProgress destPath permission denied!"));
                }
                return;
            }
            // try to download file from internet
            try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(destFile))) {
                BufferedInputStream bufferedInputStream = new BufferedInputStream(response.body().byteStream());
                int read;
                // Copies in chunks of up to 8192 bytes until read returns -1 at the end of the
                // body.
                while ((read = bufferedInputStream.read(buffer, 0, buffer.length)) != -1) {
                    bufferedOutputStream.write(buffer, 0, read);
                }
                // The flush comes before onSuccess, so every buffered byte has been handed to the
                // file stream when the listener is told.
                bufferedOutputStream.flush();
                if (helper.downloadListener != null) {
                    helper.downloadListener.onSuccess(helper.callbackId, destFile);
                }
            } catch (Exception e) {
                if (helper.downloadListener != null) {
                    helper.downloadListener.onError(helper.callbackId, new HttpException(helper.toStatusCode(e), e.getMessage()));
                }
            }
        } else {
            if (helper.downloadListener != null) {
                // string() reads and closes the body. When no listener is set, the response is
                // closed directly instead.
                helper.downloadListener.onError(helper.callbackId, new HttpException(response.code(), response.body().string()));
            } else {
                response.close();
            }
        }
    }
}
