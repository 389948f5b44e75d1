/*
 * Handles the server's reply to collecting an emoticon. On success it stores the returned emoticon
 * in the local emoticon table on the RxJava io scheduler, then on the main thread shows a success
 * toast and posts a BareEvent on the default EventBus.
 */
package com.tordalio.fansclub.module.im.ui.adapter;

import android.annotation.SuppressLint;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.db.dao.FcDatabase;
import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.event.BareEvent;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.draleno.corelib.util.ToastUtils2;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

class FavoriteEmoticonCallback extends BaseCallback<FcBaseBean<EmoticonImgBean>> {

    final BaseViewHolder holder;
    final LongClickMenuAdapter adapter;

    FavoriteEmoticonCallback(LongClickMenuAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onSuccess(@NotNull FcBaseBean<EmoticonImgBean> emoticonImgBeanFcBaseBean) {
        // The insert and the emit run in one subscription, so the toast and the event only follow
        // a completed insert. The holder supplies just the toast's context.
        Observable.create((ObservableOnSubscribe<EmoticonImgBean>) e -> {
            FcDatabase.getInstance().emoticonDao().insert(emoticonImgBeanFcBaseBean.getData());
            e.onNext(emoticonImgBeanFcBaseBean.getData());
            e.onComplete();
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<EmoticonImgBean>) emoticonImgBean -> {
                    // An insert error goes to the empty error consumer, so the user sees nothing
                    // and no event is posted.
                    ToastUtils2.showToast(holder.getContext(), "收藏成功!");
                    EventBus.getDefault().post(new BareEvent());
                }, throwable -> {
                    // No toast or event when the emoticon could not be stored.
                });
    }

}
