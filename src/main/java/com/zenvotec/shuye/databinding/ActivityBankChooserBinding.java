/*
 * Binds the bank-chooser layout's views to fields and wires one click-listener variable to the OK
 * button. The constructor looks up views through mapBindings. The root and btnOk are found by tag
 * in slots 0 and 1, and txtTitle and wvBank are found by id in slots 2 and 3. setOnClickEvent
 * marks bit 0x1 and requests a rebind. executeBindings then snapshots and clears the flags and
 * sets the listener, wrapped in a reused OnClickListenerImpl, on btnOk. All reads and writes of
 * mDirtyFlags happen inside synchronized(this).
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
import com.wx.wheelview.widget.WheelView;

public class ActivityBankChooserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by resource id. Each value here is the slot
        // they occupy in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.wvBank, 3);
    }
    // views
    @NonNull
    public final TextView btnOk;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final WheelView wvBank;
    // variables
    @Nullable
    private View.OnClickListener mOnClickEvent;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    // runtime flag id token
    private long mDirtyFlags = -1L;
    public ActivityBankChooserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers slots 0 to 3. Adding a view to the layout requires raising it and
        // extending sViewsWithIds or the tag mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnOk = (TextView) bindings[1];
        // Only the views found by tag have their lookup tag cleared. txtTitle and wvBank keep
        // theirs.
        this.btnOk.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle = (TextView) bindings[2];
        this.wvBank = (WheelView) bindings[3];
        setRootTag(root);
        // Calling invalidateAll here forces the first pass to apply the current listener, which
        // may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit 0x2, replacing any pending bits rather than
                // combining with them. The 0x3 test in executeBindings still covers it.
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
        // 35 is the id for onClickEvent, and notifyPropertyChanged uses the same id. Any other id
        // leaves the binding unchanged and returns false.
        if (35 == variableId) {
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
            // Bit 0x1 alone is enough for btnOk to be refreshed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        // The rebind is only requested here, so btnOk keeps its old listener until executeBindings
        // runs.
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every change arrives through setOnClickEvent.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the flags under the lock keeps a concurrent
            // setter's bit for the following pass. For example, flags 0x3 become a local copy of
            // 0x3 and the field becomes 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = mOnClickEvent;
        OnClickListenerImpl androidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null listener leaves the wrapper result null, so btnOk is cleared instead of
                // keeping a stale handler.
                if (androidViewViewOnClickListener != null) {
                    // One wrapper instance is kept for the binding's lifetime and retargeted on
                    // each pass.
                    if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    androidViewViewOnClickListener1 = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(androidViewViewOnClickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnOk.setOnClickListener(androidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A wrapper is only handed out while it has a target. For a null value the result is
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwarding is safe from null here because a wrapper with a null target is never
            // installed.
            this.value.onClick(arg0);
        }
    }
    // Static variants
    @NonNull
    public static ActivityBankChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBankChooserBinding>inflate(inflater, com.zenvotec.shuye.R.layout.activity_bank_chooser, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBankChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and without attaching, and bind then checks the root
        // tag.
        return bind(inflater.inflate(com.zenvotec.shuye.R.layout.activity_bank_chooser, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBankChooserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankChooserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must be tagged with this layout's tag. Otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/activity_bank_chooser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankChooserBinding(bindingComponent, view);
    }
}
