/*
 * Binds the withdraw-record list item layout: a root LinearLayout and four TextViews exposed as
 * public fields for callers to fill. The static inflate and bind methods either inflate the layout
 * or wrap an existing view, check its layout tag, and build the binding. The constructor maps the
 * views into slots and schedules a first rebind. There are no bound variables, so the dirty-flag
 * bookkeeping only tracks whether a rebind is pending.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.shuye.R;

public class ListitemWithdrawRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView txtBeanStatus;
    @NonNull
    public final TextView txtBenasMoney;
    @NonNull
    public final TextView txtOperatorStatus;
    @NonNull
    public final TextView txtRecordTime;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtRecordTime, 1);
        sViewsWithIds.put(R.id.txtBeanStatus, 2);
        sViewsWithIds.put(R.id.txtOperatorStatus, 3);
        sViewsWithIds.put(R.id.txtBenasMoney, 4);
    }

    public ListitemWithdrawRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once, placing the root at index 0 and each id listed in
        // sViewsWithIds at its mapped index; the casts below depend on these indices.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root; setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.txtBeanStatus = (TextView) bindings[2];
        this.txtBenasMoney = (TextView) bindings[4];
        this.txtOperatorStatus = (TextView) bindings[3];
        this.txtRecordTime = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the layout has no variables to track separately.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always reports success, for any id, because the layout declares no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flags to zero under the lock; no view is written, so the TextViews
        // show whatever callers set on them.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ListitemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListitemWithdrawRecordBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_withdraw_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListitemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.listitem_withdraw_record, null, false), bindingComponent);
    }

    @NonNull
    public static ListitemWithdrawRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemWithdrawRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout fails the check with a RuntimeException naming
        // the tag it actually has.
        if (!"layout/listitem_withdraw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemWithdrawRecordBinding(bindingComponent, view);
    }
}
