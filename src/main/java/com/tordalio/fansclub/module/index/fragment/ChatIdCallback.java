/*
 * Handles the permission answer for a random match started from the party list. It uses the
 * fragment's activity for the toast and the status dialog, and stops when the fragment has no
 * activity. After a start it redraws row 0 so the card reflects the match state.
 */
package com.tordalio.fansclub.module.index.fragment;

import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.module.index.match.MatchManager;
import com.tordalio.fansclub.module.index.match.MatchStatusDialog;
import com.draleno.corelib.util.ToastUtils2;

/**
 * Answer to the microphone permission check before a random match: with the permission the
 * match starts and its status shows.
 */
class ChatIdCallback extends ResultCallback<Boolean> {
    final GetTogetherAdapter adapter;

    ChatIdCallback(GetTogetherAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(Boolean granted) {
        // The fragment is detached, so there is no context for a toast or dialog and the answer is
        // dropped.
        if (adapter.fragment.getActivity() == null) {
            return;
        }
        // A null answer counts as a refusal.
        if (granted == null || !granted) {
            ToastUtils2.showToast(adapter.fragment.getActivity(), "需要录音权限才能匹配聊天");
            return;
        }
        MatchManager.Companion.getInstance().startMatch();
        if (MatchManager.Companion.getInstance().isMatching()) {
            new MatchStatusDialog(adapter.fragment.getActivity(), false).show();
        }
        // Row 0 is redrawn even when startMatch left no match running.
        adapter.notifyItemChanged(0);
    }
}
