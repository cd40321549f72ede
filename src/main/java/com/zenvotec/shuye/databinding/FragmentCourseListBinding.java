/*
 * Wraps the course-list fragment layout and exposes the pull-to-refresh grid and the loader layout
 * as fields, with no variables to bind. The constructor maps the three views, clears the tags of
 * the views found by tag, and calls invalidateAll. Because no view depends on data,
 * executeBindings only clears the dirty mask. All static inflate and bind methods funnel into that
 * constructor after the root tag check.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotec.shuye.R;

public class FragmentCourseListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // gvCourse is found by id and placed in slot 2. The loader layout and the root are found
        // by tag and placed in slots 1 and 0.
        viewsWithIds.put(R.id.gvCourse, 2);
    }
    // views
    @NonNull
    public final com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshGridView gvCourse;
    @NonNull
    public final com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout loaderLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentCourseListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three slots match the indexes cast below; changing the layout's views means changing
        // this count and those casts together.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.gvCourse = (com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshGridView) bindings[2];
        this.loaderLayout = (com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout) bindings[1];
        this.loaderLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It makes hasPendingBindings report true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is checked, so any variableId with any value is reported as set and the value is
        // discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask under the lock is the whole pass; nothing is written to the
        // views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCourseListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_course_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and then passed to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.fragment_course_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCourseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the root's tag differs from the one this layout carries, for example a view
        // inflated from a different layout.
        if (!"layout/fragment_course_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
