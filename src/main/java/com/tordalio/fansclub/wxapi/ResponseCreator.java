/*
 * Rebuilds a WXShare.Response from a Parcel, so the response can travel as an intent extra;
 * newArray gives a typed array of the requested size.
 */
package com.tordalio.fansclub.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

class ResponseCreator implements Parcelable.Creator<WXShare.Response> {
    @Override
    public WXShare.Response createFromParcel(Parcel source) {
        return new WXShare.Response(source);
    }

    @Override
    public WXShare.Response[] newArray(int size) {
        return new WXShare.Response[size];
    }
}
