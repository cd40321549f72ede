/*
 * Binds a forgot-password screen's views to a nullable password-visibility flag and one click
 * listener shared by the send-code button, the submit button and the eye icon. Setters store a
 * value, set a dirty bit (0x1 flag, 0x2 listener, 0x4 full refresh) and request a rebind.
 * executeBindings snapshots and clears the bits under the object lock, recolors the eye icon for
 * mask 0x5 and reinstalls listeners for mask 0x6. The inflate and bind methods create instances,
 * and bind rejects views that lack this layout's root tag.
 */
package com.zenvotec.shuye.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenvotec.shuye.R;

public class ActivityForgetPasswordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.etPhoneNumber, 5);
        sViewsWithIds.put(R.id.etSmsCode, 6);
        sViewsWithIds.put(R.id.etLoginPassword, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView btnFindbackNow;
    @NonNull
    public final android.widget.TextView btnSendSms;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etLoginPassword;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etPhoneNumber;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etSmsCode;
    @NonNull
    public final android.widget.ImageView imgPasswordEye;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private Boolean mIsPasswordVisible;
    @Nullable
    private android.view.View.OnClickListener mOnClickEvent;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (0 is passed to super), so this never asks for a
        // rebind.
        return false;
    }
    public ActivityForgetPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indices 0 to 7; each cast below expects the layout to put that view type at
        // that slot, and throws ClassCastException otherwise.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnFindbackNow = (android.widget.TextView) bindings[3];
        // Clears the tags on the views that were found through tags; the input fields and toolbar,
        // found by id, are not touched.
        this.btnFindbackNow.setTag(null);
        this.btnSendSms = (android.widget.TextView) bindings[1];
        this.btnSendSms.setTag(null);
        this.etLoginPassword = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[7];
        this.etPhoneNumber = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[5];
        this.etSmsCode = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[6];
        this.imgPasswordEye = (android.widget.ImageView) bindings[2];
        this.imgPasswordEye.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        // Replaces the all-ones initial value with just 0x4, so the first pass both tints the eye
        // and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, because 0x4 alone matches both masks used in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 sets the flag and id 35 the listener. Other ids are ignored and return false. A
        // value of another type throws ClassCastException.
        if (25 == variableId) {
            setIsPasswordVisible((Boolean) variable);
        }
        else if (35 == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsPasswordVisible(@Nullable Boolean IsPasswordVisible) {
        // Accepts null, which executeBindings treats as false. It sets bit 0x1, notifies observers
        // of property 25 and schedules a rebind, so the icon changes only when that rebind runs.
        this.mIsPasswordVisible = IsPasswordVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsPasswordVisible() {
        return mIsPasswordVisible;
    }
    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        // Sets bit 0x2; a null listener removes the click handlers from all three views on the
        // next pass.
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.view.View.OnClickListener onClickEventOnClickAndroidViewViewOnClickListener = null;
        synchronized(this) {
            // Copying and then clearing under the lock keeps bits from setters that run during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isPasswordVisibleJavaLangObjectNull = false;
        boolean isPasswordVisibleValue = false;
        java.lang.Boolean isPasswordVisible = mIsPasswordVisible;
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        int imgPasswordEyeTintColor = 0;

        // Example: setIsPasswordVisible(true) alone gives dirtyFlags 0x1. 0x1 & 0x5 is nonzero, so
        // the tint is recomputed. 0x1 & 0x6 is zero, so the listeners stay as installed.
        if ((dirtyFlags & 0x5L) != 0) {
                // read isPasswordVisible == null
                isPasswordVisibleJavaLangObjectNull = (isPasswordVisible) == (null);
                // The null result is computed first so that booleanValue is never called on a null
                // Boolean further down.
                if(isPasswordVisibleJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read (onClickEvent) != null ? onClickEvent : null
                if (onClickEvent != null) {
                    // reuse the cached listener wrapper
                    OnClickListenerImpl pastInstance = mOnClickEventOnClickAndroidViewViewOnClickListener;
                    if(pastInstance == null) {
                        pastInstance = new OnClickListenerImpl();
                        mOnClickEventOnClickAndroidViewViewOnClickListener = pastInstance;
                    }
                    // A non-null listener makes setValue return the wrapper; a null listener skips
                    // this block and leaves null to be installed.
                    onClickEventOnClickAndroidViewViewOnClickListener = pastInstance.setValue(onClickEvent);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // a null isPasswordVisible counts as hidden
                isPasswordVisibleValue = isPasswordVisibleJavaLangObjectNull ? false : isPasswordVisible.booleanValue();
                if(isPasswordVisibleValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // eye tint: primary color when the password is shown, gray otherwise
                imgPasswordEyeTintColor = ((isPasswordVisibleValue) ? (getColorFromResource(imgPasswordEye, R.color.colorPrimary)) : (getColorFromResource(imgPasswordEye, R.color.gray_80)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnFindbackNow.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.btnSendSms.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.imgPasswordEye.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setImageTintList exists only from API 21, so on older devices the eye keeps its
            // default tint whatever the flag says.
            if(getBuildSdkInt() >= 21) {
                this.imgPasswordEye.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(imgPasswordEyeTintColor));
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null delegate yields null, so no wrapper is installed whose onClick would
            // dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the delegate most recently set by setValue, passing the clicked view so one
            // listener can tell the three views apart.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil handles the parent and the attach flag and builds the binding for this
        // layout.
        return (ActivityForgetPasswordBinding)android.databinding.DataBindingUtil.<ActivityForgetPasswordBinding>inflate(inflater, com.zenvotec.shuye.R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the tag check and construction in
        // bind.
        return bind(inflater.inflate(com.zenvotec.shuye.R.layout.activity_forget_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals layout/activity_forget_password_0; any other tag,
        // or none, throws a RuntimeException that includes the tag found.
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPasswordBinding(bindingComponent, view);
    }

}
