/*
 * A three-page welcome pager. initView fills the adapter with WelcomeFragment pages 1 to 3 and
 * then links a circle indicator to the pager. The two stay in step both ways: ViewPagerHelper
 * passes page changes to the indicator, and WelcomeCircleClickListener moves the pager when a
 * circle is clicked. WelcomePageChangeListener hides the circles on the last page.
 */
package com.tordalio.fansclub.module;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.WelcomeFragment;
import com.tordalio.fansclub.view.ScaleCircleNavigator;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.widget.adapter.FragmentViewPagerAdapter;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.vp_welcome)
    ViewPager vpWelcome;
    FragmentViewPagerAdapter viewPagerAdapter;
    /**
     * The order of this list is the page order. The circle count is fixed at 3 and the page
     * listener checks position 2, so adding a page means changing both of those as well.
     */
    List<BaseFragment> mFragments = new ArrayList<>();
    @BindView(R.id.mi_welcome)
    MagicIndicator miWelcome;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_welcome;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        StatusBarHelper.setTransparent(this);

        mFragments.add(new WelcomeFragment(1));
        mFragments.add(new WelcomeFragment(2));
        mFragments.add(new WelcomeFragment(3));
        viewPagerAdapter = new FragmentViewPagerAdapter<>(getSupportFragmentManager(), mFragments, null);
        vpWelcome.setAdapter(viewPagerAdapter);
        initMagicIndicator();

        vpWelcome.addOnPageChangeListener(new WelcomePageChangeListener(this));
    }

    private void initMagicIndicator() {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(3);
        scaleCircleNavigator.setNormalCircleColor(0x21EB2113);
        scaleCircleNavigator.setSelectedCircleColor(0x9FEB2113);
        scaleCircleNavigator.setCircleClickListener(new WelcomeCircleClickListener(this));
        miWelcome.setNavigator(scaleCircleNavigator);
        // Binding links pager scrolling to the navigator, which was set just before.
        ViewPagerHelper.bind(miWelcome,vpWelcome);

    }
}
