package com.tordalio.fansclub.module.index;

import com.tordalio.fansclub.db.dao.FcDatabase;
import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.entity.EmoticonListBean;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * The user's collected emoticons from the server are kept in the local database, where the chat
 * screens read them.
 */
class EmoticonCallback extends BaseCallback<FcBaseBean<EmoticonListBean>> {
    final IndexActivity activity;

    EmoticonCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<EmoticonListBean> bean) {
        // If the data block or the emoticon list is missing, the stored emoticons stay as they
        // are. Nothing is inserted or cleared.
        if (bean.getData() == null || bean.getData().getEmoticonList() == null) {
            return;
        }
        final List<EmoticonImgBean> emoticons = bean.getData().getEmoticonList();
        // Room does not write on the main thread.
        new Thread(() -> FcDatabase.getInstance().emoticonDao().insertAll(emoticons)).start();
    }

    @Override
    protected boolean shouldShowError(Throwable t, int code, String error) {
        // Failures are not shown to the user. Emoticons stored earlier stay in the database.
        return false;
    }
}
