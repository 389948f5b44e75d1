/*
 * Shows the user's recent IM sessions in a RecyclerView backed by ImSessionListAdapter.
 * loadSessionList asks IMCore for the list through SessionListCallback. recentObserver merges each
 * batch of changed recent contacts into a copy of the adapter's list on an IO thread, sorts it,
 * and swaps it in on the main thread. loadingLock keeps that merge and the lookup in
 * onRefreshSessionList from overlapping: each takes the lock on an IO thread and gives it back
 * after its adapter update, or at once when nothing was found. EventBus handlers remove one
 * session or redraw rows by position or by contact.
 */
package com.tordalio.fansclub.module.im.ui;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.SessionListBean;
import com.tordalio.fansclub.event.SessionChangeEvent;
import com.tordalio.fansclub.event.SessionTextEvent;
import com.tordalio.fansclub.module.im.core.IMCore;
import com.tordalio.fansclub.module.im.ui.adapter.ImSessionListAdapter;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.ValueHolder;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SessionListFragment extends BaseFragment {
    @BindView(R.id.rv_im)
    RecyclerView rvIm;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.iv_none)
    ImageView ivNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * Refers to the same view as rvIm, looked up again in initData; this reference is the one used
     * for the layout manager, the adapter and post calls.
     */
    private RecyclerView sessionList;

    ImSessionListAdapter adapter;
    boolean initialized;

    // true while a background pass over the session list is running
    private ValueHolder<Boolean> loadingLock = new ValueHolder<>();

    /**
     * Each batch runs as its own Observable, with the subscribe body on an IO thread and the list
     * swap on the main thread.
     */
    @SuppressLint("CheckResult")
    Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            Observable.create(new ObservableOnSubscribe<List<SessionListBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<SessionListBean>> emitter) throws Exception {
                    // Polls every 100 ms until the other pass releases the lock, then takes it.
                    // Check and set happen together under the lock's monitor.
                    acquireLoadingLock();
                    // Works on a new list so the adapter's list is not resized off the main
                    // thread, though the SessionListBean objects inside are the same instances the
                    // adapter holds.
                    List<SessionListBean> data = new ArrayList<>(adapter.getSessions());
                    if (data != null && data.size() > 0) {
                        for (int k = 0; k < recentContacts.size(); k++) {
                            RecentContact message = recentContacts.get(k);
                            // Contacts for which containsAccount returns true are left out. Each
                            // other contact rebinds every entry with the same session type and
                            // contact id, or is appended when none matches. With data [A] and
                            // contacts [A, B], A is rebound and B is added.
                            if (!IMCore.getInstance().containsAccount(message.getContactId())) {
                                boolean hadUpdate = false;
                                for (int i = 0; i < data.size(); i++) {
                                    SessionListBean sessionListBean = data.get(i);
                                    if (sessionListBean.getSessionType() == message.getSessionType() && sessionListBean.getContactId().equals(message.getContactId())) {
                                        sessionListBean.bind(message);
                                        hadUpdate = true;
                                    }
                                }
                                if (!hadUpdate) {
                                    data.add(new SessionListBean(message));
                                }
                            }
                        }
                    } else {
                        // With an empty list, adds the allowed contacts to the working copy, which
                        // replaces the adapter's list on the main thread.
                        for (int j = 0; j < recentContacts.size(); j++) {
                            if (!IMCore.getInstance().containsAccount(recentContacts.get(j).getContactId())) {
                                data.add(new SessionListBean(recentContacts.get(j)));
                            }
                        }
                    }

                    // Sorts newest first. Equal times compare as equal.
                    Collections.sort(data, (o1, o2) -> Long.compare(o2.getTime(), o1.getTime()));
                    emitter.onNext(data);
                    emitter.onComplete();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(list -> {
                Logger.error("session:", "mRecentObserver");
                // Clears and refills the list returned by getSessions rather than handing the
                // adapter a new one.
                List<SessionListBean> sessions = adapter.getSessions();
                sessions.clear();
                sessions.addAll(list);
                adapter.notifyDataSetChanged();
                // The release is posted to the list's message queue, so it runs after this
                // callback returns rather than inside it.
                sessionList.post(() -> {
                    releaseLoadingLock();
                });
            });
        }
    };

    private void loadSessionList() {
        IMCore.getInstance().getSessionList(new SessionListCallback(this));
    }

    /**
     * An unset holder counts as unlocked, so the first caller succeeds at once. The sleep sits
     * outside the synchronized block so releaseLoadingLock can take the monitor meanwhile. Both
     * callers in this class run on IO-scheduler threads, so the wait does not block the main
     * thread.
     */
    private void acquireLoadingLock() throws InterruptedException {
        while (true) {
            synchronized (loadingLock) {
                if (!(loadingLock.hasValue() && loadingLock.get())) {
                    loadingLock.set(true);
                    return;
                }
            }
            Thread.sleep(100);
        }
    }

    private void releaseLoadingLock() {
        synchronized (loadingLock) {
            loadingLock.set(false);
        }
    }

    @Subscribe
    @SuppressLint("CheckResult")
    public void DeleteSession(SessionTextEvent event) {
        // Both the subscribe body and the consumer run on the main thread. onNext fires only when
        // a session was removed, so the list is redrawn only then.
        Observable.create(new ObservableOnSubscribe<List<SessionListBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SessionListBean>> emitter) throws Exception {
                List<SessionListBean> data = adapter.getSessions();
                if (data != null) {
                    for (SessionListBean record : data) {
                        if (record.getContactId().equals(event.text) && record.getSessionType() == event.sessionType) {
                            // Removes only the first session whose contact id equals event.text
                            // and whose type matches. The break stops the for-each loop before it
                            // advances over the changed list, which could otherwise throw
                            // ConcurrentModificationException.
                            data.remove(record);
                            emitter.onNext(data);
                            break;
                        }
                    }
                }
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            adapter.getSessions();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {
        initialized = false;
        sessionList = ((RecyclerView) findView(R.id.rv_im));
        initialized = false;
        sessionList.setLayoutManager(new SessionLayoutManager(this, getContext()));
        adapter = new ImSessionListAdapter();
        // Stable ids are set before setAdapter, because RecyclerView rejects this change once the
        // adapter has registered observers.
        adapter.setHasStableIds(true);
        sessionList.setAdapter(adapter);
        loadSessionList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMCore.getInstance().observeRecentContactsSilently(recentObserver);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    @SuppressLint("CheckResult")
    public void onRefreshSessionList(SessionChangeEvent event) {
        // event.code selects the action. -1 reloads the whole list, 0 or more is an adapter
        // position to redraw (code 3 redraws row 3), and anything below -1 looks the row up by
        // event.sessionType and event.text.
        if (event.code == -1) {
            loadSessionList();
        } else if (event.code >= 0) {
            adapter.notifyItemChanged(event.code);
        } else {
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    // When a row is found, the lock stays held across the thread hop, and the
                    // main-thread consumer releases it after notifying that row.
                    acquireLoadingLock();
                    boolean found = false;
                    List<SessionListBean> data = adapter.getSessions();
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            SessionListBean sessionListBean = data.get(i);
                            if (sessionListBean.getSessionType() == event.sessionType && sessionListBean.getContactId().equals(event.text)) {
                                found = true;
                                emitter.onNext(i);
                                break;
                            }
                        }
                    }
                    if (!found) {
                        // nothing is emitted, so release the lock here
                        releaseLoadingLock();
                    }
                    emitter.onComplete();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(integer -> {
                adapter.notifyItemChanged(integer);
                sessionList.post(() -> {
                    releaseLoadingLock();
                });
            });
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.imlayout_fragment_session_list;
    }
}
