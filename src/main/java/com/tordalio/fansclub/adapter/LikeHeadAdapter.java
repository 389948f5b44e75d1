/*
 * Binds the row of liker avatars for a moment, loading each small head image into a recycler item.
 * Avatar clicks are forwarded, with their bound position, to the listener set through
 * setOnItemClick.
 */
package com.tordalio.fansclub.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MomentListBean;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.github.jdsjlzx.interfaces.OnItemClickListener;

public class LikeHeadAdapter extends BaseRecyclerAdapter<MomentListBean.LikeUsersBean> {

    /**
     * Read directly by LikeHeadClickListener on each click, so set it before avatars are shown.
     */
    OnItemClickListener itemClickListener;

    public LikeHeadAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        // The bean's image is used for every position except 6.
        MomentListBean.LikeUsersBean headBean = items.get(position);
        ImageView headImg = (ImageView) holder.findView(R.id.civ_head_zan);

        headImg.setOnClickListener(new LikeHeadClickListener(this,position));

        // the seventh head always shows the default avatar
        if (position == 6) {
            holder.loadImage(headImg, R.drawable.icon_def_head);
        } else {
            ImageLoader2.getInstance().displayImage(headBean.getHeadImgSmall(), headImg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_head_zan;
    }

    public void setOnItemClick(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

}
