/*
 * One Robolectric test covers the sign-record screen. It signs in, checks the new record and the
 * toast binding, then reopens the screen. The reopened activity is built step by step so a
 * DataSetObserver can count list changes from the very first load.
 */
package com.zenvotec.shuye.mine

import android.database.DataSetObserver
import android.databinding.DataBindingUtil
import android.os.Looper
import android.view.View
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.user.sign.UserSignResultInfoEntity
import com.zenvotec.shuye.databinding.ToastShowSignResultBinding
import com.zenvotec.shuye.ui.mine.sign.MySignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SignTest : AppTest() {

    @Test
    fun signsInTodayAndTheReopenedCalendarSettles() {
        val mine = openFromMine(R.id.dtMySignRecord)
        var sign = next(MySignActivity::class.java)
        // Before signing there are two records, and the button offers to sign.
        await { sign.binder.lvRecord.adapter.count == 2 && sign.binder.btnSign.text.toString() == "签到" }
        sign.binder.btnSign.performClick()
        await { sign.binder.btnSign.text.toString() == "已签到" }
        assertFalse(sign.binder.btnSign.isEnabled)
        // The new record is listed first with DayNum 1, above the two earlier records.
        assertEquals(listOf(1, 2, 1), (0 until 3).map { (sign.binder.lvRecord.adapter.getItem(it) as UserSignResultInfoEntity).DayNum })
        assertEquals("签到成功，已连续签到1天，获得10积分", DataBindingUtil.getBinding<ToastShowSignResultBinding>(ShadowToast.getLatestToast().view!!)!!.message)

        // reopened once signed today: the list loads once and nothing refreshes after
        mine.findViewById<View>(R.id.dtMySignRecord).performClick()
        // The activity is built by hand from the intent the mine tab started, and stops after
        // create. This lets the observer attach before start and resume load the list.
        val reopen = Robolectric.buildActivity(MySignActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).create()
        var listChanges = 0
        reopen.get().binder.lvRecord.adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() { listChanges++ }
        })
        sign = reopen.start().postCreate(null).resume().visible().get()
        await { sign.binder.btnSign.text.toString() == "已签到" && sign.binder.lvRecord.adapter.count == 3 }
        assertFalse(sign.binder.btnSign.isEnabled)
        assertEquals(1, sign.binder.constancySignDays)
        // Idles the main looper 20 times with 25 ms pauses, about half a second, so any late
        // refresh would have run by now.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        assertFalse(sign.binder.refreshContainer.isRefreshing)
        // Exactly two notifications mean the list loaded once and was not refreshed again.
        assertEquals(2, listChanges) // cleared, filled
    }
}
