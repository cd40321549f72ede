/*
 * Dialog that collects a link name and a URL, checks both, and passes them to the caller through
 * funOnAddUrlLinkEvent before closing. onInitView installs one click handler on the binding that
 * acts on the clicked view's id. Cancel only dismisses. OK checks, in order, that the trimmed name
 * is non-empty, that the trimmed URL is non-empty and that the URL starts with an http or https
 * scheme. The first failed check shows a toast and leaves the dialog open.
 */
package com.zenvotec.shuye.framework.component.dialog.editor

import android.content.Context
import android.view.View
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.dialog.BaseDialog
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.databinding.DialogAddUrlLinkBinding

@ContentView(R.layout.dialog_add_url_link)
class AddUrlLinkDialog(context: Context) : BaseDialog<DialogAddUrlLinkBinding>(context) {

    /**
     * Invoked only after every check passes, with both values already trimmed; when it is null the
     * dialog still dismisses on a valid OK.
     */
    var funOnAddUrlLinkEvent: ((linkName: String, linkUrl: String) -> Unit)? = null

    override fun onInitView() {
        super.onInitView()

        binder.setOnClickEvent(View.OnClickListener {
            when(it?.id) {
                R.id.btnCancel -> {
                    this.dismiss()
                }
                R.id.btnOk -> {
                    var linkName = binder.etLinkName.text.toString().trim()
                    if(linkName.isEmpty()) {
                        ToastUtil.showShortToast(context, "请输入链接名称")
                        return@OnClickListener
                    }

                    var linkUrl = binder.etLinkUrl.text.toString().trim()
                    if(linkUrl.isEmpty()) {
                        ToastUtil.showShortToast(context, "请输入链接地址")
                        return@OnClickListener
                    }

                    // The scheme check is case-insensitive; the url is passed on as entered
                    if(!linkUrl.toLowerCase().matches(Regex("http[s]?://.*"))) {
                        ToastUtil.showShortToast(context, "请输入正确的网址链接")
                        return@OnClickListener
                    }

                    funOnAddUrlLinkEvent?.invoke(linkName, linkUrl)
                    this.dismiss()
                }
            }
        })
    }
}
