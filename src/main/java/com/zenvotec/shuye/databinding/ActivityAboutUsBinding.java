/*
 * Binds the about-us layout's views to fields and wires one click-listener variable to the call
 * button. The constructor looks up all views once through mapBindings. Tagged views take slots 0
 * to 2, and the toolbar and web view take slots 3 and 4, found by id through sViewsWithIds.
 * Setting the listener marks a dirty bit and requests a rebind. executeBindings later clears the
 * flags and sets the listener on btnCall, wrapped in a reusable OnClickListenerImpl. mDirtyFlags
 * is read and written only inside synchronized(this), so a setter and a binding pass do not
 * interleave their updates.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.framework.component.widget.webview.XWalkWebView;

public class ActivityAboutUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.wbAboutUs, 4);
    }
    // views
    @NonNull
    public final ImageView btnCall;
    @NonNull
    public final LoaderLayout loaderLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final XWalkWebView wbAboutUs;
    // variables
    @Nullable
    private View.OnClickListener mOnClickEvent;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    // runtime flag id token
    private long mDirtyFlags = -1L;
    /**
     * invalidateAll runs last, after every field is assigned, so the first binding pass sees all
     * the views.
     */
    public ActivityAboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 is the slot count, matching indices 0 through 4 below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCall = (ImageView) bindings[1];
        // The tag that marked this view for lookup is cleared once the view has been found. Only
        // tagged views are cleared, and the toolbar and web view are not.
        this.btnCall.setTag(null);
        this.loaderLayout = (LoaderLayout) bindings[2];
        this.loaderLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.wbAboutUs = (XWalkWebView) bindings[4];
        // Associates this binding with the root view, so the binding can later be obtained from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and bit 0x1 means the click listener changed.
                // Because executeBindings tests 0x3, either bit makes btnCall refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor
            // resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is handled here, and it is the same id that setOnClickEvent announces. Any
        // other id returns false, which tells the caller this binding has no such variable.
        if (35 == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x1 and notifies observers. It then schedules a rebind, so the
     * change reaches btnCall on the next binding pass rather than immediately.
     */
    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so a setter that runs during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = mOnClickEvent;
        OnClickListenerImpl androidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // When the listener is null, the wrapper is left out and btnCall receives null,
                // which removes any earlier listener.
                if (androidViewViewOnClickListener != null) {
                    // One wrapper is created lazily and reused across passes, so each rebind only
                    // swaps its target.
                    if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    androidViewViewOnClickListener1 = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(androidViewViewOnClickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCall.setOnClickListener(androidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returning null for a null target lets the caller set a null listener in one expression.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed wrappers always hold a non-null target, because setValue returns null
            // instead of the wrapper when the target is null.
            this.value.onClick(arg0);
        }
    }
    // Static variants
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAboutUsBinding>inflate(inflater, com.zenvotec.shuye.R.layout.activity_about_us, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked and bound through bind.
        return bind(inflater.inflate(com.zenvotec.shuye.R.layout.activity_about_us, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout. A view from any other layout, or one with
        // no tag, throws.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutUsBinding(bindingComponent, view);
    }
}
