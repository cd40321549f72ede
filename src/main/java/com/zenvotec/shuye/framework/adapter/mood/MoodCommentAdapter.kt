/*
 * Lists the top-level comments on a mood, with each row holding a nested list of its replies.
 * Every bind builds a fresh MoodCommentReplyAdapter over that comment's GetList, and the child
 * adapter keeps a reference back to this adapter, so a reply added at either level refreshes this
 * list. A row click opens the reply dialog. A click on the comment or support count sends a
 * logged-out user to the login page. funOnReplyCommentOk, when given, runs after each reply posted
 * on a top-level comment.
 */
package com.zenvotec.shuye.framework.adapter.mood

import android.content.Context
import android.view.View

import com.zenvotec.framework.annotation.ItemView
import com.zenvotec.framework.data.adapter.listview.TemplateListAdapter
import com.zenvotec.framework.util.ui.dialog.DialogUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.mood.MoodCommentInfoEntity
import com.zenvotec.shuye.databinding.ListitemMoodCommentBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.component.dialog.mood.AddCommentDialog
import com.zenvotec.shuye.framework.router.gotoLoginPage

@ItemView(R.layout.listitem_mood_comment)
class MoodCommentAdapter(context: Context, private val funOnReplyCommentOk: (() -> Unit)? = null) :
    TemplateListAdapter<ListitemMoodCommentBinding, MoodCommentInfoEntity>(context) {

    override fun dataBindingValues(binder: ListitemMoodCommentBinding, position: Int, itemData: MoodCommentInfoEntity) {
        // The child adapter is rebuilt on every bind, so a GetList created later by the reply
        // callback reaches the nested list once notifyDataSetChanged rebinds this row.
        binder.lvChildComment.adapter = MoodCommentReplyAdapter(context, this, itemData, itemData.GetList)
        binder.commentInfo = itemData
        binder.onClickEvent = View.OnClickListener {
            when (it?.id) {
                R.id.btnReplyComment -> {
                    DialogUtil.show(
                        AddCommentDialog(context).setReplyProperties(
                            position,
                            itemData.NewId,
                            itemData.Id,
                            itemData.Type,
                            itemData.UserId,
                            itemData.UserName,
                            1
                        ) { replyComment ->
                            funOnReplyCommentOk?.invoke()
                            // GetList may be null for a comment with no replies; it is created
                            // here so the new reply has a list to join.
                            if (itemData.GetList == null) {
                                itemData.GetList = ArrayList<MoodCommentInfoEntity>()

                            }
                            itemData.GetList?.add(replyComment)
                            notifyDataSetChanged()
                        }
                    )
                }
                R.id.txtCommentCount -> {
                    if(!UserToken.isLogin){
                        context.gotoLoginPage(false)
                        return@OnClickListener
                    }
                }
                R.id.txtSupportCount -> {
                    if(!UserToken.isLogin){
                        context.gotoLoginPage(false)
                        return@OnClickListener
                    }
                }
            }
        }
    }



}
