/*
 * Binds the my-friend layout, which is a toolbar, a tab strip and a view pager under a linear
 * root, to public fields without any data variables. The constructor maps the four views and calls
 * invalidateAll. executeBindings only clears the dirty bits, so this class sets nothing on these
 * views beyond looking them up.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvotec.shuye.R;

public class ActivityMyFriendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the toolbar, tab strip and pager ids to slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * 分类条
     */
    @NonNull
    public final TabLayout tbFriendCategory;
    @NonNull
    public final Toolbar toolbar;
    /**
     * 内容切换条
     */
    @NonNull
    public final ViewPager vpFriendContainer;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1; the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tbFriendCategory, 2);
        sViewsWithIds.put(R.id.vpFriendContainer, 3);
    }

    public ActivityMyFriendBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);

        // Four slots, indexed as in sViewsWithIds, with the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag below then tags the root with
        // this binding.
        this.rootLayout.setTag(null);

        this.tbFriendCategory = (TabLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.vpFriendContainer = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout, since it has no variables.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Accepts every id and stores nothing, so callers get true even though no variable exists.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Clearing the bits is the entire bind, and hasPendingBindings returns false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
    }

    @NonNull
    public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil
                .<ActivityMyFriendBinding>inflate(inflater, R.layout.activity_my_friend, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before constructing the binding.
        return bind(inflater.inflate(R.layout.activity_my_friend, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyFriendBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFriendBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, including an untagged one, with a
        // RuntimeException.
        if (!"layout/activity_my_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyFriendBinding(bindingComponent, view);
    }
}
