/*
 * Binds the my-message activity layout, which has no variables. It only maps the root, the
 * LoaderLayout, the toolbar and the message list so callers can reach them as fields. The
 * constructor maps four slots, 0–1 by binding tag and 2–3 by id, stores the references and
 * invalidates once. executeBindings only clears the dirty flag. After the first pass,
 * hasPendingBindings therefore reports false until invalidateAll is called again. The static
 * inflate and bind methods create instances, and bind requires the root tag of this layout.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout;
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshListView;
import com.zenvotec.shuye.R;

public class ActivityMyMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LoaderLayout loaderLayout;
    @NonNull
    public final PullToRefreshListView lvMessage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    private long mDirtyFlags;

    static {
        // Null: this layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.lvMessage, 3);
    }

    public ActivityMyMessageBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Zero observed local fields, so onFieldChange always returns false.
        super(component, view, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(component, view, 4, sIncludes, sViewsWithIds);
        this.loaderLayout = (LoaderLayout) bindings[1];
        // Binding tags are cleared on the tagged views only; toolbar and lvMessage are found by id
        // and keep theirs.
        this.loaderLayout.setTag(null);
        this.lvMessage = (PullToRefreshListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 stands for a full invalidation; nothing else in this class sets a
            // bit.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id and value is reported as handled, and nothing is stored.
        boolean handled = true;
        return handled;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no view here is written from a variable.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return (ActivityMyMessageBinding)bind(inflater.inflate(R.layout.activity_my_message, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (ActivityMyMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_message, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root tag must name this layout. A view from another layout, or one with no tag,
        // throws a RuntimeException.
        if (!"layout/activity_my_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMyMessageBinding(component, view);
        }
    }
}
