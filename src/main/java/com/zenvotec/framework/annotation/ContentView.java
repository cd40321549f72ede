/*
 * Runtime-visible class annotation giving a layout resource id in value and an optional status bar
 * color resource id, whose default of -1 stands for none.
 */
package com.zenvotec.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Activity setContentView 布局注入
 * Activity 状态栏颜色
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
  int value();

  int statusBarColorId() default -1;
}
