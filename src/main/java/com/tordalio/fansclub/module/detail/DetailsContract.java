/*
 * Declares the two sides of the moment details screen. The presenter starts loads of a moment and
 * of a page of its comments, and the view receives the resulting MomentBean and CommentBean.
 */
package com.tordalio.fansclub.module.detail;

import com.tordalio.fansclub.entity.CommentBean;
import com.tordalio.fansclub.entity.MomentBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

public class DetailsContract {
    interface DetailsView extends BaseView<DetailsPresenter> {
        void showCommentList(CommentBean commentBean);

        void showMoment(MomentBean momentBean);
    }

    interface DetailsPresenter extends BasePresenter {

        /**
         * The arguments go unchanged to ClubRepository.getMomentCommentList; lastid is the paging cursor
         * the activity keeps.
         */
        void loadComments(final int requestid,int momentid, final int pages, int offset, int zannum,int order,int lastid);

        /**
         * DetailsPresenterImpl passes the id to ClubRepository.getClubMoment, and the result comes
         * back through showMoment.
         */
        void loadMoment(int momentID);
    }
}
