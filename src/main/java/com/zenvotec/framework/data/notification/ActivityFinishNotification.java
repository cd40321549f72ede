/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.zenvotec.framework.data.notification;

public class ActivityFinishNotification {
}
