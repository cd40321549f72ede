/*
 * Binds the bank-card withdrawal layout, exposing its toolbar, text views and CleanableEditText
 * fields, and routes clicks on btnChooseBank, btnSendSms, btnWithdrawNow and txtBenasMoney to one
 * onClickEvent listener. setOnClickEvent stores the listener, sets the 0x1 dirty bit, notifies
 * observers and schedules a rebind. executeBindings snapshots and clears the bits and, when that
 * bit or the invalidateAll bit is set, reattaches the listener through a single reusable
 * forwarding wrapper. The input fields and info texts only get references and no binding
 * expression writes to them; every construction path ends in invalidateAll, so the first pass
 * attaches the current listener, or none.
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

public class ActivityWithdrawToBankCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private android.view.View.OnClickListener mOnClickEvent;
    static {
        // Views found by id that have no binding expressions, filling slots 5 to 13; slots 0 to 4
        // are the tagged root and the four click targets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.txtBeanInfo, 6);
        sViewsWithIds.put(R.id.txtRateConversion, 7);
        sViewsWithIds.put(R.id.txtComissionMoney, 8);
        sViewsWithIds.put(R.id.etBankName, 9);
        sViewsWithIds.put(R.id.etBankAccount, 10);
        sViewsWithIds.put(R.id.etUserName, 11);
        sViewsWithIds.put(R.id.etSmsCode, 12);
        sViewsWithIds.put(R.id.etBeansCount, 13);
    }
    // views
    @NonNull
    public final android.widget.TextView btnChooseBank;
    @NonNull
    public final android.widget.TextView btnSendSms;
    @NonNull
    public final android.widget.TextView btnWithdrawNow;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etBankAccount;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etBankName;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etBeansCount;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etSmsCode;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etUserName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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

    public ActivityWithdrawToBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 must exceed the highest slot index read below, which is 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnChooseBank = (android.widget.TextView) bindings[1];
        this.btnChooseBank.setTag(null);
        this.btnSendSms = (android.widget.TextView) bindings[2];
        this.btnSendSms.setTag(null);
        this.btnWithdrawNow = (android.widget.TextView) bindings[4];
        this.btnWithdrawNow.setTag(null);
        this.etBankAccount = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[10];
        this.etBankName = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[9];
        this.etBeansCount = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[13];
        this.etSmsCode = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[12];
        this.etUserName = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        this.txtBeanInfo = (android.widget.TextView) bindings[6];
        this.txtBenasMoney = (android.widget.TextView) bindings[3];
        this.txtBenasMoney.setTag(null);
        this.txtComissionMoney = (android.widget.TextView) bindings[8];
        this.txtRateConversion = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Sets only the invalidateAll bit, which the listener mask 0x3 includes, so the first pass
        // runs even if setOnClickEvent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a pending onClickEvent bit can be dropped because a
                // full invalidation also passes the 0x3 mask.
                mDirtyFlags = 0x2L;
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
            // 35: onClickEvent
            if (35 == variableId) {
                // Ids other than 35 return false and leave the binding untouched; a non-listener
                // object passed for 35 fails the cast.
                setOnClickEvent((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            // Bit 0x1 marks onClickEvent, and OR keeps the invalidateAll bit if it is still
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told at once, but the views change only when the scheduled rebind runs, so
        // repeated calls before it collapse into one pass that uses the last value.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and no rebind is
        // triggered this way.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset under the lock, so a setter racing with this pass sets
            // a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        android.view.View.OnClickListener onClickEventOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits in use; for example, flags of 0x2 after construction or 0x1 after a
        // setter both pass, and 0 means there is nothing to do.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves the local null, so the four views get
                // setOnClickListener(null) and lose any earlier listener.
                if (onClickEvent != null) {
                    // one reusable wrapper forwards clicks to onClickEvent
                    if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                        // Created once on first use and kept in the field, so later passes reuse
                        // it rather than allocating a new one.
                        mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Returns the wrapper itself, because onClickEvent is non-null on this path.
                    onClickEventOnClickAndroidViewViewOnClickListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
                }


                this.btnChooseBank.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
                this.btnSendSms.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
                this.btnWithdrawNow.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
                this.txtBenasMoney.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static ActivityWithdrawToBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawToBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach; bind then requires the inflated root to carry this layout's
        // tag.
        return bind(inflater.inflate(R.layout.activity_withdraw_to_bank_card, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawToBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawToBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWithdrawToBankCardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_to_bank_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawToBankCardBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawToBankCardBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // presume binding to this layout if the tag is right.
        if (!"layout/activity_withdraw_to_bank_card_0".equals(view.getTag())) { 
            // A missing or different tag throws, which covers a view inflated from another layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawToBankCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClickEvent
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Never null while the wrapper is attached, because for a null value setValue returns null
         * and that null is what the views receive.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the listener stored by the latest setValue.
            this.value.onClick(view);
        }
    }

}
