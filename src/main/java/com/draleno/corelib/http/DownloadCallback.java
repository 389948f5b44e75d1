/*
 * Writes a successful HTTP response body into destFile and reports the result to the helper's
 * downloadListener, keyed by helper.requestId. onResponse first makes sure the file exists. It
 * then either resumes at the end of the file or truncates it, copies the body in 8 KB chunks with
 * onProgress after each write, and ends with onSuccess. A failed call or a thrown exception
 * becomes onError with a status from helper.toStatusCode. A non-success HTTP code deletes the file
 * and reports the code and the body text.
 */
package com.draleno.corelib.http;

import com.draleno.corelib.http.interf.StatusCode;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DownloadCallback implements Callback {
    final File destFile;
    final OkRequestHelper helper;

    DownloadCallback(OkRequestHelper helper, File destFile) {
        this.helper = helper;
        this.destFile = destFile;
    }

    /**
     * On a transport failure no file is touched, and the listener, if set, gets the mapped status
     * and the exception message.
     */
    public void onFailure(Call call, IOException e) {
        if (this.helper.downloadListener != null) {
            HttpException exception = new HttpException(this.helper.toStatusCode(e), e.getMessage());
            this.helper.downloadListener.onError(this.helper.requestId, exception);
        }

    }

    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            byte[] buffer = new byte[8192];

            boolean access;
            try {
                // An existing file is kept as it is, and only a missing file is created. If
                // createNewFile returns false or anything throws, the download ends with
                // ERROR_PERMISSION_DENIED.
                access = this.destFile.exists();
                if (!access) {
                    access = this.destFile.createNewFile();
                    if (!access) {
                        if (this.helper.downloadListener != null) {
                            this.helper.downloadListener.onError(this.helper.requestId, new HttpException(StatusCode.ERROR_PERMISSION_DENIED, "downloadFileRange destPath permission denied!"));
                        }

                        return;
                    }
                }
            } catch (Exception e) {
                if (this.helper.downloadListener != null) {
                    this.helper.downloadListener.onError(this.helper.requestId, new HttpException(StatusCode.ERROR_PERMISSION_DENIED, "downloadFileRange destPath permission denied!"));
                }

                return;
            }

            RandomAccessFile dfos = null;
            try {
                BufferedInputStream is = new BufferedInputStream(response.body().byteStream());
                dfos = new RandomAccessFile(this.destFile, "rw");
                // Only a 206 partial response appends at the current end; any other success discards
                // the old bytes and writes from offset zero.
                if (response.code() == 206) {
                    dfos.seek(this.destFile.length());
                } else {
                    dfos.setLength(0);
                }

                // After the seek or the truncate, length() is the number of bytes already on disk:
                // the resumed size for a 206, and zero otherwise.
                long fileSizeDownloaded = dfos.length();
                // Expected final size. For example, 4000 bytes on disk plus a 206 body with
                // contentLength 6000 gives totalSize 10000, and progress then climbs from 4000
                // toward it.
                long totalSize = response.body().contentLength() + fileSizeDownloaded;
                int length = -1;

                while ((length = is.read(buffer, 0, buffer.length)) != -1) {
                    dfos.write(buffer, 0, length);
                    // Progress is re-read from the file length instead of being summed from read
                    // counts, so it already includes the resumed prefix.
                    fileSizeDownloaded = dfos.length();
                    if (this.helper.downloadListener != null) {
                        this.helper.downloadListener.onProgress(this.helper.requestId, fileSizeDownloaded, totalSize);
                    }
                }

                // The file is closed before onSuccess so the listener gets a closed file; the
                // close in finally covers paths that throw before this point.
                dfos.close();
                if (this.helper.downloadListener != null) {
                    this.helper.downloadListener.onSuccess(this.helper.requestId, this.destFile);
                }
            } catch (Exception e) {
                if (this.helper.downloadListener != null) {
                    HttpException exception = new HttpException(this.helper.toStatusCode(e), e.getMessage());
                    this.helper.downloadListener.onError(this.helper.requestId, exception);
                }
            } finally {
                if (dfos != null) {
                    try {
                        dfos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } else {
            // Any non-success code removes destFile, including bytes kept from an earlier partial
            // download.
            if (this.destFile.exists()) {
                this.destFile.delete();
            }

            if (this.helper.downloadListener != null) {
                // body().string() reads and closes the response, so only the branch without a
                // listener needs an explicit close.
                HttpException exception = new HttpException(response.code(), response.body().string());
                this.helper.downloadListener.onError(this.helper.requestId, exception);
            } else {
                response.close();
            }
        }

    }
}
