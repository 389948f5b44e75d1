/*
 * Click handler for one login tab. It reports the tap to the GrowingIO agent, then switches the
 * pager of the owning adapter's LoginActivity to the stored position.
 */
package com.tordalio.fansclub.module.login;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TabClickListener implements View.OnClickListener {
    final LoginTitleAdapter owner;
    /**
     * The page index is fixed at construction; for example, 1 selects the password page in
     * LoginActivity's fragment order.
     */
    final int position;

    TabClickListener(LoginTitleAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        owner.loginActivity.vpLogin.setCurrentItem(position);
    }
}
