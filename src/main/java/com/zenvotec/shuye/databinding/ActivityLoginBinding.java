/*
 * Wraps the inflated login layout, keeps typed references to its five child views, and attaches
 * one caller-supplied click listener to the three text buttons. Callers obtain it through inflate
 * or bind and then call setOnClickEvent, which sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears mDirtyFlags under the object lock and pushes the listener
 * onto the buttons. The two edit fields are exposed for direct use and never receive bound values.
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

import com.zenvotec.framework.component.widget.textview.CleanableEditText;
import com.zenvotec.shuye.R;

/**
 * Binds activity_login and routes onClickEvent to its three buttons.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two edit fields are located by resource id, into slots 4 and 5. mapBindings
        // fills slots 0 to 3 from binding tags in the layout, and the constructor clears those
        // tags once each slot is read.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etLoginName, 4);
        sViewsWithIds.put(R.id.etLoginPassword, 5);
    }
    // views
    @NonNull
    public final TextView btnForgetPwd;
    @NonNull
    public final TextView btnLoginNow;
    @NonNull
    public final TextView btnRegisterNow;
    @NonNull
    public final CleanableEditText etLoginName;
    @NonNull
    public final CleanableEditText etLoginPassword;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private View.OnClickListener mOnClickEvent;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnForgetPwd = (TextView) bindings[3];
        this.btnForgetPwd.setTag(null);
        this.btnLoginNow = (TextView) bindings[1];
        this.btnLoginNow.setTag(null);
        this.btnRegisterNow = (TextView) bindings[2];
        this.btnRegisterNow.setTag(null);
        this.etLoginName = (CleanableEditText) bindings[4];
        this.etLoginPassword = (CleanableEditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks the listener and 0x2 a full rebind. The field starts at -1 with every
            // bit set, and this assignment replaces whatever is pending, since 0x2 alone makes
            // executeBindings apply every binding.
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
        // Only id 35, the id setOnClickEvent reports to notifyPropertyChanged, is accepted. Any
        // other id returns false, and a value that is not a View.OnClickListener fails the cast.
        if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        // The field is written outside the lock, which guards only the bits; executeBindings reads
        // the field after taking its snapshot of them.
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setter running during this pass sets
            // its bit afresh and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickEvent = mOnClickEvent;
        OnClickListenerImpl onClickEventListener = null;
        // 0x3 covers the listener bit and the full-rebind bit. Example: right after construction
        // the flags are 0x2, and 0x2 & 0x3 is non-zero, so the buttons are assigned; with no
        // listener set they get null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (onClickEvent != null) {
                // One wrapper is created lazily and reused, with only its target replaced.
                if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                onClickEventListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
            this.btnForgetPwd.setOnClickListener(onClickEventListener);
            this.btnLoginNow.setOnClickListener(onClickEventListener);
            this.btnRegisterNow.setOnClickListener(onClickEventListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // A null target yields null, so the view gets no listener instead of a wrapper with
            // nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through unchanged, so the one target can tell which button
            // fired.
            this.value.onClick(arg0);
        }
    }
    // Static variants
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root-tag check applies.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or with no tag, throws RuntimeException here before the
        // constructor's casts run.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
