/*
 * Shows sign records in the listitem_my_sign_record layout, chosen by @ItemView; each
 * UserSignResultInfoEntity is set unchanged as the binding's signInfo, with no conversion in this
 * adapter.
 */
package com.zenvotec.shuye.framework.adapter.mine.sign

import android.content.Context

import com.zenvotec.framework.annotation.ItemView
import com.zenvotec.framework.data.adapter.listview.TemplateListAdapter
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.user.sign.UserSignResultInfoEntity
import com.zenvotec.shuye.databinding.ListitemMySignRecordBinding

@ItemView(R.layout.listitem_my_sign_record)
class SignRecordAdapter(context: Context) :
    TemplateListAdapter<ListitemMySignRecordBinding, UserSignResultInfoEntity>(context) {

    override fun dataBindingValues(binder: ListitemMySignRecordBinding, position: Int, itemData: UserSignResultInfoEntity) {
        binder.signInfo = itemData
    }

}
