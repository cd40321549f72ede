/*
 * Bottom-sheet dialog that exchanges a user's integral points for beans at the rate given by
 * integralInfo. It shows the current total and what that total is worth in beans. Through its own
 * TextWatcher callbacks it keeps a live bean preview for the typed amount. On click it validates
 * the amount and calls HttpIntegralApi.withdrawToBeans with the profile's ids. On success it
 * reports the spent amount as a negative delta through onIntegralChangedEvent and dismisses; on
 * failure it shows the returned info and stays open.
 */
package com.zenvotec.shuye.framework.component.dialog.integral

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.dialog.BaseDialog
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.user.integral.IntegralInfoEntity
import com.zenvotec.shuye.databinding.DialogIntegralExchangeBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpIntegralApi
import java.text.DecimalFormat

@ContentView(R.layout.dialog_integral_exchange)
class IntegralExchangeDialog(
        context: Context,
        private var integralInfo: IntegralInfoEntity
) : BaseDialog<DialogIntegralExchangeBinding>(context), TextWatcher {

    var onIntegralChangedEvent: ((deltaValue: Int) -> Unit)? = null

    // onCreate is called from init, after integralInfo has been set
    override fun isInitializeCallOnCreate(): Boolean
        = false

    init {
        onCreate()
    }

    override fun onInitView() {
        super.onInitView()

        binder.etIntegralCount.addTextChangedListener(this)

        // The bean count is the total times Percent, truncated toward zero; for example, 250
        // points at 0.5 give 125.
        binder.txtWhatIHave.text =
                "当前拥有：共${integralInfo?.TotalIntegtal ?: 0}积分，可兑换${
                    (
                            (integralInfo?.TotalIntegtal ?: 0).toFloat()
                                    * (integralInfo?.Percent ?: 0f)
                            ).toInt()}颗术业豆"
        // The rate is formatted to two decimals, and then a dot followed only by zeros at the end
        // is removed, so 1.00 shows as 1 while 0.50 stays 0.50.
        binder.txtInformation.text =
                "兑换汇率：1积分 = ${DecimalFormat("0.00").format(integralInfo?.Percent)?.replace("\\.0+$".toRegex(), "")}颗术业豆"

        // This handler does not check the view id, so every click routed through the binding runs
        // the checks below in order and stops at the first failure with a toast.
        binder.setOnClickEvent(View.OnClickListener {
            val input = binder.etIntegralCount.text.toString().trim()
            if (TextUtils.isEmpty(input)) {
                ToastUtil.showShortToast(this.context, "请输入您要兑换的积分数")
                return@OnClickListener
            }
            val integral = input.toInt()

            // The amount may not exceed the current total, including a total of 0.
            if (integral > (integralInfo?.TotalIntegtal ?: 0)) {
                ToastUtil.showShortToast(this.context, "您当前没有足够的积分可兑换")
                return@OnClickListener
            }

            if (input.toFloat() * (integralInfo?.Percent ?: 0f) <= 0 || integral <= 0) {
                ToastUtil.showShortToast(this.context, "您要兑换积分太少,请获得更多的积分再来吧")
                return@OnClickListener
            }

            // Enforces a minimum of 100 points per exchange, checked after the total and
            // positivity tests.
            if (integral < 100) {
                ToastUtil.showShortToast(this.context, "每次兑换的积分数不少于100，请重新输入后再兑换")
                return@OnClickListener
            }

            HttpIntegralApi.withdrawToBeans(this.context,
                    UserToken.profile?.Id, UserToken.profile?.ShoolId, integral
            ) { success, _, info ->
                if(success) {
                    // The delta is negative, for example -300 after exchanging 300, so the caller
                    // can add it to its own total.
                    this.onIntegralChangedEvent?.invoke(-integral)
                    ToastUtil.showShortToast(this.context, "兑换成功")
                    this.dismiss()
                } else {
                    ToastUtil.showShortToast(context, info)
                }
            }
        })
    }

    override fun getWindowGravity(): Int
        = Gravity.BOTTOM
    override fun getWindowAnimationId(): Int
        = R.style.ActionSheetDialogAnimationStyle

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    /**
     * Recomputes the preview after every edit with the same truncating formula as the header; for
     * example, 200 at 0.5 shows 100, and an empty field shows dashes.
     */
    override fun afterTextChanged(s: Editable?) {
        binder.txtFinalBeansCount.text =
                if(!TextUtils.isEmpty(s?.toString()))
                    ", 可兑换：${
                        (s!!.toString().toFloat()
                            * (integralInfo?.Percent ?: 0f)).toInt()
                    }颗术业豆"
                else ", 可兑换：--颗术业豆"

    }
}
