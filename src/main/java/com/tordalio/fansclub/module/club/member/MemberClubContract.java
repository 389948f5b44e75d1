/*
 * Pairs the club member screen's view with its presenter. The presenter loads managers by club id
 * and members a page at a time, and its results reach the view through showManagers and
 * showMembers.
 */
package com.tordalio.fansclub.module.club.member;

import com.tordalio.fansclub.entity.ClubManagerBean;
import com.tordalio.fansclub.entity.ClubMemberBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

/**
 * 俱乐部，成员界面MVP
 */
public class MemberClubContract {
    interface MemberClubView extends BaseView<MemberClubPresenter> {
        void showManagers(ClubManagerBean datamodel);

        void showMembers(ClubMemberBean datamodel);
    }

    interface MemberClubPresenter extends BasePresenter {
        void loadManagers(String clubId);

        void loadMembers(String clubId, int page, int pageSize);
    }
}
