/*
 * Binds group members to a RecyclerView, reading the fragment's type, operation, totalCount and
 * info on every count and bind. Pages arrive through appendMembers, refresh empties the list
 * through clear, and removeMember drops one member while decrementing the fragment's totalCount.
 * In type 0, once items.size equals totalCount, one footer row showing the total is added after
 * the members. Each bind attaches fresh click listeners, and these route actions back to the
 * fragment, which checks the current mode at tap time.
 */
package com.tordalio.fansclub.module.groupmember

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tordalio.fansclub.BaseViewHolder
import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.GroupInfoBean

class MemberAdapter(val fragment: GroupMemberFragment) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Holds the loaded members in display order; getItems returns this same list rather than a
     * copy, so anyone changing it must notify the adapter.
     */
    private val items = arrayListOf<GroupInfoBean.GroupMembersBean>()

    /**
     * Each page is appended and the whole list redrawn; because totalCount is read at count time,
     * the footer appears as soon as the last page lands.
     */
    fun appendMembers(datas: List<GroupInfoBean.GroupMembersBean>) {
        items.addAll(datas)
        notifyDataSetChanged()
    }

    // once every member is loaded, a footer row with the total is appended
    override fun getItemCount(): Int {
        return if (fragment.totalCount == items.size && fragment.type == 0)
            items.size + 1
        else
            items.size
    }


    /**
     * Must match getItemCount's condition or items[position] would overrun. For example, with
     * totalCount 3 and 3 items, itemCount is 4: position 3 is the footer (type 1) and positions 0
     * to 2 are members (type 0).
     */
    override fun getItemViewType(position: Int): Int {
        return if (fragment.totalCount == items.size && position == itemCount - 1 && fragment.type == 0)
            1
        else
            0
    }

    /**
     * viewType 0 gets the member row layout; any other value gets the total footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BaseViewHolder(
                if (viewType == 0)
                    inflater.inflate(R.layout.item_group_member, parent, false)
                else
                    inflater.inflate(R.layout.item_group_member_total, parent, false)
        )
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * totalCount is lowered before the removal, so when all members were loaded both values shrink
     * together and the footer stays. The remove matches by equals; if the bean is absent,
     * totalCount still drops.
     */
    fun removeMember(info: GroupInfoBean.GroupMembersBean) {
        fragment.apply {
            --totalCount
        }
        items.remove(info)

        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<GroupInfoBean.GroupMembersBean> {
        return items
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            // Safe to index items here because only the last position can be the footer.
            val bean = items[position]
            holder.setClickListener(R.id.loadSdvAvator, UserPageClickListener(holder, bean))
            holder.loadImage(R.id.loadSdvAvator, bean.headImgSmall)
            // Names longer than 10 characters are cut: a 12-character name shows its first 10
            // characters plus "...". An empty signature shows a fixed placeholder instead.
            holder
                    .setText(R.id.tvTitle, if (bean.userName.length > 10) "${bean.userName.substring(0, 10)}..." else bean.userName)
                    .setText(R.id.tvIntro, if (TextUtils.isEmpty(bean.signature)) "暂无签名" else bean.signature)

            // In follow mode (type 0, operation 0), isFollow 0 shows the action button. isFollow 1
            // and any other value show the gray label, each with its own text.
            if (fragment.type == 0 && fragment.operation == 0) {
                if (bean.isFollow == 0) {
                    holder.findView<View>(R.id.srlAction).visibility = View.VISIBLE
                    holder.findView<View>(R.id.tvGrayAction).visibility = View.INVISIBLE
                } else if (bean.isFollow == 1) {
                    holder.findView<View>(R.id.srlAction).visibility = View.INVISIBLE
                    holder.findView<View>(R.id.tvGrayAction).visibility = View.VISIBLE
                    holder.setText(R.id.tvGrayAction, "已喜欢")
                } else {
                    holder.findView<View>(R.id.srlAction).visibility = View.INVISIBLE
                    holder.findView<View>(R.id.tvGrayAction).visibility = View.VISIBLE
                    holder.setText(R.id.tvGrayAction, "朋友")
                }
            } else if (fragment.type == 0 && fragment.operation == 1) {
                holder.findView<View>(R.id.srlAction).visibility = View.INVISIBLE
                holder.findView<View>(R.id.tvGrayAction).visibility = View.VISIBLE
                holder.setText(R.id.tvGrayAction, "移除")
            } else if (fragment.type == 1) {
                holder
                        .setText(R.id.tvNormalAction, "通过")
                        .setText(R.id.tvGrayAction, "已通过")

                if (bean.status == 1) {
                    holder.findView<View>(R.id.srlAction).visibility = View.INVISIBLE
                    holder.findView<View>(R.id.tvGrayAction).visibility = View.VISIBLE
                } else {
                    holder.findView<View>(R.id.srlAction).visibility = View.VISIBLE
                    holder.findView<View>(R.id.tvGrayAction).visibility = View.INVISIBLE
                }
            }
            // The group creator gets neither control whatever the mode, and GONE also frees the
            // space the controls took.
            if (fragment.info.groupCreateUserId == bean.userId) {
                holder.findView<View>(R.id.srlAction).visibility = View.GONE
                holder.findView<View>(R.id.tvGrayAction).visibility = View.GONE
            }


            // Reset to VISIBLE because a recycled holder may still be GONE from a member of
            // unknown sex.
            holder.getImageView(R.id.ivSex).visibility = View.VISIBLE
            if (1 == bean.sex) {
                holder.getImageView(R.id.ivSex).setImageResource(R.drawable.icon_boy)
            } else if (2 == bean.sex) {
                holder.getImageView(R.id.ivSex).setImageResource(R.drawable.icon_girl)
            } else {
                holder.getImageView(R.id.ivSex).visibility = View.GONE
            }
            // Both listeners are set on every row, so a gray label tapped outside removal mode
            // does nothing. The action listener keeps this bind's position.
            holder.setClickListener(R.id.srlAction, ActionClickListener(this, bean, position))
            holder.setClickListener(R.id.tvGrayAction, RemoveClickListener(this, bean))
        } else {
            // The footer reads the fragment's current totalCount, so a removal updates it on the
            // next redraw.
            holder.setText(R.id.tvTotal, "共" + fragment.totalCount + "个成员")
        }

    }
}
