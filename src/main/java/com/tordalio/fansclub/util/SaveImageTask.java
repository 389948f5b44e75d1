/*
 * Task started from the download click when permissions are already held; it copies the pressed
 * image's file to the target path and requests a media scan, skipping both if the file is null or
 * missing.
 */
package com.tordalio.fansclub.util;

import com.draleno.corelib.business.BusinessException;
import com.draleno.corelib.business.BusinessTask;

import java.io.File;

class SaveImageTask extends BusinessTask {
    final DownloadClickListener holder;

    SaveImageTask(DownloadClickListener info) {
        this.holder = info;
    }

    @Override
    public void execute() throws BusinessException {
        if (holder.info.file != null && holder.info.file.exists()) {
            String path = holder.info.file.getAbsolutePath();
            holder.info.owner.copyFile(path, holder.info.path);
            holder.info.owner.scanFile(holder.info.path);
        }
    }

}
