/*
 * Binds the fragment_my_friend layout's root, LoaderLayout and PullToRefreshListView to fields,
 * and declares no binding variables. A caller gets an instance from inflate or bind and then
 * drives the exposed views directly. The dirty-flag methods keep the standard pending-binding
 * bookkeeping, but a binding pass only clears the flags because there is nothing to apply.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout;
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshListView;
import com.zenvotec.shuye.R;

public class FragmentMyFriendBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // lvMyFriends has no binding tag, so it is found by resource id and placed in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lvMyFriends, 2);
    }

    /**
     * Starts at -1, so every bit is set. invalidateAll in the constructor then replaces it with
     * 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LoaderLayout loaderLayout;
    @NonNull
    public final PullToRefreshListView lvMyFriends;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMyFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: 0 is the root, 1 is the tagged LoaderLayout and 2 is the list found through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loaderLayout = (LoaderLayout) bindings[1];
        this.loaderLayout.setTag(null);
        // Found by id rather than by tag, so no binding tag is cleared here, unlike the other two
        // views.
        this.lvMyFriends = (PullToRefreshListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit this class uses. It stays set until a pass clears it, so
            // hasPendingBindings returns true until then.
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
        // Returns true for every id and stores nothing, because this layout declares no variables.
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
        synchronized (this) {
            // Clearing the snapshot is the whole pass. Afterwards hasPendingBindings reports false
            // until invalidateAll sets 0x1 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent so the parent's layout params apply, and DataBindingUtil
        // creates the binding.
        return DataBindingUtil.<FragmentMyFriendBinding>inflate(inflater, R.layout.fragment_my_friend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentMyFriendBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params that depend on a parent are not resolved, and
        // then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_my_friend, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyFriendBinding bind(@NonNull View view) {
        return FragmentMyFriendBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not tagged with exactly this layout string, including one with a null tag, throws
        // a RuntimeException that shows the actual tag.
        if (!"layout/fragment_my_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyFriendBinding(bindingComponent, view);
    }
}
