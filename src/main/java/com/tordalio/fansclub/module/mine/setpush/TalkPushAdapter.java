/*
 * Binds each UserTeamsBean to a list row that shows the group icon, the group name and a push
 * switch set from noticeOff. Rows are reused, so each bind clears the switch listener before it
 * changes the switch state.
 */
package com.tordalio.fansclub.module.mine.setpush;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.UserTeamsBean;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.suke.widget.SwitchButton;

public class TalkPushAdapter extends BaseRecyclerAdapter<UserTeamsBean> {

    public TalkPushAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_talk_push_list;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        // items is filled by BaseRecyclerAdapter, and position indexes into it directly.
        final UserTeamsBean userTeamsBean = items.get(position);
        ImageView ivTalkPushlogo = (ImageView) holder.findView(R.id.iv_talk_push_logo);//群头像
        TextView tvTalkPushName = (TextView) holder.findView(R.id.tv_talk_push_name);//群名
         SwitchButton sbTalkPush  = (SwitchButton) holder.findView(R.id.sb_talk_push);//群推送设置

        // Clearing the listener first stops the setChecked calls below from firing a listener left
        // on the reused row by an earlier bind.
        sbTalkPush.setOnCheckedChangeListener(null);
        // Only a noticeOff value of exactly 1 shows the switch as on. For example, 0 or 2 shows it
        // as off.
        if (userTeamsBean.getNoticeOff() == 1) {
            sbTalkPush.setChecked(true);
        } else {
            sbTalkPush.setChecked(false);
        }

        ImageLoader2.getInstance().loadImage(userTeamsBean.getIcon(), ivTalkPushlogo);
        tvTalkPushName.setText(userTeamsBean.getTeamName());
        sbTalkPush.setOnCheckedChangeListener((view, isChecked) -> {
            // 开关变化暂不处理
        });
    }
}
