/*
 * Lays out the room list of a GetTogetherFragment as a header row, one row per room, and a footer
 * row, reading the rooms and the notice flag straight from the fragment. Row types are plain
 * numbers: 0 is the welcome header with the notice toggle and match button, 1 is the refresh
 * footer, 2 is a chat room card, and 3 is a reservation row. Adapter position p shows rooms.get(p
 * - 1). Image loads and network replies go to DrawableTarget, ToggleCallback, ChatIdCallback and
 * AppointmentBindCallback, each given this adapter.
 */
package com.tordalio.fansclub.module.index.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.FCRoundedCornersTransformation;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.entity.RoomListInfo;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.im.core.IMHelper;
import com.tordalio.fansclub.module.index.match.MatchManager;
import com.tordalio.fansclub.module.index.match.MatchStatusDialog;
import com.tordalio.fansclub.view.card.CardInfoView;
import com.draleno.corelib.util.DisplayUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

class GetTogetherAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    final GetTogetherFragment fragment;

    /**
     * When true, selects the smaller welcome image, the smaller image ratio and the smaller action
     * margin below.
     */
    boolean isSmallScreen = DisplayUtils.isTablet(FcApp.getAppContext());

    /**
     * Subtracted from the screen width before the header image height is scaled.
     */
    int sideMargin = FcApp.getAppContext().getResources().getDimensionPixelOffset(R.dimen.wdp80);

    GetTogetherAdapter(GetTogetherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer are tested before any room lookup, so with no rooms the count of 2
        // yields types 0 and 1 only; with 3 rooms, positions 1 to 3 map to rooms 0 to 2 and
        // position 4 is the footer.
        if (position == 0) {
            return 0;
        }
        if (position == getItemCount() - 1) {
            return 1;
        }
        RoomListInfo info = fragment.rooms.get(position - 1);
        // Only a type exactly equal to chatRoom becomes a card; every other type, null included,
        // becomes a reservation row.
        return "chatRoom".equals(info.getType()) ? 2 : 3;
    }

    @Override
    public int getItemCount() {
        // A null room list counts as empty, so the header and footer always appear.
        return (fragment.rooms == null ? 0 : fragment.rooms.size()) + 2;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            bindWelcome(holder, position);
        } else if (type == 1) {
            // The footer's refresh text reloads the fragment's data.
            holder.setClickListener(R.id.tv_refresh, view -> fragment.loadData());
        } else if (type == 2) {
            CardInfoView cardInfoView = (CardInfoView) holder.itemView;
            RoomListInfo info = fragment.rooms.get(position - 1);
            cardInfoView.setRoomId(info.getId());
        } else if (type == 3) {
            bindReservation(holder, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        if (viewType == 0) {
            itemView = inflater.inflate(R.layout.item_get_together_welcome, parent, false);
            ImageView iv = itemView.findViewById(R.id.iv_top);
            if (iv != null) {
                float rate = isSmallScreen ? 0.7446328F : 0.8440678F;
                // Height follows the width left after the side margin; a 1080 px screen with a 240
                // px margin and the 0.8440678 ratio gives (int)(840 * 0.8440678) = 709 px.
                int height = (int) ((DisplayUtils.getScreenWidth(parent.getContext()) - sideMargin) * rate);
                iv.getLayoutParams().height = height;
                // Reassigning the params requests a new layout so the changed height takes effect.
                iv.setLayoutParams(iv.getLayoutParams());
            }
        } else if (viewType == 1) {
            itemView = inflater.inflate(R.layout.item_get_together_load_more, parent, false);
        } else if (viewType == 2) {
            itemView = new CardInfoView(parent.getContext());
        } else {
            itemView = inflater.inflate(R.layout.item_get_together_reservation, parent, false);
            View flAction = itemView.findViewById(R.id.fl_action);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flAction.getLayoutParams();
            // The margin is given in dp and converted to pixels: 10 dp when isSmallScreen is true,
            // otherwise 25 dp.
            params.bottomMargin = DensityUtil.dp2px(isSmallScreen ? 10.0F : 25.0F);
        }
        return new BaseViewHolder(itemView);
    }

    private void bindWelcome(BaseViewHolder holder, int position) {
        // Any failure while starting the image load is swallowed, so the toggle and match controls
        // below still bind.
        try {
            ImageView ivTop = holder.getImageView(R.id.iv_top);
            RequestOptions options = new RequestOptions()
                    .transforms(new Transformation[]{new FCRoundedCornersTransformation(DensityUtil.dp2px(18.0F), 0, FCRoundedCornersTransformation.CornerType.TOP)});
            Glide.with(holder.getContext())
                    .load(Integer.valueOf(isSmallScreen ? R.drawable.ic_get_rogether_welcome_min : R.drawable.ic_get_rogether_welcome))
                    .apply(options)
                    .into(new DrawableTarget(this, ivTop));
        } catch (Exception ignore) {
        }
        ImageView ivState = holder.getImageView(R.id.iv_state);
        ivState.setImageResource(fragment.turnNoticeOn ? R.drawable.ic_button_on : R.drawable.ic_button_off);
        // The click target is the toggle's parent view. Each debounced click sends the opposite of
        // the current flag, 0 when notices are on and 1 when off, and ToggleCallback receives the
        // reply.
        holder.setDebouncedClickListener(((View) holder.findView(R.id.iv_state).getParent()),
                v -> RetrofitManager.getApiService()
                        .setTurnNoticeSwitch(7, fragment.turnNoticeOn ? 0 : 1)
                        .enqueue(new ToggleCallback(GetTogetherAdapter.this))
        );
        // Matching state is read once per bind and captured by the click listener below, so the
        // action follows the state of the last bind.
        boolean isMatching = MatchManager.Companion.getInstance().isMatching();
        if (isMatching) {
            LottieAnimationView lavPoint = (LottieAnimationView) holder.findView(R.id.lav_point);
            lavPoint.setAnimation("matching_small.json");
            lavPoint.setRepeatCount(LottieDrawable.INFINITE);
            lavPoint.playAnimation();
        }
        holder.findView(R.id.tv_start_match).setVisibility(isMatching ? View.GONE : View.VISIBLE);
        holder.findView(R.id.ll_matching).setVisibility(isMatching ? View.VISIBLE : View.GONE);
        // While matching, a click opens the match status dialog; otherwise audio permissions are
        // checked first and ChatIdCallback continues from there.
        holder.setClickListener(R.id.fl_action, v -> {
            if (isMatching) {
                new MatchStatusDialog(holder.getContext(), false).show();
            } else {
                IMHelper.getInstance()
                        .checkAudioPermissions(fragment.getActivity(), true, new ChatIdCallback(GetTogetherAdapter.this));
            }
        });
    }

    private void bindReservation(BaseViewHolder holder, int position) {
        RoomListInfo info = fragment.rooms.get(position - 1);
        // Each bind of a reservation row issues its own appointment request; the callback gets the
        // room, holder and position so it can fill the row when the reply arrives.
        RetrofitManager.getApiService()
                .getAppointmentInfo(info.getId())
                .enqueue(new AppointmentBindCallback(GetTogetherAdapter.this, info, holder, position));
    }

}
