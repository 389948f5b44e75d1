/*
 * Pairs the mine screen's view and presenter interfaces. The presenter's loadData fetches the
 * data, and the view receives it through showHomePage.
 */
package com.tordalio.fansclub.module.mine;

import com.tordalio.fansclub.entity.PageHomeBean;
import com.draleno.corelib.base.BasePresenter;
import com.draleno.corelib.base.BaseView;

public class MineContract {

    interface MineView extends BaseView<MinePresenter> {

        void showHomePage(PageHomeBean pageHome);
    }

    interface MinePresenter extends BasePresenter{

        void loadData();
    }
}
