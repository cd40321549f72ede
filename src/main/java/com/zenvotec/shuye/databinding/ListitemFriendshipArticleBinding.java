/*
 * Binds one list row that shows a mood entry: its title, publisher, content, like and comment
 * counts, an auth badge, a picture, and delete and cancel-collection icons. Each of four setters
 * stores its value, sets its own bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views tied to the bits that were set. The static inflate and bind methods create an instance,
 * and bind first checks the root view's tag so the binding attaches only to the expected layout.
 * One cached OnClickListenerImpl forwards clicks from three image views to the listener given
 * through setOnClickEvent.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.ninegrid.NineGridViewWrapper;
import com.zenvotec.framework.databinding.ImageViewExt;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity;
import com.zenvotec.shuye.framework.component.widget.emoji.EmojiTextView;

public class ListitemFriendshipArticleBinding extends android.databinding.ViewDataBinding {

    /**
     * Both static tables are null because the layout has no included layouts and no id-only views,
     * so mapBindings is given nothing extra to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Public view references are filled once in the constructor from the mapBindings array;
     * rootLayout stays private.
     */
    @NonNull
    public final android.widget.ImageView imgCancelCollection;
    @NonNull
    public final android.widget.ImageView imgDelete;
    @NonNull
    public final NineGridViewWrapper imgPicture;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.TextView txtCommentCount;
    @NonNull
    public final EmojiTextView txtContent;
    @NonNull
    public final android.widget.TextView txtIsPower;
    @NonNull
    public final android.widget.TextView txtPublisher;
    @NonNull
    public final android.widget.TextView txtSupportCount;
    @NonNull
    public final EmojiTextView txtTitle;
    // variables
    @Nullable
    private Boolean mIsSupportDelete;
    @Nullable
    private Boolean mIsShowCancelCollection;
    @Nullable
    private android.view.View.OnClickListener mOnClickEvent;
    /**
     * A null entry leaves title, publisher and content text null, shows both counts as 0, and
     * hides the picture and the auth badge.
     */
    @Nullable
    private MoodInfoEntity mMoodInfo;
    // listeners
    private OnClickListenerImpl onClickEventListener;

    /**
     * mapBindings returns 10 views indexed 0 to 9, and each cast below relies on the layout
     * placing that view type at that index, with the FrameLayout root at index 0.
     */
    public ListitemFriendshipArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imgCancelCollection = (android.widget.ImageView) bindings[5];
        this.imgCancelCollection.setTag(null);
        this.imgDelete = (android.widget.ImageView) bindings[4];
        this.imgDelete.setTag(null);
        this.imgPicture = (NineGridViewWrapper) bindings[3];
        this.imgPicture.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtCommentCount = (android.widget.TextView) bindings[9];
        this.txtCommentCount.setTag(null);
        this.txtContent = (EmojiTextView) bindings[2];
        this.txtContent.setTag(null);
        this.txtIsPower = (android.widget.TextView) bindings[6];
        this.txtIsPower.setTag(null);
        this.txtPublisher = (android.widget.TextView) bindings[7];
        this.txtPublisher.setTag(null);
        this.txtSupportCount = (android.widget.TextView) bindings[8];
        this.txtSupportCount.setTag(null);
        this.txtTitle = (EmojiTextView) bindings[1];
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x10 alone. Every update mask in executeBindings (0x11, 0x12,
     * 0x14, 0x18) includes that bit, so the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any setter or invalidateAll has left a bit that executeBindings has not yet
     * consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. An unknown id returns false and stores nothing,
     * and a value of the wrong type for a known id fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setIsSupportDelete((Boolean) variable);
        }
        else if (26 == variableId) {
            setIsShowCancelCollection((Boolean) variable);
        }
        else if (35 == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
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
     * Bit 0x1 only triggers the delete icon's visibility; a null value counts as false and hides
     * the icon.
     */
    public void setIsSupportDelete(@Nullable Boolean IsSupportDelete) {
        this.mIsSupportDelete = IsSupportDelete;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsSupportDelete() {
        return mIsSupportDelete;
    }
    /**
     * Bit 0x2 drives the cancel-collection icon's visibility, with null again meaning hidden.
     */
    public void setIsShowCancelCollection(@Nullable Boolean IsShowCancelCollection) {
        this.mIsShowCancelCollection = IsShowCancelCollection;
        synchronized(this) {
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
     * Bit 0x4 rewires the click listener of the cancel-collection, delete and picture views;
     * passing null clears all three.
     */
    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }
    /**
     * Bit 0x8 refreshes the picture, both counts, content, auth badge, publisher and title
     * together. Changes made to the entity's fields afterwards reach the views only if this setter
     * is called again, because no field of it is observed.
     */
    public void setMoodInfo(@Nullable MoodInfoEntity MoodInfo) {
        this.mMoodInfo = MoodInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public MoodInfoEntity getMoodInfo() {
        return mMoodInfo;
    }

    /**
     * No observable field is registered, so a change notification is never treated as needing a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Worked example: after setMoodInfo alone the snapshot is 0x8, so only the 0x18 block runs and
     * the delete, cancel-collection and listener updates are skipped. After invalidateAll the
     * snapshot is 0x10 and every block runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter running during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals first so each pass works on one consistent set of values,
        // even if a setter replaces a field meanwhile.
        Boolean isSupportDelete = mIsSupportDelete;
        Boolean isShowCancelCollection = mIsShowCancelCollection;
        View.OnClickListener onClickEvent = mOnClickEvent;
        MoodInfoEntity moodInfo = mMoodInfo;
        boolean ifContentViewVisibility = false;
        int imgDeleteAndroidVisibilityVisible = 0;
        boolean ifContentViewVisibility1 = false;
        int imgCancelCollectionAndroidVisibilityVisible = 0;
        OnClickListenerImpl onClickEventOnClickListener = null;
        String txtTitleAndroidStringTitle = null;
        String txtPublisherUserName = null;
        String txtContentAndroidStringContent = null;
        Integer moodInfoIsAuth = null;
        Integer moodInfoLaudCount = null;
        Integer moodInfoCommentCount = null;
        String moodInfoImg = null;
        String txtCommentCountCommentCountString = null;
        String txtSupportCountLaudCountString = null;
        boolean ifIsUserAuthViewVisibility2 = false;
        boolean ifUrlNull = false;
        int imgPictureViewVisibility = 0;
        int txtIsPowerViewVisibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                // read (isSupportDelete == null) ? false : isSupportDelete
                ifContentViewVisibility = ((isSupportDelete == null) ? false : isSupportDelete);
            if((dirtyFlags & 0x11L) != 0) {
                if(ifContentViewVisibility) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read (isSupportDelete == null) ? false : isSupportDelete ? View.VISIBLE : View.GONE
                imgDeleteAndroidVisibilityVisible = ((ifContentViewVisibility) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // read (isShowCancelCollection == null) ? false : isShowCancelCollection
                ifContentViewVisibility1 = ((isShowCancelCollection == null) ? false : isShowCancelCollection);
            if((dirtyFlags & 0x12L) != 0) {
                if(ifContentViewVisibility1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read (isShowCancelCollection == null) ? false : isShowCancelCollection ? View.VISIBLE : View.GONE
                imgCancelCollectionAndroidVisibilityVisible = ((ifContentViewVisibility1) ? (View.VISIBLE) : (View.GONE));
        }
        // When onClickEvent is null the local listener stays null, so the views below lose their
        // click listener.
        if ((dirtyFlags & 0x14L) != 0) {
            // The wrapper is created once and reused; setValue swaps in the new target.
            if (onClickEvent != null) {
                // read onClickEvent::onClick, reusing the cached listener wrapper
                onClickEventOnClickListener = (((onClickEventListener == null) ? (onClickEventListener = new OnClickListenerImpl()) : onClickEventListener).setValue(onClickEvent));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null entry every read below stays null, which gives counts of 0, a false auth
            // check and an empty image path.
            if (moodInfo != null) {
                // read moodInfo.Title
                txtTitleAndroidStringTitle = moodInfo.Title;
                // read moodInfo.UserName
                txtPublisherUserName = moodInfo.UserName;
                // read moodInfo.Content
                txtContentAndroidStringContent = moodInfo.Content;
                // read moodInfo.IsAuth
                moodInfoIsAuth = moodInfo.IsAuth;
                // read moodInfo.LaudCount
                moodInfoLaudCount = moodInfo.LaudCount;
                // read moodInfo.Img
                moodInfoImg = moodInfo.Img;
                // read moodInfo.CommentCount
                moodInfoCommentCount = moodInfo.CommentCount;
            }

                // read String.valueOf(moodInfo.CommentCount), null counts as 0
                txtCommentCountCommentCountString = String.valueOf(moodInfoCommentCount == null ? 0 : moodInfoCommentCount.intValue());
                // read String.valueOf(moodInfo.LaudCount), null counts as 0
                txtSupportCountLaudCountString = String.valueOf(moodInfoLaudCount == null ? 0 : moodInfoLaudCount.intValue());

                // read (moodInfo.IsAuth) == (1)
                ifIsUserAuthViewVisibility2 = ((moodInfoIsAuth == null ? 0 : moodInfoIsAuth.intValue()) == 1);

                // read TextUtils.isEmpty(moodInfo.Img)
                ifUrlNull = TextUtils.isEmpty(moodInfoImg);
            if((dirtyFlags & 0x18L) != 0) {
                if(ifIsUserAuthViewVisibility2) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(ifUrlNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read TextUtils.isEmpty(moodInfo.Img) ? View.GONE : View.VISIBLE
                imgPictureViewVisibility = ((ifUrlNull) ? (View.GONE) : (View.VISIBLE));

                // read (moodInfo.IsAuth) == (1) ? View.VISIBLE : View.GONE
                txtIsPowerViewVisibility = ((ifIsUserAuthViewVisibility2) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            this.imgDelete.setVisibility(imgDeleteAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The same listener object, or null, goes to all three views.
            this.imgCancelCollection.setOnClickListener(onClickEventOnClickListener);
            this.imgDelete.setOnClickListener(onClickEventOnClickListener);
            this.imgPicture.setOnClickListener(onClickEventOnClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.imgCancelCollection.setVisibility(imgCancelCollectionAndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: an Img of null or "" makes ifUrlNull true, so the picture is GONE. An
            // IsAuth of 1 shows txtIsPower, while null or any other value hides it.
            this.imgPicture.setVisibility(imgPictureViewVisibility);
            // displayImage runs even when the path is empty or null, and it receives both
            // rectangle drawables loaded from resources for this view.
            ImageViewExt.displayImage(this.imgPicture, moodInfoImg, getDrawableFromResource(this.imgPicture, R.drawable.ic_image_load_default_rectangle), getDrawableFromResource(this.imgPicture, R.drawable.ic_image_load_fail_rectangle));
            // A CommentCount of 12 shows "12"; a null count or a null entry shows "0".
            TextViewBindingAdapter.setText(this.txtCommentCount, txtCommentCountCommentCountString);
            TextViewBindingAdapter.setText(this.txtContent, txtContentAndroidStringContent);
            this.txtIsPower.setVisibility(txtIsPowerViewVisibility);
            TextViewBindingAdapter.setText(this.txtPublisher, txtPublisherUserName);
            TextViewBindingAdapter.setText(this.txtSupportCount, txtSupportCountLaudCountString);
            TextViewBindingAdapter.setText(this.txtTitle, txtTitleAndroidStringTitle);
        }
    }

    /**
     * Uses the default binding component; with attachToRoot false, the root only supplies layout
     * parameters.
     */
    @NonNull
    public static ListitemFriendshipArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemFriendshipArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListitemFriendshipArticleBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_friendship_article, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListitemFriendshipArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attaches nothing, then goes through bind so the root tag is
     * checked.
     */
    @NonNull
    public static ListitemFriendshipArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.listitem_friendship_article, null, false), bindingComponent);
    }
    @NonNull
    public static ListitemFriendshipArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws when the view's tag differs from this layout's root tag, including when the tag is
     * null, so a view from another layout is rejected before any cast.
     */
    @NonNull
    public static ListitemFriendshipArticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/listitem_friendship_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemFriendshipArticleBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to; it is replaced on each rebind that touches
         * bit 0x4.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller set a null listener instead of a
            // wrapper that would forward to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Only reached through a view that received this wrapper, which happens only while
            // value is non-null.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
