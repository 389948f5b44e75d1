package com.tordalio.fansclub.module.index.fragment;

import android.support.v7.widget.RecyclerView;

import com.tordalio.fansclub.entity.RoomListInfo;
import com.tordalio.fansclub.event.IntFlagEvent;
import com.tordalio.fansclub.module.im.core.IMHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * When the cards stop scrolling, the first card fully on screen becomes the current one: its
 * party (if it is a live one) plays, and IndexActivity learns the position (to offer going back
 * to the top) and whether the end of the list shows.
 */
class CardScrollHandler extends RecyclerView.OnScrollListener {
    final GetTogetherFragment fragment;
    /**
     * -1 never equals a real position, so the first idle check after creation or reset always
     * reports.
     */
    private int lastPosition = -1;

    CardScrollHandler(GetTogetherFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Forgets the current card, so the next check reports it again (after the cards change).
     */
    void reset() {
        lastPosition = -1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int position = fragment.layoutManager.findFirstCompletelyVisibleItemPosition();
        // If no card is fully on screen, for example one taller than the list, the first partly
        // visible card is used.
        if (position == RecyclerView.NO_POSITION) {
            position = fragment.layoutManager.findFirstVisibleItemPosition();
        }
        // For the same card as the last report, no event is posted and the current session stays.
        if (position == RecyclerView.NO_POSITION || position == lastPosition) {
            return;
        }
        lastPosition = position;
        // Cards of rooms sit one after the welcome card.
        String roomId = "";
        // Position 0 is the welcome card, and positions past rooms.size() are the refresh row.
        // Both set an empty session id. Position 3 is rooms.get(2).
        if (fragment.rooms != null && position >= 1 && position <= fragment.rooms.size()) {
            RoomListInfo info = fragment.rooms.get(position - 1);
            if ("chatRoom".equals(info.getType())) {
                roomId = info.getId();
            }
        }
        IMHelper.getInstance().setCurrentSessionId(roomId);
        boolean atEnd = fragment.layoutManager.findLastVisibleItemPosition() == fragment.adapter.getItemCount() - 1;
        EventBus.getDefault().post(new IntFlagEvent(position, atEnd));
    }
}
