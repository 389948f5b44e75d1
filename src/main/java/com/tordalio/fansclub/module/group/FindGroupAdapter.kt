/*
 * RecyclerView adapter that shows each group's name, intro and logo, with the logo's left corners
 * rounded. It keeps a reference to the list passed in rather than a copy. As a result, replaceData
 * and clearData change the caller's list (FindGroupListActivity.groupList) and then redraw every
 * row.
 */
package com.tordalio.fansclub.module.group

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tordalio.fansclub.BaseViewHolder
import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.GroupListBean
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import net.lucode.hackware.magicindicator.buildins.UIUtil

class FindGroupAdapter(mContext: Context, mData: ArrayList<GroupListBean.ListBean>) : RecyclerView.Adapter<BaseViewHolder>() {
    var context = mContext
    /**
     * This is the caller's own ArrayList, so the adapter and the activity share one backing list.
     */
    val data = mData

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val bean = data[position]
        holder.setText(R.id.tv_group_name, bean.groupName)
        holder.setText(R.id.tv_group_intro, bean.groupIntro)
        context.let {
            // Converts the 11dp corner radius to pixels for this context. The margin is 0, and
            // CornerType.LEFT rounds only the top-left and bottom-left corners.
            Glide.with(context)
                .load(bean.groupLogo)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(
                            UIUtil.dip2px(
                                context,
                                11.toDouble()
                            ), 0, RoundedCornersTransformation.CornerType.LEFT
                        )
                    )
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                )
                .into(holder.findView(R.id.iv_item_find_group_head) as ImageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_group_find, parent, false))
    }

    /**
     * Replaces the whole list instead of appending; notifyDataSetChanged redraws all rows because
     * no per-item changes are computed.
     */
    fun replaceData(teamList: List<GroupListBean.ListBean>) {
        data.clear()
        data.addAll(teamList)
        notifyDataSetChanged()
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }
}
