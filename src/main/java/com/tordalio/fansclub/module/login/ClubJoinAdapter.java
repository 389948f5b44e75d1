/*
 * Recycler adapter that renders each ClubListBean as a join-club row. Each row shows the logo,
 * loaded through the shared image loader and clipped by RoundRectOutlineProvider, then the club
 * name, then an icon showing whether the user has joined. Rows come from the item_join_club
 * layout, and items come from the base adapter's items list.
 */
package com.tordalio.fansclub.module.login;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.entity.ClubListBean;
import com.draleno.corelib.imageloader.ImageLoaderManager;

public class ClubJoinAdapter extends BaseRecyclerAdapter<ClubListBean> {
    private ItemClickListener listener;
    private int selectedPosition = 0;



    public ClubJoinAdapter(Context context) {
        super(context);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Requires API 21 because View.setOutlineProvider exists only from that level.
     */
    @RequiresApi(api = 21)
    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ClubListBean bean = items.get(position);
        ImageView head = (ImageView) holder.findView(R.id.riv_item_join_head);
        ImageView add = (ImageView) holder.findView(R.id.iv_item_join);
        TextView name = (TextView) holder.findView(R.id.tv_item_join);
        ImageLoaderManager.getInstance().loadImage(bean.getClubLogoSmall(), head);
        // A new provider is created on every bind; it reads this adapter's context to turn the 5dp
        // corner radius into pixels.
        head.setOutlineProvider(new RoundRectOutlineProvider(this));
        name.setText(bean.getClubName());
        // Rows are recycled, so both branches must set the icon: joined clubs get the joined mark
        // and others get the add mark.
        if (bean.isIsJoined()) {
            add.setImageResource(R.drawable.icon_club_joined);
        } else {
            add.setImageResource(R.drawable.icon_club_add);
        }

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_join_club;
    }

}
