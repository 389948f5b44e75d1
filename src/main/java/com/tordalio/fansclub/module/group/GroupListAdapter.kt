/*
 * Adapter for the fan-group list, backed by the list passed to the constructor, which it mutates
 * in place. Each row shows a group's name and bottom-rounded logo. A help count other than 0 or 6
 * marks the row as in progress, with a count label and a tinted logo. When showFoot is set, one
 * extra footer row is appended that opens the create-group screen.
 */
package com.tordalio.fansclub.module.group

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tordalio.fansclub.BaseViewHolder
import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.GroupListBean
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 *
 *
粉丝团列表adapter
 *
 */

class GroupListAdapter(mContext: Context, val data: ArrayList<GroupListBean.ListBean>) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Setting it redraws the whole list, because both the item count and the last row's type
     * change.
     */
    var showFoot = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var context = mContext

    /**
     * The footer, when shown, follows all data rows: 4 groups with showFoot give 5 items, and
     * position 4 is the footer.
     */
    override fun getItemCount() = if (showFoot) {
        data.size + 1
    } else {
        data.size
    }

    /**
     * Type 1 is the footer and 0 is a group row; onCreateViewHolder and onBindViewHolder both rely
     * on these values.
     */
    override fun getItemViewType(position: Int) = if (showFoot && position == itemCount - 1) {
        1
    } else {
        0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var layout = if (viewType == 0) {
            R.layout.item_group
        } else {
            R.layout.foot_item_group
        }

        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The footer has no entry in data, so binding returns before indexing, which would be out
        // of range at position data.size.
        if (getItemViewType(position) == 1) {
            holder.setItemClickListener(CreateGroupClickListener(holder))
            return
        }

        val bean = data[position]

        // A count of 3 shows 创建中 3/6 with a tinted logo, while 0 or 6 hide the label and use the
        // plain logo.
        val isBoosting = bean.groupHelpCount != 0 && bean.groupHelpCount != 6

        if (isBoosting) {
            (holder.findView<TextView>(R.id.tv_create_num)).visibility = View.VISIBLE
            holder.setText(R.id.tv_create_num, "创建中 ${bean.groupHelpCount}/6")
        } else {
            (holder.findView<TextView>(R.id.tv_create_num)).visibility = View.GONE
        }

        if (isBoosting) {
            createBoostingIcon(holder, bean.groupLogo, R.id.iv_item_group_head)
        } else {
            createNormalIcon(holder, bean.groupLogo, R.id.iv_item_group_head)
        }

        holder.setText(R.id.tv_item_group_name, bean.groupName)
        holder.setItemClickListener(GroupItemClickListener(this, bean))
    }

    /**
     * Because data is the caller's own list, clearing and refilling it here also changes that
     * list.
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

    private fun createNormalIcon(holder: BaseViewHolder, url: String?, viewId: Int) {
        // Both icon loaders round only the bottom corners, with an 11dp radius converted to
        // pixels.
        val corSize = UIUtil.dip2px(context, 11.0)
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(
                RoundedCornersTransformation(corSize, 0, RoundedCornersTransformation.CornerType.BOTTOM))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(holder.findView<ImageView>(viewId))
    }

    private fun createBoostingIcon(holder: BaseViewHolder, url: String?, viewId: Int) {
        val corSize = UIUtil.dip2px(context, 11.0)

        // Applies the group_list color filter, then the bottom rounding.
        Glide.with(context).load(url).apply(RequestOptions().transforms(ColorFilterTransformation(ContextCompat.getColor(context, R.color.group_list)),
                RoundedCornersTransformation(corSize, 0, RoundedCornersTransformation.CornerType.BOTTOM))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(holder.findView<ImageView>(viewId))
    }
}
