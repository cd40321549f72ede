/*
 * Binds the school-area chooser layout to one click listener, which is attached to the OK button.
 * The title text and the wheel view are only looked up by id and exposed as fields, with no values
 * bound to them. setOnClickEvent sets bit 0x1 in mDirtyFlags and invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under a lock, then reassigns the button's listener if
 * either bit was set. Static inflate and bind build an instance from the
 * activity_school_area_chooser layout, and bind rejects a root whose tag does not name it.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.shuye.R;
import com.wx.wheelview.widget.WheelView;

public class ActivitySchoolAreaChooserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnOk;
    /**
     * Created on the first non-null listener and kept, so a later listener only swaps its
     * delegate.
     */
    private OnClickListenerImpl mOnClickEventOnClickListener;
    /**
     * Pending-change bits, 0x1 for the listener and 0x2 for a full invalidation, guarded by
     * synchronizing on this.
     */
    private long mDirtyFlags;
    @Nullable
    private OnClickListener mOnClickEvent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final WheelView wvSchoolArea;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.wvSchoolArea, 3);
    }

    public ActivitySchoolAreaChooserBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots, one for each index 0 through 3 read below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivitySchoolAreaChooserBinding.sIncludes, ActivitySchoolAreaChooserBinding.sViewsWithIds);
        this.btnOk = (TextView) bindings[1];
        // Reset to null after lookup, since the tag only served to locate the button.
        this.btnOk.setTag(null);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        this.txtTitle = (TextView) bindings[2];
        this.wvSchoolArea = (WheelView) bindings[3];
        this.setRootTag(root);
        // Replaces the -1 start value with bit 0x2 alone, which is enough for the first pass to
        // attach the listener.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies within the 0x3 mask that executeBindings checks, so a full invalidation
            // reassigns the button's listener.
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
        // 35 matches the id that setOnClickEvent passes to notifyPropertyChanged. Other ids return
        // false and leave the state unchanged, and a non-listener value throws at the cast.
        if (35 == variableId) {
            this.setOnClickEvent((OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickEvent(@Nullable final OnClickListener OnClickEvent) {
        // Stored before the bit is set, so the next pass reads the new listener.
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
        // Never reacts, because the superclass was told there are zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a listener set during this pass marks bit 0x1 again
            // and schedules another pass.
            this.mDirtyFlags = 0L;
        }
        final OnClickListener onClickEvent = this.mOnClickEvent;
        OnClickListenerImpl onClickEventImpl = null;
        // Example: after setOnClickEvent(null), bit 0x1 is set but onClickEvent is null, so
        // onClickEventImpl stays null and the button's listener is removed.
        if ((dirtyFlags & 0x3L) != 0x0L && onClickEvent != null) {
            if (this.mOnClickEventOnClickListener == null) {
                this.mOnClickEventOnClickListener = new OnClickListenerImpl();
            }
            onClickEventImpl = this.mOnClickEventOnClickListener.setValue(onClickEvent);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.btnOk.setOnClickListener(onClickEventImpl);
        }
    }

    @NonNull
    public static ActivitySchoolAreaChooserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySchoolAreaChooserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The DataBindingUtil path can attach the view to root. The overload below inflates
        // without a parent and goes through the tag check in bind.
        return (ActivitySchoolAreaChooserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_school_area_chooser, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySchoolAreaChooserBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySchoolAreaChooserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_school_area_chooser, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySchoolAreaChooserBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySchoolAreaChooserBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root that was not inflated from this layout fails this tag check with a
        // RuntimeException.
        if (!"layout/activity_school_area_chooser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySchoolAreaChooserBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements OnClickListener {
        private OnClickListener value;

        public OnClickListenerImpl setValue(final OnClickListener value) {
            this.value = value;
            // A null delegate yields null, so the button ends up with no listener rather than a
            // wrapper whose onClick would throw NullPointerException.
            return (this.value == null) ? null : this;
        }

        public void onClick(final View view) {
            this.value.onClick(view);
        }
    }
}
