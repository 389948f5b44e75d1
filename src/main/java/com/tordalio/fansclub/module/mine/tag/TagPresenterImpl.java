/*
 * Presenter whose only working method is loadTagList, which asks the ClubRepository singleton for
 * a page of tags with an empty first argument; the reply reaches the view through
 * ShowTagListCallback. start, destroy and onMessage do nothing.
 */
package com.tordalio.fansclub.module.mine.tag;

import com.tordalio.fansclub.api.ClubRepository;

public class TagPresenterImpl implements TagContract.TagPresenter {
    TagContract.TagView view;

    public TagPresenterImpl(TagContract.TagView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onMessage(String contact) {
    }

    @Override
    public void loadTagList(int page, int limit, int filter) {
        ClubRepository.getInstance().getTagList("", page, limit, filter, new ShowTagListCallback(this, this.view));
    }
}
