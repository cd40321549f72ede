/*
 * Presents a bottom-sheet style chooser of withdrawal methods, shown as a dialog-styled activity
 * that slides in and out from the bottom. Each of the three method buttons reads the "bean_info"
 * extra and passes it, along with the matching WithdrawCashMethod, to gotoWithdrawCashPage. Cancel
 * returns with the same slide animations the annotation declares.
 */
package com.zenvotec.shuye.ui.mine.beans

import android.os.Bundle
import android.view.View
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanInfoEntity
import com.zenvotec.shuye.data.extra.enums.WithdrawCashMethod
import com.zenvotec.shuye.databinding.ActivityWithdrawCashBinding
import com.zenvotec.shuye.framework.router.gotoWithdrawCashPage

@BackEventHandler(enterAnimId = R.anim.slide_in_bottom, exitAnimId = R.anim.slide_out_bottom)
@ContentView(R.layout.activity_withdraw_cash, statusBarColorId = R.color.transparent)
class WithdrawCashActivity : BaseActivity<ActivityWithdrawCashBinding>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window title so the dialog-style window shows no caption.
        title = ""
        // 点击窗口外部区域时关闭
        setFinishOnTouchOutside(true)
        binder.setOnClickEvent(this)
    }

    /**
     * Tells BaseActivity to treat this screen as a dialog-style window.
     */
    override fun isActivityDialogStyle(): Boolean {
        return true
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnToAlipay -> {
                // The extra is read at click time rather than cached, so each button reads it
                // separately.
                val info: UserBeanInfoEntity = intent.extras.getParcelable("bean_info")
                gotoWithdrawCashPage(WithdrawCashMethod.Alipay, info)
            }
            R.id.btnToWechat -> {
                val info: UserBeanInfoEntity = intent.extras.getParcelable("bean_info")
                gotoWithdrawCashPage(WithdrawCashMethod.Wechat, info)
            }
            R.id.btnToBankCard -> {
                val info: UserBeanInfoEntity = intent.extras.getParcelable("bean_info")
                gotoWithdrawCashPage(WithdrawCashMethod.BankCard, info)
            }
            // Cancel passes the same slide animations that the annotation declares, so closing it
            // looks the same as opening it.
            R.id.btnCancel -> Router.back(this, enterAnimRes = R.anim.slide_in_bottom, exitAnimRes = R.anim.slide_out_bottom)
        }
    }
}
