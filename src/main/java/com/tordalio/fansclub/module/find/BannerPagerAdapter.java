/*
 * Builds one fragment per banner for a ViewPager and pads the list with a copy of the last banner
 * at the front and a copy of the first at the back, so the pages can wrap around.
 */
package com.tordalio.fansclub.module.find;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tordalio.fansclub.entity.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends FragmentPagerAdapter {

    /**
     * Built once in the constructor and never rebuilt, so getCount and getItem reflect the list as
     * it was at construction.
     */
    private List<Fragment> fragments = new ArrayList<>();
    List<BannerBean> banners = new ArrayList<>();

    public BannerPagerAdapter(FragmentManager fm, List<BannerBean> banners) {
        super(fm);
        this.banners = banners;
        addBannerFragments(this.banners);
    }

    // pads both ends with the opposite banner so the pager can loop
    private void addBannerFragments(List<BannerBean> list) {
        if (null != list && list.size() > 0) {
            // For n banners this runs n + 2 times; with three banners b1..b3 the pages are b3, b1,
            // b2, b3, b1. A null or empty list adds nothing, and getCount is then zero.
            for (int i = 0; i <= banners.size() + 1; i++) {
                BannerBean bean;
                if (i == 0)
                    bean = list.get(banners.size() - 1);
                else if (i == banners.size() + 1)
                    bean = list.get(0);
                else
                    bean = list.get(i - 1);
                fragments.add(ActiviteFragment.newInstance(bean));
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
