/*
 * Shows the picture at a URL string in one ImageView inside a FrameLayout. Setting the URL through
 * setImgUrl or setVariable ORs bit 0x1 into mDirtyFlags and requests a rebind. The data binding
 * library then runs executeBindings, which takes and clears the bits under the lock. When bit 0x1
 * or the full-refresh bit 0x2 is set, it passes the URL and two resource drawables to
 * ImageViewExt.displayImage. The constructor collects the views, clears their binding tags and
 * forces a first full pass.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenvotec.framework.databinding.ImageViewExt;
import com.zenvotec.shuye.R;

/**
 * Binds griditem_homepage_user_album: one album picture on the homepage, loaded from imgUrl. Bits:
 * 0x1 url, 0x2 all.
 */
public class GriditemHomepageUserAlbumBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView imgPicture;
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private String mImgUrl;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed to super means no observable fields are registered. The 2 passed to mapBindings
     * means two slots: the root at 0 and the image at 1, both found by their binding tags.
     */
    public GriditemHomepageUserAlbumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imgPicture = (ImageView) bindings[1];
        this.imgPicture.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Forces a first pass, so displayImage is called even if no URL is ever set; imgUrl is
        // null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x2 alone already passes the 0x3 test in
            // executeBindings: 0x2 & 0x3 = 2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 if no pass has run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the one setImgUrl reports to notifyPropertyChanged. A non-String value throws
        // ClassCastException at the cast. Any other id returns false, so the caller learns that
        // this layout has no such variable.
        if (9 == variableId) {
            setImgUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            // There is no equality check, so setting the same URL again still marks the image
            // dirty and reloads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public String getImgUrl() {
        return mImgUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can invalidate this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock the setters use means a setter that runs during
            // this pass sets its bit afterwards and gets a new pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imgUrl = mImgUrl;
        // Example: after only setImgUrl, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the image
        // reloads. A pass with no bits set skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewExt.displayImage(this.imgPicture, imgUrl, getDrawableFromResource(this.imgPicture, R.drawable.ic_image_load_default_rectangle), getDrawableFromResource(this.imgPicture, R.drawable.ic_image_load_fail_rectangle));
        }
    }
    // Static variants
    @NonNull
    public static GriditemHomepageUserAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GriditemHomepageUserAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GriditemHomepageUserAlbumBinding>inflate(inflater, R.layout.griditem_homepage_user_album, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GriditemHomepageUserAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GriditemHomepageUserAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not resolved against a
        // container; bind then checks the tag.
        return bind(inflater.inflate(R.layout.griditem_homepage_user_album, null, false), bindingComponent);
    }
    @NonNull
    public static GriditemHomepageUserAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GriditemHomepageUserAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string. A view from another layout, or a view
        // with no tag, throws here instead of failing later at a cast.
        if (!"layout/griditem_homepage_user_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GriditemHomepageUserAlbumBinding(bindingComponent, view);
    }
}
