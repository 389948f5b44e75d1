/*
 * Carries the owning downloader, source file and target path into the download popup, and wires
 * its two buttons once the popup layout is inflated.
 */
package com.tordalio.fansclub.util;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.popup.CustomPopup;

import java.io.File;

class DownloadWindowCallback implements CustomPopup.PopupShowListener {
    final ImageDownloader owner;
    final File file;
    final String path;

    DownloadWindowCallback(ImageDownloader owner, File file, String path) {
        this.owner = owner;
        this.file = file;
        this.path = path;
    }

    @Override
    public void onContentInflated(View view, int id) {
        // Only the download-image layout is wired, and any other layout id gets no listeners; both
        // listeners keep this object to reach the owner, file and path.
        if (id == R.layout.window_download_image) {
            view.findViewById(R.id.tv_download_image).setOnClickListener(new DownloadClickListener(this));
            view.findViewById(R.id.rl_logout_cancel).setOnClickListener(new CancelClickListener(this));
        }
    }
}
