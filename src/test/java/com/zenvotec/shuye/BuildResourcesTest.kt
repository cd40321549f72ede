/*
 * Checks that the Robolectric app is the manifest's application class with its box store created,
 * and that the app's own string resolves. It also checks that a layout from the framework module
 * inflates with txtMain as a TextView.
 */
package com.zenvotec.shuye

import android.view.View
import android.widget.TextView
import com.zenvotec.shuye.framework.app.ShuyeEduApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildResourcesTest {

    @Test
    fun theManifestsApplicationStartsAndInflatesAFrameworkLayout() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ShuyeEduApplication)
        assertNotNull((app as ShuyeEduApplication).boxStoreInstance)
        assertEquals("书页", app.getString(R.string.app_name))

        // Uses the framework module's R rather than this app's, so the test fails if those
        // resources are not available to the app.
        val view = View.inflate(app, com.zenvotec.framework.R.layout.widget_2columns_textview, null)
        assertTrue(view.findViewById<View>(com.zenvotec.framework.R.id.txtMain) is TextView)
    }
}
