/*
 * Fills bean withdrawal rows directly through view fields. Each row shows the creation time, the
 * frozen bean amount, a state label and the money received. State 0 is shown in red as in
 * progress, and any other state is shown in the primary color as completed.
 */
package com.zenvotec.shuye.framework.adapter.mine.bean

import android.content.Context
import android.graphics.Color

import com.zenvotec.framework.annotation.ItemView
import com.zenvotec.framework.data.adapter.listview.TemplateListAdapter
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanWithdrawRecordInfoEntity
import com.zenvotec.shuye.databinding.ListitemBeansWithdrawRecordBinding
import com.zenvotec.shuye.framework.utils.system.extension.toNormalTime

import java.text.DecimalFormat

/**
 * Description : 豆提现记录
 */

@ItemView(R.layout.listitem_beans_withdraw_record)
class UserBeansWithdrawRecordAdapter(context: Context) : TemplateListAdapter<ListitemBeansWithdrawRecordBinding, UserBeanWithdrawRecordInfoEntity>(context) {
    override fun dataBindingValues(binder: ListitemBeansWithdrawRecordBinding, position: Int, itemData: UserBeanWithdrawRecordInfoEntity) {
        with(binder) {
            // A null creation time leaves the date text null.
            txtDateTime.text = itemData.CreationTime?.toNormalTime()
            txtBalancePaymentDescription.text = "${itemData.Funds}豆(冻结状态)"
            txtWithdrawState.apply {
                // Only 0 counts as in progress. Every other value, including unknown ones, falls
                // into the completed branch.
                if (itemData.State == 0) {
                    binder.txtWithdrawState.setTextColor(Color.RED)
                    text = "提现中"
                } else {
                    binder.txtWithdrawState.setTextColor(ApkUtil.getColor(this@UserBeansWithdrawRecordAdapter.context, R.color.colorPrimary))
                    text = "提现完成"
                }
            }
            // Two decimals, then an all-zero fraction is removed: 12.00 becomes 12, while 12.50
            // stays 12.50.
            txtWithdrawMoney.text = "到账${DecimalFormat("0.00").format(itemData.Money).replace(Regex("\\.0+$"), "")}元"
        }
    }
}
