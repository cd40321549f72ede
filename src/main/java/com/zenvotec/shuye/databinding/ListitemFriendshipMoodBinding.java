/*
 * Binds one mood list item to four nullable variables: a delete flag, a cancel-collection flag, a
 * click listener and a MoodInfoEntity. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock. It then writes only the affected values into the views: name, content, date,
 * avatar, the two counts, the auth badge and both icons' visibility, and one shared click listener
 * on the avatar and both icons. The static inflate and bind helpers build an instance from the
 * listitem_friendship_mood layout.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.ninegrid.NineGridView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvotec.framework.databinding.ImageViewExt;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity;
import com.zenvotec.shuye.framework.component.widget.emoji.EmojiTextView;

public class ListitemFriendshipMoodBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // gvPicture has no binding expression, so it is located by its id and stored in slot 10
        // rather than found through a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gvPicture, 10);
    }

    @NonNull
    public final NineGridView gvPicture;
    @NonNull
    public final RoundedImageView imgAvator;
    @NonNull
    public final ImageView imgCancelCollection;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Cached wrapper reused on every later rebind, so changing mOnClickEvent only swaps the
     * wrapped target instead of allocating a new listener.
     */
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    @NonNull
    public final TextView txtCommentCount;
    @NonNull
    public final EmojiTextView txtContent;
    @NonNull
    public final TextView txtIsPower;
    @NonNull
    public final TextView txtNickName;
    @NonNull
    public final TextView txtPubDate;
    @NonNull
    public final TextView txtSupportCount;
    @Nullable
    private Boolean mIsShowCancelCollection;
    @Nullable
    private Boolean mIsSupportDelete;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    @Nullable
    private MoodInfoEntity mMoodInfo;
    /**
     * Bit layout: 0x1 isSupportDelete, 0x2 isShowCancelCollection, 0x4 onClickEvent, 0x8 moodInfo,
     * 0x10 rebind everything. The initial -1 sets every bit until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ListitemFriendshipMoodBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 11 slots follow the layout's binding indices: 0 is the root FrameLayout, 1 to 9 are
        // the bound views and 10 is gvPicture, so each cast below depends on that order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.gvPicture = (NineGridView) bindings[10];
        this.imgAvator = (RoundedImageView) bindings[1];
        this.imgAvator.setTag(null);
        this.imgCancelCollection = (ImageView) bindings[5];
        this.imgCancelCollection.setTag(null);
        this.imgDelete = (ImageView) bindings[4];
        this.imgDelete.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCommentCount = (TextView) bindings[9];
        this.txtCommentCount.setTag(null);
        this.txtContent = (EmojiTextView) bindings[6];
        this.txtContent.setTag(null);
        this.txtIsPower = (TextView) bindings[3];
        this.txtIsPower.setTag(null);
        this.txtNickName = (TextView) bindings[2];
        this.txtNickName.setTag(null);
        this.txtPubDate = (TextView) bindings[7];
        this.txtPubDate.setTag(null);
        this.txtSupportCount = (TextView) bindings[8];
        this.txtSupportCount.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to write every view, including the null defaults,
        // before any setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x10 falls inside every mask in executeBindings (0x11,
            // 0x12, 0x14 and 0x18), so all four groups rerun.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter or invalidateAll has recorded a change that executeBindings
            // has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (30 == variableId) {
            setIsSupportDelete((Boolean) variable);
        } else if (26 == variableId) {
            setIsShowCancelCollection((Boolean) variable);
        } else if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        } else if (34 == variableId) {
            setMoodInfo((MoodInfoEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 affects only imgDelete's visibility, and a null value counts as false.
     */
    public void setIsSupportDelete(@Nullable Boolean IsSupportDelete) {
        this.mIsSupportDelete = IsSupportDelete;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // The view is not touched here; the new value reaches imgDelete only when executeBindings
        // runs.
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsSupportDelete() {
        return mIsSupportDelete;
    }

    /**
     * Bit 0x2 affects only imgCancelCollection's visibility, and a null value hides it.
     */
    public void setIsShowCancelCollection(@Nullable Boolean IsShowCancelCollection) {
        this.mIsShowCancelCollection = IsShowCancelCollection;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsShowCancelCollection() {
        return mIsShowCancelCollection;
    }

    /**
     * Bit 0x4 re-wraps the listener and reapplies it to the avatar and both icons; a null listener
     * removes their click handling.
     */
    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }

    /**
     * Bit 0x8 refreshes every text, the avatar image and the auth badge together.
     */
    public void setMoodInfo(@Nullable MoodInfoEntity MoodInfo) {
        this.mMoodInfo = MoodInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Nullable
    public MoodInfoEntity getMoodInfo() {
        return mMoodInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so one pass uses a single consistent snapshot even if a
        // setter runs meanwhile.
        Boolean isSupportDelete = mIsSupportDelete;
        Boolean isShowCancelCollection = mIsShowCancelCollection;
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity moodInfo = mMoodInfo;
        boolean isSupportDeleteNull = false;
        boolean isShowCancelCollectionNull = false;
        int txtIsPowerGONEtxtIsPowerVISIBLE = 0;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        int imgCancelCollectionGONEimgCancelCollectionVISIBLE = 0;
        int imgDeleteGONEimgDeleteVISIBLE = 0;
        java.lang.String stringIntegerValueOfMoodInfoCommentCount = null;
        java.lang.Integer moodInfoCommentCount = null;
        boolean moodInfoCommentCountNull = false;
        java.lang.Integer moodInfoIsAuth = null;
        java.lang.String moodInfoContent = null;
        java.lang.Integer moodInfoLaudCount = null;
        java.lang.String stringIntegerValueOfMoodInfoLaudCount = null;
        boolean moodInfoLaudCountNull = false;
        java.lang.String moodInfoHeadUrl = null;
        java.lang.String moodInfoCreationTime = null;
        java.lang.String moodInfoUserName = null;
        boolean moodInfoIsAuthNull = false;
        // Example: after only setIsSupportDelete, the flags are 0x1. 0x1 & 0x11 is nonzero, so the
        // delete branch runs, while 0x1 & 0x18 is zero, so the mood texts are left as they are.
        if ((dirtyFlags & 0x11L) != 0) {
            isSupportDeleteNull = isSupportDelete == null;
            if (isSupportDeleteNull) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            isShowCancelCollectionNull = isShowCancelCollection == null;
            if (isShowCancelCollectionNull) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null onClickEvent the local listener stays null, and the setOnClickListener
            // calls below clear the click handling of all three views.
            if (onClickEvent != null) {
                if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the wrapper only for a non-null target, so the installed
                // listener always has something to forward to.
                androidViewViewOnClickListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null moodInfo leaves every local null. The texts are then cleared, both counts
            // show "0" and the auth badge is hidden.
            if (moodInfo != null) {
                moodInfoUserName = moodInfo.UserName;
                moodInfoIsAuth = moodInfo.IsAuth;
                moodInfoContent = moodInfo.Content;
                moodInfoLaudCount = moodInfo.LaudCount;
                moodInfoHeadUrl = moodInfo.HeadUrl;
                moodInfoCreationTime = moodInfo.CreationTime;
                moodInfoCommentCount = moodInfo.CommentCount;
            }
            moodInfoIsAuthNull = (moodInfoIsAuth) == (null);
            moodInfoLaudCountNull = (moodInfoLaudCount) == (null);
            moodInfoCommentCountNull = (moodInfoCommentCount) == (null);
            if (moodInfoIsAuthNull) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            if (moodInfoLaudCountNull) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            if (moodInfoCommentCountNull) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }

            // missing counts and auth flag are treated as 0
            int commentCount = moodInfoCommentCountNull ? 0 : moodInfoCommentCount.intValue();
            int laudCount = moodInfoLaudCountNull ? 0 : moodInfoLaudCount.intValue();
            int isAuth = moodInfoIsAuthNull ? 0 : moodInfoIsAuth.intValue();
            // Example: a CommentCount of 12 becomes "12", and a null CommentCount becomes "0".
            stringIntegerValueOfMoodInfoCommentCount = String.valueOf(commentCount);
            stringIntegerValueOfMoodInfoLaudCount = String.valueOf(laudCount);
            // Only an IsAuth of exactly 1 shows the badge; null, 0 or any other number hides it.
            boolean moodInfoIsAuth1 = isAuth == 1;
            if (moodInfoIsAuth1) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden badge also gives up its space in
            // the layout.
            txtIsPowerGONEtxtIsPowerVISIBLE = moodInfoIsAuth1 ? 0 : 8;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Mapping null to false before unboxing keeps the conditional from throwing
            // NullPointerException.
            boolean supportDelete = isSupportDeleteNull ? false : isSupportDelete;
            if (supportDelete) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            imgDeleteGONEimgDeleteVISIBLE = supportDelete ? 0 : 8;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Same null-as-false rule as the delete flag: the icon shows only for Boolean.TRUE.
            boolean showCancelCollection = isShowCancelCollectionNull ? false : isShowCancelCollection;
            if (showCancelCollection) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            imgCancelCollectionGONEimgCancelCollectionVISIBLE = showCancelCollection ? 0 : 8;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // All three views share one listener, so the callee must tell clicks apart with the
            // View argument.
            this.imgAvator.setOnClickListener(androidViewViewOnClickListener);
            this.imgCancelCollection.setOnClickListener(androidViewViewOnClickListener);
            this.imgDelete.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The avatar is reloaded whenever the 0x8 or 0x10 bit is set, even when HeadUrl is
            // unchanged.
            ImageViewExt.displayImage(this.imgAvator, moodInfoHeadUrl, getDrawableFromResource(imgAvator, R.drawable.ic_default_avator), getDrawableFromResource(imgAvator, R.drawable.ic_default_avator));
            TextViewBindingAdapter.setText(this.txtCommentCount, stringIntegerValueOfMoodInfoCommentCount);
            TextViewBindingAdapter.setText(this.txtContent, moodInfoContent);
            this.txtIsPower.setVisibility(txtIsPowerGONEtxtIsPowerVISIBLE);
            TextViewBindingAdapter.setText(this.txtNickName, moodInfoUserName);
            TextViewBindingAdapter.setText(this.txtPubDate, moodInfoCreationTime);
            TextViewBindingAdapter.setText(this.txtSupportCount, stringIntegerValueOfMoodInfoLaudCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Updated only when bit 0x2 or 0x10 was set, so a mood-only change leaves this icon's
            // visibility alone.
            this.imgCancelCollection.setVisibility(imgCancelCollectionGONEimgCancelCollectionVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.imgDelete.setVisibility(imgDeleteGONEimgDeleteVISIBLE);
        }
    }

    @NonNull
    public static ListitemFriendshipMoodBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses whatever component DataBindingUtil holds as the default, which may be null.
        return ListitemFriendshipMoodBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemFriendshipMoodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ListitemFriendshipMoodBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemFriendshipMoodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding for this layout id and attaches the root to the
        // parent only when attachToRoot is true.
        return (ListitemFriendshipMoodBinding) DataBindingUtil.<ListitemFriendshipMoodBinding>inflate(inflater, R.layout.listitem_friendship_mood, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListitemFriendshipMoodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes get no parent LayoutParams
        // until it is added somewhere.
        return ListitemFriendshipMoodBinding.bind(inflater.inflate(R.layout.listitem_friendship_mood, null, false), bindingComponent);
    }

    @NonNull
    public static ListitemFriendshipMoodBinding bind(@NonNull android.view.View view) {
        return ListitemFriendshipMoodBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemFriendshipMoodBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // only a root inflated from this layout carries the expected tag
        if (!"layout/listitem_friendship_mood_0".equals(view.getTag())) {
            // Any view that was not inflated from this layout, or whose tag differs, fails here
            // instead of producing a binding with mismatched views.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemFriendshipMoodBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the current target. Because the cached instance is reused, reassigning
     * its target changes behavior without re-registering it on the views.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // No null check is needed on the path through executeBindings, because a wrapper is
            // installed only when setValue received a non-null target.
            this.value.onClick(arg0);
        }
    }
}
