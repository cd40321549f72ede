/*
 * Binds one mood-comment list row: a MoodCommentInfoEntity fills the avatar, name, date, content,
 * author badge and two counters, and one click listener is shared by the reply button, avatar and
 * both counters. Setters record what changed as bits in mDirtyFlags (0x1 comment, 0x2 listener,
 * 0x4 everything) and ask for a rebind. executeBindings later takes and clears those bits under
 * the instance lock and writes only the views whose inputs changed. Within one pass, higher bits
 * in a local copy record which branch of each null or sign check was taken. Instances come from
 * the static inflate or bind factories, which check the layout's root tag.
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
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvotec.framework.component.widget.nowrapview.NoWrapListView;
import com.zenvotec.framework.databinding.ImageViewExt;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.mood.MoodCommentInfoEntity;
import com.zenvotec.shuye.framework.component.widget.emoji.EmojiTextView;
import com.zenvotec.shuye.framework.utils.system.extension.StringExtKt;

public class ListitemMoodCommentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id rather than by a binding tag; lvChildComment has no
        // binding expression, so it sits in slot 9 after the nine bound views (0 to 8).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lvChildComment, 9);
    }
    // views
    @NonNull
    public final TextView btnReplyComment;
    @NonNull
    public final RoundedImageView imgAvator;
    @NonNull
    public final NoWrapListView lvChildComment;
    @NonNull
    private final FrameLayout mboundView0;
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
    // variables
    @Nullable
    private MoodCommentInfoEntity mCommentInfo;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    /**
     * Reused listener wrapper, created on the first pass that has a non-null onClickEvent and
     * re-pointed on later passes instead of being allocated again.
     */
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ListitemMoodCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover views 0 to 9; each bound view's tag is then cleared to null, while
        // lvChildComment, found by id, keeps its tag.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnReplyComment = (TextView) bindings[4];
        this.btnReplyComment.setTag(null);
        this.imgAvator = (RoundedImageView) bindings[1];
        this.imgAvator.setTag(null);
        this.lvChildComment = (NoWrapListView) bindings[9];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCommentCount = (TextView) bindings[8];
        this.txtCommentCount.setTag(null);
        this.txtContent = (EmojiTextView) bindings[6];
        this.txtContent.setTag(null);
        this.txtIsPower = (TextView) bindings[5];
        this.txtIsPower.setTag(null);
        this.txtNickName = (TextView) bindings[2];
        this.txtNickName.setTag(null);
        this.txtPubDate = (TextView) bindings[3];
        this.txtPubDate.setTag(null);
        this.txtSupportCount = (TextView) bindings[7];
        this.txtSupportCount.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to write every view, because bit 0x4 matches both
        // the 0x5 and 0x6 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so any earlier per-variable bits are
                // subsumed by the all-views bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any setter call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 35 are the only ones handled; any other id returns false and changes nothing,
        // while a value of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        // 2: commentInfo
        if (2 == variableId) {
            setCommentInfo((MoodCommentInfoEntity) variable);
        }
        // 35: onClickEvent
        else if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentInfo(@Nullable MoodCommentInfoEntity CommentInfo) {
        // Views are not touched here; the new value is only read by the next executeBindings, so
        // several setter calls before a frame collapse into one pass.
        this.mCommentInfo = CommentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MoodCommentInfoEntity getCommentInfo() {
        return mCommentInfo;
    }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observable fields, so no field-change callbacks are
        // tracked and this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoodCommentInfoEntity commentInfo = mCommentInfo;
        View.OnClickListener onClickEvent = mOnClickEvent;
        boolean commentInfoLaudCountInt0 = false;
        java.lang.String createTimeStampToStringFormat = null;
        java.lang.Integer commentInfoIsAuth = null;
        java.lang.String commentInfoContent = null;
        java.lang.String commentInfoUserName = null;
        java.lang.String commentInfoHeadUrl = null;
        java.lang.Integer commentInfoCommentCount = null;
        java.lang.Integer commentInfoLaudCount = null;
        boolean commentInfoLaudCountNull = false;
        boolean commentInfoIsAuthNull = false;
        boolean commentInfoCommentCountNull = false;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String commentInfoCreationTime = null;

            // With a null commentInfo every value stays null, so the counts and badge below fall
            // back to 0 and the text views receive null.
            if (commentInfo != null) {
                // read commentInfo.HeadUrl
                commentInfoHeadUrl = commentInfo.HeadUrl;
                // read commentInfo.LaudCount
                commentInfoLaudCount = commentInfo.LaudCount;
                // read commentInfo.Content
                commentInfoContent = commentInfo.Content;
                // read commentInfo.UserName
                commentInfoUserName = commentInfo.UserName;
                // read commentInfo.CreationTime
                commentInfoCreationTime = commentInfo.CreationTime;
                // read commentInfo.IsAuth
                commentInfoIsAuth = commentInfo.IsAuth;
                // read commentInfo.CommentCount
                commentInfoCommentCount = commentInfo.CommentCount;
            }

            // read commentInfo.LaudCount == null
            commentInfoLaudCountNull = commentInfoLaudCount == null;
            // read StringExtKt.toNormalTime(commentInfo.CreationTime)
            createTimeStampToStringFormat = StringExtKt.toNormalTime(commentInfoCreationTime);
            // read commentInfo.IsAuth == null
            commentInfoIsAuthNull = commentInfoIsAuth == null;
            // read commentInfo.CommentCount == null
            commentInfoCommentCountNull = commentInfoCommentCount == null;
            // Bit 0x1000 marks a null LaudCount and 0x800 a present one; 0x800 is what allows the
            // re-read further down.
            if((dirtyFlags & 0x405L) != 0) {
                if(commentInfoLaudCountNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(commentInfoIsAuthNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x105L) != 0) {
                if(commentInfoCommentCountNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // batch finished
        OnClickListenerImpl onClickEventOnClickAndroidViewViewOnClickListenerValue = null;
        // When onClickEvent is null the value stays null, so the four setOnClickListener calls
        // below clear any previously installed listener.
        if ((dirtyFlags & 0x6L) != 0 && onClickEvent != null) {
                if (this.mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                    this.mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                onClickEventOnClickAndroidViewViewOnClickListenerValue = this.mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
        }
        int commentInfoIsAuthInt1Int2 = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // read (commentInfo.IsAuth ?? 0) == 1
            boolean boolean3 = (commentInfoIsAuthNull ? 0 : commentInfoIsAuth.intValue()) == 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(boolean3) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if(boolean3) {
                commentInfoIsAuthInt1Int2 = View.VISIBLE;
            }
            else {
                commentInfoIsAuthInt1Int2 = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x820L) != 0) {
            // The counts are read from the entity again only along the non-null branches recorded
            // by bits 0x800 and 0x20.
            if ((dirtyFlags & 0x800L) != 0 && commentInfo != null) {
                commentInfoLaudCount = commentInfo.LaudCount;
            }
            if ((dirtyFlags & 0x20L) != 0 && commentInfo != null) {
                commentInfoCommentCount = commentInfo.CommentCount;
            }
        }
        int commentInfoCommentCountInt0 = 0;
        int commentInfoLaudCountValue = 0;
        boolean commentInfoCommentCountPositive = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // read commentInfo.CommentCount ?? 0
            commentInfoCommentCountInt0 = commentInfoCommentCountNull ? 0 : commentInfoCommentCount;
            // read commentInfo.LaudCount ?? 0
            commentInfoLaudCountValue = commentInfoLaudCountNull ? 0 : commentInfoLaudCount;
            // Only strictly positive counts are displayed; a negative count fails this test just
            // as zero does and also ends up as empty text.
            commentInfoCommentCountPositive = commentInfoCommentCountInt0 > 0;
            commentInfoLaudCountInt0 = commentInfoLaudCountValue > 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(commentInfoCommentCountPositive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(commentInfoLaudCountInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // The number is formatted only when bit 0x400 (positive likes) was set; for LaudCount 3
        // this gives "3", while for null, 0 or a negative value it stays null and the empty string
        // is chosen below.
        java.lang.String commentInfoLaudCountIntValue = (dirtyFlags & 0x400L) != 0 ? java.lang.String.valueOf(commentInfoLaudCountValue) : null;
        java.lang.String commentInfoCommentCountIntValue = (dirtyFlags & 0x100L) != 0 ? java.lang.String.valueOf(commentInfoCommentCountInt0) : null;
        java.lang.String commentInfoCommentCountInt0String = null;
        java.lang.String commentInfoLaudCountInt0String = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // counts of zero are shown as empty text
            commentInfoLaudCountInt0String = commentInfoLaudCountInt0 ? commentInfoLaudCountIntValue : "";
            commentInfoCommentCountInt0String = commentInfoCommentCountPositive ? commentInfoCommentCountIntValue : "";
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnReplyComment.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListenerValue);
            this.imgAvator.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListenerValue);
            this.txtCommentCount.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListenerValue);
            this.txtSupportCount.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same default avatar drawable is passed for both drawable arguments of
            // displayImage.
            ImageViewExt.displayImage(this.imgAvator, commentInfoHeadUrl, getDrawableFromResource(imgAvator, R.drawable.ic_default_avator),
            getDrawableFromResource(imgAvator, R.drawable.ic_default_avator));
            TextViewBindingAdapter.setText(this.txtCommentCount, commentInfoCommentCountInt0String);
            TextViewBindingAdapter.setText(this.txtContent, commentInfoContent);
            this.txtIsPower.setVisibility(commentInfoIsAuthInt1Int2);
            TextViewBindingAdapter.setText(this.txtNickName, commentInfoUserName);
            // The creation time passes through StringExtKt.toNormalTime before display rather than
            // being shown as stored.
            TextViewBindingAdapter.setText(this.txtPubDate, createTimeStampToStringFormat);
            TextViewBindingAdapter.setText(this.txtSupportCount, commentInfoLaudCountInt0String);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Returns null for a null delegate so the caller installs no listener at all, rather than
         * a wrapper that would call through a null value.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click unchanged; the wrapper is installed only after setValue was given
            // a non-null delegate.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static ListitemMoodCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemMoodCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListitemMoodCommentBinding>inflate(inflater, R.layout.listitem_mood_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListitemMoodCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemMoodCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.listitem_mood_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ListitemMoodCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListitemMoodCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag, such as a view inflated from a
        // different layout, with a RuntimeException naming the tag found.
        if (!"layout/listitem_mood_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemMoodCommentBinding(bindingComponent, view);
    }
}
