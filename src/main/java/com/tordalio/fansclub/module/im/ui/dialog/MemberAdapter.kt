/*
 * Binds each chat-room member to a row showing the avatar, name, signature, sex icon and follow
 * state. Every row also gets a LikeClickListener that holds the adapter, the user and the row
 * position, so a later follow can refresh exactly that row.
 */
package com.tordalio.fansclub.module.im.ui.dialog

import android.text.TextUtils
import android.view.View
import com.tordalio.fansclub.BaseViewHolder
import com.tordalio.fansclub.R
import com.tordalio.fansclub.base.BaseRecyclerAdapter
import com.tordalio.fansclub.entity.NIMUserInfo

class MemberAdapter : BaseRecyclerAdapter<NIMUserInfo>() {

    override fun getLayoutId(): Int {
        return R.layout.item_room_detail_user
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, data: NIMUserInfo) {
        holder.loadImage(R.id.iv_header, data.headImgSmall)
        holder.setText(R.id.tv_name, data.userName)
        // A null or blank signature falls back to a fixed placeholder text.
        holder.setText(R.id.tv_sign, if (TextUtils.isEmpty(data.signature)) "暂无签名" else data.signature)
        // Sex values other than 1 and 2 set no icon.
        if (1 == data.sex) {
            holder.getImageView(R.id.iv_sex).setImageResource(R.drawable.ic_card_sex_man)
        } else if (2 == data.sex) {
            holder.getImageView(R.id.iv_sex).setImageResource(R.drawable.ic_card_sex_woman)
        }

        //关注类型 0=未关注,1= 已关注 ,2= 朋友
        if (data.isIsLike() == 0) {
            holder.findView<View>(R.id.srl_like).visibility = View.VISIBLE
            holder.findView<View>(R.id.srl_action).visibility = View.GONE
        } else if (data.isIsLike() == 1) {
            //已关注
            holder.findView<View>(R.id.srl_like).visibility = View.GONE
            holder.findView<View>(R.id.srl_action).visibility = View.VISIBLE
            holder.setText(R.id.tv_action, "已喜欢")
        } else {
            holder.findView<View>(R.id.srl_like).visibility = View.GONE
            holder.findView<View>(R.id.srl_action).visibility = View.VISIBLE
            holder.setText(R.id.tv_action, "朋友")
        }
        // The listener acts only while the state is 0, so clicks on the hidden like button for
        // followed users do nothing.
        holder.setClickListener(R.id.srl_like, LikeClickListener(this, data, position))
    }
}
