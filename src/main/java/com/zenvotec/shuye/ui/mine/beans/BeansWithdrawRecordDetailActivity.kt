/*
 * Shows one bean withdrawal record passed in through the intent extras. onCreate reads the record
 * once, then chooses the logo, method text and visible rows by AccountType. It then sets the state
 * text and colour and fills the time, exchange rate, bean count and money. Both decimal amounts go
 * through the same two-decimal format and trailing-zero trim.
 */
package com.zenvotec.shuye.ui.mine.beans

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanWithdrawRecordInfoEntity
import com.zenvotec.shuye.databinding.ActivityBeansWithdrawRecordDetailBinding
import com.zenvotec.shuye.framework.utils.system.extension.toNormalTime
import java.text.DecimalFormat

@ContentView(R.layout.activity_beans_withdraw_record_detail, statusBarColorId = R.color.colorPrimary)
@BackEventHandler
class BeansWithdrawRecordDetailActivity : BaseActivity<ActivityBeansWithdrawRecordDetailBinding>() {

    /**
     * Built lazily on first access, which happens in onCreate. The extra "record_detail_info" must
     * hold a UserBeanWithdrawRecordInfoEntity, or the cast fails.
     */
    private val recordInfo: UserBeanWithdrawRecordInfoEntity by lazy {
        intent.extras.getParcelable<Parcelable>("record_detail_info") as UserBeanWithdrawRecordInfoEntity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the values 1, 2 and 3 are handled. For any other value, the logo, method views and
        // rows stay as the layout defines them.
        when (recordInfo.AccountType) {
            1 -> {      // 支付宝
                binder.imgLogo.setImageResource(R.drawable.ic_pay_alipay)
                binder.imgWithdrawMethod.setImageResource(R.drawable.ic_pay_alipay_small)
                // Alipay and WeChat records carry no holder name or bank, so those two rows are
                // hidden.
                binder.llUserNameContainer.visibility = View.GONE
                binder.llBankNameContainer.visibility = View.GONE
                binder.txtWithdrawMethod.text = "兑换方式：支付宝"
                binder.txtAccount.text = "支付宝账户：${recordInfo.FundsAccount}"
            }
            2 -> {      // 微信
                binder.imgLogo.setImageResource(R.drawable.ic_pay_wechat)
                binder.imgWithdrawMethod.setImageResource(R.drawable.ic_pay_wechat_small)
                binder.llUserNameContainer.visibility = View.GONE
                binder.llBankNameContainer.visibility = View.GONE
                binder.txtWithdrawMethod.text = "兑换方式：微信"
                binder.txtAccount.text = "微信账户：${recordInfo.FundsAccount}"
            }
            // The bank-card branch leaves the name and bank rows visible and fills both.
            3 -> {      // 银行卡
                binder.imgLogo.setImageResource(R.drawable.ic_pay_bankcard)
                binder.imgWithdrawMethod.setImageResource(R.drawable.ic_pay_bankcard_small)
                binder.txtWithdrawMethod.text = "兑换方式：银行卡"
                binder.txtBankName.text = "开户银行：${recordInfo.AccountName}"
                binder.txtAccount.text = "银行账户：${recordInfo.FundsAccount}"
                binder.txtUserName.text = "真实姓名：${recordInfo.RealName}"

            }
        }
        // 提现状态：0是提现中，否则为提现完成
        if (recordInfo.State == 0) {
            binder.txtWithdrawState.text = "提现中"
            // In-progress withdrawals use red, while completed ones use the app's primary colour.
            binder.txtWithdrawState.setTextColor(Color.RED)
        } else {
            binder.txtWithdrawState.text = "提现完成"
            binder.txtWithdrawState.setTextColor(ApkUtil.getColor(this, R.color.colorPrimary))
        }
        val createTime = recordInfo.CreationTime
        binder.txtWithdrawTime.text = "提现时间：${createTime?.toNormalTime()}"
        // A null Percent is shown as 0. The format always gives two decimals, for example 0.5
        // gives "0.50".
        val percentFormat = DecimalFormat("0.00").format(recordInfo.Percent ?: 0f)
        // The regex strips the fraction only when every digit after the point is zero. So "1.00"
        // becomes "1", but "0.50" and "0.10" are left unchanged.
        val percent = percentFormat.replace(Regex("\\.0+$"), "")
        binder.txtRateConversion.text = "兑换汇率：1术业豆 = ${percent}元"
        binder.txtBeansCount.text = "提现数量：${recordInfo.Funds?.toString()}豆"
        // Money is formatted the same way as the rate. For example, 12.3 gives "12.30", which
        // stays as it is, while 12 gives "12.00" and then "12".
        val moneyFormat = DecimalFormat("0.00").format(recordInfo.Money)
        val money = moneyFormat.replace(Regex("\\.0+$"), "")
        binder.txtBenasMoney.text = ",  共兑换：${money}元"
    }

}
