/*
 * Shows a dialog-style wheel picker over a fixed list of bank names and returns the chosen name to
 * the caller. onCreate loads bankNames into the wheel through an adapter that draws each entry as
 * a WheelItem, shows three rows at once and starts at index 0. Pressing OK reads the wheel's
 * current position, looks that index up in bankNames and sends the name back under "bank_name"
 * with RESULT_OK through Router.back, using the slide animations.
 */
package com.zenvotec.shuye.ui.extra.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.shuye.R
import com.zenvotec.shuye.databinding.ActivityBankChooserBinding
import com.wx.wheelview.adapter.BaseWheelAdapter
import com.wx.wheelview.widget.WheelItem
import com.wx.wheelview.widget.WheelView

@ContentView(value = R.layout.activity_bank_chooser, statusBarColorId = R.color.transparent)
@BackEventHandler(enterAnimId = R.anim.slide_in_bottom, exitAnimId = R.anim.slide_out_bottom)
class BankChooserActivity: BaseActivity<ActivityBankChooserBinding>(), View.OnClickListener {

    /**
     * The order of this list defines the wheel positions, and onClick indexes this same list with
     * currentPosition, so the wheel data and the lookup must share it.
     */
    private val bankNames = arrayListOf (
            "中国工商银行", "中国农业银行", "中国建设银行", "中国邮政储蓄银行", "中国银行", "中国人民银行", "中国民生银行", "中国光大银行", "招商银行",
            "中信银行", "交通银行", "兴业银行", "华夏银行", "中国农业发展银行", "上海浦东发展银行", "平安银行", "广东发展银行", "国家开发银行", "厦门国际银行",
            "中国进出口银行", "北京银行", "上海银行"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)

        setTitle("")
        setFinishOnTouchOutside(true)
        binder.wvBank.setWheelData(bankNames)
        binder.wvBank.setWheelAdapter(BankChooserAdapter(this))
        binder.wvBank.setSkin(WheelView.Skin.Holo)
        binder.wvBank.setWheelSize(3)
        // Index 0 is preselected, so pressing OK without scrolling returns the first bank.
        binder.wvBank.setSelection(0)
    }

    override fun isActivityDialogStyle(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnOk -> {
                Bundle().apply {
                    putString("bank_name", bankNames[binder.wvBank.currentPosition])
                }.let {
                    Router.back(activity, Activity.RESULT_OK, it, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                }
            }
        }
    }

    /**
     * Plays the same slide animation that Router.back uses, so leaving with back looks the same as
     * leaving with OK.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    private class BankChooserAdapter(private val context: Context?): BaseWheelAdapter<String>() {
        /**
         * A reused convertView is cast to WheelItem, so this adapter relies on the wheel only
         * handing back views it created here.
         */
        override fun bindView(position: Int, convertView: View?, parent: ViewGroup?): View {
            return (convertView ?: WheelItem(context)).apply {
                (this as WheelItem).setText(mList[position])
            }
        }
    }
}
