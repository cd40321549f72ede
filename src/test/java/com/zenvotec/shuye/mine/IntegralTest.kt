/*
 * One Robolectric test walks the integral screen. It pages the records, exchanges points for beans
 * in the exchange dialog, and checks the new balance on the beans screen. The assertions imply a
 * rate of 10 points per bean: 300 points are worth 30 beans, and 150 points are worth 15. The
 * refresh container's scroll view is dragged to load further pages.
 */
package com.zenvotec.shuye.mine

import android.view.View
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.user.integral.IntegralRecordInfoEntity
import com.zenvotec.shuye.framework.component.dialog.integral.IntegralExchangeDialog
import com.zenvotec.shuye.ui.mine.beans.MyBeansActivity
import com.zenvotec.shuye.ui.mine.integral.MyIntegralActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class IntegralTest : AppTest() {

    @Test
    fun pagesTheRecordsOnceEachAndExchangesIntegralForBeans() {
        val mine = openFromMine(R.id.dtMyIntegration)
        val integral = next(MyIntegralActivity::class.java)
        val records = integral.binder.lvRecord.adapter
        // The first page holds 15 records. The exchange button is shown only once the total has
        // loaded.
        await { records.count == 15 && integral.binder.isShowExchange == true }
        assertEquals("我的积分：300", integral.binder.txtTotalIntegration.text.toString())
        // Scrolls the inner view to its bottom and then drags upward, so the container triggers a
        // pull from the end.
        val pullUp = { integral.binder.refreshContainer.refreshableView.scrollTo(0, 100_000); drag(integral.binder.refreshContainer, -300f) }
        pullUp()
        await { records.count == 18 }
        // 18 distinct creation times across 18 rows show that no page was loaded twice.
        assertEquals(18, (0 until 18).map { (records.getItem(it) as IntegralRecordInfoEntity).CreationTime }.distinct().size)
        pullUp()
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast())
        pass(500)

        integral.binder.btnExchange.performClick()
        val dialog = ShadowDialog.getLatestDialog() as IntegralExchangeDialog
        pass(100) // a frame, which binds the dialog's button
        assertEquals("当前拥有：共300积分，可兑换30颗术业豆", dialog.binder.txtWhatIHave.text.toString())
        dialog.binder.etIntegralCount.setText("150")
        // Typing 150 points updates the preview to 150 / 10 = 15 beans.
        assertEquals(", 可兑换：15颗术业豆", dialog.binder.txtFinalBeansCount.text.toString())
        dialog.binder.btnExchange.performClick()
        await { !dialog.isShowing }
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast())
        // After the exchange the list reloads its first page, 15 records, with the new −150 record
        // at the top.
        await { records.count == 15 && (records.getItem(0) as IntegralRecordInfoEntity).Integral == -150 }
        assertEquals("我的积分：150", integral.binder.txtTotalIntegration.text.toString())

        mine.findViewById<View>(R.id.dtMyBeans).performClick()
        val beans = next(MyBeansActivity::class.java)
        // The beans screen must show the 15 new beans, added to what the stub already held, for
        // 215 in all.
        await { beans.binder.userBeanInfo?.Funds == 215 }

        // the other 150 leave none, and then an exchange is refused before any request
        fun exchange(points: String) = integral.binder.btnExchange.performClick().let {
            (ShadowDialog.getLatestDialog() as IntegralExchangeDialog).also { pass(100); it.binder.etIntegralCount.setText(points); it.binder.btnExchange.performClick() }
        }
        // Spends the remaining 150 points, so the total drops to 0.
        exchange("150")
        await { integral.binder.txtTotalIntegration.text.toString() == "我的积分：0" }
        // With 0 points, an exchange of 100 is refused locally. The dialog stays open and shows
        // the not-enough-points toast.
        assertTrue(exchange("100").isShowing)
        assertEquals("您当前没有足够的积分可兑换", ShadowToast.getTextOfLatestToast())
    }
}
