package com.zenvotec.shuye.data.app

//图片比例常量
object AppScaleConstant {
    // 长 / 高
    const val SchoolBackgroundRate = 2f

    //课程logo长 / 高
    const val CourseLogoRate = 1.41379f

    /// 课程介绍图长/高
    const val CourseIntroImageRate = 2.494226f

    //首页的banner Rate 长 / 高
    const val IndexBannerRate = 300f / 128f

}
