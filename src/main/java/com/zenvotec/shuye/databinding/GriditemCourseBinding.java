/*
 * Fills one grid cell with a course's picture, course name and grade name taken from a
 * CourseListInfoEntity. setCourseInfo, or setVariable with id 4, stores the entity, sets a dirty
 * bit and requests a rebind. executeBindings reads the three fields and pushes them into the image
 * and the two text views. Every view is located through layout tags, as no view is mapped by id.
 * Reusing one binding for many cells only needs a new setCourseInfo call per cell.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.framework.databinding.ImageViewExt;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity;

/**
 * Binds griditem_course: the picture, name and grade of courseInfo. Bits: 0x1 course, 0x2 all.
 */
public class GriditemCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means mapBindings finds all four views through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView imgCourse;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtCourseName;
    @NonNull
    public final TextView txtGradeName;
    // variables
    @Nullable
    private CourseListInfoEntity mCourseInfo;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public GriditemCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: root 0, image 1, course name 2, grade name 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imgCourse = (ImageView) bindings[1];
        this.imgCourse.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCourseName = (TextView) bindings[2];
        this.txtCourseName.setTag(null);
        this.txtGradeName = (TextView) bindings[3];
        // All four views are bound, so each tag is cleared once resolved.
        this.txtGradeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the all bit; setCourseInfo sets only 0x1.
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
        // Any id other than 4 returns false and leaves the binding unchanged.
        if (4 == variableId) {
            setCourseInfo((CourseListInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCourseInfo(@Nullable CourseListInfoEntity CourseInfo) {
        // Only the reference is stored. Later changes to the entity's fields are read only on a
        // rebind, since onFieldChange returns false and nothing is observed, so call setCourseInfo
        // again to refresh the views.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entity is read once into a local, so all three fields come from the same object for
        // this pass.
        CourseListInfoEntity courseInfo = mCourseInfo;
        String courseInfoImg = null;
        String courseInfoCourseName = null;
        String courseInfoGradeName = null;
        // 0x3 joins the course bit and the all bit; either one updates all three views together.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null entity all three values stay null, and the three view updates below
            // still run with those nulls.
            if (courseInfo != null) {
                courseInfoImg = courseInfo.Img;
                courseInfoCourseName = courseInfo.CourseName;
                courseInfoGradeName = courseInfo.GradeName;
            }
            // Both drawables are looked up from resources on each pass and handed to
            // ImageViewExt.displayImage along with the image path.
            ImageViewExt.displayImage(this.imgCourse, courseInfoImg, getDrawableFromResource(this.imgCourse, R.drawable.ic_image_load_default_rectangle), getDrawableFromResource(this.imgCourse, R.drawable.ic_image_load_fail_rectangle));
            TextViewBindingAdapter.setText(this.txtCourseName, courseInfoCourseName);
            TextViewBindingAdapter.setText(this.txtGradeName, courseInfoGradeName);
        }
    }
    // Static variants
    @NonNull
    public static GriditemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GriditemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GriditemCourseBinding>inflate(inflater, R.layout.griditem_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GriditemCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GriditemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.griditem_course, null, false), bindingComponent);
    }
    @NonNull
    public static GriditemCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GriditemCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag; otherwise a RuntimeException reports the tag that
        // was found.
        if (!"layout/griditem_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GriditemCourseBinding(bindingComponent, view);
    }
}
