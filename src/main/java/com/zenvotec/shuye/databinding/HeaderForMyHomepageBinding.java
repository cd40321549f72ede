/*
 * Fills a profile header from one UserProfileInfoEntity and routes clicks from four views to a
 * single listener supplied by the caller. Each of the two setters ORs its own dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock. It refreshes the
 * avatar, nick name and words when the profile bit or full-refresh bit is set, and reinstalls the
 * click listeners when the listener bit or full-refresh bit is set. One OnClickListenerImpl is
 * created lazily and reused across passes. vIndicator is only located by id and is never bound.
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

/**
 * Binds header_for_my_homepage: the avatar, nick name and words of userProfile, and onClickEvent
 * on the background and the three tabs. Bits: 0x1 listener, 0x2 profile, 0x4 all.
 */
public class HeaderForMyHomepageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // vIndicator has no binding expression, so it is found by id into slot 8. Slots 1 to 7 are
        // filled from binding tags.
        sViewsWithIds.put(R.id.vIndicator, 8);
    }
    // views
    @NonNull
    public final TextView btnAlbum;
    @NonNull
    public final TextView btnCollection;
    @NonNull
    public final TextView btnMessage;
    @NonNull
    public final RoundedImageView imgAvator;
    @NonNull
    public final ImageView imgUserBackground;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtLiftWords;
    @NonNull
    public final TextView txtNickName;
    @NonNull
    public final View vIndicator;
    // variables
    @Nullable
    private View.OnClickListener mOnClickEvent;
    @Nullable
    private UserProfileInfoEntity mUserProfile;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public HeaderForMyHomepageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0, seven tagged views at 1 to 7, and vIndicator at 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnAlbum = (TextView) bindings[7];
        this.btnAlbum.setTag(null);
        this.btnCollection = (TextView) bindings[6];
        this.btnCollection.setTag(null);
        this.btnMessage = (TextView) bindings[5];
        this.btnMessage.setTag(null);
        this.imgAvator = (RoundedImageView) bindings[2];
        this.imgAvator.setTag(null);
        this.imgUserBackground = (ImageView) bindings[1];
        this.imgUserBackground.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtLiftWords = (TextView) bindings[4];
        this.txtLiftWords.setTag(null);
        this.txtNickName = (TextView) bindings[3];
        this.txtNickName.setTag(null);
        // Not tag-cleared, since it was found by id rather than by a binding tag.
        this.vIndicator = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit. It falls inside both masks, 0x6 and 0x5, so one full
            // pass refreshes both the profile views and the listeners.
            mDirtyFlags = 0x4L;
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
        // Ids 35 and 42 match what the two setters pass to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException at the cast, and any other id returns false.
        if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        }
        else if (42 == variableId) {
            setUserProfile((UserProfileInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            // Only the listener bit is set, so a pass started by this setter alone skips the
            // profile views: 0x1 & 0x6 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }

    public void setUserProfile(@Nullable UserProfileInfoEntity UserProfile) {
        this.mUserProfile = UserProfile;
        synchronized(this) {
            // 0x2 & 0x5 = 0, so changing only the profile leaves the click listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Nullable
    public UserProfileInfoEntity getUserProfile() {
        return mUserProfile;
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
        UserProfileInfoEntity userProfile = mUserProfile;
        // These start as null, so a null profile clears both texts and hands displayImage a null
        // URL.
        String userProfileHeadImg = null;
        String userProfileShowName = null;
        String userProfileProverbs = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if (userProfile != null) {
                userProfileHeadImg = userProfile.HeadImg;
                userProfileShowName = userProfile.ShowName;
                userProfileProverbs = userProfile.Proverbs;
            }
            // The same avatar drawable is passed in both drawable arguments.
            ImageViewExt.displayImage(this.imgAvator, userProfileHeadImg, getDrawableFromResource(this.imgAvator, R.drawable.ic_default_avator), getDrawableFromResource(this.imgAvator, R.drawable.ic_default_avator));
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // rebinding the same profile does not reset these TextViews.
            TextViewBindingAdapter.setText(this.txtLiftWords, userProfileProverbs);
            TextViewBindingAdapter.setText(this.txtNickName, userProfileShowName);
        }
        View.OnClickListener onClickEvent = mOnClickEvent;
        OnClickListenerImpl onClickEventListener = null;
        // Example: setOnClickEvent(l) leaves 0x1, and 0x1 & 0x5 = 1, so the wrapper is pointed at
        // l. setOnClickEvent(null) also enters here and leaves onClickEventListener null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (onClickEvent != null) {
                // Created once and then reused. All four views hold this one object, so a later
                // setValue retargets every one of them at once.
                if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the wrapper itself because onClickEvent is non-null here.
                onClickEventListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
            // When no listener is set, null is installed on all four views, which removes their
            // click listeners.
            this.btnAlbum.setOnClickListener(onClickEventListener);
            this.btnCollection.setOnClickListener(onClickEventListener);
            this.btnMessage.setOnClickListener(onClickEventListener);
            this.imgUserBackground.setOnClickListener(onClickEventListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The current delegate; it is replaced by each setValue, while the views keep the same
         * wrapper.
         */
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller install null directly instead of
            // a wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to whatever delegate setValue stored last.
            this.value.onClick(arg0);
        }
    }
    // Static variants
    @NonNull
    public static HeaderForMyHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderForMyHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HeaderForMyHomepageBinding>inflate(inflater, R.layout.header_for_my_homepage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderForMyHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderForMyHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.header_for_my_homepage, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderForMyHomepageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderForMyHomepageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a root whose tag is missing or belongs to another layout.
        if (!"layout/header_for_my_homepage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderForMyHomepageBinding(bindingComponent, view);
    }
}
