/*
 * Recycler adapter that shows each club as a row with its name and small logo, using the
 * item_publish_club layout. The base adapter supplies the items list, the context and the holder's
 * view lookup.
 */
package com.tordalio.fansclub.module.publish;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ClubListBean;
import com.draleno.corelib.imageloader.ImageLoader2;

public class ClubListAdapter extends BaseRecyclerAdapter<ClubListBean> {

    public ClubListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_publish_club;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void bindData(BaseViewHolder holder, int position) {
        // The position indexes items directly, so it must be below items.size().
        ClubListBean bean = items.get(position);
        ImageView iv_publish_club_head = (ImageView) holder.findView(R.id.iv_publish_club_head);
        TextView tv_publish_club_name = (TextView) holder.findView(R.id.tv_publish_club_name);
        tv_publish_club_name.setText(bean.getClubName());
        // The small logo URL goes to the shared loader instance, which fills the row's image view.
        ImageLoader2.getInstance().loadImage(context, bean.getClubLogoSmall(), iv_publish_club_head);
    }
}
