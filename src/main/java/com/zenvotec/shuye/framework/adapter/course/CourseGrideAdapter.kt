/*
 * Binds course entries into a two-column grid item and opens the course detail page when a cell is
 * tapped. Before binding, each cover image's height is set from a width shared by all cells.
 */
package com.zenvotec.shuye.framework.adapter.course

import android.content.Context

import com.zenvotec.framework.annotation.ItemView
import com.zenvotec.framework.data.adapter.listview.TemplateListAdapter
import com.zenvotec.framework.util.sys.DeviceUtil
import com.zenvotec.framework.util.sys.view.DensityUtil
import com.zenvotec.framework.util.ui.ViewUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity
import com.zenvotec.shuye.databinding.GriditemCourseBinding
import com.zenvotec.shuye.framework.router.gotoCourseDetailPage

@ItemView(R.layout.griditem_course)
class CourseGrideAdapter(context: Context) : TemplateListAdapter<GriditemCourseBinding, CourseListInfoEntity>(context) {
    /**
     * Computed once, on first use. The width is the screen width less a 24dp margin, halved. For
     * example, a 1080px screen with a 72px margin gives (1080 - 72) / 2 = 504.
     */
    private val imgWidth: Int by lazy { ((DeviceUtil.screenWidth(context) - DensityUtil.dip2px(context, 24f)) / 2f).toInt() }
    override fun dataBindingValues(binder: GriditemCourseBinding, position: Int, itemData: CourseListInfoEntity) {
        with(binder) {
            ViewUtil.setViewLayoutParams<android.view.ViewGroup.LayoutParams>(imgCourse) {
                // The height is the width divided by 1.41379, then truncated. For example, 504 /
                // 1.41379 = 356.49, which gives 356.
                it.height = (imgWidth / 1.41379f).toInt()
            }
            courseInfo = itemData
            root.setOnClickListener {
                context.gotoCourseDetailPage(itemData)
            }
        }
    }
}
