/*
 * Task that copies the permission callback's source file to its target path and then asks the
 * media scanner to index the copy; it does nothing if the file is null or no longer exists.
 */
package com.tordalio.fansclub.util;

import com.draleno.corelib.business.BusinessException;
import com.draleno.corelib.business.BusinessTask;

import java.io.File;

class SaveFileTask extends BusinessTask {
    final StoragePermissionCallback holder;

    SaveFileTask(StoragePermissionCallback callback) {
        this.holder = callback;
    }

    @Override
    public void execute() throws BusinessException {
        if (this.holder.file != null && this.holder.file.exists()) {
            String file = this.holder.file.getAbsolutePath();
            this.holder.owner.copyFile(file, this.holder.path);
            this.holder.owner.scanFile(this.holder.path);
        }
    }
}
