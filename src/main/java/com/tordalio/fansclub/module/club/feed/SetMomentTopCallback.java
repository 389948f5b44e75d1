/*
 * Applies the reply to a pin-toggle request made by SetMomentTopListener. It sets the isTop flags
 * of the FeedAdapter's items so that at most one moment stays pinned.
 */
package com.tordalio.fansclub.module.club.feed;

import android.text.TextUtils;
import android.widget.Toast;

import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.business.BaseCallback;
import com.draleno.corelib.util.SafeJsonUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class SetMomentTopCallback extends BaseCallback {
    final SetMomentTopListener listener;

    SetMomentTopCallback(SetMomentTopListener listener, BaseView view) {
        super(view);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        // The reply object is read as JSON text through its toString.
        JSONObject jo = SafeJsonUtils.parseJsonObject(o.toString());
        String errcode = SafeJsonUtils.getString(jo, "errcode");
        String errmsg = SafeJsonUtils.getString(jo, "errmsg");
        // A non-empty errcode other than "0" is read here as failure, and that is the only case
        // that shows the failure toast.
        if (!TextUtils.isEmpty(errcode) && !errcode.equals("0")) {
            Toast memo = Toast.makeText(listener.adapter.context, "置顶失败", Toast.LENGTH_LONG);
            memo.show();
            VdsAgent.showToast(memo);
        } else {
            List<MomentListBean> newItems = new ArrayList<>();
            // The moment is not pinned yet, so it moves to the front and becomes the only pinned
            // item. For example, with items [A, B, C] and C pinned, pinning B gives [B, A, C] with
            // isTop 1, 0, 0.
            if (listener.moment.getIsTop() == 0) {
                listener.adapter.items.remove(listener.moment);
                listener.adapter.items.add(0, listener.moment);
                // Items are matched by id, so an item with the moment's id gets 1 and every other
                // item gets 0.
                for (MomentListBean item : listener.adapter.items) {
                    if (item.getId() == listener.moment.getId()) {
                        item.setIsTop(1);
                    } else {
                        item.setIsTop(0);
                    }
                    newItems.add(item);
                }
                // The rebuilt list is passed to setItems.
                listener.adapter.setItems(newItems);
            } else {
                // The moment was already pinned, so only its flag is cleared. Nothing is reordered
                // or redrawn here; the "isTop" string posted on the default EventBus is left for
                // subscribers to handle.
                for (MomentListBean item : listener.adapter.items) {
                    if (item.getId() == listener.moment.getId()) {
                        item.setIsTop(0);
                    }
                }

                EventBus.getDefault().post("isTop");
            }

        }
    }
}
