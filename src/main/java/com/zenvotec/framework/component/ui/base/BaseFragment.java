/*
 * Base fragment that inflates a data-binding layout from ViewUtil.inflateLayoutId and runs
 * loadData at most once. That happens only after the context is attached, the view is built and
 * initPrepared has been called.
 */
package com.zenvotec.framework.component.ui.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotec.framework.util.ui.ViewUtil;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

  public Context context;

  protected boolean isPreparedContext = false;
  protected boolean isInitView = false;
  protected boolean isPrepared = false;

  protected T binder;

  protected boolean isDataLoaded = false;


  /**
   * When true, the fragment registers on the default EventBus in onCreateView and unregisters in
   * onDestroy.
   */
  protected boolean isEventBusAvailable(){
    return false;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;

    isPreparedContext = true;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binder = DataBindingUtil.inflate(inflater, ViewUtil.inflateLayoutId(this)[0], container, false);

    initView();
    isInitView = true;

    if (isEventBusAvailable()) {
      EventBus.getDefault().register(this);
    }

    return binder.getRoot();
  }


  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    onLoadData();
  }

  protected void initView() {

  }

  private void onLoadData() {
    // Whichever of onActivityCreated and initPrepared comes last triggers the load. For example,
    // initPrepared before the view exists only sets isPrepared, and onActivityCreated then loads.
    // isDataLoaded blocks any repeat.
    if (isPreparedContext && !isDataLoaded && isPrepared && isInitView) {
      isDataLoaded = true;
      loadData();
    }
  }

  /**
   * 通知Fragment数据已经准备好
   * 可以加载数据
   */
  public void initPrepared() {
    isPrepared = true;

    onLoadData();
  }

  /**
   * 加载数据
   */
  protected void loadData() {

  }

  @Override
  public void onDestroy() {
    if (isEventBusAvailable()) {
      EventBus.getDefault().unregister(this);
    }

    super.onDestroy();
  }
}
