/*
 * An activity that shows the activity_fansclub layout and does no extra setup in initView.
 */
package com.tordalio.fansclub.module;

import com.tordalio.fansclub.R;
import com.draleno.corelib.base.BaseActivity;

public class BackupFansClubActivity extends BaseActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fansclub;
    }

    @Override
    protected void initView() {

    }
}
