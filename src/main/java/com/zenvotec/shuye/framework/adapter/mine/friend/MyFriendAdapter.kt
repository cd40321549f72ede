/*
 * Fills each row of the followed-users list and handles unfollowing from it. Each bind sets the
 * friend info on the binding, shows the cancel button only when the constructor enables it, and
 * makes a row tap open the friend's home page. The click handler on the binding asks for
 * confirmation in a MessageDialog. On confirm it calls HttpUserApi.cancelFocusUser, and on success
 * it removes the item and calls funOnDataSourceEmptyEvent once the list is empty.
 */
package com.zenvotec.shuye.framework.adapter.mine.friend

import android.content.Context
import android.view.View
import com.zenvotec.framework.annotation.ItemView
import com.zenvotec.framework.data.adapter.listview.TemplateListAdapter
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.framework.util.ui.dialog.DialogUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import com.zenvotec.shuye.databinding.ListitemMyFriendBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.component.dialog.common.MessageDialog
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import com.zenvotec.shuye.framework.router.gotoFriendHomePage

/**
 * 描述：我关注的用户列表的数据项模板
 */
@ItemView(R.layout.listitem_my_friend)
class MyFriendAdapter(
    context: Context,
    private val isSupportCancelFocus: Boolean = false,
    private val funOnDataSourceEmptyEvent: (() -> Unit)? = null
) :
    TemplateListAdapter<ListitemMyFriendBinding, UserProfileInfoEntity>(context) {

    /**
     * 为每个列表项绑定数据
     *
     * @param binder   句柄
     * @param position 数据项在数据源中的索引位置
     * @param itemData 数据项
     */
    override fun dataBindingValues(binder: ListitemMyFriendBinding, position: Int, itemData: UserProfileInfoEntity) {
        binder.friendInfo = itemData
        // isSupportCancelFocus defaults to false, so the button stays hidden unless the caller
        // opts in.
        binder.btnCancelFocus.visibility = if (isSupportCancelFocus) View.VISIBLE else View.GONE
        // Which view fires this handler is decided by the layout's onClickEvent variable, not
        // here.
        binder.setOnClickEvent(object : View.OnClickListener {
            override fun onClick(view: View) {
                val dialog = MessageDialog(context, "确定要取消关注吗？", "返回", "是的")
                // which is the id of the pressed button; only btnOk sends the request.
                dialog.onDialogClickEvent = { _, which ->
                    if (which == R.id.btnOk) {
                        // A null profile passes a null userId straight to the request.
                        val userId = UserToken.profile?.Id
                        HttpUserApi.cancelFocusUser(context, userId, itemData.Id) { success, _, msg ->
                            if (success) {
                                remove(itemData, true)
                                // This is checked after the removal, so the callback fires only
                                // when the last item has just been removed.
                                if (dataSource.isEmpty()) {
                                    funOnDataSourceEmptyEvent?.invoke()
                                }
                                ToastUtil.showShortToast(context, "取消关注成功")
                            } else {
                                ToastUtil.showShortToast(context, msg)
                            }
                        }
                    }
                    DialogUtil.hide(dialog)
                }
                DialogUtil.show(dialog)
            }
        })
        // The whole row opens the home page, separately from the onClickEvent handler.
        binder.root.setOnClickListener {
            context.gotoFriendHomePage(itemData.Id)
        }
    }
}
