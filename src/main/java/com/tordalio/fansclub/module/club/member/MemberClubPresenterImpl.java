package com.tordalio.fansclub.module.club.member;

import com.tordalio.fansclub.api.ClubRepository;

/**
 * 俱乐部，成员界面Presenter
 */
public class MemberClubPresenterImpl implements MemberClubContract.MemberClubPresenter {
    /**
     * Held for the presenter's lifetime, and destroy() does not clear it.
     */
    MemberClubContract.MemberClubView view;

    MemberClubPresenterImpl(MemberClubContract.MemberClubView view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void loadManagers(String clubId) {
        // The manager list is loaded through getClubManagement with only the club id.
        ClubRepository.getInstance().getClubManagement(clubId, new ManagersCallback(this, view));
    }

    @Override
    public void loadMembers(String clubId, int page, int pageSize) {
        // The member page is loaded through getClubMembers with the club id, page and size.
        ClubRepository.getInstance().getClubMembers(clubId, page, pageSize, new MembersCallback(this, view));
    }

    @Override
    public void destroy() {

    }
}
