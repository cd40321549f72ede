/*
 * Binds a withdrawal layout whose hint, title text and two images switch on a Boolean isAlipay
 * variable, and routes clicks on btnSendSms, btnWithdrawNow and txtBenasMoney to one onClickEvent
 * listener. Each setter stores its value, sets its own bit in mDirtyFlags, notifies observers and
 * schedules a rebind. executeBindings then snapshots the bits and updates only the view groups
 * whose bits are set, passing the listener through a single reusable forwarding wrapper. Every
 * construction path goes through a layout-tag check and ends with invalidateAll, so the first pass
 * refreshes everything.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotec.shuye.R;

public class ActivityWithdrawToAlipayWechatBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Null is allowed and is read as false when the bindings run.
     */
    @Nullable
    private Boolean mIsAlipay;
    @Nullable
    private android.view.View.OnClickListener mOnClickEvent;
    static {
        // Ids of views that get no binding expressions; they fill slots 8 to 13, above the tagged
        // views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.txtBeanInfo, 9);
        sViewsWithIds.put(R.id.txtRateConversion, 10);
        sViewsWithIds.put(R.id.txtComissionMoney, 11);
        sViewsWithIds.put(R.id.etSmsCode, 12);
        sViewsWithIds.put(R.id.etBeansCount, 13);
    }
    // views
    @NonNull
    public final android.widget.TextView btnSendSms;
    @NonNull
    public final android.widget.TextView btnWithdrawNow;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etAccount;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etBeansCount;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etSmsCode;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView txtBeanInfo;
    @NonNull
    public final android.widget.TextView txtBenasMoney;
    @NonNull
    public final android.widget.TextView txtComissionMoney;
    @NonNull
    public final android.widget.TextView txtRateConversion;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityWithdrawToAlipayWechatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: 0 through 7 are the tagged views this binding updates, and 8 through 13 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnSendSms = (android.widget.TextView) bindings[5];
        this.btnSendSms.setTag(null);
        this.btnWithdrawNow = (android.widget.TextView) bindings[7];
        this.btnWithdrawNow.setTag(null);
        this.etAccount = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[4];
        this.etAccount.setTag(null);
        this.etBeansCount = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[13];
        this.etSmsCode = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
        this.txtBeanInfo = (android.widget.TextView) bindings[9];
        this.txtBenasMoney = (android.widget.TextView) bindings[6];
        this.txtBenasMoney.setTag(null);
        this.txtComissionMoney = (android.widget.TextView) bindings[11];
        this.txtRateConversion = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Only the invalidateAll bit is set, so the first pass treats both variables as changed
        // while both are still null. The hint, text and images therefore take their isAlipay-false
        // choice, and the three click targets get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidateAll bit, which both update masks in executeBindings
                // include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 10: isAlipay, 35: onClickEvent
            if (10 == variableId) {
                // A wrong object type for either id fails its cast with ClassCastException; ids
                // other than 10 and 35 return false without touching the binding.
                setIsAlipay((Boolean) variable);
            }
            else if (35 == variableId) {
                setOnClickEvent((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setIsAlipay(@Nullable Boolean IsAlipay) {
        this.mIsAlipay = IsAlipay;
        synchronized(this) {
            // Bit 0x1 marks isAlipay, and OR-ing keeps bits already pending from other setters
            // until executeBindings clears them all at once.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change right away, while the views wait for the scheduled rebind,
        // so several setter calls made before it runs share one pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsAlipay() {
        return mIsAlipay;
    }

    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            // Bit 0x2 marks onClickEvent, and only the listener block reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets a fresh bit and gets its own later pass; the variable fields themselves
            // are read after the lock is released.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAlipay = mIsAlipay;
        java.lang.String etAccountHint = null;
        android.graphics.drawable.Drawable mboundView2Drawable = null;
        android.graphics.drawable.Drawable mboundView3Drawable = null;
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        java.lang.String mboundView1Text = null;
        android.view.View.OnClickListener onClickEventOnClickAndroidViewViewOnClickListener = null;

        // 0x5 is isAlipay or invalidateAll. For example, after only setIsAlipay(true) the flags
        // are 0x1: 0x1 & 0x5 is nonzero, so text and images are recomputed, while 0x1 & 0x6 is
        // zero, so the listeners are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null isAlipay counts as false, so each of these four values takes its second
                // choice until the variable is set to true.
                etAccountHint = (((isAlipay) != (null)) ? (isAlipay) : (false))?("请输入支付宝账号"):("请输入微信号");
                // Each drawable is loaded through the resources of the view it will be shown in.
                mboundView2Drawable = (((isAlipay) != (null)) ? (isAlipay) : (false))?(getDrawableFromResource(mboundView2, R.drawable.ic_pay_alipay)):(getDrawableFromResource(mboundView2, R.drawable.ic_pay_wechat));
                mboundView1Text = "提现到"+((((isAlipay) != (null)) ? (isAlipay) : (false))?("支付宝"):("微信"));
                mboundView3Drawable = (((isAlipay) != (null)) ? (isAlipay) : (false))?(getDrawableFromResource(mboundView3, R.drawable.ic_pay_alipay_small)):(getDrawableFromResource(mboundView3, R.drawable.ic_pay_wechat_small));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With no listener the local stays null, so the three views below lose any earlier
                // listener.
                if (onClickEvent != null) {
                    // one reusable wrapper forwards clicks to onClickEvent
                    if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null value setValue returns the wrapper itself, so the same
                    // instance is reattached on each pass and only its target changes.
                    onClickEventOnClickAndroidViewViewOnClickListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
                }


                this.btnSendSms.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
                this.btnWithdrawNow.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
                this.txtBenasMoney.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
        }
        // Uses the same mask as the first block, so these values were always computed in this pass
        // before being written.
        if ((dirtyFlags & 0x5L) != 0) {

            this.etAccount.setHint(etAccountHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Drawable);
        }
    }
    @NonNull
    public static ActivityWithdrawToAlipayWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawToAlipayWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; bind then requires the root to carry this
        // layout's tag.
        return bind(inflater.inflate(R.layout.activity_withdraw_to_alipay_wechat, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawToAlipayWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawToAlipayWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWithdrawToAlipayWechatBinding) DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_to_alipay_wechat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawToAlipayWechatBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawToAlipayWechatBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // presume binding to this layout if the tag is right.
        if (!"layout/activity_withdraw_to_alipay_wechat_0".equals(view.getTag())) { 
            // A missing or different tag throws, so a view from another layout is never bound
            // here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawToAlipayWechatBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): isAlipay
        flag 1 (0x2L): onClickEvent
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Never null while the wrapper is attached to a view, because setValue returns null
         * instead of the wrapper when it is given null.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Clicks reach whichever listener the most recent setValue stored.
            this.value.onClick(view);
        }
    }

}
