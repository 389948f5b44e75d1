/*
 * Forwards load requests from the details screen to the ClubRepository singleton and sends results
 * back to the view. Each call creates a new MomentCallback or CommentListCallback that reads the
 * view field, and nothing is cached between calls. start and destroy do nothing.
 */
package com.tordalio.fansclub.module.detail;

import com.tordalio.fansclub.api.ClubRepository;

public class DetailsPresenterImpl implements DetailsContract.DetailsPresenter {
    /**
     * Package-private so the callbacks in this package can reach it; it is set once, in the
     * constructor.
     */
    DetailsContract.DetailsView view;

    public DetailsPresenterImpl(DetailsContract.DetailsView view) {
        this.view = view;
    }

    @Override
    public void loadMoment(int momentid) {
        ClubRepository.getInstance().getClubMoment(momentid, new MomentCallback(this, view));
    }

    @Override
    public void destroy() {

    }

    @Override
    public void start() {

    }

    @Override
    public void loadComments(final int requestid, int momentid, final int pages, int offset, int zannum, int order, int lastid) {
        ClubRepository.getInstance().getMomentCommentList(requestid, momentid, pages, offset, zannum, order, lastid, new CommentListCallback(this, view));
    }
}
