/*
 * Lets the compat Parcelable creator restore LazyViewPager.SavedState from a Parcel using the
 * supplied class loader. It also allocates empty arrays of that state type.
 */
package com.tordalio.fansclub.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

class SavedStateCreator implements ParcelableCompatCreatorCallbacks<LazyViewPager.SavedState> {
        @Override
        public LazyViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new LazyViewPager.SavedState(in, loader);
        }

        @Override
        public LazyViewPager.SavedState[] newArray(int size) {
            return new LazyViewPager.SavedState[size];
        }
    }
