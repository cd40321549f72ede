/*
 * Binds the change-password layout: three setters store the new- and old-password visibility flags
 * and the click listener, each OR-ing its dirty bit, notifying observers and requesting a rebind.
 * executeBindings later copies and clears the flags under the lock and updates only the views
 * whose bits are set, while the all-bit from invalidateAll forces every group. Clicks reach both
 * eyes and btnSaveNow through one reused OnClickListenerImpl wrapper. Views change only when a
 * pass runs, never inside a setter.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.framework.component.widget.textview.CleanableEditText;
import com.zenvotec.shuye.R;

/**
 * Binds activity_change_password: tints each password eye by its visibility flag and routes
 * onClickEvent to the eyes and btnSaveNow. Bits: 0x1 new, 0x2 old, 0x4 listener, 0x8 all.
 */
public class ActivityChangePasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views with no bound expression are listed; the two eyes and btnSaveNow reach slots
        // 1 to 3 through their binding tags instead.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.etOldPassword, 5);
        sViewsWithIds.put(R.id.etNewPassword, 6);
    }
    // views
    @NonNull
    public final TextView btnSaveNow;
    @NonNull
    public final CleanableEditText etNewPassword;
    @NonNull
    public final CleanableEditText etOldPassword;
    @NonNull
    public final ImageView imgNewPasswordEye;
    @NonNull
    public final ImageView imgPasswordEye;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private Boolean mIsNewPasswordVisible;
    @Nullable
    private Boolean mIsOldPasswordVisible;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public ActivityChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSaveNow = (TextView) bindings[3];
        // Each bound view's tag is cleared once mapBindings has placed it in its slot.
        this.btnSaveNow.setTag(null);
        this.etNewPassword = (CleanableEditText) bindings[6];
        this.etOldPassword = (CleanableEditText) bindings[5];
        this.imgNewPasswordEye = (ImageView) bindings[2];
        this.imgNewPasswordEye.setTag(null);
        this.imgPasswordEye = (ImageView) bindings[1];
        this.imgPasswordEye.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        // Starting from the all-bit makes the first pass apply the current values: with nothing
        // set yet both eyes get gray_80 and no view gets a click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // Routes each known variable id to its setter; any other id returns false so the caller
        // can tell this layout lacks that variable.
        if (20 == variableId) {
            setIsNewPasswordVisible((Boolean) variable);
        }
        else if (21 == variableId) {
            setIsOldPasswordVisible((Boolean) variable);
        }
        else if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the flag, marks bit 0x1, notifies the matching property id and schedules a pass; the
     * eye tint changes only when that pass runs.
     */
    public void setIsNewPasswordVisible(@Nullable Boolean IsNewPasswordVisible) {
        this.mIsNewPasswordVisible = IsNewPasswordVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsNewPasswordVisible() {
        return mIsNewPasswordVisible;
    }

    /**
     * Same pattern as setIsNewPasswordVisible with bit 0x2, which drives imgPasswordEye.
     */
    public void setIsOldPasswordVisible(@Nullable Boolean IsOldPasswordVisible) {
        this.mIsOldPasswordVisible = IsOldPasswordVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsOldPasswordVisible() {
        return mIsOldPasswordVisible;
    }

    /**
     * Marks bit 0x4, which re-runs only the listener block.
     */
    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter that runs during this pass sets
        // its bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNewPasswordVisible = mIsNewPasswordVisible;
        int imgNewPasswordEyeTint = 0;
        // 0x9 is the new-password bit 0x1 plus the all-bit 0x8; after only setIsOldPasswordVisible
        // the flags are 0x2, so this block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            // null and false both mean hidden
            imgNewPasswordEyeTint = getColorFromResource(this.imgNewPasswordEye, Boolean.TRUE.equals(isNewPasswordVisible) ? R.color.colorPrimary : R.color.gray_80);
            // setImageTintList exists from API 21; older builds tint in the activity.
            if (getBuildSdkInt() >= 21) {
                this.imgNewPasswordEye.setImageTintList(Converters.convertColorToColorStateList(imgNewPasswordEyeTint));
            }
        }
        Boolean isOldPasswordVisible = mIsOldPasswordVisible;
        int imgPasswordEyeTint = 0;
        // 0xa is the old-password bit 0x2 plus the all-bit 0x8; the tint follows the same rule as
        // the new-password eye, colorPrimary only for TRUE.
        if ((dirtyFlags & 0xaL) != 0) {
            imgPasswordEyeTint = getColorFromResource(this.imgPasswordEye, Boolean.TRUE.equals(isOldPasswordVisible) ? R.color.colorPrimary : R.color.gray_80);
            // setImageTintList exists from API 21; older builds tint in the activity.
            if (getBuildSdkInt() >= 21) {
                this.imgPasswordEye.setImageTintList(Converters.convertColorToColorStateList(imgPasswordEyeTint));
            }
        }
        View.OnClickListener onClickEvent = mOnClickEvent;
        OnClickListenerImpl onClickEventListener = null;
        // 0xc is the listener bit 0x4 plus the all-bit 0x8. A null listener leaves
        // onClickEventListener null, which removes the click listener from all three views.
        if ((dirtyFlags & 0xcL) != 0) {
            if (onClickEvent != null) {
                if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                    // Created once and reused, so a new listener only swaps the delegate inside
                    // the same wrapper.
                    mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                onClickEventListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
            // All three views share the same listener, so onClickEvent has to tell them apart by
            // the view it receives.
            this.btnSaveNow.setOnClickListener(onClickEventListener);
            this.imgNewPasswordEye.setOnClickListener(onClickEventListener);
            this.imgPasswordEye.setOnClickListener(onClickEventListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        /**
         * Returns null for a null delegate, so views get no listener rather than a wrapper whose
         * onClick would throw.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click with the clicked view unchanged.
            this.value.onClick(arg0);
        }
    }
    // Static variants
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout attributes are not applied against
        // one, then binds.
        return bind(inflater.inflate(R.layout.activity_change_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than this layout's untouched root raises RuntimeException, including a
        // root whose tag an earlier binding cleared.
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }
}
