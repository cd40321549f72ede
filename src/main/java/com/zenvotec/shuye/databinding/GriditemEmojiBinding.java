/*
 * Holds the views of one emoji grid cell: the FrameLayout root and imgEmoji, which is found by id.
 * There are no variables, so construction marks a single dirty bit and requests a rebind, and
 * executeBindings only clears it. Callers set the image on imgEmoji themselves.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenvotec.shuye.R;

/**
 * Binds griditem_emoji, one cell of the emoji board. imgEmoji is found by id.
 */
public class GriditemEmojiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imgEmoji gets slot 1; the root at slot 0 is found through its layout tag.
        sViewsWithIds.put(R.id.imgEmoji, 1);
    }
    // views
    @NonNull
    public final ImageView imgEmoji;
    @NonNull
    private final FrameLayout mboundView0;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public GriditemEmojiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, matching the root and imgEmoji casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imgEmoji = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root had a binding tag to clear; imgEmoji keeps its own tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit covers the whole binding, since nothing else is tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings; only invalidateAll sets the
            // flag again afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is defined, so any id returns true without storing anything.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the whole pass; there are no view updates.
            mDirtyFlags = 0;
        }
    }
    // Static variants
    @NonNull
    public static GriditemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GriditemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GriditemEmojiBinding>inflate(inflater, R.layout.griditem_emoji, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GriditemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GriditemEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.griditem_emoji, null, false), bindingComponent);
    }
    @NonNull
    public static GriditemEmojiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GriditemEmojiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this tag, including one whose getTag() returns null, is rejected with a
        // RuntimeException.
        if (!"layout/griditem_emoji_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GriditemEmojiBinding(bindingComponent, view);
    }
}
