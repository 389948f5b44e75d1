package com.tordalio.fansclub.module.home;

import com.tordalio.fansclub.entity.ResouseBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

public class HomeContracts {

    interface HomeResourceView extends BaseView<HomeStatusView> {

        void showResource(ResouseBean resouseBean);
    }

    interface HomeStatusView extends BasePresenter {

        void loadAttentionFeeds(String lastId, int limit);

        void loadHotFeeds(String lastId, int limit);

        void showStatusMessage(String list, int position, String userId);
    }
}
