/*
 * Gives BaseActivity the activity_setclubpush layout resource to use for this screen.
 */
package com.tordalio.fansclub.module.mine.setpush;

import com.tordalio.fansclub.R;
import com.draleno.corelib.base.BaseActivity;

public class SetClubPushActivity extends BaseActivity {

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setclubpush;
    }

    @Override
    protected void initView() {

    }
}
