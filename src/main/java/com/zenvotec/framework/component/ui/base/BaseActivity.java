/*
 * Base activity that binds its layout from the class's ViewUtil.inflateLayoutId entries, tints the
 * status bar and wires a reflected toolbar's navigation to going back. It can act as a
 * bottom-anchored dialog whose outside taps go back with slide-bottom animations, and can place an
 * image from several source types behind the content. It also handles the back key through
 * BackEventHandler and finishes on EventBus ActivityFinishNotification posts.
 */
package com.zenvotec.framework.component.ui.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenvotec.framework.R;
import com.zenvotec.framework.annotation.BackEventHandler;
import com.zenvotec.framework.app.router.Router;
import com.zenvotec.framework.data.notification.ActivityFinishNotification;
import com.zenvotec.framework.plugins.glide.ImageLoader;
import com.zenvotec.framework.util.ui.ViewUtil;

import java.io.File;
import java.lang.reflect.Field;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

  protected Activity activity;

  /**
   * 根布局，默认为{@link Window#getDecorView()}
   */
  protected FrameLayout rootView;

  /**
   * rootView背景布局
   */
  protected android.widget.ImageView imgBackground;
  /**
   * 窗口
   */
  protected Window window;

  /**
   * DataBinding Class
   */
  public T binder;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activity = this;
    window = getWindow();
    // The decor view is cast to FrameLayout. Background views added later sit at index 0 of it,
    // behind the content.
    rootView = (FrameLayout) window.getDecorView();

    // Runs before the layout is set, so the dialog-style background view enters the decor first.
    onBeforeSetContentView();

    /*获取注解*/
    int[] inflateLayoutIds = ViewUtil.inflateLayoutId(this);
    // The array must hold exactly the layout id and then the status bar color id. Any other shape
    // leaves binder null and only logs.
    if (inflateLayoutIds != null && inflateLayoutIds.length == 2) {
      int layoutId = inflateLayoutIds[0];

      binder = DataBindingUtil.setContentView(this, layoutId);

      int statusBarColorId = inflateLayoutIds[1];
      // Only positive ids tint the status bar, so a value such as -1 leaves it alone.
      if (statusBarColorId > 0) {
        ViewUtil.setImmersiveStatusBarColor(this, statusBarColorId);
      }
      // The toolbar lookup must follow setContentView because findViewById searches the inflated
      // layout.
      setToolbar();
    } else {
      Log.e("BaseActivity", "Cannot find layoutId & StatusBarResId");
    }

  }

  /**
   * 在调用{@link #setContentView(int)}之前
   */
  protected void onBeforeSetContentView() {
    if (isActivityDialogStyle()) {
      setActivity2DialogStyle();
    }
  }

  /**
   * 设置Activity为Dialog Style
   */
  private void setActivity2DialogStyle() {
    View btBackground = new View(this);
    // This full-size view lies behind the content. Taps that reach it go back with slide-bottom
    // animations, like a tap on a dialog's dim area.
    btBackground.setOnClickListener(v -> Router.back(activity, 0, null, R.anim.slide_in_bottom, R.anim.slide_out_bottom));

    btBackground.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    rootView.addView(btBackground, 0);

    // NOT_TOUCH_MODAL lets touches outside the window pass to windows behind it.
    // WATCH_OUTSIDE_TOUCH still gives the activity ACTION_OUTSIDE for them, which onTouchEvent
    // turns into going back.
    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    WindowManager.LayoutParams windowAttributes = window.getAttributes();
    windowAttributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    windowAttributes.dimAmount = 0.50f;
    window.setAttributes(windowAttributes);
  }

  /**
   * Activity 风格 是否为dialog
   *
   * @return
   */
  protected boolean isActivityDialogStyle() {
    return false;
  }

  protected void onNavigationClick(View v) {
    Router.back(this);
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Subscribes to the default EventBus so that onReceiveActivityFinishNotification is delivered.
    // Unregistering happens in onDestroy.
    EventBus.getDefault().register(this);
  }

  /**
   * 设置背景布局为资源Id
   *
   * @param resId
   */
  protected void setDecorBackground(Object resId) {
    setDecorBackground(resId, null, null);
  }

  /**
   * 设置背景布局为资源Id
   *
   * @param object                         资源对象
   * @param onDecorBackgroundImageClickListener 图片点击监听事件
   */
  protected void setDecorBackground(Object object, View.OnClickListener onDecorBackgroundImageClickListener) {
    setDecorBackground(object, onDecorBackgroundImageClickListener, null);
  }

  /**
   * 设置背景为 Glide加载
   *
   * @param object   资源对象
   * @param listener
   */
  protected void setDecorBackground(Object object, OnBackgroundImageLoadImageStateChangedListener listener) {
    setDecorBackground(object, null, listener);
  }

  /**
   * 设置背景布局
   *
   * @param object                              资源对象
   * @param onDecorBackgroundImageClickListener 图片点击监听
   * @param listener                            加载监听
   */
  public void setDecorBackground(Object object, View.OnClickListener onDecorBackgroundImageClickListener,
                                 final OnBackgroundImageLoadImageStateChangedListener listener) {
    // The background ImageView is created once and reused. Its white background shows through
    // transparent or missing image parts, and index 0 puts it behind everything else in the decor
    // view.
    if (imgBackground == null) {
      imgBackground = new android.widget.ImageView(this);
      imgBackground.setBackgroundResource(R.color.white);
      imgBackground.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
      rootView.addView(imgBackground, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // With a null object the view is still created, but no image or click listener is set.
    if (object != null) {
      if (object instanceof Drawable) {
        imgBackground.setImageDrawable((Drawable) object);
      } else if (object instanceof Integer) {
        imgBackground.setImageResource((Integer) object);
      } else if (object instanceof File) {
        Uri fileUrl = null;
        // On API 24 and above, a content URI from FileProvider is used. Its authority is the
        // package name plus ".FileProvider", for example com.example.app.FileProvider, and it must
        // match a provider declared for the app.
        if (Build.VERSION.SDK_INT >= 24) {
          fileUrl = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", ((File) object));
        } else {
          fileUrl = Uri.fromFile((File) object);
        }
        imgBackground.setImageURI(fileUrl);
      } else if (object instanceof Bitmap) {
        imgBackground.setImageBitmap((Bitmap) object);
      } else if (object instanceof String) {
        //String 使用Glide加载
        DrawableTypeRequest builder = ImageLoader.getDrawableTypeRequest(this, object, null, null);
        if (builder != null) {
          if (listener != null) {
            // With a listener, the loaded drawable goes only to the listener, which must put it on
            // the view itself. The click listener is attached only after a successful load.
            builder.into(new SimpleTarget<GlideDrawable>() {
              @Override
              public void onResourceReady(final GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                listener.onLoadSuccess(imgBackground, resource);

                if (onDecorBackgroundImageClickListener != null) {
                  imgBackground.setOnClickListener(onDecorBackgroundImageClickListener);
                }
              }

              @Override
              public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                listener.onLoadFailed(imgBackground, errorDrawable);
              }
            });
          } else {
            builder.into(imgBackground);
          }
        } else {
          ImageLoader.display(imgBackground, this, object);
        }
      }
      // Attaches the click listener now in every case except a String with a load listener, which
      // waits for onResourceReady. For example, an Integer with a listener attaches here, and so
      // does a String without one. Other object types get the click listener but no image.
      if (onDecorBackgroundImageClickListener != null && (listener == null || !(object instanceof String))) {
        imgBackground.setOnClickListener(onDecorBackgroundImageClickListener);
      }
    }

  }

  /**
   * 设置Toolbar
   */
  protected void setToolbar() {
    // Looks up the app package's R$id class and its field named toolbar. If either is missing, the
    // thrown exception is caught and printed, and no toolbar is set up.
    try {
      //反射获取R.id
      Class<?> R_idClass = Class.forName(activity.getPackageName() + ".R$id");
      if (R_idClass != null) {
        Field field = R_idClass.getField("toolbar");
        if (field != null) {
          Toolbar toolbar = (Toolbar) findViewById(field.getInt(null));
          if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(this::onNavigationClick);
          }

        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (isActivityDialogStyle()) {
      if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
        Router.back(this, 0, null, R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        return true;
      }
    }
    return super.onTouchEvent(event);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
      //捕获返回键
      BackEventHandler annotation = getClass().getAnnotation(BackEventHandler.class);
      // Classes without the annotation fall through to the default back handling. Annotated ones
      // finish, and the transition set right after finish applies to this exit.
      if (annotation != null) {
        finish();
        overridePendingTransition(annotation.enterAnimId(), annotation.exitAnimId());
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);

    super.onDestroy();
  }

  @Subscriber
  public void onReceiveActivityFinishNotification(ActivityFinishNotification activityFinishNotification) {
    // Every registered activity receives a posted ActivityFinishNotification, so one post finishes
    // every instance that is started and not yet destroyed.
    finish();
  }


  public interface OnBackgroundImageLoadImageStateChangedListener {
    void onLoadFailed(android.widget.ImageView imgBackground, Drawable errorDrawable);

    void onLoadSuccess(android.widget.ImageView imgBackground, GlideDrawable resource);
  }
}
