/*
 * An activity whose layout resource is 0 and whose initView does nothing, so it sets up no views.
 */
package com.tordalio.fansclub.module.club.page;

import com.draleno.corelib.base.BaseActivity;

public class ClubIncludeActivity extends BaseActivity {
    @Override
    protected int attachLayoutRes() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
