/*
 * Forwards each load request to the ClubRepository singleton, together with a callback that holds
 * this presenter. Each callback sends a successful result to view.showResource. On failure it
 * calls view.stopLoading and then view.showMsg. start and destroy do nothing.
 */
package com.tordalio.fansclub.module.info;

import com.tordalio.fansclub.api.ClubRepository;
import com.draleno.corelib.util.PreferenceHelper;

public class FeedPresenter implements FeedContract.Presenter {

    /**
     * Set once in the constructor; the callbacks reach the screen through presenter.view.
     */
    FeedContract.View2 view;

    FeedPresenter(FeedContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void loadAttentionFeeds(String lastId, int pageSize) {
        // Attention feeds are handled by LoadHotCallback.
        ClubRepository.getInstance().getFeedList(lastId, pageSize, new LoadHotCallback(this, view));
    }

    @Override
    public void loadFeedsByType(String lastId, int pageSize, String type) {
        // Also passes an empty fourth argument and the stored uuid preference, which defaults to
        // an empty string when unset.
        ClubRepository.getInstance().getClubTopicList(lastId, pageSize, type, "", PreferenceHelper.get("uuid", "").toString(), new LoadFilteredCallback(this, view));
    }

    @Override
    public void loadHotFeeds(String lastId, int pageSize) {
        ClubRepository.getInstance().getHotList(lastId, pageSize, new LoadFeedCallback(this, view));
    }

    @Override
    public void destroy() {

    }
}
