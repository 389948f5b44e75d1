/*
 * After the server confirms that a saved emoticon was deleted, removes its row from the local
 * database on an IO thread. It then posts a BareEvent on the main thread so listeners can refresh.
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

class DeleteEmoticonCallback extends BaseCallback<FcBaseBean<List<Void>>> {
    final LongClickMenuAdapter menuAdapter;
    final EmoticonImgBean emoticon;

    DeleteEmoticonCallback(LongClickMenuAdapter menuAdapter, EmoticonImgBean emoticon) {
        this.menuAdapter = menuAdapter;
        this.emoticon = emoticon;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<List<Void>> fcBaseBean) {
        EmoticonImgBean bean = emoticon;
        // subscribeOn(Schedulers.io()) runs this block, including the database delete, off the
        // main thread; observeOn moves only the subscriber back to the main thread.
        Observable.create((ObservableOnSubscribe<EmoticonImgBean>) emitter -> {
            bean.setSequence(System.currentTimeMillis());
            FcDatabase.getInstance().emoticonDao().delete(bean);
            emitter.onNext(bean);
            emitter.onComplete();
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer<EmoticonImgBean>) emoticonImgBean -> {
            // The event carries no data; it only signals that the stored emoticons changed.
            EventBus.getDefault().post(new BareEvent());
        });
    }
}
