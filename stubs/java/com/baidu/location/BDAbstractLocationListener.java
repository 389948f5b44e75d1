// Stand-in for the Baidu location SDK (com.baidu.location), a device that is not rebuilt: what a
// LocationClient calls with each fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
