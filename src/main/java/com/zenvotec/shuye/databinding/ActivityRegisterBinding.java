/*
 * Binds the registration screen's layout to two values: a nullable Boolean that sets the
 * password-eye icon's tint, and one click listener shared by the register, send-SMS, password-eye
 * and school-area views. Each setter records its change as a bit in mDirtyFlags (0x1 for the
 * Boolean, 0x2 for the listener, 0x4 for a full invalidation) and requests a rebind.
 * executeBindings later reads and clears those bits under a lock and updates only the views whose
 * bits are set. Static inflate and bind methods build an instance from the activity_register
 * layout, and bind rejects any root whose tag does not name that layout.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.framework.component.widget.textview.CleanableEditText;
import com.zenvotec.shuye.R;

public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnRegisterNow;
    @NonNull
    public final TextView btnSendSms;
    @NonNull
    public final CleanableEditText etLoginPassword;
    @NonNull
    public final CleanableEditText etPhoneNumber;
    @NonNull
    public final CleanableEditText etSmsCode;
    @NonNull
    public final ImageView imgPasswordEye;
    /**
     * Created on the first non-null listener and kept, so a later listener only swaps its delegate
     * while the four views keep the same wrapper.
     */
    private OnClickListenerImpl mOnClickEventOnClickListener;
    @Nullable
    private Boolean mIsPasswordVisible;
    /**
     * Bitmask of pending changes: 0x1 is password visibility, 0x2 is the click listener and 0x4 is
     * a full invalidation. It is read and written only while synchronized on this.
     */
    private long mDirtyFlags;
    @Nullable
    private OnClickListener mOnClickEvent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout trChooseSchoolArea;
    @NonNull
    public final TextView txtSchoolArea;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.etPhoneNumber, 6);
        sViewsWithIds.put(R.id.etSmsCode, 7);
        sViewsWithIds.put(R.id.etLoginPassword, 8);
        sViewsWithIds.put(R.id.txtSchoolArea, 9);
    }

    public ActivityRegisterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Ten slots, one for each index 0 through 9 that the assignments below read.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, ActivityRegisterBinding.sIncludes, ActivityRegisterBinding.sViewsWithIds);
        this.btnRegisterNow = (TextView) bindings[4];
        // Reset to null after lookup, since the tag only served to locate the view.
        this.btnRegisterNow.setTag(null);
        this.btnSendSms = (TextView) bindings[1];
        this.btnSendSms.setTag(null);
        this.etLoginPassword = (CleanableEditText) bindings[8];
        this.etPhoneNumber = (CleanableEditText) bindings[6];
        this.etSmsCode = (CleanableEditText) bindings[7];
        this.imgPasswordEye = (ImageView) bindings[2];
        this.imgPasswordEye.setTag(null);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        (this.trChooseSchoolArea = (LinearLayout) bindings[3]).setTag(null);
        this.txtSchoolArea = (TextView) bindings[9];
        this.setRootTag(root);
        // Replaces the -1 start value with the invalidate bit alone and schedules the first
        // executeBindings pass.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x4 falls inside both masks 0x5 and 0x6, so one
            // pass refreshes the tint and every listener.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatches on the ids the setters pass to notifyPropertyChanged: 25 for password visibility
     * and 35 for the listener. Any other id returns false and changes nothing, and a value of the
     * wrong type throws at the cast.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            this.setIsPasswordVisible((Boolean) variable);
        } else if (35 == variableId) {
            this.setOnClickEvent((OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsPasswordVisible(@Nullable final Boolean IsPasswordVisible) {
        // Stored before bit 0x1 is set, so the rebind pass reads the new value. Null is accepted
        // and tints like false.
        this.mIsPasswordVisible = IsPasswordVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsPasswordVisible() {
        return this.mIsPasswordVisible;
    }

    public void setOnClickEvent(@Nullable final OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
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
        // Always false, because the superclass was given zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass marks its
            // bit again and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Object isPasswordVisible = this.mIsPasswordVisible;
        final OnClickListener onClickEvent = this.mOnClickEvent;
        final boolean isPasswordVisibleJavaLangObjectNull = (dirtyFlags & 0x5L) != 0x0L && isPasswordVisible == null;
        OnClickListenerImpl onClickEventImpl = null;
        // Mask 0x6 means a listener change or a full invalidation. A null listener leaves
        // onClickEventImpl null, so the views' listeners are cleared below.
        if ((dirtyFlags & 0x6L) != 0x0L && onClickEvent != null) {
            if (this.mOnClickEventOnClickListener == null) {
                this.mOnClickEventOnClickListener = new OnClickListenerImpl();
            }
            onClickEventImpl = this.mOnClickEventOnClickListener.setValue(onClickEvent);
        }
        // Boolean.TRUE.equals treats null as false, so null and FALSE both give the gray tint.
        final boolean isPasswordVisibleInt = (dirtyFlags & 0x5L) != 0x0L && Boolean.TRUE.equals(isPasswordVisible);
        if ((dirtyFlags & 0x5L) != 0x0L) {
            if (isPasswordVisibleJavaLangObjectNull) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            if (isPasswordVisibleInt) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // Example: setIsPasswordVisible(true) sets bit 0x1, and 0x1 & 0x5 is nonzero, so the tint
        // becomes colorPrimary. A later setOnClickEvent alone sets only 0x2, which leaves the tint
        // untouched and reassigns only the listeners. The 0 value is never applied, because the
        // tint step checks the same mask.
        final int colorToSetImgPasswordEye = (dirtyFlags & 0x5L) == 0x0L ? 0 : (isPasswordVisibleInt ? this.getColorFromResource(this.imgPasswordEye, R.color.colorPrimary) : this.getColorFromResource(this.imgPasswordEye, R.color.gray_80));
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.btnRegisterNow.setOnClickListener(onClickEventImpl);
            this.btnSendSms.setOnClickListener(onClickEventImpl);
            this.imgPasswordEye.setOnClickListener(onClickEventImpl);
            this.trChooseSchoolArea.setOnClickListener(onClickEventImpl);
        }
        // setImageTintList exists only from API 21, so older builds skip the tint step.
        if ((dirtyFlags & 0x5L) != 0x0L && this.getBuildSdkInt() >= 21) {
            this.imgPasswordEye.setImageTintList(Converters.convertColorToColorStateList(colorToSetImgPasswordEye));
        }
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the view can be attached to root. The inflater-only
        // overload instead inflates without a parent and then passes through bind's tag check.
        return (ActivityRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the tag that names this layout; any other tag, null included, fails
        // here with a RuntimeException.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to a delegate that can be replaced.
     */
    public static class OnClickListenerImpl implements OnClickListener {
        private OnClickListener value;

        public OnClickListenerImpl setValue(final OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate gives the views no listener at all, rather than a
            // wrapper whose onClick would throw NullPointerException.
            return (this.value == null) ? null : this;
        }

        public void onClick(final View view) {
            this.value.onClick(view);
        }
    }
}
