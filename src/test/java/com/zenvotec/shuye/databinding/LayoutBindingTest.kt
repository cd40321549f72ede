/*
 * Inflates every layout resource that has a generated binding class in this package. It checks
 * that DataBindingUtil returns exactly that class and that every public View field is set after
 * executePendingBindings. The number of such layouts is checked against a fixed total.
 */
package com.zenvotec.shuye.databinding

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.app.AppCompatActivity
import android.widget.FrameLayout
import com.zenvotec.shuye.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /** Every layout with a binding class inflates through DataBindingUtil into that class, all its views found. */
    @Test
    fun everyDataBindingLayoutInflatesIntoItsBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        var count = 0
        for (field in R.layout::class.java.fields) {
            // Maps a resource name to its binding class name: fragment_course_list becomes
            // FragmentCourseListBinding.
            val className = field.name.split('_').joinToString("") { it.capitalize() } + "Binding"
            val bindingClass = try {
                Class.forName("com.zenvotec.shuye.databinding.$className")
            } catch (e: ClassNotFoundException) {
                // Layouts without a binding class are skipped and are not counted.
                continue
            }
            val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, field.getInt(null), parent, false)
            assertEquals(field.name, bindingClass, binding?.javaClass)
            binding.executePendingBindings()
            for (view in bindingClass.fields.filter { android.view.View::class.java.isAssignableFrom(it.type) }) {
                assertTrue("${field.name}.${view.name}", view.get(binding) != null)
            }
            count++
        }
        // Adding or removing a data-binding layout changes this total.
        assertEquals(72, count)
    }
}
