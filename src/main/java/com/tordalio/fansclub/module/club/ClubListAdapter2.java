/*
 * Binds ClubListBean items into rows inflated from item_clubs, showing the club logo, the club
 * name and a role badge. onCreateViewHolder runs once per new row and sizes two image views in
 * proportion to the screen width. bindData runs for each position and fills the row from the
 * inherited items list.
 */
package com.tordalio.fansclub.module.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.ClubListBean;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.DisplayUtils;

public class ClubListAdapter2 extends BaseRecyclerAdapter<ClubListBean> {

    public ClubListAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_clubs;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ClubListBean clubListBean = items.get(position);
        ImageView ivFaceLogo=(ImageView) holder.findView(R.id.siv_club_logo);
        TextView tvClubName=(TextView) holder.findView(R.id.tv_club_name);
        TextView tvClubAdmin=(TextView) holder.findView(R.id.tv_club_admin);
        // The badge is hidden when the user is neither founder nor admin; otherwise it is made
        // visible and given a role text.
        if ((!clubListBean.getIsFounder())&&(!clubListBean.getIsClubAdmin())){
            tvClubAdmin.setVisibility(View.GONE);
        }else {
            tvClubAdmin.setVisibility(View.VISIBLE);
            if (clubListBean.getIsClubAdmin()){
                tvClubAdmin.setText("管理员");
            }
            // This check comes after the admin check, so a user who is both founder and admin sees
            // the founder text, which overwrites the admin text.
            if (clubListBean.getIsFounder()){
                tvClubAdmin.setText("老板");
            }
        }
        ImageLoader2.getInstance().loadImage(clubListBean.getClubLogo(),ivFaceLogo);
        tvClubName.setText(clubListBean.getClubName());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        // Sizes scale from a 375-wide reference. On a 750-pixel screen, logoWidth is 750*112/375 =
        // 224, dd is 2.0 and logoHeight is 260, which keeps the 112:130 ratio.
        int logoWidth=DisplayUtils.getScreenWidth(context)*112/375;
        float dd=logoWidth/112F;
        int logoHeight=(int)(dd*130);
        view.findViewById(R.id.iv_face_logo).getLayoutParams().height=logoHeight;
        view.findViewById(R.id.iv_face_logo).getLayoutParams().width=logoWidth;

        // The club logo is scaled the same way: 750 gives 204 wide and 204*120/102 = 240 high.
        // Integer division truncates each step, so odd widths lose a fraction of a pixel.
        int faceLogoWidth=DisplayUtils.getScreenWidth(context)*102/375;
        int faceLogoHeiht=faceLogoWidth*120/102;
        view.findViewById(R.id.siv_club_logo).getLayoutParams().width=faceLogoWidth;
        view.findViewById(R.id.siv_club_logo).getLayoutParams().height=faceLogoHeiht;


        return new BaseViewHolder(view);
    }
    private int clubId;
}
