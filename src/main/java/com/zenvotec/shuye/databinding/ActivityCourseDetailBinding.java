/*
 * Binds a course-detail screen's views to one course record and one click listener shared by two
 * buttons. Construction maps the inflated hierarchy into the view fields and marks everything for
 * refresh. Each setter stores its value, sets its dirty bit and requests a rebind. executeBindings
 * later snapshots and clears the bits under the object lock and pushes only the affected values
 * into the views. Bit 0x1 tracks the course, 0x2 the listener and 0x4 a full refresh, so text
 * updates run for mask 0x5 and listener updates for mask 0x6.
 */
package com.zenvotec.shuye.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity;

public class ActivityCourseDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.courseBanner, 8);
        sViewsWithIds.put(R.id.wbCourseDetail, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout btnCall;
    @NonNull
    public final android.widget.FrameLayout btnMakeAppointment;
    @NonNull
    public final com.youth.banner.Banner courseBanner;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView txtGradeLevel;
    @NonNull
    public final android.widget.TextView txtLearnAddr;
    @NonNull
    public final android.widget.TextView txtLesonOpenTime;
    @NonNull
    public final android.widget.TextView txtTeacherName;
    @NonNull
    public final com.zenvotec.shuye.framework.component.widget.webview.XWalkWebView wbCourseDetail;
    // variables
    @Nullable
    private CourseListInfoEntity mCourseInfo;
    @Nullable
    private android.view.View.OnClickListener mOnClickEvent;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so a field change never
        // triggers a rebind here.
        return false;
    }
    public ActivityCourseDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A slot count of 10 covers indices 0 to 9 read below; each view is cast by its slot, so a
        // layout with a different view type at a slot fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnCall = (android.widget.FrameLayout) bindings[5];
        // Clears the tags that located the bound views; the toolbar, banner and web view were
        // found by id and are left untouched.
        this.btnCall.setTag(null);
        this.btnMakeAppointment = (android.widget.FrameLayout) bindings[6];
        this.btnMakeAppointment.setTag(null);
        this.courseBanner = (com.youth.banner.Banner) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.txtGradeLevel = (android.widget.TextView) bindings[2];
        this.txtGradeLevel.setTag(null);
        this.txtLearnAddr = (android.widget.TextView) bindings[4];
        this.txtLearnAddr.setTag(null);
        this.txtLesonOpenTime = (android.widget.TextView) bindings[3];
        this.txtLesonOpenTime.setTag(null);
        this.txtTeacherName = (android.widget.TextView) bindings[1];
        this.txtTeacherName.setTag(null);
        this.wbCourseDetail = (com.zenvotec.shuye.framework.component.widget.webview.XWalkWebView) bindings[9];
        setRootTag(root);
        // Runs after the field initializer set every bit and replaces them with only 0x4, so the
        // first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: pending 0x1 or 0x2 bits can be dropped because
                // 0x4 alone matches both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the 0x4 set during construction, so a new binding reports
            // pending work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the numeric ids this layout knows to typed setters. Any other id stores nothing and
        // returns false. A value of the wrong type throws ClassCastException.
        if (4 == variableId) {
            setCourseInfo((CourseListInfoEntity) variable);
        }
        else if (35 == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseInfo(@Nullable CourseListInfoEntity CourseInfo) {
        // Only the dirty bit is guarded by the lock, not the field. Observers are then notified
        // and a rebind is scheduled, so the texts change on the next executeBindings, not here.
        this.mCourseInfo = CourseInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public CourseListInfoEntity getCourseInfo() {
        return mCourseInfo;
    }
    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        // Same pattern with bit 0x2; a null listener clears both button listeners on the next
        // pass.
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs while the views are
            // being updated sets its bit for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseInfoStartTime = null;
        java.lang.String courseInfoTeacherName = null;
        java.lang.String courseInfoGradeName = null;
        android.view.View.OnClickListener onClickEventOnClickAndroidViewViewOnClickListener = null;
        com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity courseInfo = mCourseInfo;
        java.lang.String courseInfoStudyAddress = null;
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;

        // Example: after only setCourseInfo, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the texts
        // update. 0x1 & 0x6 is zero, so the listeners stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
                // read courseInfo.StartTime
                if (courseInfo != null) {
                    courseInfoStartTime = courseInfo.StartTime;
                    // read courseInfo.TeacherName
                    courseInfoTeacherName = courseInfo.TeacherName;
                    // read courseInfo.GradeName
                    courseInfoGradeName = courseInfo.GradeName;
                    // read courseInfo.StudyAddress
                    courseInfoStudyAddress = courseInfo.StudyAddress;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read (onClickEvent) != null ? onClickEvent : null
                if (onClickEvent != null) {
                    // reuse the cached listener wrapper
                    OnClickListenerImpl pastInstance = mOnClickEventOnClickAndroidViewViewOnClickListener;
                    // Created on the first non-null listener and reused on later passes.
                    if(pastInstance == null) {
                        pastInstance = new OnClickListenerImpl();
                        mOnClickEventOnClickAndroidViewViewOnClickListener = pastInstance;
                    }
                    // setValue returns the wrapper itself because onClickEvent is non-null here;
                    // with a null onClickEvent this block is skipped and the local stays null.
                    onClickEventOnClickAndroidViewViewOnClickListener = pastInstance.setValue(onClickEvent);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both buttons share one wrapper; the listener receives the clicked button as its
            // argument, which is how it can tell them apart.
            this.btnCall.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.btnMakeAppointment.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtGradeLevel, courseInfoGradeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtLearnAddr, courseInfoStudyAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtLesonOpenTime, courseInfoStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTeacherName, courseInfoTeacherName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * A null delegate gives null, so the caller installs no listener rather than a wrapper
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener most recently passed to setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil handles the parent and the attach flag and builds the binding for this
        // layout.
        return (ActivityCourseDetailBinding)android.databinding.DataBindingUtil.<ActivityCourseDetailBinding>inflate(inflater, com.zenvotec.shuye.R.layout.activity_course_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the tag and constructs through
        // bind.
        return bind(inflater.inflate(com.zenvotec.shuye.R.layout.activity_course_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCourseDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry exactly the tag layout/activity_course_detail_0; any other tag,
        // or none, throws a RuntimeException that includes the tag found.
        if (!"layout/activity_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseDetailBinding(bindingComponent, view);
    }

}
