/*
 * Renders the replies under one comment as single text lines and lets the user answer any of them.
 * Each line joins the author name, the two characters 回复, the receiver name, a colon and the
 * content. The line is passed through EmojiUtil, and both names are colored with colorPrimary. A
 * new reply is appended to the parent comment's flat GetList rather than nested under the reply.
 * The parent MoodCommentAdapter is then notified, so its row rebinds and builds a new instance of
 * this adapter over the updated list.
 */
package com.zenvotec.shuye.framework.adapter.mood

import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import com.zenvotec.framework.annotation.ItemView
import com.zenvotec.framework.data.adapter.listview.TemplateListAdapter
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.ui.dialog.DialogUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.mood.MoodCommentInfoEntity
import com.zenvotec.shuye.databinding.ListitemMoodCommentReplyBinding
import com.zenvotec.shuye.framework.component.dialog.mood.AddCommentDialog
import com.zenvotec.shuye.framework.utils.emoji.EmojiUtil

@ItemView(R.layout.listitem_mood_comment_reply)
class MoodCommentReplyAdapter(
    context: Context,
    private val parentCommentAdapter: MoodCommentAdapter,
    private val parentCommentData: MoodCommentInfoEntity,
    dataSource: MutableList<MoodCommentInfoEntity>?
) : TemplateListAdapter<ListitemMoodCommentReplyBinding, MoodCommentInfoEntity>(
    context, dataSource = dataSource
) {

    override fun dataBindingValues(binder: ListitemMoodCommentReplyBinding, position: Int, itemData: MoodCommentInfoEntity) {

        val userNameColor = ApkUtil.getColor(context, R.color.colorPrimary)
        // The span offsets count plain characters. With UserName "Ann" and ReceiverName "Bob", the
        // first span covers 0 to 3 and the second covers 5 to 8; a null name counts as length 0.
        val tempSpannedText = itemData.run {
            EmojiUtil.getEmojiSpannableString(context, "${UserName}回复$ReceiverName: $Content").apply {
                // 回复者名字着色
                setSpan(
                    ForegroundColorSpan(userNameColor),
                    0,
                    UserName?.length ?: 0,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // 被回复者名字着色，跳过“回复”两个字
                setSpan(
                    ForegroundColorSpan(userNameColor),
                    (UserName?.length ?: 0) + 2,
                    (UserName?.length ?: 0) + (ReceiverName?.length ?: 0) + 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        binder.txtReply.text = tempSpannedText

        binder.onClickEvent = View.OnClickListener {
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
                    if (parentCommentData.GetList == null) {
                        parentCommentData.GetList = ArrayList<MoodCommentInfoEntity>()

                    }
                    parentCommentData.GetList?.add(replyComment)
                    // The parent adapter is notified rather than this one, because the parent's
                    // rebind is what gives the nested list a child adapter over a newly created
                    // GetList. funOnReplyCommentOk is not called on this path.
                    parentCommentAdapter.notifyDataSetChanged()
                }
            )
        }
    }

}
