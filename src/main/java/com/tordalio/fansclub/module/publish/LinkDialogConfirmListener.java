/*
 * Confirm handler for CopyContentDialog that makes link forwarding depend on a bound phone number.
 * It reads the cached MineBean. If that bean exists but has an empty phone, it opens
 * BindPhoneActivity with "from" set to "notBind" and leaves the dialog open. Otherwise it opens
 * TransferAnalysisActivity with the dialog's transferBean and cancels the dialog.
 */
package com.tordalio.fansclub.module.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.module.login.BindPhoneActivity;
import com.tordalio.fansclub.module.publish.transfer.TransferAnalysisActivity;
import com.draleno.corelib.util.PreferenceHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LinkDialogConfirmListener implements View.OnClickListener {
  final CopyContentDialog dialog;

  LinkDialogConfirmListener(CopyContentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    MineBean bean = (MineBean) PreferenceHelper.getObject("mineBean");
    // A missing cached profile (null) takes the forward branch, not the bind branch.
    if (bean != null && TextUtils.isEmpty(bean.getPhone())) {
      Intent intent = new Intent();
      intent.putExtra("from", "notBind");
      intent.setClass(dialog.context, BindPhoneActivity.class);
      dialog.context.startActivity(intent);
    } else {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putSerializable("urlBean", dialog.transferBean);
      // The bean travels inside a Bundle stored under the "url" extra, not directly on the intent.
      intent.putExtra("url", bundle);
      intent.setClass(dialog.context, TransferAnalysisActivity.class);
      dialog.context.startActivity(intent);
      dialog.cancel();
    }
  }
}
