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
 * After the server confirms a move-to-top, stamps the emoticon with the current time as its
 * sequence and saves it locally, then posts a BareEvent.
 */
class MoveToTopCallback extends BaseCallback<FcBaseBean<List<Void>>> {

    final LongClickMenuAdapter menuAdapter;
    final EmoticonImgBean emoticon;

    MoveToTopCallback(LongClickMenuAdapter menuAdapter, EmoticonImgBean emoticon) {
        this.menuAdapter = menuAdapter;
        this.emoticon = emoticon;
    }

    @Override
    public void onSuccess(@d_2 FcBaseBean<List<Void>> fcBaseBean) {
        EmoticonImgBean bean = emoticon;
        // The database write runs inside the emitter, off the subscribing thread; the BareEvent is
        // posted only after onNext, so listeners see the updated row.
        A.a((D<EmoticonImgBean>) emitter -> {
            // A current-time sequence is always the largest so far, which is what puts this
            // emoticon first in sequence order.
            bean.setSequence(System.currentTimeMillis());
            FcDatabase.getInstance().emoticonDao().update(bean);
            emitter.onNext(bean);
            emitter.onComplete();
        }).a(io.reactivex.a.b.b_2.a()).c(b_2.b()).j((g<EmoticonImgBean>) emoticonImgBean -> {
            e_2.c().c(new BareEvent());
        });
    }
}
