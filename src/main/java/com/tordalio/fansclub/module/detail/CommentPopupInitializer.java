/*
 * Wires the comment action popup once CustomPopup inflates its content. It keeps the tapped
 * comment, its list and position, and a link back to CommentItemClickListener. The reply, cancel
 * and delete listeners each follow that link to reach DetailsActivity. The delete entry is shown
 * only for the signed-in user's own comments.
 */
package com.tordalio.fansclub.module.detail;

import android.view.View;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.CommentBean;
import com.tordalio.fansclub.module.popup.CustomPopup;
import com.draleno.corelib.util.PreferenceHelper;

import java.util.List;

class CommentPopupInitializer implements CustomPopup.PopupShowListener {

    final CommentItemClickListener parent;//保存一个对父类对象的引用
    final List commentList;
    final int position;
    final CommentBean.CommentListBean comment;

    CommentPopupInitializer(CommentItemClickListener p, List tempList, int i, CommentBean.CommentListBean b) {
        parent = p;
        commentList = tempList;
        position = i;
        comment = b;
    }

    @Override
    public void onContentInflated(View view, int layoutResId) {
        // Any other layout id leaves the view untouched.
        if (layoutResId == R.layout.window_comment) {
            //只有自己的评论才显示删除
            if (((CommentBean.CommentListBean) commentList.get(position)).getUserId() == (int) PreferenceHelper.get("id", 0)) {
                view.findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.tv_delete).setVisibility(View.GONE);
            }
            view.findViewById(R.id.tv_comment).setOnClickListener(new CommentReplyClickListener(this));
            view.findViewById(R.id.rl_comment_cancel).setOnClickListener(new CommentCancelClickListener(this));
            view.findViewById(R.id.tv_delete).setOnClickListener(new DeleteCommentClickListener(this));
        }
    }
}
