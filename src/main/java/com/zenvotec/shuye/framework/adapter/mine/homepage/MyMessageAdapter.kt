/*
 * Fills each row of the message list from a MoodMessageInfoEntity. The comment time is rewritten
 * to relative form before the entity is bound. Then newsModel.Type picks how the title, the
 * content and the cover image are filled. Type 1 renders HTML content. Types 2 and 3 build a title
 * that starts with the poster's name in the primary colour. A click on any row opens the
 * friendship detail page for newsModel.ID.
 */
package com.zenvotec.shuye.framework.adapter.mine.homepage

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import com.zenvotec.framework.annotation.ItemView
import com.zenvotec.framework.data.adapter.listview.TemplateListAdapter
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.mood.MoodMessageInfoEntity
import com.zenvotec.shuye.databinding.ListitemMyMessageBinding
import com.zenvotec.shuye.framework.router.gotoFriendshipDetailPage
import com.zenvotec.shuye.framework.utils.emoji.EmojiUtil
import com.zenvotec.shuye.framework.utils.system.extension.replaceHtmlTags
import com.zenvotec.shuye.framework.utils.system.extension.toRelativeTime

/**
 * 描述：我的消息列表数据项模板
 */
@ItemView(R.layout.listitem_my_message)
class MyMessageAdapter(context: Context) : TemplateListAdapter<ListitemMyMessageBinding, MoodMessageInfoEntity>(context) {

    /**
     * 为每个列表项绑定数据
     *
     * @param binder   句柄
     * @param position 数据项在数据源中的索引位置
     * @param itemData 数据项
     */
    override fun dataBindingValues(binder: ListitemMyMessageBinding, position: Int, itemData: MoodMessageInfoEntity) {
        // This overwrites CreationTime on the shared item itself, not on a copy made for display.
        itemData.comment?.CreationTime = itemData.comment?.CreationTime?.toRelativeTime()
        binder.messageInfo = itemData
        // A null newsModel or a Type other than 1, 2 or 3 hides the title and content and clears
        // the image.
        when (itemData.newsModel?.Type) {
            // Type 1 shows both the title and the HTML-derived content text.
            1 -> {
                binder.txtTitle.text = itemData.newsModel!!.Title
                binder.txtTitle.visibility = View.VISIBLE
                // replaceHtmlTags yields both plain html text and the image list, so a null
                // Content leaves the text empty and the cover falls back to Img.
                val htmlInfo = itemData.newsModel!!.Content?.replaceHtmlTags()
                binder.txtMainContent.text = htmlInfo?.html
                binder.txtMainContent.visibility = View.VISIBLE
                // The first image inside the content wins. For example, content holding two img
                // tags uses the first tag's URL, and content with no images uses newsModel.Img.
                val imgUrl = if (htmlInfo != null && htmlInfo.images?.isNotEmpty() == true) {
                    htmlInfo.images?.get(0)
                } else {
                    itemData.newsModel!!.Img
                }
                binder.imgLogoUrl = imgUrl
            }
            2 -> {
                // 图片地址以逗号或竖线分隔，取第一张作为封面
                val tempImgs = if (!TextUtils.isEmpty(itemData.newsModel!!.Img?.trim()))
                    itemData.newsModel!!.Img?.split("[,\\|]".toRegex())
                else
                    null
                binder.imgLogoUrl = if (tempImgs != null && tempImgs.isNotEmpty()) tempImgs[0] else null
                // A null Content becomes an empty tail, so the title still starts with the name
                // prefix.
                val strTitle = "${itemData.newsModel!!.UserName}发表说说：${itemData.newsModel!!.Content ?: ""}"
                // Emoji conversion runs on the whole title, which includes the content text,
                // before the colour span is applied.
                val sspTitle = EmojiUtil.getEmojiSpannableString(context, strTitle).apply {
                    // The span covers only the name: for UserName "Amy" it colours characters 0 to
                    // 3. A null name gives an empty span from 0 to 0.
                    setSpan(
                        ForegroundColorSpan(ApkUtil.getColor(context, R.color.colorPrimary)),
                        0,
                        itemData.newsModel!!.UserName?.length ?: 0,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                binder.txtTitle.text = sspTitle
                binder.txtTitle.visibility = View.VISIBLE
                // Only the content is hidden here; its old text stays set but is not shown.
                binder.txtMainContent.visibility = View.GONE
            }
            3 -> {
                val tempImgs = if (!TextUtils.isEmpty(itemData.newsModel!!.Img?.trim()))
                    itemData.newsModel!!.Img?.split("[,\\|]".toRegex())
                else
                    null
                binder.imgLogoUrl = if (tempImgs != null && tempImgs.isNotEmpty()) tempImgs[0] else null
                val strTitle = "${itemData.newsModel!!.UserName}发表了图片"
                // Type 3 has no user-written text, so it uses a plain SpannableString without
                // emoji conversion.
                val sspTitle = SpannableString(strTitle).apply {
                    setSpan(
                        ForegroundColorSpan(ApkUtil.getColor(context, R.color.colorPrimary)),
                        0,
                        itemData.newsModel!!.UserName?.length ?: 0,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                binder.txtTitle.text = sspTitle
                binder.txtTitle.visibility = View.VISIBLE
                binder.txtMainContent.visibility = View.GONE
            }
            else -> {
                binder.txtTitle.text = null
                binder.txtTitle.visibility = View.GONE
                binder.txtMainContent.text = null
                binder.txtMainContent.visibility = View.GONE
                binder.imgLogoUrl = null
            }
        }
        binder.setOnClickEvent(object : View.OnClickListener {
            override fun onClick(itemView: View) {
                // A null newsModel passes a null ID to the detail page.
                context.gotoFriendshipDetailPage(itemData.newsModel?.ID)
            }
        })
    }

}
