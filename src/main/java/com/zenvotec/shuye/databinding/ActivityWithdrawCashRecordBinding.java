/*
 * Wraps an inflated withdrawal-record layout and holds direct references to its root LinearLayout,
 * loader layout, toolbar and pull-to-refresh list. All the static inflate and bind entry points
 * end in the constructor, which maps the view tree into a 4-slot array and then calls
 * invalidateAll. An onClickEvent listener can be set through setOnClickEvent or setVariable, but
 * executeBindings only clears the dirty flags and writes nothing to any view, so the listener is
 * only handed back by getOnClickEvent.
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

import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout;
import com.zenvotec.shuye.R;

public class ActivityWithdrawCashRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private android.view.View.OnClickListener mOnClickEvent;
    static {
        // These views are found by resource id rather than by binding tag, and each id maps to its
        // slot in the mapBindings array: the toolbar goes to 2 and the list to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.lvWitdrawCashRecord, 3);
    }
    // views
    @NonNull
    public final LoaderLayout loaderLayout;
    @NonNull
    public final com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshListView lvWitdrawCashRecord;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityWithdrawCashRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 and 1 hold the tagged root and loader layout, and slots 2 and 3 hold the views
        // listed in sViewsWithIds, so the count of 4 must cover every slot index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loaderLayout = (LoaderLayout) bindings[1];
        // mapBindings found slots 0 and 1 through their view tags, and those tags are cleared
        // here; setRootTag then stores this binding on the root.
        this.loaderLayout.setTag(null);
        this.lvWitdrawCashRecord = (com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshListView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is scheduled, and hasPendingBindings
        // returns true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation, and it simply replaces the initial -1
                // because setOnClickEvent sets no bit of its own.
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
                // Any id other than 35 makes this return false, so a caller setting variables
                // generically can tell the layout has no such variable; a non-listener object
                // passed for 35 fails the cast with ClassCastException.
                setOnClickEvent((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mOnClickEvent = OnClickEvent;
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so there is no field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so a change that arrives during a pass
        // sets a fresh bit for the next pass; the snapshot is not read further here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityWithdrawCashRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawCashRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the inflated
        // root must carry the expected layout tag.
        return bind(inflater.inflate(R.layout.activity_withdraw_cash_record, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawCashRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawCashRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout, and the cast assumes that class
        // is this one.
        return (ActivityWithdrawCashRecordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_cash_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawCashRecordBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawCashRecordBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // presume binding to this layout if the tag is right.
        if (!"layout/activity_withdraw_cash_record_0".equals(view.getTag())) { 
            // Any other tag, a null one included, stops binding with an exception whose message
            // shows the tag that was found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawCashRecordBinding(bindingComponent, view);
    }
}
