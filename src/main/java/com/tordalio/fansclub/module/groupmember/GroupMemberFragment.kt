/*
 * Shows group members or join applications in rvMember and loads them in PAGE_SIZE pages. setData
 * picks the list through type and supplies info; initView wires pull-to-refresh and load-more and
 * fetches the first page, whose response goes to MembersLoadCallback. follow, approveApply and
 * deleteUser start per-row requests or a confirm dialog, and each passes the row to a callback.
 */
package com.tordalio.fansclub.module.groupmember

import android.support.v7.widget.LinearLayoutManager
import com.tordalio.fansclub.R
import com.tordalio.fansclub.entity.GroupInfoBean
import com.tordalio.fansclub.http.retrofit.RetrofitManager
import com.tordalio.fansclub.module.choice.ChoiceDialog
import com.draleno.corelib.base.BaseFragment
import com.draleno.corelib.util.Logger
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlinx.android.synthetic.main.fragment_group_member.*

class GroupMemberFragment :BaseFragment(){
    override fun initView() {
        Logger.error(TAG4,"initView")

        rvMember.layoutManager= LinearLayoutManager(activity)
        rvMember.adapter=LRecyclerViewAdapter(mAdapter)
        rvMember.setPullRefreshEnabled(true)//打开下滑刷新
        rvMember.setLoadMoreEnabled(true)

        rvMember.setOnRefreshListener(RefreshListener(this))//下拉刷新监听
        rvMember.setOnLoadMoreListener(::getData)//上拉加载
        getData()

    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_group_member
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        private const val TAG4="GroupMemberFragment"
        private const val PAGE_SIZE=20
    }
    // Paging cursor sent with each request; nothing in this class changes it.
    internal var lastId=0
    internal  val mAdapter=MemberAdapter(this)
    internal var type=0
    internal var operation=0
    internal lateinit var info:GroupInfoBean
    // Total reported for the list; 0 is treated as not yet known.
    internal var totalCount=0
    // Must be called before initView runs, since getData loads nothing until info has been
    // set.
    fun setData(type:Int,info:GroupInfoBean){
        this.type=type

        this.info=info
    }
    // notifyDataSetChanged rebinds the visible rows so the adapter can read the new operation
    // value.
    fun setOperation(operation:Int){
        this.operation=operation
        mAdapter.notifyDataSetChanged()
    }

    internal  fun getData(){
        if(!::info.isInitialized){
            return
        }
        // Stops once every item is loaded: with totalCount 45 and 45 items no request is sent, and
        // while totalCount is 0 a request always goes out.
        if(totalCount==mAdapter.getItems().size&&totalCount != 0){
            return
        }
        // type 0 loads group users; any other value loads club applications.
        val call=if(type==0){
            RetrofitManager.getApiService().getGroupUserList(info.getGroupId(), PAGE_SIZE,lastId)
        }else{
            RetrofitManager.getApiService().getApplyClubList(info.getGroupId(), PAGE_SIZE,lastId)
        }
        call.enqueue(MembersLoadCallback(this))
    }
    //关注用户
    internal fun follow(bean: GroupInfoBean.GroupMembersBean, userPosition:Int) {
        val call=RetrofitManager.getApiService().followUser(bean.userId, 1)
        call.enqueue(SetManagerCallback(this,bean,userPosition))
    }

    internal fun approveApply(bean: GroupInfoBean.GroupMembersBean,position:Int) {

        val call = RetrofitManager.getApiService().operateGroupApply(bean.id)
        call.enqueue(RemoveMemberCallback(this,bean,position))
    }
    internal fun deleteUser(bean: GroupInfoBean.GroupMembersBean) {
        val listener = DeleteConfirmListener(this,bean)
        ChoiceDialog(activity!!,"确认移除该成员？","移除成员后\nTa将不能浏览全部小组内容","确定","再想想",listener,null).show()
    }
}
