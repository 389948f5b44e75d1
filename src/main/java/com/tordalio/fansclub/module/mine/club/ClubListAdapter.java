/*
 * Binds each ClubListBean to a club row showing logo, name, intro, member count and a join icon
 * that also toggles membership. A non-empty token preference means the user is logged in.
 * Logged-in rows show the bean's isIsJoined flag, and a tap calls ClubRepository, with
 * AddClubCallback or RemoveClubCallback updating the icon and bean on success. Logged-out rows
 * keep membership locally in a comma-separated clubIds preference, which the tap edits and binding
 * reads.
 */
package com.tordalio.fansclub.module.mine.club;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.TagFlowAdapter;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.entity.ClubTagsBean;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.util.PreferenceHelper;

import java.util.Arrays;
import java.util.List;

public class ClubListAdapter extends BaseRecyclerAdapter<ClubListBean> {

    TagFlowAdapter<ClubTagsBean> clubTags;

    public ClubListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {

        return R.layout.item_club;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void bindData(BaseViewHolder holder, int position) {

        ClubListBean bean = items.get(position);
        ImageView logo = (ImageView) holder.findView(R.id.riv_club_logo);
        TextView name = (TextView) holder.findView(R.id.tv_club_name);
        TextView explain = (TextView) holder.findView(R.id.tv_club_explain);
        TextView memberNum = (TextView) holder.findView(R.id.tv_club_member_num);
        ImageView join = (ImageView) holder.findView(R.id.iv_club_join);


        // Login is decided by the token preference on every bind, so rows follow the current state
        // rather than the state when the adapter was created.
        if (!TextUtils.isEmpty(PreferenceHelper.get("token","").toString())) {
            if(bean.isIsJoined()) {
                join.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_club_joined));
            } else {
                join.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_club_join));
            }
        } else {

            // 未登录时已加入的俱乐部以逗号分隔保存在本地
            String clubIds = PreferenceHelper.get("clubIds","").toString();
            // Matching compares whole parts after splitting, so id 12 does not match a stored 123.
            // An empty preference splits into one empty string, which matches no id.
            if (Arrays.asList(clubIds.split(",")).contains(""+bean.getClubId())) {
                join.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_club_joined));
            } else {
                join.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_club_join));
            }
        }


        // The listener is set afresh on each bind, so it captures the bean and holder of the row's
        // current position.
        join.setOnClickListener(v -> {

            // Fetches the row's icon view again through the holder. This is the same id as join.
            ImageView icon = (ImageView) holder.findView(R.id.iv_club_join);
            if (TextUtils.isEmpty(PreferenceHelper.get("token","").toString())) {
                    String clubIds = PreferenceHelper.get("clubIds","").toString();
                    List<String> lists = Arrays.asList(clubIds.split(","));
                    // Leaving: the list is rebuilt without this id. Example: stored ,5,7 with id 5
                    // splits into "", "5", "7", the loop builds ",7,", and the trailing comma is
                    // then removed to give ",7".
                    if (lists.contains(""+bean.getClubId())) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for(String s:lists) {
                            if(s.equals(""+bean.getClubId())){
                                continue;
                            }else {
                                stringBuffer.append(s+",");
                            }
                        }
                        // Every appended part ends in a comma, so this removes exactly the
                        // trailing one. An empty buffer is left as it is.
                        if (stringBuffer.toString().contains(",")) {
                            stringBuffer.deleteCharAt(stringBuffer.length() -1);
                        }
                        PreferenceHelper.put("clubIds",stringBuffer.toString());

                        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_club_join));
                    } else {
                        // Joining: the id is appended with a leading comma, so a first join of id
                        // 5 on an empty preference stores ",5". The empty first part is harmless
                        // because reads compare whole parts.
                        PreferenceHelper.put("clubIds",clubIds+","+bean.getClubId());;

                        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_club_joined));
                    }

            } else {
                // State 0 asks the server to leave and 1 asks it to join, based on the flag at tap
                // time. The icon changes only when the callback reports success.
                if (bean.isIsJoined()) {
                    ClubRepository.getInstance().joinOrLeaveClub(bean.getClubId(), 0, new RemoveClubCallback(this, null, icon, bean));
                } else if (!bean.isIsJoined()) {

                    ClubRepository.getInstance().joinOrLeaveClub(bean.getClubId(), 1, new AddClubCallback(this, null, icon, bean));
                }
            }
        });
        // The count gets the 人 suffix, so 30 is shown as 30人.
        memberNum.setText(bean.getClubMemberCount() + "人");
        ImageLoader2.getInstance().displayImage(context,bean.getClubLogoSmall(),logo);
        name.setText(bean.getClubName());
        explain.setText(bean.getClubIntro());
    }
}
