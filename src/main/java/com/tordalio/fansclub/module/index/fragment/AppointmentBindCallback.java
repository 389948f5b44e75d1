/*
 * Binds a reservation card once its details arrive. Recycled view holders are guarded by comparing
 * the holder's current adapter position with the position captured when the request started. show
 * writes the details and wires the action. A successful subscribe updates the same AppointmentInfo
 * in place and runs show again, so the card redraws from that object without reloading.
 */
package com.tordalio.fansclub.module.index.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.AppointmentInfo;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.RoomListInfo;
import com.tordalio.fansclub.http.retrofit.BaseCallback;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Fills a reservation card with its party: name, introduction, time, host and the number of
 * people who subscribed; the action subscribes the user to the party's start.
 */
class AppointmentBindCallback extends BaseCallback<FcBaseBean<AppointmentInfo>> {
    /**
     * The adapter and the info are stored but not read in this class.
     */
    final GetTogetherAdapter adapter;
    final RoomListInfo info;
    final BaseViewHolder holder;
    /**
     * The row the request was made for; a result is dropped once the holder shows any other row.
     */
    final int position;

    AppointmentBindCallback(GetTogetherAdapter adapter, RoomListInfo info, BaseViewHolder holder, int position) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onSuccess(@NotNull FcBaseBean<AppointmentInfo> bean) {
        // The holder may have been reused for another row while the request ran.
        if (holder.getAdapterPosition() != position || bean.getData() == null) {
            return;
        }
        show(bean.getData());
    }

    final void show(AppointmentInfo appointment) {
        holder.getTextView(R.id.tv_room_name).setText(appointment.getChatRoomName());
        holder.getTextView(R.id.tv_room_intro).setText(appointment.getChatRoomIntro());
        holder.getTextView(R.id.tv_appointment_time).setText(appointment.getAppointmentTime());
        // For example, a count of 12 shows as "12人已预约".
        holder.getTextView(R.id.tv_subscribe_count).setText(appointment.getSubscribeCount() + "人已预约");
        // The owner name and head are set only when an owner is present.
        if (appointment.getOwner() != null) {
            holder.getTextView(R.id.tv_owner_name).setText(appointment.getOwner().getUserName());
            ImageView head = holder.getImageView(R.id.iv_owner_head);
            holder.loadImage(head, appointment.getOwner().getHeadImgSmall());
        }
        TextView action = holder.getTextView(R.id.tv_subscribe);
        // Only exactly 1 counts as subscribed; any other value shows 预约 with the action enabled.
        boolean subscribed = appointment.getIsSubscribe() == 1;
        action.setText(subscribed ? "已预约" : "预约");
        action.setEnabled(!subscribed);
        holder.setClickListener(R.id.fl_action, v -> {
            // The flag is read at click time, not taken from the captured one, so after a
            // successful subscribe further clicks do nothing.
            if (appointment.getIsSubscribe() == 1) {
                return;
            }
            RetrofitManager.getApiService().subscribeAppointment(appointment.getAppointmentId())
                    .enqueue(new BaseCallback<FcBaseBean<HashMap<String, String>>>() {
                        @Override
                        public void onSuccess(@NotNull FcBaseBean<HashMap<String, String>> response) {
                            // The local copy mirrors the server. For example, a count of 12
                            // becomes 13 and the label turns to 已预约.
                            appointment.setIsSubscribe(1);
                            appointment.setSubscribeCount(appointment.getSubscribeCount() + 1);
                            // The same reuse check as in onSuccess, since the holder may show
                            // another row by the time the subscribe returns; the appointment
                            // object is updated either way.
                            if (holder.getAdapterPosition() == position) {
                                show(appointment);
                            }
                        }
                    });
        });
    }
}
