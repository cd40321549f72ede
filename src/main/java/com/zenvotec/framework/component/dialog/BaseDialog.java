/*
 * Base for dialogs whose content is a data-binding layout found through ViewUtil.inflateLayoutId
 * on the subclass. By default the constructor runs onCreate, which removes the title, makes the
 * window fullscreen, applies the window attributes from the overridable getters and inflates the
 * binding. show applies those attributes once more on its first call, and subclasses fill their
 * views in onInitView.
 */
package com.zenvotec.framework.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenvotec.framework.util.ui.ViewUtil;

/**
 * Dialog基类
 */
public abstract class BaseDialog<B extends ViewDataBinding> extends Dialog {
  public Context context;

  protected Window window;

  public B binder;

  /**
   * 尝试设置窗口参数
   */
  private boolean isSettedWindowAttribute = false;

  /**
   * onCreate and isInitializeCallOnCreate run inside this constructor, before a subclass's own
   * field initializers and constructor body, so their overrides must not read subclass fields.
   */
  public BaseDialog(@NonNull Context context) {
    super(context);
    this.context = context;

    if (isInitializeCallOnCreate()) {
      onCreate();
    }
  }

  protected void onCreate() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    window = getWindow();
    if (window != null) {
      window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setWindowAttribute();
    }
    initView();
  }

  private void initView() {
    // Only the first entry of the array from ViewUtil.inflateLayoutId is used as the layout, and
    // it is inflated with no parent.
    binder = DataBindingUtil.inflate(LayoutInflater.from(context), ViewUtil.inflateLayoutId(this)[0], null, false);
    // onInitView sees a ready binder but runs before the root becomes the dialog content.
    onInitView();
    setContentView(binder.getRoot());
  }

  protected void onInitView() {

  }

  /**
   * 是否自行初始化
   * true ：调用onCreate，由onCreate调用onInitView
   * false : 请调用onInitView、setContentView实现dialog初始化
   *
   * @return
   */
  protected Boolean isInitializeCallOnCreate() {
    return true;
  }

  @Override
  public void show() {
    // Runs once per instance. When onCreate was skipped, window stays null unless a subclass sets
    // it, so this call then changes nothing.
    if (!isSettedWindowAttribute) {
      isSettedWindowAttribute = true;
      setWindowAttribute();
    }
    super.show();
  }


  private void setWindowAttribute() {
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      params.windowAnimations = getWindowAnimationId();
      params.width = getWindowWidth();
      params.height = getWindowHeight();
      params.gravity = getWindowGravity();
      params.dimAmount = getWindowDimAmount();
      params.alpha = getWindowAlpha();
      window.setAttributes(params);
      window.setBackgroundDrawable(getBackgroundDrawable());
    }
  }

  /**
   * 窗口动画
   *
   * @return
   */
  protected int getWindowAnimationId() {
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

  /**
   * 窗口背景层 黑暗度
   *
   * @return
   */
  protected float getWindowDimAmount() {
    return 0.5f;
  }

  /**
   * 窗口背景
   * 默认透明背景
   *
   * @return
   */
  protected Drawable getBackgroundDrawable() {
    // Color 0 is fully transparent, so only the layout's own background shows.
    return new ColorDrawable(0);
  }

  /**
   * dialog透明度
   *
   * @return
   */
  protected float getWindowAlpha() {
    return 1f;
  }
}
