package com.tordalio.fansclub.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.view.SingleLineZoomTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvNoReadNumBar = Utils.findRequiredViewAsType(source, R.id.tv_no_read_num_bar, "field 'tvNoReadNumBar'", TextView.class);
        target.flNotificationBar = Utils.findRequiredViewAsType(source, R.id.fl_notification_bar, "field 'flNotificationBar'", FrameLayout.class);
        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
        target.tvFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'tvFirstTitle'", TextView.class);
        target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
        target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
        target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
        target.tvThirdTitle = Utils.findRequiredViewAsType(source, R.id.tv_third_title, "field 'tvThirdTitle'", SingleLineZoomTextView.class);
        target.tvThirdContent = Utils.findRequiredViewAsType(source, R.id.tv_third_content, "field 'tvThirdContent'", TextView.class);
        target.rlThird = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'rlThird'", FrameLayout.class);
        target.miHome = Utils.findRequiredViewAsType(source, R.id.mi_home, "field 'miHome'", MagicIndicator.class);
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
        target.lineFind = Utils.findRequiredView(source, R.id.line_find, "field 'lineFind'");
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageButton.class);
        target.tvNoReadNum = Utils.findRequiredViewAsType(source, R.id.tv_no_read_num, "field 'tvNoReadNum'", TextView.class);
        target.flNotification = Utils.findRequiredViewAsType(source, R.id.fl_notification, "field 'flNotification'", FrameLayout.class);
        target.ablHome = Utils.findRequiredViewAsType(source, R.id.abl_home, "field 'ablHome'", AppBarLayout.class);
        target.ivSearchBar = Utils.findRequiredViewAsType(source, R.id.iv_search_bar, "field 'ivSearchBar'", ImageButton.class);
    }

    @Override  // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HomeFragment target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.tvUserName = null;
        target2.tvNoReadNumBar = null;
        target2.flNotificationBar = null;
        target2.tvWelcome = null;
        target2.tvFirstTitle = null;
        target2.rlFirst = null;
        target2.tvSecondTitle = null;
        target2.rlSecond = null;
        target2.tvThirdTitle = null;
        target2.tvThirdContent = null;
        target2.rlThird = null;
        target2.miHome = null;
        target2.vpHome = null;
        target2.lineFind = null;
        target2.ivSearch = null;
        target2.tvNoReadNum = null;
        target2.flNotification = null;
        target2.ablHome = null;
        target2.ivSearchBar = null;
    }
}
