package com.tordalio.fansclub.module.im.ui.emoticon;

import com.tordalio.fansclub.db.dao.FcDatabase;
import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.event.BareEvent;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import e.b.a.d_2;

import io.reactivex.A;
import io.reactivex.D;
import io.reactivex.c.g;
import io.reactivex.g.b_2;

import java.util.List;

import org.greenrobot.eventbus.e_2;

/**
 * After the server confirms a delete, removes the emoticon from the local database and posts a
 * BareEvent so views can refresh.
 */
class DeleteEmoticonCallback extends BaseCallback<FcBaseBean<List<Void>>> {
    final LongClickMenuAdapter menuAdapter;
    final EmoticonImgBean emoticon;

    DeleteEmoticonCallback(LongClickMenuAdapter menuAdapter, EmoticonImgBean emoticon) {
        this.menuAdapter = menuAdapter;
        this.emoticon = emoticon;
    }

    @Override
    public void onSuccess(@d_2 FcBaseBean<List<Void>> fcBaseBean) {
        EmoticonImgBean bean = emoticon;
        A.a((D<EmoticonImgBean>) emitter -> {
            // The sequence is set before the row is deleted.
            bean.setSequence(System.currentTimeMillis());
            FcDatabase.getInstance().emoticonDao().delete(bean);
            emitter.onNext(bean);
            emitter.onComplete();
        }).a(io.reactivex.a.b.b_2.a()).c(b_2.b()).j((g<EmoticonImgBean>) emoticonImgBean -> {
            // Posted only after the delete has emitted, so listeners read the table without this
            // row.
            e_2.c().c(new BareEvent());
        });
    }
}
