/*
 * Handles taps in the picture grid, where the last cell acts as the add cell and every other cell
 * previews its picture.
 */
package com.tordalio.fansclub.module.publish;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PicGridItemClickListener implements AdapterView.OnItemClickListener {
	final PublishLastActivity activity;

	PicGridItemClickListener(PublishLastActivity activity) {
		this.activity = activity;
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// With nine pictures the last cell previews instead; otherwise the picker opens for the
		// free slots, e.g. four chosen gives selectPic(5).
		if (position == parent.getChildCount() - 1) {
			if (activity.mPicList.size() == 9) {//已选满
				activity.viewPluImg(position);
			} else {
				activity.selectPic(9 - activity.mPicList.size());
			}

		} else {
			activity.viewPluImg(position);
		}
	}
}
