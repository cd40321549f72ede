/*
 * Shows one bean record in a row of three TextViews: its explanation, its creation time, and a
 * signed amount whose colour depends on the sign. setBeanRecordInfo or setVariable stores the
 * record, ORs bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the
 * lock. For bit 0x1 or the full-refresh bit 0x2, it copies the record's fields, unboxes Funds, and
 * writes all three texts and the amount colour together. A null record or a null Funds shows empty
 * texts and an amount of 0.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanRecordInfoEntity;

/**
 * Binds listitem_beans_balance_payment: the explanation, time and signed amount of beanRecordInfo.
 * Bits: 0x1 record, 0x2 all.
 */
public class ListitemBeansBalancePaymentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtBalancePaymentDescription;
    @NonNull
    public final TextView txtBeansCount;
    @NonNull
    public final TextView txtDateTime;
    // variables
    @Nullable
    private UserBeanRecordInfoEntity mBeanRecordInfo;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public ListitemBeansBalancePaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and three tagged TextViews. bindings[1] is the explanation,
        // bindings[2] the time and bindings[3] the amount.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtBalancePaymentDescription = (TextView) bindings[1];
        this.txtBalancePaymentDescription.setTag(null);
        this.txtBeansCount = (TextView) bindings[3];
        this.txtBeansCount.setTag(null);
        this.txtDateTime = (TextView) bindings[2];
        this.txtDateTime.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the row is filled even before any record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 & 0x3 = 2, so a full pass with no record shows empty texts and an amount of 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. A value of another type throws ClassCastException at the cast,
        // and any other id returns false.
        if (1 == variableId) {
            setBeanRecordInfo((UserBeanRecordInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBeanRecordInfo(@Nullable UserBeanRecordInfoEntity BeanRecordInfo) {
        this.mBeanRecordInfo = BeanRecordInfo;
        synchronized(this) {
            // There is no equality check, so setting the same record again still rewrites the
            // whole row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public UserBeanRecordInfoEntity getBeanRecordInfo() {
        return mBeanRecordInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock the setter uses, so a record set during
            // this pass triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserBeanRecordInfoEntity beanRecordInfo = mBeanRecordInfo;
        // These defaults are kept when the record is null.
        String beanRecordInfoExplain = null;
        String beanRecordInfoCreationTime = null;
        Integer beanRecordInfoFunds = null;
        int beanRecordInfoFundsValue = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (beanRecordInfo != null) {
                beanRecordInfoExplain = beanRecordInfo.Explain;
                beanRecordInfoCreationTime = beanRecordInfo.CreationTime;
                beanRecordInfoFunds = beanRecordInfo.Funds;
            }
            // safeUnbox turns a null Funds into 0 instead of throwing NullPointerException.
            beanRecordInfoFundsValue = ViewDataBinding.safeUnbox(beanRecordInfoFunds);
            // A null explanation or time reaches the TextView as null, which it shows as empty
            // text.
            TextViewBindingAdapter.setText(this.txtBalancePaymentDescription, beanRecordInfoExplain);
            TextViewBindingAdapter.setText(this.txtDateTime, beanRecordInfoCreationTime);
            // income shows "+5豆" in colorPrimary, spending "-5豆" in gray_90
            TextViewBindingAdapter.setText(this.txtBeansCount, (beanRecordInfoFundsValue > 0 ? "+" : "") + beanRecordInfoFundsValue + "\u8c46");
            // Uses the same > 0 test as the sign. Funds of 0 or null gives "0" plus the suffix, in
            // gray_90 and with no sign. Funds of 1 gives "+1" in colorPrimary.
            this.txtBeansCount.setTextColor(getColorFromResource(this.txtBeansCount, beanRecordInfoFundsValue > 0 ? R.color.colorPrimary : R.color.gray_90));
        }
    }
    // Static variants
    @NonNull
    public static ListitemBeansBalancePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemBeansBalancePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListitemBeansBalancePaymentBinding>inflate(inflater, R.layout.listitem_beans_balance_payment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListitemBeansBalancePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemBeansBalancePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.listitem_beans_balance_payment, null, false), bindingComponent);
    }
    @NonNull
    public static ListitemBeansBalancePaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemBeansBalancePaymentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is missing or from another layout throws RuntimeException here.
        if (!"layout/listitem_beans_balance_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemBeansBalancePaymentBinding(bindingComponent, view);
    }
}
