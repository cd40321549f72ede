/*
 * Runtime-visible class annotation carrying one required int value that reflection can read from
 * the annotated class.
 */
package com.zenvotec.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemView {

  int value();

}
