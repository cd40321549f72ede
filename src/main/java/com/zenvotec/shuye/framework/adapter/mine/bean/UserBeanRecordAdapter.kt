/*
 * Binds bean income and expense records into list rows. Each record's creation time is reformatted
 * before the whole entity is handed to the layout binding.
 */
package com.zenvotec.shuye.framework.adapter.mine.bean

import android.content.Context

import com.zenvotec.framework.annotation.ItemView
import com.zenvotec.framework.data.adapter.listview.TemplateListAdapter
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanRecordInfoEntity
import com.zenvotec.shuye.databinding.ListitemBeansBalancePaymentBinding
import com.zenvotec.shuye.framework.utils.system.extension.toNormalTime

/**
 * Description : 豆收支流水
 */
@ItemView(R.layout.listitem_beans_balance_payment)
class UserBeanRecordAdapter(context: Context) : TemplateListAdapter<ListitemBeansBalancePaymentBinding, UserBeanRecordInfoEntity>(context) {
    override fun dataBindingValues(binder: ListitemBeansBalancePaymentBinding, position: Int, itemData: UserBeanRecordInfoEntity) {
        itemData.run {
            // This replaces the field on the item itself, so later readers of the entity get the
            // formatted text, and a null time stays null.
            CreationTime = CreationTime?.toNormalTime()
        }
        binder.beanRecordInfo = itemData
    }
}
