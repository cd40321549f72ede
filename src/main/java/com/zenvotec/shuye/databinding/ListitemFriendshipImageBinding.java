/*
 * Binds a friend-feed list item layout to four variables (a delete flag, a cancel-collection flag,
 * a click listener and a MoodInfoEntity) and pushes their values into ten views taken from the
 * inflated layout. Each setter stores its value, ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits, then computes visibility, text and
 * listener values only for the groups whose bits are set, and applies them to the views.
 * invalidateAll sets a bit that every group mask in executeBindings includes, so the pass after
 * construction fills every view. The static inflate and bind methods create instances, and bind
 * first checks the root view's layout tag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.ninegrid.NineGridViewWrapper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvotec.framework.databinding.ImageViewExt;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity;

public class ListitemFriendshipImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * One wrapper, created lazily the first time a non-null listener is bound and reused after
     * that, so later rebinds swap its target instead of allocating a new wrapper.
     */
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    @NonNull
    public final RoundedImageView imgAvator;
    @NonNull
    public final ImageView imgCancelCollection;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final NineGridViewWrapper imgPicture;
    @Nullable
    private Boolean mIsShowCancelCollection;
    @Nullable
    private Boolean mIsSupportDelete;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 16. The
     * bit meanings are 1 for the delete flag, 2 for cancel-collection, 4 for the click listener, 8
     * for mood info and 16 for a full refresh. Higher bits are only ever ORed into the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView txtCommentCount;
    @NonNull
    public final TextView txtIsPower;
    @NonNull
    public final TextView txtNickName;
    @NonNull
    public final TextView txtPubDate;
    @NonNull
    public final TextView txtSupportCount;
    @Nullable
    private MoodInfoEntity mMoodInfo;

    public ListitemFriendshipImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the ten views into an array indexed 0 to 9, and the fields below
        // pick them by index. Each setTag(null) clears the binding tag that the lookup relied on.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imgAvator = (RoundedImageView)bindings[1];
        this.imgAvator.setTag(null);
        this.imgCancelCollection = (ImageView)bindings[5];
        this.imgCancelCollection.setTag(null);
        this.imgDelete = (ImageView)bindings[4];
        this.imgDelete.setTag(null);
        this.imgPicture = (NineGridViewWrapper)bindings[6];
        this.imgPicture.setTag(null);
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.txtCommentCount = (TextView)bindings[9];
        this.txtCommentCount.setTag(null);
        this.txtIsPower = (TextView)bindings[3];
        this.txtIsPower.setTag(null);
        this.txtNickName = (TextView)bindings[2];
        this.txtNickName.setTag(null);
        this.txtPubDate = (TextView)bindings[7];
        this.txtPubDate.setTag(null);
        this.txtSupportCount = (TextView)bindings[8];
        this.txtSupportCount.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind, so a freshly built instance shows defaults (hidden icons,
        // "0" counts) even before any variable is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but no pending work is lost, because bit 16 falls inside
            // every mask that executeBindings checks.
            mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings copies and zeroes
            // the flags.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
     * Each setter follows the same steps: store the value, mark its own dirty bit under the lock,
     * notify observers with the same id used in setVariable, then request a rebind. Only the
     * marked group is recomputed later.
     */
    public void setIsSupportDelete(@Nullable Boolean IsSupportDelete) {
        this.mIsSupportDelete = IsSupportDelete;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsSupportDelete() {
        return mIsSupportDelete;
    }

    public void setIsShowCancelCollection(@Nullable Boolean IsShowCancelCollection) {
        this.mIsShowCancelCollection = IsShowCancelCollection;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsShowCancelCollection() {
        return mIsShowCancelCollection;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }

    public void setMoodInfo(@Nullable MoodInfoEntity MoodInfo) {
        this.mMoodInfo = MoodInfo;
        synchronized(this) {
            mDirtyFlags |= 8L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next rebind and is not wiped out by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSupportDelete = mIsSupportDelete;
        Boolean isShowCancelCollection = mIsShowCancelCollection;
        View.OnClickListener onClickEvent = mOnClickEvent;
        MoodInfoEntity moodInfo = mMoodInfo;

        int isSupportDeleteViewGONE = 0;
        boolean isSupportDeleteisSupportDelete = false;
        boolean isShowCancelCollectionisShowCancelCollection = false;
        View.OnClickListener onClickEventListener = null;
        java.lang.String moodInfoSupportCount = null;
        int commentCount = 0;
        java.lang.String moodInfoCommentCount = null;
        int isShowCancelCollectionisShowCancelCollectionViewGONEViewVISIBLE = 0;
        java.lang.String moodInfoHeadUrl = null;
        int supportCount = 0;
        int isAuthisAuth = 0;
        int isAuthisAuthViewVISIBLEViewGONE = 0;
        java.lang.String moodInfoUserName = null;
        java.lang.String moodInfoCreationTime = null;
        java.lang.String moodInfoImg = null;
        Integer moodInfoIsAuth = null;
        Integer moodInfoLaudCount = null;
        Integer moodInfoCommentCountValue = null;

        // Mask 0x11 is the delete bit or the full-refresh bit. A null flag counts as false, so the
        // delete icon is GONE unless the flag is exactly true. For example,
        // setIsSupportDelete(true) leaves dirtyFlags at 0x1, and 0x1 & 0x11 is non-zero, so the
        // icon becomes VISIBLE.
        long dirtyFlags2 = dirtyFlags & 0x11L;
        if (dirtyFlags2 != 0) {
            if (isSupportDelete == null) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            isSupportDeleteisSupportDelete = isSupportDelete == null ? false : isSupportDelete;
            if (dirtyFlags2 != 0) {
                if (isSupportDeleteisSupportDelete) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }


            isSupportDeleteViewGONE = ((isSupportDeleteisSupportDelete) ? (View.VISIBLE) : (View.GONE));
        }
        long dirtyFlags3 = dirtyFlags & 0x14L;
        // Mask 0x14 is the listener bit or the full refresh. When onClickEvent is null,
        // onClickEventListener stays null, so the apply step below removes the listeners from the
        // views instead of keeping old ones.
        if (dirtyFlags3 != 0) {

                if (onClickEvent != null) {
                    // reuse the cached listener stub
                    if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue retargets the shared stub and returns the stub itself, so views
                    // that already hold it forward clicks to the newest listener.
                    onClickEventListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
                }
        }
        long dirtyFlags4 = dirtyFlags & 0x12L;
        // Mask 0x12 works like the delete flag: a null or false cancel-collection flag maps to
        // GONE and only true maps to VISIBLE.
        if (dirtyFlags4 != 0) {
            if (isShowCancelCollection == null) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
            isShowCancelCollectionisShowCancelCollection = isShowCancelCollection == null ? false : isShowCancelCollection;
            if (dirtyFlags4 != 0) {
                if (isShowCancelCollectionisShowCancelCollection) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }


            isShowCancelCollectionisShowCancelCollectionViewGONEViewVISIBLE = ((isShowCancelCollectionisShowCancelCollection) ? (View.VISIBLE) : (View.GONE));
        }
        long dirtyFlags6 = dirtyFlags & 0x18L;
        // Mask 0x18 is the mood bit or the full refresh. A null moodInfo leaves every field null,
        // which produces null texts, "0" counts and a hidden txtIsPower.
        if (dirtyFlags6 != 0) {

            if (moodInfo != null) {
                // read moodInfo.UserName
                moodInfoUserName = moodInfo.UserName;
                // read moodInfo.IsAuth
                moodInfoIsAuth = moodInfo.IsAuth;
                // read moodInfo.LaudCount
                moodInfoLaudCount = moodInfo.LaudCount;
                // read moodInfo.HeadUrl
                moodInfoHeadUrl = moodInfo.HeadUrl;
                // read moodInfo.CreationTime
                moodInfoCreationTime = moodInfo.CreationTime;
                // read moodInfo.Img
                moodInfoImg = moodInfo.Img;
                // read moodInfo.CommentCount
                moodInfoCommentCountValue = moodInfo.CommentCount;
            }

            if (moodInfoIsAuth == null) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
            if (moodInfoLaudCount == null) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            if (moodInfoCommentCountValue == null) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }

            // Null counts fall back to 0 before being turned into text. For example, CommentCount
            // 12 and LaudCount null give "12" and "0".
            commentCount = moodInfoCommentCountValue == null ? 0 : moodInfoCommentCountValue.intValue();
            supportCount = moodInfoLaudCount == null ? 0 : moodInfoLaudCount.intValue();
            isAuthisAuth = moodInfoIsAuth == null ? 0 : moodInfoIsAuth.intValue();
            moodInfoCommentCount = String.valueOf(commentCount);
            moodInfoSupportCount = String.valueOf(supportCount);

            if (dirtyFlags6 != 0) {
                if (isAuthisAuth == 1) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }


            // Only an IsAuth value of exactly 1 shows txtIsPower. A value of 0, 2 or null hides
            // it.
            isAuthisAuthViewVISIBLEViewGONE = ((isAuthisAuth == 1) ? (View.VISIBLE) : (View.GONE));
        }

        // The apply phase tests the same masks again, so each view is touched only when its group
        // was dirty or the full-refresh bit was set.
        if ((dirtyFlags & 0x11L) != 0) {
                this.imgDelete.setVisibility(isSupportDeleteViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // The single listener is attached to four views, so the handler has to tell them
                // apart by the View it receives.
                this.imgAvator.setOnClickListener(onClickEventListener);
                this.imgCancelCollection.setOnClickListener(onClickEventListener);
                this.imgDelete.setOnClickListener(onClickEventListener);
                this.imgPicture.setOnClickListener(onClickEventListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Both images go through ImageViewExt.displayImage with the URL and two drawables.
                // The avatar passes the default-avatar drawable in both places, and the picture
                // passes the default rectangle and then the failure rectangle.
                ImageViewExt.displayImage(this.imgAvator, moodInfoHeadUrl, getDrawableFromResource(this.imgAvator, R.drawable.ic_default_avator), getDrawableFromResource(this.imgAvator, R.drawable.ic_default_avator));
                ImageViewExt.displayImage(this.imgPicture, moodInfoImg, getDrawableFromResource(this.imgPicture, R.drawable.ic_image_load_default_rectangle), getDrawableFromResource(this.imgPicture, R.drawable.ic_image_load_fail_rectangle));
                TextViewBindingAdapter.setText(this.txtCommentCount, moodInfoCommentCount);
                this.txtIsPower.setVisibility(isAuthisAuthViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.txtNickName, moodInfoUserName);
                TextViewBindingAdapter.setText(this.txtPubDate, moodInfoCreationTime);
                TextViewBindingAdapter.setText(this.txtSupportCount, moodInfoSupportCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs last, but because each group touches different views, the order of these blocks
            // does not change the result.
            this.imgCancelCollection.setVisibility(isShowCancelCollectionisShowCancelCollectionViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Returns null for a null target, so a caller never installs a stub that would forward to
         * null. executeBindings only passes non-null values.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls whatever target was set most recently, so replacing the value takes effect on
            // the next click without reattaching the listener.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ListitemFriendshipImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The overloads that take a parent go through
        // DataBindingUtil.inflate with the layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemFriendshipImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListitemFriendshipImageBinding>inflate(inflater, R.layout.listitem_friendship_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListitemFriendshipImageBinding inflate(@NonNull LayoutInflater inflater) {
        // The overloads without a parent inflate the layout unattached, then wrap the view through
        // bind, which performs the tag check.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemFriendshipImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.listitem_friendship_image, null, false), bindingComponent);
    }
    @NonNull
    public static ListitemFriendshipImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemFriendshipImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view whose tag equals this layout's tag string. Any other view,
        // including one with no tag, throws a RuntimeException that names the tag it found.
        if (!"layout/listitem_friendship_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemFriendshipImageBinding(bindingComponent, view);
    }
}
