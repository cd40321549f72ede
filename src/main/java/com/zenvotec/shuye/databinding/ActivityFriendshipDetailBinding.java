/*
 * Binds the activity_friendship_detail layout to one mood entry and one click listener. The
 * constructor maps the layout's views into fields and marks everything dirty. setMoodInfo and
 * setOnClickEvent store their value, set a dirty bit and request a rebind. executeBindings later
 * takes and clears the bits under the lock and pushes only the affected values into the views. The
 * mood entry drives the counts, their visibility, the two state icons, the avatar and the texts,
 * while the listener is wrapped in one reused OnClickListenerImpl and attached to six views.
 * Instances come from the static inflate and bind factories, which check the root's layout tag.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout;
import com.zenvotec.framework.component.widget.nowrapview.NoWrapListView;
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshScrollView;
import com.zenvotec.framework.component.widget.textview.MarqueeTextView;
import com.zenvotec.framework.databinding.ImageViewExt;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity;
import com.zenvotec.shuye.framework.component.widget.webview.XWalkWebView;

public class ActivityFriendshipDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no binding tag, so the
     * constructor can still reach them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnAddComment;
    @NonNull
    public final ImageView btnComment;
    @NonNull
    public final ImageView btnFavorite;
    @NonNull
    public final ImageView btnShare;
    @NonNull
    public final ImageView btnSupport;
    @NonNull
    public final RoundedImageView imgAvator;
    @NonNull
    public final LinearLayout llCommentHolder;
    @NonNull
    public final LoaderLayout loaderLayout;
    @NonNull
    public final NoWrapListView lvComment;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final PullToRefreshScrollView refreshContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtCollectionCount;
    @NonNull
    public final TextView txtCommentCount;
    @NonNull
    public final TextView txtCommentHeader;
    @NonNull
    public final TextView txtEmptyHolder;
    @NonNull
    public final TextView txtNickName;
    @NonNull
    public final TextView txtPubDate;
    @NonNull
    public final TextView txtSupportCount;
    @NonNull
    public final MarqueeTextView txtTitle;
    @NonNull
    public final TextView txtWatchCount;
    @NonNull
    public final XWalkWebView wbContent;
    // variables
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x2 marks the click listener, 0x4 the mood entry and 0x8 a full invalidation. It starts
     * as all ones, but the constructor's invalidateAll overwrites it with 0x8 before any bind.
     * Higher bits appear only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Boolean mIsEmojiBoardShow;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    @Nullable
    private MoodInfoEntity mMoodInfo;

    static {
        sIncludes = null;
        // Slots 15 to 21 follow the 15 tagged slots 0 to 14, which together fill the 22-slot array
        // built in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.txtTitle, 16);
        sViewsWithIds.put(R.id.refreshContainer, 17);
        sViewsWithIds.put(R.id.wbContent, 18);
        sViewsWithIds.put(R.id.lvComment, 19);
        sViewsWithIds.put(R.id.txtEmptyHolder, 20);
        sViewsWithIds.put(R.id.llCommentHolder, 21);
    }

    public ActivityFriendshipDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and fills 22 slots, 0 to 14 from the layout's binding
        // tags and 15 to 21 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnAddComment = (TextView) bindings[8];
        // Each tagged view has its binding tag cleared once it is mapped. The views reached
        // through the id table are left as they are.
        this.btnAddComment.setTag(null);
        this.btnComment = (ImageView) bindings[9];
        this.btnComment.setTag(null);
        this.btnFavorite = (ImageView) bindings[13];
        this.btnFavorite.setTag(null);
        this.btnShare = (ImageView) bindings[1];
        this.btnShare.setTag(null);
        this.btnSupport = (ImageView) bindings[11];
        this.btnSupport.setTag(null);
        this.imgAvator = (RoundedImageView) bindings[3];
        this.imgAvator.setTag(null);
        this.llCommentHolder = (LinearLayout) bindings[21];
        this.loaderLayout = (LoaderLayout) bindings[2];
        this.loaderLayout.setTag(null);
        this.lvComment = (NoWrapListView) bindings[19];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshContainer = (PullToRefreshScrollView) bindings[17];
        this.toolbar = (Toolbar) bindings[15];
        this.txtCollectionCount = (TextView) bindings[14];
        this.txtCollectionCount.setTag(null);
        this.txtCommentCount = (TextView) bindings[10];
        this.txtCommentCount.setTag(null);
        this.txtCommentHeader = (TextView) bindings[7];
        this.txtCommentHeader.setTag(null);
        this.txtEmptyHolder = (TextView) bindings[20];
        this.txtNickName = (TextView) bindings[4];
        this.txtNickName.setTag(null);
        this.txtPubDate = (TextView) bindings[6];
        this.txtPubDate.setTag(null);
        this.txtSupportCount = (TextView) bindings[12];
        this.txtSupportCount.setTag(null);
        this.txtTitle = (MarqueeTextView) bindings[16];
        this.txtWatchCount = (TextView) bindings[5];
        this.txtWatchCount.setTag(null);
        this.wbContent = (XWalkWebView) bindings[18];
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings fills all views from whatever
        // variables are set by then.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x8, which is enough because both the 0xa and the 0xc
                // checks in executeBindings include that bit, so every branch runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the generic setter by id: 13 goes to the emoji flag, 35 to the click listener and 34
     * to the mood entry. Any other id returns false and changes nothing. A value of the wrong type
     * fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (13 == variableId) {
                setIsEmojiBoardShow((Boolean) variable);
            }
            else if (35 == variableId) {
                setOnClickEvent((View.OnClickListener) variable);
            }
            else if (34 == variableId) {
                setMoodInfo((MoodInfoEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind, so calling it alone
     * changes no view.
     */
    public void setIsEmojiBoardShow(@Nullable Boolean IsEmojiBoardShow) {
        this.mIsEmojiBoardShow = IsEmojiBoardShow;
    }

    @Nullable
    public Boolean getIsEmojiBoardShow() {
        return mIsEmojiBoardShow;
    }

    /**
     * ORs in bit 0x2 under the lock, tells property observers about id 35, then schedules a
     * rebind. The views pick up the listener only when executeBindings runs.
     */
    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }

    /**
     * Same pattern with bit 0x4 and id 34. A null entry is allowed and makes every mood-derived
     * view fall back to its defaults on the next bind.
     */
    public void setMoodInfo(@Nullable MoodInfoEntity MoodInfo) {
        this.mMoodInfo = MoodInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Nullable
    public MoodInfoEntity getMoodInfo() {
        return mMoodInfo;
    }

    /**
     * Returns false because the super call registered zero observable fields, so there are no
     * field changes to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A setter racing with this
        // pass sets its bit again and requests another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickEventJavaLangObjectNullOnClickEventAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity moodInfo = mMoodInfo;

        java.lang.Integer moodInfoCount = null;
        java.lang.String moodInfoUserName = null;
        java.lang.Boolean moodInfoIsCollectioned = null;
        java.lang.Integer moodInfoLaudCount = null;
        java.lang.String moodInfoHeadUrl = null;
        java.lang.String moodInfoCreationTime = null;
        java.lang.Integer moodInfoCollectionCount = null;
        java.lang.Integer moodInfoCommentCount = null;
        java.lang.Boolean moodInfoIsLauded = null;
        boolean moodInfoCountJavaLangObjectNull = false;
        boolean moodInfoIsCollectionedJavaLangObjectNull = false;
        boolean moodInfoLaudCountJavaLangObjectNull = false;
        boolean moodInfoCollectionCountJavaLangObjectNull = false;
        boolean moodInfoCommentCountJavaLangObjectNull = false;
        boolean moodInfoIsLaudedJavaLangObjectNull = false;
        boolean moodInfoCommentCountPositive = false;

        // 0xa is the listener bit 0x2 or the full bit 0x8. With a null onClickEvent the local
        // stays null, and the six views get their click listener removed.
        if ((dirtyFlags & 0xaL) != 0) {
                if (onClickEvent != null) {
                    onClickEventJavaLangObjectNullOnClickEventAndroidViewViewOnClickListener = (((mOnClickEventOnClickAndroidViewViewOnClickListener == null) ? (mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickEventOnClickAndroidViewViewOnClickListener).setValue(onClickEvent));
                }
        }

        java.lang.String txtCommentCountAndroidStringValueOfMoodInfoCommentCountJavaLangInteger0 = null;
        int txtCommentCountViewGONEViewVISIBLE = 0;
        int txtSupportCountViewGONEViewVISIBLE = 0;
        int txtCollectionCountViewGONEViewVISIBLE = 0;
        Drawable btnSupportAndroidDrawableDrawableFromResourceRDrawableIc_common_supportRDrawableIc_common_support_done = null;
        java.lang.String txtSupportCountAndroidStringValueOfMoodInfoLaudCountJavaLangInteger0 = null;
        java.lang.String moodInfoCommentCountJavaLangInteger = null;
        java.lang.String txtCommentHeaderAndroidStringFormatCommentHeaderMoodInfoCommentCountJavaLangInteger0JavaLangObjectMoodInfoCommentCount = null;
        java.lang.String txtWatchCountAndroidStringFormatWatchCountMoodInfoCountJavaLangIntegerIntValueJavaLangObjectNullMoodInfoCountSubstringNull = null;
        Drawable btnFavoriteAndroidDrawableDrawableFromResourceRDrawableIc_common_favoriteRDrawableIc_common_favorite_done = null;
        java.lang.String txtCollectionCountAndroidStringValueOfMoodInfoCollectionCountJavaLangInteger = null;

        // 0xc is the mood bit 0x4 or the full bit 0x8. Everything computed inside feeds the view
        // updates at the end that use the same mask.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null moodInfo leaves every local null. The defaults below then turn that into
                // zero counts, false flags, plain icons and null name, date and avatar URL.
                if (moodInfo != null) {
                    moodInfoCount = moodInfo.Count;
                    moodInfoUserName = moodInfo.UserName;
                    moodInfoIsCollectioned = moodInfo.IsCollectioned;
                    moodInfoLaudCount = moodInfo.LaudCount;
                    moodInfoHeadUrl = moodInfo.HeadUrl;
                    moodInfoCreationTime = moodInfo.CreationTime;
                    moodInfoCollectionCount = moodInfo.CollectionCount;
                    moodInfoCommentCount = moodInfo.CommentCount;
                    moodInfoIsLauded = moodInfo.IsLauded;
                }


                moodInfoCountJavaLangObjectNull = (moodInfoCount) == (null);
                moodInfoIsCollectionedJavaLangObjectNull = (moodInfoIsCollectioned) == (null);
                moodInfoLaudCountJavaLangObjectNull = (moodInfoLaudCount) == (null);
                moodInfoCollectionCountJavaLangObjectNull = (moodInfoCollectionCount) == (null);
                moodInfoCommentCountJavaLangObjectNull = (moodInfoCommentCount) == (null);
                moodInfoIsLaudedJavaLangObjectNull = (moodInfoIsLauded) == (null);
            // These branch bits are ORed only into the local dirtyFlags copy and are dropped when
            // the method returns.
            if((dirtyFlags & 0xcL) != 0) {
                if(moodInfoCountJavaLangObjectNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(moodInfoIsCollectionedJavaLangObjectNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(moodInfoLaudCountJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(moodInfoCollectionCountJavaLangObjectNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(moodInfoCommentCountJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(moodInfoIsLaudedJavaLangObjectNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // Null boxed values are replaced by 0 or false before unboxing, so a missing field
                // never throws. For example, a null LaudCount becomes 0, giving support text "0"
                // with the view hidden.
                int moodInfoCommentCountJavaLangInteger0 = ((moodInfoCommentCountJavaLangObjectNull) ? (0) : (moodInfoCommentCount));
                int moodInfoLaudCountJavaLangInteger0 = ((moodInfoLaudCountJavaLangObjectNull) ? (0) : (moodInfoLaudCount));
                int moodInfoCountJavaLangIntegerIntValue = ((moodInfoCountJavaLangObjectNull) ? (0) : (moodInfoCount.intValue()));
                int moodInfoCollectionCountJavaLangInteger0 = ((moodInfoCollectionCountJavaLangObjectNull) ? (0) : (moodInfoCollectionCount));
                boolean moodInfoIsCollectioned1 = ((moodInfoIsCollectionedJavaLangObjectNull) ? (false) : (moodInfoIsCollectioned));
                boolean moodInfoIsLauded1 = ((moodInfoIsLaudedJavaLangObjectNull) ? (false) : (moodInfoIsLauded));
            if((dirtyFlags & 0xcL) != 0) {
                if(moodInfoIsCollectioned1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(moodInfoIsLauded1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // Example: CommentCount 3 gives positive true, comment text "3" and a visible
                // count. CommentCount null or 0 gives positive false and text "0".
                moodInfoCommentCountPositive = (moodInfoCommentCountJavaLangInteger0) > (0);
                txtCommentCountAndroidStringValueOfMoodInfoCommentCountJavaLangInteger0 = java.lang.String.valueOf(moodInfoCommentCountJavaLangInteger0);
                boolean moodInfoCommentCountNotPositive = (moodInfoCommentCountJavaLangInteger0) <= (0);
                boolean moodInfoLaudCountNotPositive = (moodInfoLaudCountJavaLangInteger0) <= (0);
                txtSupportCountAndroidStringValueOfMoodInfoLaudCountJavaLangInteger0 = java.lang.String.valueOf(moodInfoLaudCountJavaLangInteger0);
                // The watch text is a fixed prefix plus the defaulted count, so a null Count shows
                // the prefix followed by 0.
                txtWatchCountAndroidStringFormatWatchCountMoodInfoCountJavaLangIntegerIntValueJavaLangObjectNullMoodInfoCountSubstringNull = "浏览量：" + moodInfoCountJavaLangIntegerIntValue;
                txtCollectionCountAndroidStringValueOfMoodInfoCollectionCountJavaLangInteger = java.lang.String.valueOf(moodInfoCollectionCountJavaLangInteger0);
                boolean moodInfoCollectionCountNotPositive = (moodInfoCollectionCountJavaLangInteger0) <= (0);
                // The favorite icon uses the done drawable only when IsCollectioned is true. False
                // and null both give the plain drawable. The support icon below follows the same
                // rule with IsLauded.
                if (moodInfoIsCollectioned1) {
                    btnFavoriteAndroidDrawableDrawableFromResourceRDrawableIc_common_favoriteRDrawableIc_common_favorite_done = getDrawableFromResource(btnFavorite, R.drawable.ic_common_favorite_done);
                }
                else {
                    btnFavoriteAndroidDrawableDrawableFromResourceRDrawableIc_common_favoriteRDrawableIc_common_favorite_done = getDrawableFromResource(btnFavorite, R.drawable.ic_common_favorite);
                }
                if (moodInfoIsLauded1) {
                    btnSupportAndroidDrawableDrawableFromResourceRDrawableIc_common_supportRDrawableIc_common_support_done = getDrawableFromResource(btnSupport, R.drawable.ic_common_support_done);
                }
                else {
                    btnSupportAndroidDrawableDrawableFromResourceRDrawableIc_common_supportRDrawableIc_common_support_done = getDrawableFromResource(btnSupport, R.drawable.ic_common_support);
                }
            if((dirtyFlags & 0xcL) != 0) {
                // A positive comment count sets bit 0x8000, and that bit alone gates building the
                // bracketed count text.
                if(moodInfoCommentCountPositive) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(moodInfoCommentCountNotPositive) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(moodInfoLaudCountNotPositive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(moodInfoCollectionCountNotPositive) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // Any count of 0 or less, including a null one, makes its view GONE. For example,
                // CollectionCount 5 gives VISIBLE with text "5".
                txtCommentCountViewGONEViewVISIBLE = ((moodInfoCommentCountNotPositive) ? (View.GONE) : (View.VISIBLE));
                txtSupportCountViewGONEViewVISIBLE = ((moodInfoLaudCountNotPositive) ? (View.GONE) : (View.VISIBLE));
                txtCollectionCountViewGONEViewVISIBLE = ((moodInfoCollectionCountNotPositive) ? (View.GONE) : (View.VISIBLE));
        }

        // the bracketed comment count is only shown when there are comments
        if ((dirtyFlags & 0x8000L) != 0) {
                    // Reads the boxed CommentCount directly, which is only reached when it was
                    // positive and so is non-null here. For example, 3 becomes 3 wrapped in
                    // full-width parentheses.
                    moodInfoCommentCountJavaLangInteger = "（" + moodInfoCommentCount + "）";
        }

        if ((dirtyFlags & 0xcL) != 0) {
                    // The header is a fixed prefix, with the bracketed count appended only when
                    // comments are positive. Count 0, null or a null mood entry leaves the prefix
                    // alone.
                    txtCommentHeaderAndroidStringFormatCommentHeaderMoodInfoCommentCountJavaLangInteger0JavaLangObjectMoodInfoCommentCount = "评论留言" + ((moodInfoCommentCountPositive) ? (moodInfoCommentCountJavaLangInteger) : (""));
        }

            if((dirtyFlags & 0xaL) != 0) {
                // The same wrapper, or null, goes to all six views. The wrapped listener gets the
                // clicked view as its argument, which is how it can tell the six apart.
                this.btnAddComment.setOnClickListener(onClickEventJavaLangObjectNullOnClickEventAndroidViewViewOnClickListener);
                this.btnComment.setOnClickListener(onClickEventJavaLangObjectNullOnClickEventAndroidViewViewOnClickListener);
                this.btnFavorite.setOnClickListener(onClickEventJavaLangObjectNullOnClickEventAndroidViewViewOnClickListener);
                this.btnShare.setOnClickListener(onClickEventJavaLangObjectNullOnClickEventAndroidViewViewOnClickListener);
                this.btnSupport.setOnClickListener(onClickEventJavaLangObjectNullOnClickEventAndroidViewViewOnClickListener);
                this.imgAvator.setOnClickListener(onClickEventJavaLangObjectNullOnClickEventAndroidViewViewOnClickListener);
            }
            if((dirtyFlags & 0xcL) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.btnFavorite, btnFavoriteAndroidDrawableDrawableFromResourceRDrawableIc_common_favoriteRDrawableIc_common_favorite_done);
                ImageViewBindingAdapter.setImageDrawable(this.btnSupport, btnSupportAndroidDrawableDrawableFromResourceRDrawableIc_common_supportRDrawableIc_common_support_done);
                // Loads the head URL into the avatar and passes the default avatar drawable for
                // both drawable parameters.
                ImageViewExt.displayImage(this.imgAvator, moodInfoHeadUrl, getDrawableFromResource(this.imgAvator, R.drawable.ic_default_avator), getDrawableFromResource(this.imgAvator, R.drawable.ic_default_avator));
                TextViewBindingAdapter.setText(this.txtCollectionCount, txtCollectionCountAndroidStringValueOfMoodInfoCollectionCountJavaLangInteger);
                this.txtCollectionCount.setVisibility(txtCollectionCountViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.txtCommentCount, txtCommentCountAndroidStringValueOfMoodInfoCommentCountJavaLangInteger0);
                this.txtCommentCount.setVisibility(txtCommentCountViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.txtCommentHeader, txtCommentHeaderAndroidStringFormatCommentHeaderMoodInfoCommentCountJavaLangInteger0JavaLangObjectMoodInfoCommentCount);
                TextViewBindingAdapter.setText(this.txtNickName, moodInfoUserName);
                TextViewBindingAdapter.setText(this.txtPubDate, moodInfoCreationTime);
                TextViewBindingAdapter.setText(this.txtSupportCount, txtSupportCountAndroidStringValueOfMoodInfoLaudCountJavaLangInteger0);
                this.txtSupportCount.setVisibility(txtSupportCountViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.txtWatchCount, txtWatchCountAndroidStringFormatWatchCountMoodInfoCountJavaLangIntegerIntValueJavaLangObjectNullMoodInfoCountSubstringNull);
            }
    }
	// Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Delegate set through setValue. The binding replaces it on the same instance at each
         * rebind with a non-null listener.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns itself for a non-null listener and null otherwise, so the caller can attach the
         * result directly and a null input leaves the views without a listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click unchanged. The binding only installs this instance after setValue
            // received a non-null listener.
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static ActivityFriendshipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. See the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendshipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, optionally into root, which creates this
        // binding for the inflated view.
        return (ActivityFriendshipDetailBinding)DataBindingUtil.<ActivityFriendshipDetailBinding>inflate(inflater, R.layout.activity_friendship_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFriendshipDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendshipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the layout-tag check still applies.
        return bind(inflater.inflate(R.layout.activity_friendship_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFriendshipDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendshipDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws RuntimeException, including
        // views from another layout or an untagged view.
        if (!"layout/activity_friendship_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendshipDetailBinding(bindingComponent, view);
    }

}
