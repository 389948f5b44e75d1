// Stands in for the update checker versionchecklib (com.allenliu), which is not served: called
// when the user turns down an update that is required.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
