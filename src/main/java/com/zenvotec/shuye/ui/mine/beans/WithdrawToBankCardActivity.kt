/*
 * Lets the user turn beans into a cash withdrawal to a bank card. The bean balance and rate come
 * from the launching intent and are shown once in onCreate. Typing a bean count drives
 * afterTextChanged, which updates the cash estimate. Clicks either open the bank chooser, whose
 * result fills the bank field through onActivityResult, or send an SMS code, or start the
 * withdrawal. The withdrawal checks the inputs in a fixed order before the request goes out, and
 * on success it posts a change event and leaves the screen.
 */
package com.zenvotec.shuye.ui.mine.beans

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.component.tool.timer.CountDownTimer
import com.zenvotec.framework.util.ext.isMobileNumber
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.user.bean.RequestWithdrawEntity
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanInfoEntity
import com.zenvotec.shuye.data.eventbus.OnUserBeansChangedEvent
import com.zenvotec.shuye.data.extra.enums.WithdrawCashMethod
import com.zenvotec.shuye.databinding.ActivityWithdrawToBankCardBinding
import com.zenvotec.shuye.framework.app.config.AppReqCode
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import com.zenvotec.shuye.framework.router.showBankChooserDialog

import java.text.DecimalFormat
import java.util.Locale

import org.simple.eventbus.EventBus

/**
 * 功能介绍：用户通过转账到银行卡的方式提现
 */
@BackEventHandler
@ContentView(R.layout.activity_withdraw_to_bank_card, statusBarColorId = R.color.colorPrimary)
class WithdrawToBankCardActivity : BaseActivity<ActivityWithdrawToBankCardBinding>(), TextWatcher, View.OnClickListener {

    /**
     * Read once, on first access, from the "bean_info" Parcelable extra. A missing extras bundle
     * or entry throws, because of the two !! operators. Funds and Percent are nullable, and each
     * use below treats null as 0.
     */
    private val beanInfo by lazy {
        intent.extras!!.getParcelable<UserBeanInfoEntity>("bean_info")!!
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity registers itself as the click handler on the binding and as the watcher of
        // the bean-count field, and this is what drives onClick and afterTextChanged. The total is
        // Funds times Percent, formatted like the rate below: 100 beans at 0.1 gives "10.00",
        // shown as "10".
        binder.apply {
            setOnClickEvent(this@WithdrawToBankCardActivity)
            etBeansCount.addTextChangedListener(this@WithdrawToBankCardActivity)

            // 初始化外部信息
            txtBeanInfo.text = "可使用共：${beanInfo.Funds}豆\n合计金额：${
            "0.00".let { DecimalFormat(it).format((beanInfo.Funds?.toFloat() ?: 0F) * (beanInfo.Percent ?: 0F)).replace(Regex("\\.0+$"), "") }
            }元"

            // The "0.00" pattern forces two decimals, and the regex then strips them only when all
            // of them are zero. So 1.00 shows as "1", but 0.50 stays "0.50".
            txtRateConversion.text = "兑换汇率：1术业豆 = ${
            "0.00".let { DecimalFormat(it).format((beanInfo.Percent ?: 0F)).replace(Regex("\\.0+$"), "") }}元"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        val inputCountStr = s?.toString()

        binder.run {
            // An empty field shows "--". Text that does not parse as an Int becomes 0 and shows
            // "0". An example: "30" at rate 0.1 is formatted as "3.00" and shown as "3".
            val moneyCountStr =
                if (!TextUtils.isEmpty(inputCountStr))
                    "0.00".let { DecimalFormat(it).format(((inputCountStr?.toIntOrNull() ?: 0).toFloat() * (beanInfo.Percent ?: 0F))).replace(Regex("\\.0+$"), "") }
                else "--"
            txtBenasMoney.text = ",  可兑换：${moneyCountStr}元"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnChooseBank -> {
                showBankChooserDialog()
            }

            R.id.btnSendSms -> {
                sendSmsCode()
            }

            R.id.btnWithdrawNow -> {
                executeWithdraw()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for the AppReqCode.CHOOSE_BANK request is handled. The bank
        // name is read from the "bank_name" extra, and when it is absent or null the field is set
        // to an empty string.
        if (requestCode == AppReqCode.CHOOSE_BANK && resultCode == Activity.RESULT_OK) {
            val bankName = when {
                data?.hasExtra("bank_name") == true -> data.getStringExtra("bank_name")
                data?.extras?.containsKey("bank_name") == true -> data?.extras?.getString("bank_name")
                else -> ""
            }

            binder.etBankName.setText(bankName ?: "")
        }
    }

    /**
     * 发送短信验证码
     */
    @SuppressLint("SetTextI18n")
    private fun sendSmsCode() {
        val profile = UserToken.profile
        // The number checked is the login name stored in the current profile, not user input. The
        // code is then sent to that same login name.
        if (!profile?.LoginName.isMobileNumber()) {
            ToastUtil.showShortToast(this, "请输入正确的电话号码")
            return
        }

        // 3：提现到银行卡的短信类型
        HttpSystemApi.sendSMS(this, UserToken.profile?.LoginName, 3) { isSuccess, msg ->
            when (isSuccess) {
                true -> {
                    // 60秒后才能重新发送短信验证码
                    binder.btnSendSms.apply {
                        // The button is disabled before the timer starts, so the user cannot
                        // request another code during the countdown.
                        setTextColor(ApkUtil.getColor(this@WithdrawToBankCardActivity, R.color.gray_90))
                        isEnabled = false
                    }

                    // The timer runs for 60000 ms with a 1000 ms tick. The second progress
                    // argument is divided by 1000 for display, so 45000 shows "重新发送(45s)". On
                    // finish the button gets its colour back and is enabled again.
                    CountDownTimer(60 * 1000, 1000).apply {
                        // 重新定义倒计时事件
                        onProgressEvent = { _, lastTime -> binder.btnSendSms.text = String.format(Locale.CHINESE, "重新发送(%ds)", lastTime / 1000) }
                        onFinishedEvent = {
                            binder.btnSendSms.apply {
                                text = "重新发送"
                                setTextColor(ApkUtil.getColor(this@WithdrawToBankCardActivity, R.color.colorPrimary))
                                isEnabled = true
                            }
                        }
                        start()
                    }
                    ToastUtil.showShortToast(this, "验证码发送成功，60秒后可重新发送")
                }

                // On failure the message from the server callback is shown as is, and the button
                // stays usable.
                false -> {
                    ToastUtil.showShortToast(this, msg)
                }
            }
        }
    }

    /**
     * 执行转账到银行卡的操作
     */
    @SuppressLint("SetTextI18n")
    private fun executeWithdraw() {
        // The checks run in order: bank, account, holder name, SMS code, balance, count range,
        // then amount. The first one that fails shows a toast and returns from executeWithdraw,
        // since apply is inline. In that case no request is sent.
        binder.apply {
            // 提交数据之前，先进行数据验证
            val bankName = etBankName.text.toString().trim()
            if (bankName.isEmpty()) {
                ToastUtil.showShortToast(this@WithdrawToBankCardActivity, "请输入银行卡所属银行")
                return
            }

            val bankAccount = etBankAccount.text.toString().trim()
            if (bankAccount.isEmpty()) {
                ToastUtil.showShortToast(this@WithdrawToBankCardActivity, "请输入您的银行卡账号")
                return
            }

            val userName = etUserName.text.toString().trim()
            if (userName.isEmpty()) {
                ToastUtil.showShortToast(this@WithdrawToBankCardActivity, "请输入银行卡开户人姓名")
                return
            }

            val smsCode = etSmsCode.text.toString().trim()
            if (smsCode.isEmpty()) {
                ToastUtil.showShortToast(this@WithdrawToBankCardActivity, "请输入您收到的短信验证码")
                return
            }

            if ((beanInfo.Funds ?: 0) <= 0) {
                ToastUtil.showShortToast(this@WithdrawToBankCardActivity, "您暂无可提现的术业豆")
                return
            }

            val inputBeanCount = etBeansCount.text.toString().trim().toIntOrNull() ?: 0
            // Funds is not null here, because the check above returns when it is null. A valid
            // count lies between 1 and Funds. A blank or non-numeric entry becomes 0 and is
            // rejected.
            if (inputBeanCount <= 0 || inputBeanCount > beanInfo.Funds!!) {
                ToastUtil.showShortToast(this@WithdrawToBankCardActivity, "请输入正确的提现术业豆的数量")
                return
            }

            // The amount is a Float. For example, 50 beans at 0.1 gives 5.0. A null Percent makes
            // the amount 0, which the next check rejects.
            val money = inputBeanCount * (beanInfo.Percent ?: 0F)
            if (money <= 0) {
                ToastUtil.showShortToast(this@WithdrawToBankCardActivity, "提现金额不能少于0元")
                return
            }

            // 符合转账条件，提交提现数据
            HttpUserApi.withdrawByBeans(
                this@WithdrawToBankCardActivity,
                RequestWithdrawEntity(
                    UserToken.profile?.Id,
                    UserToken.profile?.ShoolId,
                    UserToken.profile?.LoginName,
                    WithdrawCashMethod.BankCard.value,
                    bankName, bankAccount, userName,
                    beanInfo.Percent ?: 0F, inputBeanCount, money,
                    smsCode
                )
            ) { isSuccess, _, msg ->
                ToastUtil.showShortToast(this@WithdrawToBankCardActivity, msg)

                // The server message is shown for both outcomes. Only on success is the event
                // posted to any subscribers and the screen closed.
                if (isSuccess) {
                    // 提交申请成功，通知用户的可用术业豆数量已变更
                    EventBus.getDefault().post(OnUserBeansChangedEvent())
                    Router.back(this@WithdrawToBankCardActivity)
                }
            }
        }
    }
}
