/*
 * Binds the course-appointment layout: setProfileInfo and setOnClickEvent store their values, OR a
 * dirty bit, notify observers and request a rebind. executeBindings then takes and clears the
 * flags under the lock, copies ShowName, LoginName and Address from the profile into txtUserName,
 * txtPhoneNumber and etAddress when the profile bit or the all-bit is set, and sets or removes
 * btnMakeAppointment's click listener when the listener bit or the all-bit is set. txtCourseName
 * and toolbar are only located, never written here.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity;

/**
 * Binds activity_course_appointment: shows the name, phone and address of profileInfo and routes
 * onClickEvent to btnMakeAppointment. Bits: 0x1 listener, 0x2 profile, 0x4 all.
 */
public class ActivityCourseAppointmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views with no bound expression are listed; the three text views and the button
        // reach slots 1 to 4 through their binding tags.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.txtCourseName, 6);
    }
    // views
    @NonNull
    public final TextView btnMakeAppointment;
    @NonNull
    public final EditText etAddress;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtCourseName;
    @NonNull
    public final TextView txtPhoneNumber;
    @NonNull
    public final TextView txtUserName;
    // variables
    @Nullable
    private View.OnClickListener mOnClickEvent;
    @Nullable
    private UserProfileInfoEntity mProfileInfo;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public ActivityCourseAppointmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnMakeAppointment = (TextView) bindings[4];
        // Each bound view's tag is cleared once mapBindings has placed it.
        this.btnMakeAppointment.setTag(null);
        this.etAddress = (EditText) bindings[3];
        this.etAddress.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        this.txtCourseName = (TextView) bindings[6];
        this.txtPhoneNumber = (TextView) bindings[2];
        this.txtPhoneNumber.setTag(null);
        this.txtUserName = (TextView) bindings[1];
        this.txtUserName.setTag(null);
        setRootTag(root);
        // Starting from the all-bit 0x4 makes the first pass run both blocks: with no profile yet
        // the three texts are set to null and the button gets no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        }
        else if (36 == variableId) {
            setProfileInfo((UserProfileInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1, which re-runs only the listener block on the next pass.
     */
    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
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

    /**
     * Marks bit 0x2. The entity's fields are read only during a pass, so edits made inside the
     * same profile object appear only after this setter or invalidateAll is called again.
     */
    public void setProfileInfo(@Nullable UserProfileInfoEntity ProfileInfo) {
        this.mProfileInfo = ProfileInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public UserProfileInfoEntity getProfileInfo() {
        return mProfileInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside the profile never trigger a pass by
        // themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileInfoEntity profileInfo = mProfileInfo;
        String profileInfoShowName = null;
        String profileInfoLoginName = null;
        String profileInfoAddress = null;
        // 0x6 is the profile bit 0x2 plus the all-bit 0x4; after only setOnClickEvent the flags
        // are 0x1, so the texts are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null profile clears the three texts.
            if (profileInfo != null) {
                profileInfoShowName = profileInfo.ShowName;
                profileInfoLoginName = profileInfo.LoginName;
                profileInfoAddress = profileInfo.Address;
            }
            // TextViewBindingAdapter.setText skips the write when the content is unchanged and
            // treats null and empty text as equal.
            TextViewBindingAdapter.setText(this.txtUserName, profileInfoShowName);
            TextViewBindingAdapter.setText(this.txtPhoneNumber, profileInfoLoginName);
            // Rebinding the profile overwrites whatever is typed in etAddress with
            // profileInfo.Address, or empties it when the profile is null.
            TextViewBindingAdapter.setText(this.etAddress, profileInfoAddress);
        }
        View.OnClickListener onClickEvent = mOnClickEvent;
        OnClickListenerImpl onClickEventListener = null;
        // 0x5 is the listener bit 0x1 plus the all-bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            if (onClickEvent != null) {
                if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                    // Created once and reused, so a new listener only swaps the delegate inside
                    // the same wrapper.
                    mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                onClickEventListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
            // A null onClickEvent leaves onClickEventListener null, which removes the button's
            // click listener.
            this.btnMakeAppointment.setOnClickListener(onClickEventListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so the button gets no listener rather than a
            // wrapper whose onClick would throw.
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
    public static ActivityCourseAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCourseAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivityCourseAppointmentBinding>inflate(inflater, R.layout.activity_course_appointment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCourseAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCourseAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout attributes are not applied against
        // one, then binds.
        return bind(inflater.inflate(R.layout.activity_course_appointment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCourseAppointmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCourseAppointmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than this layout's untouched root raises RuntimeException, including a
        // root whose tag an earlier binding cleared.
        if (!"layout/activity_course_appointment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseAppointmentBinding(bindingComponent, view);
    }
}
