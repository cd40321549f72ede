/*
 * Lets the user turn beans into money paid out to an Alipay or WeChat account, with the choice
 * read once from the intent into the binding's isAlipay flag. The screen shows the available beans
 * and the rate, and the typed bean count is converted live through the TextWatcher callbacks.
 * Clicks are routed to either requesting an SMS code or submitting the withdrawal. The withdrawal
 * passes a chain of checks in order before the request is sent; on success it posts a bean-change
 * event and closes the screen.
 */
package com.zenvotec.shuye.ui.mine.beans

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.tool.timer.CountDownTimer
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.util.ext.isMobileNumber
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.data.IntentBundleDataPicker
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.user.bean.RequestWithdrawEntity
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanInfoEntity
import com.zenvotec.shuye.data.eventbus.OnUserBeansChangedEvent
import com.zenvotec.shuye.data.extra.enums.WithdrawCashMethod
import com.zenvotec.shuye.databinding.ActivityWithdrawToAlipayWechatBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import java.text.DecimalFormat
import java.util.Locale
import org.simple.eventbus.EventBus

/**
 * 提现到支付宝或微信账户
 */
@BackEventHandler
@ContentView(statusBarColorId = R.color.colorPrimary, value = R.layout.activity_withdraw_to_alipay_wechat)
class WithdrawToAlipayWechatActivity : BaseActivity<ActivityWithdrawToAlipayWechatBinding>(), TextWatcher, View.OnClickListener {

    /**
     * The "bean_info" parcelable extra is required: the !! throws on the first read, which happens
     * in onCreate, so the screen fails at startup without it.
     */
    private val beanInfo: UserBeanInfoEntity by lazy {
        intent.extras!!.getParcelable<UserBeanInfoEntity>("bean_info")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binder.onClickEvent = this

        // With no "withdraw_method" extra this defaults to Alipay; any value other than the Alipay
        // value shows the WeChat form.
        binder.isAlipay = IntentBundleDataPicker.getInstance(this).getNormalValue<Int>("withdraw_method", WithdrawCashMethod.Alipay.value) == WithdrawCashMethod.Alipay.value

        binder.etBeansCount.addTextChangedListener(this)

        // The regex strips only an all-zero fraction, so 100 beans at rate 0.05 give "5.00" and
        // show as "5", while 5.50 stays "5.50".
        binder.txtBeanInfo.text = "可使用共：${beanInfo.Funds}豆\n合计金额：${DecimalFormat("0.00").format((beanInfo.Funds?.toFloat() ?: 0f) * (beanInfo.Percent ?: 0f)).replace("\\.0+$".toRegex(), "")}元"
        binder.txtRateConversion.text = "兑换汇率：1术业豆 = ${DecimalFormat("0.00").format(beanInfo.Percent ?: 0f).replace("\\.0+$".toRegex(), "")}元"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do Nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do Nothing
    }

    override fun afterTextChanged(s: Editable?) {
        val beans = s?.toString()
        if (!TextUtils.isEmpty(beans)) {
            // Non-numeric or Int-overflowing text falls back to 0 beans, which shows "0"; only
            // fully empty text shows "--".
            val money = DecimalFormat("0.00").format((beans?.toIntOrNull() ?: 0).toFloat() * (beanInfo.Percent ?: 0f)).replace("\\.0+$".toRegex(), "")
            binder.txtBenasMoney.text = ",  可兑换：${money}元"
        } else {
            binder.txtBenasMoney.text = ",  可兑换：--元"
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSendSms -> {
                sendSmsCode()
            }
            R.id.btnWithdrawNow -> {
                executeWithdraw()
            }
        }
    }

    private fun sendSmsCode() {
        // The code goes to the logged-in account's login name, not to any number typed on this
        // screen.
        val mobile = UserToken.profile?.LoginName
        if (!mobile.isMobileNumber()) {
            ToastUtil.showShortToast(this, "请输入正确的电话号码")
            return
        }
        HttpSystemApi.sendSMS(this, mobile, 3) { isOk, message ->
            if (isOk) {
                binder.btnSendSms.setTextColor(ApkUtil.getColor(this, R.color.gray_90))
                binder.btnSendSms.isEnabled = false

                // The timer runs 60 s in 1 s ticks; the label shows whole seconds left, e.g. 59500
                // ms shows 59. The button stays disabled until the finish callback re-enables it.
                val timer = CountDownTimer(60000, 1000)
                timer.onProgressEvent = { _, millisUntilFinished ->
                    binder.btnSendSms.text = String.format(Locale.CHINESE, "重新发送(%ds)", millisUntilFinished / 1000)
                }

                timer.onFinishedEvent = {
                    binder.btnSendSms.text = "重新发送"
                    binder.btnSendSms.setTextColor(ApkUtil.getColor(this, R.color.colorPrimary))
                    binder.btnSendSms.isEnabled = true
                }
                timer.start()

                ToastUtil.showShortToast(this, "验证码发送成功，60秒后可重新发送")
            } else {
                ToastUtil.showShortToast(this, message)
            }
        }
    }

    private fun executeWithdraw() {
        val alipayAccount = binder.etAccount.text.toString().trim()
        if (alipayAccount.isEmpty()) {
            ToastUtil.showShortToast(this, if (binder.isAlipay == true) "请输入您的支付宝账号" else "请输入您的微信账号")
            return
        }

        val smsCode = binder.etSmsCode.text.toString().trim()
        if (smsCode.isEmpty()) {
            ToastUtil.showShortToast(this, "请输入您收到的短信验证码")
            return
        }

        // A null Funds counts as 0 and returns here, so the !! on Funds in the next check cannot
        // fail.
        if ((beanInfo.Funds ?: 0) <= 0) {
            ToastUtil.showShortToast(this, "您暂无可提现的术业豆")
            return
        }

        val beansCount = binder.etBeansCount.text.toString().trim().toIntOrNull() ?: 0
        // The count must lie in 1..Funds inclusive; text that is not a valid Int becomes 0 and is
        // rejected.
        if (beansCount <= 0 || beansCount > beanInfo.Funds!!) {
            ToastUtil.showShortToast(this, "请输入正确的提现术业豆的数量")
            return
        }

        // A missing rate becomes 0 and is rejected below; for example, 20 beans at 0.05 give 1.0.
        val beansMoney = beansCount * (beanInfo.Percent?: 0f)
        if (beansMoney <= 0f) {
            ToastUtil.showShortToast(this, "提现金额不能少于0元")
            return
        }

        // The method value and its label both come from isAlipay, so they always match. The
        // entered account is sent under whichever method was chosen.
        val params = RequestWithdrawEntity(UserToken.profile?.Id, UserToken.profile?.ShoolId, UserToken.profile?.LoginName,
                (if (binder.isAlipay == true) WithdrawCashMethod.Alipay else WithdrawCashMethod.Wechat).value, if (binder.isAlipay == true) "支付宝" else "微信", alipayAccount, null,
                beanInfo.Percent?: 0f, beansCount , beansMoney, smsCode)

        // The server message is shown whether the call succeeds or fails. Only on success are
        // OnUserBeansChangedEvent subscribers notified and the screen closed.
        HttpUserApi.withdrawByBeans(this, params) { isOk, _, message ->
            ToastUtil.showShortToast(this, message)
            if (isOk) {
                EventBus.getDefault().post(OnUserBeansChangedEvent())
                Router.back(this)
            }
        }
    }

}
