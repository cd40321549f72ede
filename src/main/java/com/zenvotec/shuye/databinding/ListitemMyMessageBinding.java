/*
 * Binds one message-list row: the comment inside a MoodMessageInfoEntity supplies the avatar,
 * nickname, date, text and an authorization badge, a separate URL fills the logo image, and a
 * click listener goes on llMoodContainer. Setters store a value, OR a bit into mDirtyFlags (1 logo
 * URL, 2 message, 4 listener) and request a rebind; invalidateAll sets bit 8. executeBindings
 * reads and clears the flags under the lock, then tests masks 10, 9 and 12. Each mask is one
 * setter bit plus 8, so each group of views is refreshed only when its source changed or
 * everything is invalidated. Construction goes through the static inflate and bind methods.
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
import com.zenvotec.shuye.data.business.response.mood.MoodCommentInfoEntity;
import com.zenvotec.shuye.data.business.response.mood.MoodMessageInfoEntity;
import com.zenvotec.shuye.framework.component.widget.emoji.EmojiTextView;

public class ListitemMyMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtTitle, 8);
        sViewsWithIds.put(R.id.txtMainContent, 9);
    }

    @NonNull
    public final RoundedImageView imgAvator;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final LinearLayout llMoodContainer;
    @NonNull
    public final EmojiTextView txtContent;
    @NonNull
    public final TextView txtIsPower;
    @NonNull
    public final TextView txtMainContent;
    @NonNull
    public final TextView txtNickName;
    @NonNull
    public final TextView txtPubDate;
    @NonNull
    public final TextView txtTitle;
    /**
     * The constructor's invalidateAll call replaces this with 8, so the first pass binds all three
     * groups.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    @Nullable
    private String mImgLogoUrl;
    @Nullable
    private MoodMessageInfoEntity mMessageInfo;
    @Nullable
    private View.OnClickListener mOnClickEvent;

    public ListitemMyMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: indexes 0 to 7 are views found through their tags, and 8 and 9 come from
        // sViewsWithIds. Only the tagged views have their tag cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imgAvator = (RoundedImageView) bindings[1];
        this.imgAvator.setTag(null);
        this.imgLogo = (ImageView) bindings[7];
        this.imgLogo.setTag(null);
        this.llMoodContainer = (LinearLayout) bindings[6];
        this.llMoodContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtContent = (EmojiTextView) bindings[5];
        this.txtContent.setTag(null);
        this.txtIsPower = (TextView) bindings[4];
        this.txtIsPower.setTag(null);
        this.txtMainContent = (TextView) bindings[9];
        this.txtNickName = (TextView) bindings[2];
        this.txtNickName.setTag(null);
        this.txtPubDate = (TextView) bindings[3];
        this.txtPubDate.setTag(null);
        this.txtTitle = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 8 routes to setImgLogoUrl, 33 to setMessageInfo and 35 to setOnClickEvent, the same ids
     * the setters report to notifyPropertyChanged. Any other id returns false without changes.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (8 == variableId) {
            setImgLogoUrl((String) variable);
        } else if (33 == variableId) {
            setMessageInfo((MoodMessageInfoEntity) variable);
        } else if (35 != variableId) {
            return false;
        } else {
            setOnClickEvent((View.OnClickListener) variable);
        }
        return true;
    }

    /**
     * Only the flag update is under the lock; the field write and notifyPropertyChanged happen
     * outside it, before the rebind request.
     */
    public void setImgLogoUrl(@Nullable String ImgLogoUrl) {
        this.mImgLogoUrl = ImgLogoUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public String getImgLogoUrl() {
        return this.mImgLogoUrl;
    }

    public void setMessageInfo(@Nullable MoodMessageInfoEntity MessageInfo) {
        this.mMessageInfo = MessageInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Nullable
    public MoodMessageInfoEntity getMessageInfo() {
        return this.mMessageInfo;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickEvent() {
        return this.mOnClickEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        int isPowerVisibility;
        long dirtyFlags;
        Integer isAuth;
        String imgLogoUrl;
        String headUrl;
        String userName;
        String content;
        MoodCommentInfoEntity comment;
        int isAuthNull = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing the flags together lets a setter that runs during this pass set
            // a new bit and trigger its own rebind.
            this.mDirtyFlags = 0;
        }
        imgLogoUrl = this.mImgLogoUrl;
        MoodMessageInfoEntity messageInfo = this.mMessageInfo;
        View.OnClickListener OnClickEvent = this.mOnClickEvent;
        OnClickListenerImpl onClickListenerImpl = null;
        String CreationTime = null;
        // Mask 10 is bit 2 (message) plus bit 8. A null message, or a message whose comment is
        // null, leaves all comment values null, and CreationTime keeps its initial null.
        if ((10 & dirtyFlags) != 0) {
            if (messageInfo == null) {
                comment = null;
            } else {
                comment = messageInfo.comment;
            }
            if (comment != null) {
                userName = comment.UserName;
                isAuth = comment.IsAuth;
                content = comment.Content;
                headUrl = comment.HeadUrl;
                CreationTime = comment.CreationTime;
            } else {
                userName = null;
                isAuth = null;
                content = null;
                headUrl = null;
            }
            // Records a missing IsAuth so that the unboxing further down is skipped and the value
            // is treated as 0.
            if (isAuth == null) {
                isAuthNull = 1;
            } else {
                isAuthNull = 0;
            }
            if ((10 & dirtyFlags) != 0) {
                if (isAuthNull != 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        } else {
            isAuth = null;
            headUrl = null;
            userName = null;
            content = null;
        }
        // Mask 12 is bit 4 (listener) plus bit 8. A null listener leaves onClickListenerImpl null,
        // which clears the container's listener below.
        if ((12 & dirtyFlags) != 0 && OnClickEvent != null) {
            if (this.mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mOnClickEventOnClickAndroidViewViewOnClickListener = onClickListenerImpl;
            } else {
                onClickListenerImpl = this.mOnClickEventOnClickAndroidViewViewOnClickListener;
            }
            onClickListenerImpl = onClickListenerImpl.setValue(OnClickEvent);
        }
        if ((10 & dirtyFlags) != 0) {
            int authValue;
            // Example: IsAuth null gives authValue 0; IsAuth 1 gives isAuthorized 1; IsAuth 2
            // gives isAuthorized 0.
            if (isAuthNull != 0) {
                authValue = 0;
            } else {
                authValue = isAuth.intValue();
            }
            int isAuthorized;
            if (authValue == 1) {
                isAuthorized = 1;
            } else {
                isAuthorized = 0;
            }
            if ((10 & dirtyFlags) != 0) {
                if (isAuthorized != 0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (isAuthorized != 0) {
                // 0 is View.VISIBLE and 8 is View.GONE, so txtIsPower shows only when IsAuth
                // equals 1.
                isPowerVisibility = 0;
            } else {
                isPowerVisibility = 8;
            }
        } else {
            // This value is applied only under mask 10, which does not match on this branch, so it
            // never reaches the view.
            isPowerVisibility = 0;
        }
        if ((10 & dirtyFlags) != 0) {
            // Avatar, content, badge, nickname and date are rewritten together whenever the
            // message bit is set, so a null comment blanks them all and hides the badge.
            ImageViewExt.displayImage(this.imgAvator, headUrl, getDrawableFromResource(this.imgAvator,R.drawable.ic_default_avator), getDrawableFromResource(this.imgAvator,R.drawable.ic_default_avator));
            TextViewBindingAdapter.setText(this.txtContent, content);
            this.txtIsPower.setVisibility(isPowerVisibility);
            TextViewBindingAdapter.setText(this.txtNickName, userName);
            TextViewBindingAdapter.setText(this.txtPubDate, CreationTime);
        }
        if ((9 & dirtyFlags) != 0) {
            // Mask 9 is bit 1 (logo URL) plus bit 8, and the logo uses the rectangular placeholder
            // for both drawable arguments. Example: after setImgLogoUrl alone the flags are 1, so
            // only this block runs, because 1&10 and 1&12 are both 0.
            ImageViewExt.displayImage(this.imgLogo, imgLogoUrl, getDrawableFromResource(this.imgLogo,R.drawable.ic_image_load_default_rectangle), getDrawableFromResource(this.imgLogo,R.drawable.ic_image_load_default_rectangle));
        }
        if ((12 & dirtyFlags) != 0) {
            // The listener is attached to llMoodContainer, not to the row's root layout.
            this.llMoodContainer.setOnClickListener(onClickListenerImpl);
        }
    }

    @NonNull
    public static ListitemMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates listitem_my_message and creates the binding, which is cast to
        // this class.
        return (ListitemMyMessageBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_my_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListitemMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.listitem_my_message, null, false), bindingComponent);
    }

    @NonNull
    public static ListitemMyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemMyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged anything other than "layout/listitem_my_message_0", or with no tag, throws
        // RuntimeException naming the tag.
        if ("layout/listitem_my_message_0".equals(view.getTag())) {
            return new ListitemMyMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Keeps one listener instance on the view and forwards each click to whichever listener was
     * last set through setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Null in gives null out, so clearing the listener removes it from the view instead of
            // installing an empty wrapper.
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
