/*
 * Turns the view's two list requests into ClubRepository calls. Each call gets a callback that
 * reports back to the same view through showlist. The view field is package-visible so those
 * callbacks can reach it. start and destroy keep no state.
 */
package com.tordalio.fansclub.module.mine.attention;

import android.annotation.SuppressLint;

import com.tordalio.fansclub.api.ClubRepository;

public class AttentionPresenterImpl implements AttentionContract.Presenter {

    AttentionContract.View2 view;

    public AttentionPresenterImpl(AttentionContract.View2 view) {
        this.view = view;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void loadAttentions(int id, int lastId, int pageSize) {
        // The arguments pass straight through. AttentionListCallback also receives the view as its
        // BaseView.
        ClubRepository.getInstance().getWhoAttention(id, lastId, pageSize, new AttentionListCallback(AttentionPresenterImpl.this, view));
    }

    @Override
    public void loadUsers(int userId, int type,int lastId) {
        // Uses the repository's getAttentionUsers, passing its arguments through unchanged.
        ClubRepository.getInstance().getAttentionUsers(userId,type,lastId, new AttentionPagingCallback(AttentionPresenterImpl.this, view));
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {

    }
}
