/*
 * Base for popup windows whose content is a data-binding layout found through
 * ViewUtil.inflateLayoutId. The constructor sets the background and animation style, inflates the
 * binding, and by default runs onCreate. onCreate sets the root as content, applies width and
 * height and makes the popup focusable.
 */
package com.zenvotec.framework.component.popwindow;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenvotec.framework.util.ui.ViewUtil;

public abstract class BasePopupWindow<T extends ViewDataBinding> extends PopupWindow {

  protected Context context;

  protected T binder;

  public BasePopupWindow(Context context) {
    super(context);

    this.context = context;

    setBackgroundDrawable(getBackgroundDrawable());
    setAnimationStyle(getWindowAnimatonStyleId());
    // The binder exists even when onCreate is skipped, so a subclass can call initView later
    // itself.
    binder = DataBindingUtil.inflate(LayoutInflater.from(context), ViewUtil.inflateLayoutId(this)[0], null, false);

    // Called during construction, before subclass fields are initialised.
    if (isInitilizeCallOnCreate()) {
      onCreate();
    }

  }

  protected void onCreate() {
    initView();
    updatePopupWindow();
    setFocusable(true);
  }

  /**
   * 实现初始化view
   */
  protected void initView() {
    setContentView(binder.getRoot());
  }


  /**
   * 初始生命周期方法是否使用onCreate
   * <p>
   * 如果不使用onCreate 那么请在适当时机调用initView方法
   *
   * @return
   */
  protected Boolean isInitilizeCallOnCreate() {
    return true;
  }


  private void updatePopupWindow() {
    setWidth(getWindowWidth());
    setHeight(getWindowHeight());
    update();
  }

  /**
   * 背景
   *
   * @return
   */
  protected Drawable getBackgroundDrawable() {
    return new ColorDrawable(0);
  }

  /**
   * 弹出动画
   *
   * @return
   */
  protected int getWindowAnimatonStyleId() {
    // For PopupWindow, style 0 means no show or hide animation, while -1 selects the default one.
    return 0;
  }

  /**
   * 窗口宽度
   *
   * @return
   */
  protected int getWindowWidth() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  /**
   * 窗口高度
   *
   * @return
   */
  protected int getWindowHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  /**
   * 窗口显示位置
   *
   * @return
   */
  protected int getWindowGravity() {
    return Gravity.CENTER;
  }

}
