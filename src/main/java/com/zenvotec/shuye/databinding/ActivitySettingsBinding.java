/*
 * Binds the settings layout to one click listener shared by the logout button and the
 * check-upgrade, clear-cache and customer-call rows. The toolbar and the version-name text are
 * only looked up by id and exposed as fields. setOnClickEvent sets bit 0x1 of mDirtyFlags and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under a lock, then
 * reassigns all four listeners when either bit is set. Static inflate and bind build an instance
 * from the activity_settings layout, and bind insists that the root's tag names that layout.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.framework.component.widget.textview.DoubleColumnTextView;
import com.zenvotec.shuye.R;

public class ActivitySettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnLgout;
    @NonNull
    public final DoubleColumnTextView dtCheckUpgrade;
    @NonNull
    public final DoubleColumnTextView dtClearCache;
    @NonNull
    public final DoubleColumnTextView dtCustomerCall;
    /**
     * One wrapper is shared by all four views. It is created lazily and reused, so a new listener
     * only replaces its delegate.
     */
    private OnClickListenerImpl mOnClickEventOnClickListener;
    /**
     * Pending-change bits, 0x1 for the listener and 0x2 for a full invalidation, read and written
     * only while synchronized on this.
     */
    private long mDirtyFlags;
    @Nullable
    private OnClickListener mOnClickEvent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtVersionName;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.txtVersionName, 6);
    }

    public ActivitySettingsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots cover indices 0 through 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivitySettingsBinding.sIncludes, ActivitySettingsBinding.sViewsWithIds);
        this.btnLgout = (TextView) bindings[4];
        // Tags are reset to null after lookup, since they only served to find the views.
        this.btnLgout.setTag(null);
        this.dtCheckUpgrade = (DoubleColumnTextView) bindings[2];
        this.dtCheckUpgrade.setTag(null);
        this.dtClearCache = (DoubleColumnTextView) bindings[1];
        this.dtClearCache.setTag(null);
        this.dtCustomerCall = (DoubleColumnTextView) bindings[3];
        this.dtCustomerCall.setTag(null);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        this.txtVersionName = (TextView) bindings[6];
        this.setRootTag(root);
        // Replaces the -1 start value with bit 0x2, so the first pass assigns every listener.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough, because the 0x3 mask in executeBindings includes it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 35, the id that setOnClickEvent reports, is accepted. Other ids return false and
        // change nothing, and a non-listener value fails at the cast.
        if (35 == variableId) {
            this.setOnClickEvent((OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickEvent(@Nullable final OnClickListener OnClickEvent) {
        // Set before the bit, so the next pass sees the new listener.
        this.mOnClickEvent = OnClickEvent;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnClickEvent() {
        return this.mOnClickEvent;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, because the superclass was told there are zero fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a listener set mid-pass mark its bit again and trigger
            // one more pass.
            this.mDirtyFlags = 0L;
        }
        final OnClickListener onClickEvent = this.mOnClickEvent;
        OnClickListenerImpl onClickEventImpl = null;
        // Example: right after construction the flags are 0x2 and the listener is null, so this
        // test fails and the four views get null listeners. Once a listener is set, bit 0x1 makes
        // the shared wrapper attach to all four views.
        if ((dirtyFlags & 0x3L) != 0x0L && onClickEvent != null) {
            if (this.mOnClickEventOnClickListener == null) {
                this.mOnClickEventOnClickListener = new OnClickListenerImpl();
            }
            onClickEventImpl = this.mOnClickEventOnClickListener.setValue(onClickEvent);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.btnLgout.setOnClickListener(onClickEventImpl);
            this.dtCheckUpgrade.setOnClickListener(onClickEventImpl);
            this.dtClearCache.setOnClickListener(onClickEventImpl);
            this.dtCustomerCall.setOnClickListener(onClickEventImpl);
        }
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The DataBindingUtil path can attach the view to root. The inflater-only overload
        // inflates without a parent and relies on bind's tag check.
        return (ActivitySettingsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_settings, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any root not tagged as this layout, including one with a
        // null tag.
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingsBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements OnClickListener {
        private OnClickListener value;

        public OnClickListenerImpl setValue(final OnClickListener value) {
            this.value = value;
            // A null delegate gives null, so the views end up with no listener instead of a
            // wrapper that would throw on click.
            return (this.value == null) ? null : this;
        }

        public void onClick(final View view) {
            this.value.onClick(view);
        }
    }
}
