/*
 * After the server confirms that an emoticon was moved to the top, stamps the current time as its
 * sequence and updates its local row on an IO thread. It then posts a BareEvent on the main thread
 * so listeners can reload.
 */
package com.tordalio.fansclub.module.im.ui.emoticon;

import com.tordalio.fansclub.db.dao.FcDatabase;
import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.event.BareEvent;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class MoveToTopCallback extends BaseCallback<FcBaseBean<List<Void>>> {

    final LongClickMenuAdapter menuAdapter;
    final EmoticonImgBean emoticon;

    MoveToTopCallback(LongClickMenuAdapter menuAdapter, EmoticonImgBean emoticon) {
        this.menuAdapter = menuAdapter;
        this.emoticon = emoticon;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<List<Void>> fcBaseBean) {
        EmoticonImgBean bean = emoticon;
        Observable.create((ObservableOnSubscribe<EmoticonImgBean>) emitter -> {
            // The sequence is set before the update, so the stored row carries the new stamp.
            bean.setSequence(System.currentTimeMillis());
            FcDatabase.getInstance().emoticonDao().update(bean);
            emitter.onNext(bean);
            emitter.onComplete();
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer<EmoticonImgBean>) emoticonImgBean -> {
            // Posted only after the update finishes, since onNext follows it inside the block.
            EventBus.getDefault().post(new BareEvent());
        });
    }
}
