/*
 * Tests the beans screen and its withdrawal forms for the demo account, which starts with 200
 * beans, none frozen, and five records. A withdrawal passes through WithdrawCashActivity to either
 * the Alipay/WeChat form or the bank-card form. It needs the SMS code read back from
 * BackendStubServer. Once accepted, it freezes the amount, and the beans screen reloads with new
 * counts and a redrawn pie. Other tests cover the money shown at the server's rate, the withdrawal
 * record list, and input the forms refuse without sending a request.
 */
package com.zenvotec.shuye.mine

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.signio.RequestRegisterEntity
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanRecordInfoEntity
import com.zenvotec.shuye.databinding.ActivityWithdrawCashBinding
import com.zenvotec.shuye.framework.http.api.HttpSignioApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.stub.server.BackendStubServer
import com.zenvotec.shuye.ui.extra.dialog.BankChooserActivity
import com.zenvotec.shuye.ui.mine.beans.BeansWithdrawRecordDetailActivity
import com.zenvotec.shuye.ui.mine.beans.MyBeansActivity
import com.zenvotec.shuye.ui.mine.beans.WithdrawCashActivity
import com.zenvotec.shuye.ui.mine.beans.WithdrawCashRecordActivity
import com.zenvotec.shuye.ui.mine.beans.WithdrawToAlipayWechatActivity
import com.zenvotec.shuye.ui.mine.beans.WithdrawToBankCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Native graphics mode makes the pie chart actually draw, so pie() can count its pixels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BeansTest : AppTest() {

    /**
     * Opens my beans as [name] and waits until the bean totals have loaded and exactly [records]
     * history rows are listed.
     */
    private fun myBeans(name: String = DEMO_PHONE, records: Int = 5): MyBeansActivity {
        openFromMine(R.id.dtMyBeans, name)
        return next(MyBeansActivity::class.java).also { await { it.binder.userBeanInfo != null && it.binder.lvBeansSource.adapter.count == records } }
    }

    /** The withdraw form that the bottom sheet's button [pick] opens from the beans screen. */
    private fun <T : Activity> withdrawForm(beans: MyBeansActivity, pick: (ActivityWithdrawCashBinding) -> View, type: Class<T>): T {
        // btnOperator opens WithdrawCashActivity, whose buttons choose the form; [pick] selects
        // one of them.
        beans.binder.btnOperator.performClick()
        pick(next(WithdrawCashActivity::class.java).binder).performClick()
        return next(type)
    }

    /**
     * Total, frozen and available counts, in that order.
     */
    private fun counts(a: MyBeansActivity) = listOf(a.binder.txtTotalBeans, a.binder.txtFrozenBeans, a.binder.txtUseableBeans).map { it.text.toString() }

    /** Pixels of the pie's frozen (orange) and available (green) parts, left of the legend. */
    private fun pie(a: MyBeansActivity): Pair<Int, Int> {
        val view = a.binder.pcvBeans
        // A fixed 600x300 layout, so pixel counts from separate calls compare.
        view.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY))
        view.layout(0, 0, 600, 300)
        val bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Reads a 290-wide block from the left edge with a stride equal to that width, so the
        // array holds exactly 290 × 300 pixels.
        val pixels = IntArray(290 * 300).also { bitmap.getPixels(it, 0, 290, 0, 0, 290, 300) }
        return pixels.count { it == 0xFFF0C092.toInt() } to pixels.count { it == 0xFF067818.toInt() }
    }

    private fun sendCode(button: TextView) {
        button.performClick()
        // Waits for the success toast, so the later steps find the code issued.
        await { ShadowToast.getTextOfLatestToast() == "验证码发送成功，60秒后可重新发送" }
    }

    @Test
    fun showsTheBeansAndWithdrawsToAlipayWithAnSmsCode() {
        val beans = myBeans()
        // 200 total, 0 frozen, 200 available.
        assertEquals(listOf("200", "0", "200"), counts(beans))
        assertEquals(5, beans.binder.lvBeansSource.adapter.count)
        val (frozen, available) = pie(beans)
        // Nothing frozen, so no frozen-colour pixels, while the available colour covers a large
        // area.
        assertTrue(frozen == 0 && available > 1000)

        val form = withdrawForm(beans, { it.btnToAlipay }, WithdrawToAlipayWechatActivity::class.java)
        assertTrue(form.binder.isAlipay!!)
        sendCode(form.binder.btnSendSms)
        // One second into the 60-second wait, the button is disabled and shows a countdown.
        pass(1_000)
        assertFalse(form.binder.btnSendSms.isEnabled)
        assertTrue(form.binder.btnSendSms.text.startsWith("重新发送("))
        // Past the 60 seconds, the button is enabled again with its plain label.
        pass(60_000)
        assertTrue(form.binder.btnSendSms.isEnabled)
        assertEquals("重新发送", form.binder.btnSendSms.text.toString())

        form.binder.etAccount.setText("demo@alipay.example")
        // The code the server issued for this phone, so the server accepts it.
        form.binder.etSmsCode.setText(BackendStubServer.smsCode(DEMO_PHONE))
        form.binder.etBeansCount.setText("100")
        form.binder.btnWithdrawNow.performClick()
        await { form.isFinishing }
        assertEquals("提现申请已提交，等待审核", ShadowToast.getTextOfLatestToast())
        // the withdrawal posts OnUserBeansChangedEvent, on which the beans screen reloads
        await { beans.binder.userBeanInfo!!.Funds == 100 && beans.binder.lvBeansSource.adapter.count == 6 }
        // 100 frozen leaves 200 − 100 = 100 available; the total stays 200.
        assertEquals(listOf("200", "100", "100"), counts(beans))
        // The newest record, listed first, is the −100 withdrawal.
        assertEquals(-100, (beans.binder.lvBeansSource.adapter.getItem(0) as UserBeanRecordInfoEntity).Funds)
        val (frozenAfter, availableAfter) = pie(beans)
        // Half frozen and half available: the two slices must agree within 5% of the available
        // area.
        assertTrue(frozenAfter > 1000 && Math.abs(frozenAfter - availableAfter) < availableAfter / 20)
    }

    @Test
    fun withdrawsToABankCardChosenFromTheList() {
        val beans = myBeans()
        val form = withdrawForm(beans, { it.btnToBankCard }, WithdrawToBankCardActivity::class.java)
        form.binder.btnChooseBank.performClick()
        val chooser = next(BankChooserActivity::class.java)
        chooser.binder.wvBank.setSelection(2)
        // currentPosition settles after setSelection, so the test waits before confirming.
        await { chooser.binder.wvBank.currentPosition == 2 }
        chooser.binder.btnOk.performClick()
        // Robolectric does not pass results between activities by itself, so the chooser's result
        // is delivered to the form by hand; index 2 is 中国建设银行.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertEquals("中国建设银行", form.binder.etBankName.text.toString())

        sendCode(form.binder.btnSendSms)
        form.binder.etBankAccount.setText("6217000000000002")
        form.binder.etUserName.setText("示例用户")
        form.binder.etSmsCode.setText(BackendStubServer.smsCode(DEMO_PHONE))
        form.binder.etBeansCount.setText("50")
        form.binder.btnWithdrawNow.performClick()
        await { form.isFinishing && beans.binder.userBeanInfo!!.Funds == 150 }
        // Another 50 frozen: 200 total, 50 frozen, 150 available.
        assertEquals(listOf("200", "50", "150"), counts(beans))
    }

    @Test
    fun listsTheWithdrawalsAndOpensOnesDetail() {
        val beans = myBeans()
        beans.binder.dtWithdrawCashRecord.performClick()
        val records = next(WithdrawCashRecordActivity::class.java)
        val list = records.binder.lvWitdrawCashRecord.refreshableView
        // adapter.count includes the list's header views, so two records means headers plus 2.
        await { list.adapter.count == list.headerViewsCount + 2 }
        // Keeps only the visible views, leaving the two record rows.
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }.filter { it.visibility == View.VISIBLE }
        assertEquals(listOf("到账1.05元", "到账2元"), rows.map { texts(it).first { t -> t.startsWith("到账") } })

        // The position is offset by the header count, so the click lands on record 0.
        list.performItemClick(rows[0], list.headerViewsCount, 0)
        val detail = next(BeansWithdrawRecordDetailActivity::class.java)
        // 21 beans at 0.05 yuan each is 1.05 yuan, the amount the list row shows.
        assertTrue(texts(detail).containsAll(listOf("兑换方式：银行卡", "开户银行：中国银行", "银行账户：6216000000000001",
                "真实姓名：示例用户", "提现完成", "兑换汇率：1术业豆 = 0.05元", "提现数量：21豆", ",  共兑换：1.05元")))
    }

    @Test
    fun showsTheMoneyForBeansAtTheServersRate() {
        val beans = myBeans()
        val wechat = withdrawForm(beans, { it.btnToWechat }, WithdrawToAlipayWechatActivity::class.java)
        assertFalse(wechat.binder.isAlipay!!)
        val bank = withdrawForm(beans, { it.btnToBankCard }, WithdrawToBankCardActivity::class.java)
        // Both forms get the same checks: the loop destructures each binding's info, rate, count
        // and money views.
        for ((info, rate, count, money) in listOf(wechat.binder.run { listOf(txtBeanInfo, txtRateConversion, etBeansCount, txtBenasMoney) },
                bank.binder.run { listOf(txtBeanInfo, txtRateConversion, etBeansCount, txtBenasMoney) })) {
            // 200 beans × 0.05 = 10 yuan.
            assertEquals("可使用共：200豆\n合计金额：10元", info.text.toString())
            assertEquals("兑换汇率：1术业豆 = 0.05元", rate.text.toString())
            count.text = "21"
            // 21 × 0.05 = 1.05, recomputed on each change of the count.
            assertEquals(",  可兑换：1.05元", money.text.toString())
            count.text = "99999999999" // more than an int holds
            // The overflowing count shows 0 yuan.
            assertEquals(",  可兑换：0元", money.text.toString())
            count.text = ""
            // Empty input shows dashes in place of a sum.
            assertEquals(",  可兑换：--元", money.text.toString())
        }
    }

    @Test
    fun withdrawFormsRefuseBadInputWithoutARequest() {
        // a request would show its loading dialog at once
        fun refuses(button: TextView, message: String, vararg fields: Pair<TextView, String>) {
            fields.forEach { (field, text) -> field.text = text }
            val dialogs = ShadowDialog.getShownDialogs().size
            button.performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        }
        val beans = myBeans()
        with(withdrawForm(beans, { it.btnToAlipay }, WithdrawToAlipayWechatActivity::class.java).binder) {
            // Fields keep their text between calls, so each later call changes only the fields its
            // check needs.
            refuses(btnWithdrawNow, "请输入您的支付宝账号", etAccount to "", etSmsCode to "123456", etBeansCount to "10")
            // A code of only a space is refused as missing.
            refuses(btnWithdrawNow, "请输入您收到的短信验证码", etAccount to "demo@alipay.example", etSmsCode to " ")
            // A count of zero is refused.
            refuses(btnWithdrawNow, "请输入正确的提现术业豆的数量", etSmsCode to "123456", etBeansCount to "0")
        }
        with(withdrawForm(beans, { it.btnToBankCard }, WithdrawToBankCardActivity::class.java).binder) {
            refuses(btnWithdrawNow, "请输入银行卡所属银行", etBankAccount to "6217000000000002", etUserName to "示例用户", etSmsCode to "123456", etBeansCount to "10")
            refuses(btnWithdrawNow, "请输入您的银行卡账号", etBankName to "中国银行", etBankAccount to "")
            refuses(btnWithdrawNow, "请输入银行卡开户人姓名", etBankAccount to "6217000000000002", etUserName to "")
            refuses(btnWithdrawNow, "请输入您收到的短信验证码", etUserName to "示例用户", etSmsCode to "")
            // 201 is more than the 200 available.
            refuses(btnWithdrawNow, "请输入正确的提现术业豆的数量", etSmsCode to "123456", etBeansCount to "201")
        }

        // a user who logs in by a name, not a phone number, and has no beans
        var done = false
        // sendSMS runs first so that BackendStubServer holds a code for reader01 when it
        // registers.
        HttpSystemApi.sendSMS(beans, "reader01", 1) { _, _ -> done = true }
        await { done }
        done = false
        HttpSignioApi.register(beans, RequestRegisterEntity("reader01", "123456", BackendStubServer.smsCode("reader01"), "s1", "第一中学")) { ok, _, _ -> done = ok }
        await { done }
        // No beans and no records, so myBeans waits for zero rows.
        val poor = myBeans("reader01", 0)
        with(withdrawForm(poor, { it.btnToAlipay }, WithdrawToAlipayWechatActivity::class.java).binder) {
            // With no phone number, the send-code button refuses before any request.
            refuses(btnSendSms, "请输入正确的电话号码")
            // The input is valid, but there are no beans to withdraw.
            refuses(btnWithdrawNow, "您暂无可提现的术业豆", etAccount to "reader@alipay.example", etSmsCode to "123456", etBeansCount to "1")
        }
        with(withdrawForm(poor, { it.btnToBankCard }, WithdrawToBankCardActivity::class.java).binder) {
            refuses(btnSendSms, "请输入正确的电话号码")
            refuses(btnWithdrawNow, "您暂无可提现的术业豆", etBankName to "中国银行", etBankAccount to "6217000000000003",
                    etUserName to "书友", etSmsCode to "123456", etBeansCount to "1")
        }
    }
}
