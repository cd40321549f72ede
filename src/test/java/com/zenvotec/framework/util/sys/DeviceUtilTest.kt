package com.zenvotec.framework.util.sys

import android.Manifest
import android.app.Application
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Every request carries getDeviceUniqueID as its device number (RequestModel), so one device must
 * always give the same number and two devices, even with IMEIs one digit apart, different ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceUtilTest {

    private fun deviceNumber(imei: String): String {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setDeviceId(imei)
        return DeviceUtil.getDeviceUniqueID(app)
    }

    @Test
    fun sameDeviceGivesTheSame32HexDigitNumber() {
        val number = deviceNumber("861234567890123")
        assertTrue(number, number.matches(Regex("[0-9A-F]{32}")))
        assertEquals(number, deviceNumber("861234567890123"))
    }

    @Test
    fun imeisDifferingInTheLastDigitGiveDifferentNumbers() {
        assertNotEquals(deviceNumber("861234567890123"), deviceNumber("861234567890124"))
    }
}
