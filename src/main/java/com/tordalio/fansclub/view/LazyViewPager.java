package com.tordalio.fansclub.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that keeps its current page across a state save and restore, including when the
 * adapter is set only after the restore.
 */
public class LazyViewPager extends ViewPager {

    /**
     * A page the adapter instantiated, by position (ordered with {@link PageItemComparator}).
     */
    static class PageItem {
        Object object;
        int position;
    }

    /**
     * -1 means no position is waiting for an adapter; a saved position is 0 or more.
     */
    private int mRestoredPosition = -1;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.position = getCurrentItem();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State saved by something other than this class goes to ViewPager unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // With no adapter there are no pages to select, so the position is held until setAdapter.
        if (getAdapter() != null) {
            setCurrentItem(savedState.position, false);
        } else {
            mRestoredPosition = savedState.position;
        }
    }

    @Override
    public void setAdapter(android.support.v4.view.PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Applied once and then cleared, so a later adapter swap does not jump back to the
        // restored page.
        if (adapter != null && mRestoredPosition >= 0) {
            setCurrentItem(mRestoredPosition, false);
            mRestoredPosition = -1;
        }
    }

    /**
     * The pager's state: its current page on top of the ViewPager's own state.
     */
    public static class SavedState extends BaseSavedState {
        int position;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Must read in the order writeToParcel writes: the super state first, then the position.
         */
        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                ParcelableCompat.newCreator(new SavedStateCreator());
    }
}
