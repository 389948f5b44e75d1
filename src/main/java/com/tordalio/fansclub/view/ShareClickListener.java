/*
 * Posts a self-introduction to the official club when the guide's share button is tapped. It
 * builds an FcShareBean from the MineBean stored in preferences and sends it through
 * ClubRepository. The ShareCallback it passes ends the guide on success.
 */
package com.tordalio.fansclub.view;

import android.view.View;

import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.entity.FcShareBean;
import com.tordalio.fansclub.entity.MineBean;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

class ShareClickListener implements View.OnClickListener {
    final ClubGuideLayoutListener layoutListener;

    ShareClickListener(ClubGuideLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        FcShareBean bean = new FcShareBean();
        bean.setClubId(AppConfig.officialClubId);
        // The greeting embeds the stored user name, so a MineBean must already be saved under the
        // mineBean key.
        bean.setContent("大家好，我是" + ((MineBean) PreferenceHelper.getObject("mineBean")).getUserName() + "，欢迎大家来撩我～");
        String headImg = ((MineBean) PreferenceHelper.getObject("mineBean")).getHeadImg();
        // The head image is attached only when its URL does not contain defaultHead; otherwise the
        // post is text only.
        if (!headImg.contains("defaultHead")) {
            FcShareBean.ImageBean imageBean = new FcShareBean.ImageBean();
            List<FcShareBean.ImageBean> images = new ArrayList<>();
            imageBean.setUrl(headImg);
            images.add(imageBean);
            bean.setImages(images);
        }
        // A null BaseView is handed to the callback's base class.
        ClubRepository.getInstance().shareFanClub(bean, new ShareCallback(this, null));
    }

}
