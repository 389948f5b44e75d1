/*
 * A ViewPager subclass whose constructors and setAdapter only delegate to ViewPager. The
 * one-argument constructor passes null attributes to the two-argument one.
 */
package com.tordalio.fansclub.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class IndexViewPager extends ViewPager {



    public IndexViewPager(@NonNull Context context) {
        this(context, null);
    }

    public IndexViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);

    }
}
