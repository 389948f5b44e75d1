/*
 * Declares both sides of this screen: a presenter with two list requests, and a view that receives
 * each loaded page through showlist.
 */
package com.tordalio.fansclub.module.mine.attention;

import com.tordalio.fansclub.entity.AttentionBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

public class AttentionContract {
    interface Presenter extends BasePresenter{
        void loadAttentions(int id, int lastId, int pageSize);
        void loadUsers(int userId, int type,int lastId);
    }

    interface View2 extends BaseView<Presenter>{
        void showlist(AttentionBean bean);
    }

}
