/*
 * A welcome-page fragment with an animation view, an image, a title, body text and a begin button;
 * its position is passed through a constructor. Tapping begin stores the isFirst preference, opens
 * the login screen and finishes the host activity.
 */
package com.tordalio.fansclub;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.tordalio.fansclub.module.login.LoginActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.util.PreferenceHelper;

/**
 * The lint check is suppressed because of the constructor that takes arguments. The system
 * recreates fragments through the empty constructor, so after recreation position is 0.
 */
@SuppressLint("ValidFragment")
public class WelcomeFragment extends BaseFragment {
    @BindView(R.id.lav_welcome)
    LottieAnimationView lavWelcome;
    @BindView(R.id.iv_welcome_page)
    ImageView ivWelcomePage;
    @BindView(R.id.tv_welcome_title)
    TextView tvWelcomeTitle;
    @BindView(R.id.tv_welcome_content)
    TextView tvWelcomeContent;
    @BindView(R.id.btn_begin)
    Button btnBegin;

    int position;

    public WelcomeFragment() {
    }

    public WelcomeFragment(int position) {
        this.position = position;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_welcome;
    }

    @OnClick(R.id.btn_begin)
    public void clickBegin() {
        // The stored value "first" is what the isFirst preference holds once the welcome flow is
        // done.
        PreferenceHelper.put("isFirst", "first");
        getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
        // Finishing the host activity removes the welcome pages from the back stack behind the
        // login screen.
        getActivity().finish();
    }
}
