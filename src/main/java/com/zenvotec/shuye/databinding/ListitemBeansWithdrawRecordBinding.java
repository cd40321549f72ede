/*
 * Gives typed access to the root LinearLayout and four TextViews of one inflated row layout, with
 * no variables or observables bound. Every inflate overload ends in a bind call, which checks the
 * root's layout tag and runs the constructor. The constructor resolves all views in one tree walk
 * and marks the binding dirty. The single dirty bit only records that a rebind is pending, and
 * executeBindings clears it without touching any view.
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

/**
 * Binds listitem_beans_withdraw_record. Every view is found by id; the adapter fills them.
 */
public class ListitemBeansWithdrawRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings returns; slot 0 is taken by the
        // root, so the TextViews use slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtBalancePaymentDescription, 1);
        sViewsWithIds.put(R.id.txtDateTime, 2);
        sViewsWithIds.put(R.id.txtWithdrawState, 3);
        sViewsWithIds.put(R.id.txtWithdrawMoney, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtBalancePaymentDescription;
    @NonNull
    public final TextView txtDateTime;
    @NonNull
    public final TextView txtWithdrawMoney;
    @NonNull
    public final TextView txtWithdrawState;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public ListitemBeansWithdrawRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 is the root plus the four ids, and the slots follow sViewsWithIds. That is
        // why txtWithdrawMoney comes from slot 4 and txtWithdrawState from slot 3, although they
        // are declared the other way round.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root still carries the layout tag that bind checked; it is cleared here before
        // setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.txtBalancePaymentDescription = (TextView) bindings[1];
        this.txtDateTime = (TextView) bindings[2];
        this.txtWithdrawMoney = (TextView) bindings[4];
        this.txtWithdrawState = (TextView) bindings[3];
        setRootTag(root);
        // The binding starts with the dirty bit set, so hasPendingBindings is true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever used; with nothing bound, it stands for the whole layout.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock, and the copy is not used further, so a
            // pass only ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Static variants
    @NonNull
    public static ListitemBeansWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemBeansWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListitemBeansWithdrawRecordBinding>inflate(inflater, R.layout.listitem_beans_withdraw_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListitemBeansWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemBeansWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root gets no layout params from a
        // container; bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.listitem_beans_withdraw_record, null, false), bindingComponent);
    }
    @NonNull
    public static ListitemBeansWithdrawRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemBeansWithdrawRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Data binding tags a binding layout's root with "layout/<name>_0". A view from any other
        // layout, or one whose tag was replaced, is rejected here.
        if (!"layout/listitem_beans_withdraw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemBeansWithdrawRecordBinding(bindingComponent, view);
    }
}
