/*
 * Handles a successful collect-emoticon response by saving the returned emoticon in the local
 * database, then showing a success toast and posting a BareEvent. LongClickMenuAdapter creates one
 * for each add-emoticon request.
 */
package com.tordalio.fansclub.module.im.ui.chatroom.adapter;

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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

class EmoticonSaver extends BaseCallback<FcBaseBean<EmoticonImgBean>> {
    /**
     * Supplies the context for the success toast.
     */
    final BaseViewHolder holder;
    final LongClickMenuAdapter adapter;

    EmoticonSaver(LongClickMenuAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSuccess(@NotNull FcBaseBean<EmoticonImgBean> bean) {
        // Store the collected emoticon locally off the main thread, then notify on the main thread
        Observable.create((ObservableOnSubscribe<EmoticonImgBean>) emitter -> {
            FcDatabase.getInstance().emoticonDao().insert(bean.getData());
            emitter.onNext(bean.getData());
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(emoticon -> {
            ToastUtils2.showToast(holder.getContext(), "收藏成功!");
            EventBus.getDefault().post(new BareEvent());
        }, Throwable::printStackTrace);
    }
}
