package com.zenvotec.shuye

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Until ShuyeEduApplication compiles (its stand-ins and framework classes), a plain Application.
@Config(application = android.app.Application::class)
class BuildResourcesTest {

    @Test
    fun resourcesComeFromTheAaptApk() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("书页", app.getString(R.string.app_name))
    }
}
