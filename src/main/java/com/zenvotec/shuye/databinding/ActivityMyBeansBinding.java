/*
 * Binds the my-beans screen layout to a UserBeanInfoEntity and a click listener. Each setter
 * stores its value, sets a dirty bit and requests a rebind; executeBindings later reads those bits
 * and pushes only the affected values to the views. Bit 0x1 marks the bean info, 0x2 the listener
 * and 0x4 a full refresh, and the constructor calls invalidateAll so the first pass covers both.
 * Bean counts are shown as text, with a null entity or a null count shown as 0, and the operator
 * button is hidden while no entity is set. One listener, wrapped in OnClickListenerImpl, is shared
 * by the operator, reload and withdraw-record views.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout;
import com.zenvotec.framework.component.widget.nowrapview.NoWrapListView;
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshScrollView;
import com.zenvotec.framework.component.widget.textview.DoubleColumnTextView;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanInfoEntity;
import com.zenvotec.shuye.framework.component.widget.chart.PieChartView;

public class ActivityMyBeansBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes 8 to 15 of the array that mapBindings returns; it is filled
     * once in the static block.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * 操作按钮
     */
    @NonNull
    public final TextView btnOperator;
    /**
     * 重载按钮
     */
    @NonNull
    public final TextView btnReloadData;
    /**
     * 提现记录
     */
    @NonNull
    public final DoubleColumnTextView dtWithdrawCashRecord;
    @NonNull
    public final ImageView imgLoading;
    @NonNull
    public final LinearLayout llEmptyHolder;
    @NonNull
    public final LinearLayout loaderContainer;
    @NonNull
    public final LoaderLayout loaderLayout;
    /**
     * 书豆来源
     */
    @NonNull
    public final NoWrapListView lvBeansSource;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * 书豆统计
     */
    @NonNull
    public final PieChartView pcvBeans;
    /**
     * 刷新控件
     */
    @NonNull
    public final PullToRefreshScrollView refreshContainer;
    @NonNull
    public final Toolbar toolbar;
    /**
     * 账户冻结（书豆）
     */
    @NonNull
    public final TextView txtFrozenBeans;
    @NonNull
    public final TextView txtLoadMessage;
    /**
     * 账户总计（书豆）
     */
    @NonNull
    public final TextView txtTotalBeans;
    /**
     * 可用余额（书豆）
     */
    @NonNull
    public final TextView txtUseableBeans;
    /**
     * Pending-change bits. The value -1 sets every bit until the constructor's invalidateAll
     * narrows it to 0x4. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    @Nullable
    private OnClickListenerImpl mOnClickEventOnClickListener;
    @Nullable
    private UserBeanInfoEntity mUserBeanInfo;

    static {
        // This layout has no included layouts, so the include table stays null.
        ViewDataBinding.IncludedLayouts bindings = null;
        android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

        viewsWithIds.put(R.id.toolbar, 8);
        viewsWithIds.put(R.id.refreshContainer, 9);
        viewsWithIds.put(R.id.pcvBeans, 10);
        viewsWithIds.put(R.id.lvBeansSource, 11);
        viewsWithIds.put(R.id.llEmptyHolder, 12);
        viewsWithIds.put(R.id.loaderContainer, 13);
        viewsWithIds.put(R.id.imgLoading, 14);
        viewsWithIds.put(R.id.txtLoadMessage, 15);

        sIncludes = bindings;
        sViewsWithIds = viewsWithIds;
    }

    public ActivityMyBeansBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);

        // Returns 16 slots. Slots 8 to 15 are the views listed in sViewsWithIds; the rest are the
        // root and the views whose tags are reset to null below.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);

        this.btnOperator = (TextView) bindings[1];
        this.btnOperator.setTag(null);

        this.btnReloadData = (TextView) bindings[7];
        this.btnReloadData.setTag(null);

        this.dtWithdrawCashRecord = (DoubleColumnTextView) bindings[6];
        this.dtWithdrawCashRecord.setTag(null);

        this.imgLoading = (ImageView) bindings[14];
        this.llEmptyHolder = (LinearLayout) bindings[12];
        this.loaderContainer = (LinearLayout) bindings[13];

        this.loaderLayout = (LoaderLayout) bindings[2];
        this.loaderLayout.setTag(null);

        this.lvBeansSource = (NoWrapListView) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.pcvBeans = (PieChartView) bindings[10];
        this.refreshContainer = (PullToRefreshScrollView) bindings[9];
        this.toolbar = (Toolbar) bindings[8];
        this.txtFrozenBeans = (TextView) bindings[4];
        this.txtFrozenBeans.setTag(null);

        this.txtLoadMessage = (TextView) bindings[15];
        this.txtTotalBeans = (TextView) bindings[3];
        this.txtTotalBeans.setTag(null);

        this.txtUseableBeans = (TextView) bindings[5];
        this.txtUseableBeans.setTag(null);

        // Tags the root with this binding; invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the bits rather than ORing them, because 0x4 alone selects both the
            // bean-info block (mask 5) and the listener block (mask 6) in executeBindings.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll call until executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter and returns false for any other id, so the
        // caller can tell the id was not consumed. A known id given an object of the wrong type
        // throws ClassCastException.
        switch (variableId) {
        case 41:
            setUserBeanInfo((UserBeanInfoEntity) variable);
            break;
        case 35:
            setOnClickEvent((View.OnClickListener) variable);
            break;
        default:
            return false;
        }

        return true;
    }

    //账户统计信息
    public void setUserBeanInfo(@Nullable UserBeanInfoEntity UserBeanInfo) {
        this.mUserBeanInfo = UserBeanInfo;

        synchronized (this) {
            // Bit 0x1 only feeds the mask-5 block, so changing the bean info leaves the click
            // listeners untouched.
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(41);

        super.requestRebind();
    }

    @Nullable
    public UserBeanInfoEntity getUserBeanInfo() {
        return mUserBeanInfo;
    }

    //点击事件
    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;

        synchronized (this) {
            // Bit 0x2 only feeds the mask-6 block, so changing the listener does not rewrite the
            // bean texts.
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(35);

        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside a UserBeanInfoEntity never
        // trigger a rebind; setUserBeanInfo has to be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // The bits are taken and cleared in one step, so a setter called during this pass marks a
        // fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }

        final UserBeanInfoEntity userBeanInfo = mUserBeanInfo;
        final View.OnClickListener onClickEvent = mOnClickEvent;

        Integer userBeanInfoWithDrawFunds = null;
        Integer userBeanInfoFunds = null;
        Integer userBeanInfoTotalFunds = null;

        boolean userBeanInfoWithDrawFundsBoolean0 = false;
        boolean userBeanInfoFundsBoolean0 = false;
        boolean userBeanInfoTotalFundsBoolean0 = false;

        // Mask 5 is the bean-info bit or a full refresh, and mask 6 is the listener bit or a full
        // refresh. For example, after only setOnClickEvent, dirtyFlags is 0x2, so flag5 is 0 and
        // flag6 is 2.
        long flag5 = dirtyFlags & 5L;
        long flag6 = dirtyFlags & 6L;

        boolean boolean0 = false;

        OnClickListenerImpl onClickListener = null;

        int operatorVisibility = 0;
        int beanRealFunds = 0;
        int beanRealTotalFunds = 0;
        int beanRealWithDrawFunds = 0;

        String userBeanInfoWithDrawFundsToString = null;
        String userBeanInfoTotalFundsToString = null;
        String userBeanInfoFundsToString = null;

        if (flag5 != 0) {
            //是否有书豆信息
            boolean0 = userBeanInfo != null;

            if (flag5 != 0) {
                // The bits ORed here and below lie outside masks 5 and 6, so they do not change
                // which blocks run.
                dirtyFlags = boolean0 ? dirtyFlags | 0x40L : dirtyFlags | 0x20L;
            }

            // Without an entity the three counts stay null and so display as 0.
            if (userBeanInfo != null) {
                //可提现余额
                userBeanInfoWithDrawFunds = userBeanInfo.WithDrawFunds;

                //当前可用余额
                userBeanInfoFunds = userBeanInfo.Funds;

                //当前帐户总额
                userBeanInfoTotalFunds = userBeanInfo.TotalFunds;
            }

            //没有书豆信息时隐藏操作按钮
            operatorVisibility = boolean0 ? View.VISIBLE : View.GONE;

            // Each null check substitutes 0 before the Integer is unboxed, so a missing count
            // never throws. For example, Funds 120 and TotalFunds null display as "120" and "0".
            userBeanInfoWithDrawFundsBoolean0 = userBeanInfoWithDrawFunds == null;

            userBeanInfoFundsBoolean0 = userBeanInfoFunds == null;

            userBeanInfoTotalFundsBoolean0 = userBeanInfoTotalFunds == null;

            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags = userBeanInfoWithDrawFundsBoolean0 ? dirtyFlags | 0x10L : dirtyFlags | 0x8L;
            }

            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags = userBeanInfoFundsBoolean0 ? dirtyFlags | 0x400L : dirtyFlags | 0x200L;
            }

            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags = userBeanInfoTotalFundsBoolean0 ? dirtyFlags | 0x100L : dirtyFlags | 0x80L;
            }

            //最终获取
            beanRealWithDrawFunds = userBeanInfoWithDrawFundsBoolean0 ? 0 : userBeanInfoWithDrawFunds; //最终可提现书豆数量

            beanRealFunds = userBeanInfoFundsBoolean0 ? 0 : userBeanInfoFunds; //最终可用书豆数量

            beanRealTotalFunds = userBeanInfoTotalFundsBoolean0 ? 0 : userBeanInfoTotalFunds; //最终当前账户书豆真实总计

            //真实可提现书豆
            userBeanInfoWithDrawFundsToString = String.valueOf(beanRealWithDrawFunds);

            //真实总计的的书豆数量
            userBeanInfoTotalFundsToString = String.valueOf(beanRealTotalFunds);

            //真实的可用的书豆数量
            userBeanInfoFundsToString = String.valueOf(beanRealFunds);
        }

        if (flag6 != 0) {
            // A null listener leaves onClickListener null, which clears the click handler on all
            // three views.
            if (onClickEvent != null) {
                if (mOnClickEventOnClickListener == null) {
                    mOnClickEventOnClickListener = new OnClickListenerImpl();
                }

                // setValue returns the shared wrapper, so every bind hands the views the same
                // object pointing at the latest listener.
                onClickListener = mOnClickEventOnClickListener.setValue(onClickEvent);
            }
        }

        if (flag6 != 0) {
            btnOperator.setOnClickListener(onClickListener);
            btnReloadData.setOnClickListener(onClickListener);
            dtWithdrawCashRecord.setOnClickListener(onClickListener);
        }

        // txtFrozenBeans receives the WithDrawFunds value, txtTotalBeans receives TotalFunds and
        // txtUseableBeans receives Funds.
        if (flag5 != 0) {
            //操作
            btnOperator.setVisibility(operatorVisibility);

            //账户冻结
            TextViewBindingAdapter.setText(this.txtFrozenBeans, userBeanInfoWithDrawFundsToString);

            //账户总计
            TextViewBindingAdapter.setText(this.txtTotalBeans, userBeanInfoTotalFundsToString);

            //可用余额
            TextViewBindingAdapter.setText(this.txtUseableBeans, userBeanInfoFundsToString);
        }
    }

    @NonNull
    public static ActivityMyBeansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot,
                android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBeansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with an optional parent, and DataBindingUtil builds the binding from the
        // inflated view.
        return android.databinding.DataBindingUtil
                .<ActivityMyBeansBinding>inflate(inflater, R.layout.activity_my_beans, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static ActivityMyBeansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBeansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then bind checks the root tag before constructing
        // the binding.
        return bind(inflater.inflate(R.layout.activity_my_beans, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyBeansBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBeansBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including an
        // untagged one, throws.
        if (!"layout/activity_my_beans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyBeansBinding(bindingComponent, view);
    }

    /**
     * Lets the views keep one listener object while the listener it wraps changes between binds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(
                android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so the views' handler is cleared instead of being
            // given a wrapper with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
