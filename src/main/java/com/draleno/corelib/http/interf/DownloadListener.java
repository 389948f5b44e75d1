/*
 * Callbacks that a file download reports through: progress counts, an error, or the finished file.
 */
package com.draleno.corelib.http.interf;

import com.draleno.corelib.http.HttpException;

import java.io.File;

public interface DownloadListener {
    void onProgress(int requestId, long current, long total);

    void onError(int requestId, HttpException exception);

    void onSuccess(int requestId, File file);
}
