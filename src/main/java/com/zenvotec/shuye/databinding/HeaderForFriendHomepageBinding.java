/*
 * Binds the header_for_friend_homepage layout to one UserProfileInfoEntity, putting its HeadImg,
 * ShowName and Proverbs into the avatar and two text views. Every static inflate and bind path
 * ends in the constructor, which collects the views and marks the binding dirty.
 * setUserProfileInfo stores the entity, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the object lock and copies the entity's fields into the
 * views. mDirtyFlags is the only state shared between the setter and the binding pass.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvotec.framework.databinding.ImageViewExt;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity;

public class HeaderForFriendHomepageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id rather than by binding tag, each with its slot in the bindings array;
     * slots 4 to 6 follow the root in slot 0 and the tagged views in slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgUserBackground, 4);
        sViewsWithIds.put(R.id.txtFansCount, 5);
        sViewsWithIds.put(R.id.txtFocusCount, 6);
    }

    // views
    @NonNull

    public final RoundedImageView imgAvator;

    /**
     * executeBindings never writes to this view or the two count views below; they are only looked
     * up.
     */
    @NonNull

    public final ImageView imgUserBackground;
    @NonNull
    public final TextView txtFansCount;
    @NonNull
    public final TextView txtFocusCount;
    @NonNull
    public final TextView txtLiftWords;
    @NonNull
    public final TextView txtNickName;

    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private UserProfileInfoEntity mUserProfileInfo;

    /**
     * Bit 0x1 marks a new profile entity and 0x2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public HeaderForFriendHomepageBinding(@NonNull DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree under root fills 7 slots, which is the highest slot index, 6, plus
        // one.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgAvator = (RoundedImageView) bindings[1];
        // Clears the lookup tag now that the view is held in a field; the views found by id are
        // left untouched.
        this.imgAvator.setTag(null);

        this.imgUserBackground = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtFansCount = (TextView) bindings[5];
        this.txtFocusCount = (TextView) bindings[6];
        this.txtLiftWords = (TextView) bindings[3];
        this.txtLiftWords.setTag(null);
        this.txtNickName = (TextView) bindings[2];
        this.txtNickName.setTag(null);
        setRootTag(root);
        // Runs last because it schedules the first pass, which reads every view field assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, which loses nothing because executeBindings
            // handles either bit the same way.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 43 is taken and any other id returns false; an object that is not a
        // UserProfileInfoEntity makes the cast throw ClassCastException.
        if (43 == variableId) {
            setUserProfileInfo((UserProfileInfoEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then passes null for the avatar URL and for both texts.
     */
    public void setUserProfileInfo(@Nullable UserProfileInfoEntity UserProfileInfo) {
        this.mUserProfileInfo = UserProfileInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        // Schedules executeBindings instead of running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    @Nullable
    public UserProfileInfoEntity getUserProfileInfo() {
        return mUserProfileInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a bit that a setter sets during this pass
        // survives for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userProfileInfoProverbs = null;
        String userProfileInfoHeadImg = null;
        String userProfileInfoShowName = null;
        UserProfileInfoEntity userProfileInfo = mUserProfileInfo;

        // After the constructor dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2 is non-zero, so the views
        // are filled even before any entity is set, with null values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (userProfileInfo != null) {
                // read userProfileInfo.ShowName
                userProfileInfoShowName = userProfileInfo.ShowName;
                // read userProfileInfo.HeadImg
                userProfileInfoHeadImg = userProfileInfo.HeadImg;
                // read userProfileInfo.Proverbs
                userProfileInfoProverbs = userProfileInfo.Proverbs;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same default avatar drawable fills both drawable arguments of displayImage,
            // alongside the HeadImg URL.
            ImageViewExt.displayImage(this.imgAvator, userProfileInfoHeadImg,
                    getDrawableFromResource(this.imgAvator, R.drawable.ic_default_avator),
                    getDrawableFromResource(this.imgAvator, R.drawable.ic_default_avator));
            TextViewBindingAdapter.setText(this.txtLiftWords, userProfileInfoProverbs);
            TextViewBindingAdapter.setText(this.txtNickName, userProfileInfoShowName);
        }
    }

    @NonNull
    public static HeaderForFriendHomepageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderForFriendHomepageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HeaderForFriendHomepageBinding)DataBindingUtil.inflate(inflater, R.layout.header_for_friend_homepage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderForFriendHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and routes through bind, so the root-tag check applies here too.
     */
    @NonNull
    public static HeaderForFriendHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_for_friend_homepage, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderForFriendHomepageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderForFriendHomepageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the layout it was inflated from; any other tag, or none, throws
        // before any view is looked up.
        if (!"layout/header_for_friend_homepage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderForFriendHomepageBinding(bindingComponent, view);
    }
}
