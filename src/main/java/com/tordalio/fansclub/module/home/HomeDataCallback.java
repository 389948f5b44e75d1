package com.tordalio.fansclub.module.home;

import com.tordalio.fansclub.entity.IndexBlockBean;
import com.tordalio.fansclub.entity.MineBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.PreferenceHelper;

class HomeDataCallback extends BusinessCallback {
    final HomeFragment fragment;

    HomeDataCallback(HomeFragment fragment, BaseView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object userInfomationBeanBaseResponse) {
        IndexBlockBean data = (IndexBlockBean) userInfomationBeanBaseResponse;
        this.fragment.mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
        if (this.fragment.mineBean == null) {
            return;
        }
        if (data == null) {
            return;
        }
        this.fragment.tvUserName.setText(this.fragment.mineBean.getUserName());
        this.fragment.tvWelcome.setText(data.getWelcomeText());
        this.fragment.tvFirstTitle.setText(data.getFirstBlock().getName());
        this.fragment.tvSecondTitle.setText(data.getSecondBlock().getName());
        this.fragment.tvThirdTitle.setText(data.getThirdBlock().getFirstLineText());
        this.fragment.tvThirdContent.setText(data.getThirdBlock().getSecondLineText());
        this.fragment.rlFirst.setOnClickListener(new FirstBlockClickListener(this, data));
        this.fragment.rlSecond.setOnClickListener(new SecondBlockClickListener(this, data));
        this.fragment.rlThird.setOnClickListener(new ThirdBlockClickListener(this, data));
    }
}
