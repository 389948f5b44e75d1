/*
 * Declares the view and presenter roles of the person page. The presenter loads user info and a
 * page of moments by user ID, and the view receives each result.
 */
package com.tordalio.fansclub.module.mine.page;

import com.tordalio.fansclub.entity.ResouseBean;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

public class PersonPageContract {

    interface View2 extends BaseView<Presenter> {

        void showUserInfo(UserInfoBean data);

        void showMomentList(ResouseBean data);
    }

    interface Presenter extends BasePresenter {

        void loadUserInfo(int userId);

        void loadMomentList(int userId, int lastId, int pageSize);
    }
}
