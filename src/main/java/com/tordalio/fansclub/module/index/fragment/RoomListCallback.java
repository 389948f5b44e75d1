/*
 * Applies a loaded room list to GetTogetherFragment 500 ms after it arrives. It swaps in the
 * rooms, redraws the cards, scrolls back to the start, resets the scroll handler, hides the
 * loading view and posts events, including whether the list is empty. Both the success and the
 * error path end by setting loading to false.
 */
package com.tordalio.fansclub.module.index.fragment;

import android.view.View;

import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.RoomListInfo;
import com.tordalio.fansclub.event.IntFlagEvent;
import com.tordalio.fansclub.event.SimpleEvent;
import com.tordalio.fansclub.http.retrofit.BaseCallback;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class RoomListCallback extends BaseCallback<FcBaseBean<List<RoomListInfo>>> {
    final private GetTogetherFragment fragment;

    RoomListCallback(GetTogetherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<List<RoomListInfo>> bean) {
        fragment.rvCards.postDelayed(() -> {
            try {
                fragment.rooms = bean.getData();
                fragment.adapter.notifyDataSetChanged();
                fragment.layoutManager.scrollToPosition(0);
                // These are posted, so they run after work already queued on the list. State 0 is
                // RecyclerView's idle scroll state.
                fragment.rvCards.post(() -> fragment.scrollHandler.reset());
                fragment.rvCards.post(() -> fragment.scrollHandler.onScrollStateChanged(fragment.rvCards, 0));
                fragment.llLoading.post(() -> fragment.llLoading.setVisibility(View.GONE));
                // The flag is true when rooms is null or empty, so an empty list from the server
                // posts true.
                EventBus.getDefault().post(new IntFlagEvent(0, fragment.rooms == null || fragment.rooms.isEmpty()));
            } catch (Exception e) {
                // Any exception while applying the data still hides the loading view, and the
                // SimpleEvent and loading reset below run either way.
                fragment.llLoading.post(() -> fragment.llLoading.setVisibility(View.GONE));
            }
            EventBus.getDefault().post(new SimpleEvent());
            fragment.loading = false;
        }, 500);
    }

    @Override
    public void onError(Throwable e, int code, String message) {
        super.onError(e, code, message);
        fragment.llLoading.setVisibility(View.GONE);
        // On error, the cards stay visible only if the adapter still holds items from an earlier
        // load.
        if (fragment.adapter.getItemCount() > 0) {
            fragment.rvCards.setVisibility(View.VISIBLE);
        } else {
            fragment.rvCards.setVisibility(View.GONE);
        }
        fragment.loading = false;
    }
}
