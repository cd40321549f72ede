/*
 * Base for dialog fragments whose view is a data-binding layout taken from
 * ViewUtil.inflateLayoutId. onCreateView inflates the binding, removes the dialog title, applies
 * the window attributes from the overridable getters and then calls the subclass's initView, and
 * onStart applies the attributes again. The show overloads make a tag from the clocks so callers
 * need not supply one.
 */
package com.zenvotec.framework.component.dialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenvotec.framework.util.ui.ViewUtil;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {

  private Window window;

  protected T binder;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binder = DataBindingUtil.inflate(inflater, ViewUtil.inflateLayoutId(this)[0], container, false);

    Dialog dialog = getDialog();
    if (dialog != null) {
      window = dialog.getWindow();
      if (window != null) {
        // The title feature must be requested before the dialog gets its content, which happens
        // after onCreateView returns.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setWindowAttribute();
      }
    }

    initView();
    return binder.getRoot();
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

  @Override
  public void onStart() {
    super.onStart();
    // Reapplied after super.onStart, where DialogFragment shows its dialog, so the getters' values
    // are set again on the shown window.
    setWindowAttribute();
  }


  /**
   * Called from onCreateView once binder and window are set, before the root view is returned.
   */
  protected abstract void initView();


  public void show(FragmentManager fragmentManager) {
    // The tag is the sum of wall-clock and uptime milliseconds as text; for example, 1000 + 250
    // gives "1250". Two calls in the same millisecond can get the same tag.
    show(fragmentManager, String.valueOf(System.currentTimeMillis() + SystemClock.uptimeMillis()));
  }

  public int show(FragmentTransaction fragmentTransaction) {
    return super.show(fragmentTransaction, String.valueOf(System.currentTimeMillis() + SystemClock.uptimeMillis()));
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
    // The default dim of 1 darkens the area behind the dialog fully, unlike BaseDialog's 0.5.
    return 1f;
  }

  /**
   * 窗口背景
   * 默认透明背景
   *
   * @return
   */
  protected Drawable getBackgroundDrawable() {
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
