package com.zenvotec.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 控制Activity 回退时动画出场式
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BackEventHandler {
    /**
     * 前一个出栈activity 进场动画
     */
    int enterAnimId() default android.R.anim.slide_in_left;

    /**
     * 当前activity 出场动画式
     */
    int exitAnimId() default android.R.anim.slide_out_right;
}
