/*
 * Binds one friend-list row: a UserProfileInfoEntity fills the avatar, nickname and phone text,
 * and a caller-supplied click listener is attached to btnCancelFocus. Each setter stores its
 * value, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later reads and clears
 * the flags under the lock and updates only the views whose bits are set. Bit 1 marks the friend
 * info, bit 2 the click listener, and bit 4, set by invalidateAll, forces both. Instances come
 * from the static inflate and bind methods, which only accept a root view tagged for the
 * listitem_my_friend layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvotec.framework.databinding.ImageViewExt;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity;

public class ListitemMyFriendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView btnCancelFocus;
    @NonNull
    public final RoundedImageView imgAvator;
    @NonNull
    public final TextView txtNickName;
    @NonNull
    public final TextView txtPhoneNumber;
    /**
     * The constructor's invalidateAll call overwrites this with 4, so the first executeBindings
     * binds every view.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This wrapper around mOnClickEvent is created on the first bind that has a listener, so later
     * binds only swap the listener it wraps.
     */
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    @Nullable
    private UserProfileInfoEntity mFriendInfo;
    @Nullable
    private View.OnClickListener mOnClickEvent;

    public ListitemMyFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's five tagged views into an array by index. Each view's tag is then
        // set to null once its field is assigned.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCancelFocus = (TextView) bindings[4];
        this.btnCancelFocus.setTag(null);
        this.imgAvator = (RoundedImageView) bindings[1];
        this.imgAvator.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtNickName = (TextView) bindings[2];
        this.txtNickName.setTag(null);
        this.txtPhoneNumber = (TextView) bindings[3];
        this.txtPhoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by 4, which both
            // masks 5 and 6 in executeBindings include.
            this.mDirtyFlags = 4;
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
     * Routes a variable by id: 7 goes to setFriendInfo and 35 to setOnClickEvent, the same ids
     * those setters pass to notifyPropertyChanged. Any other id returns false and changes nothing,
     * and a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (7 == variableId) {
            setFriendInfo((UserProfileInfoEntity) variable);
        } else if (35 != variableId) {
            return false;
        } else {
            setOnClickEvent((View.OnClickListener) variable);
        }
        return true;
    }

    /**
     * Only the flag update is synchronized; the field write happens outside the lock, and
     * notifyPropertyChanged(7) informs observers before requestRebind schedules executeBindings.
     */
    public void setFriendInfo(@Nullable UserProfileInfoEntity FriendInfo) {
        this.mFriendInfo = FriendInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public UserProfileInfoEntity getFriendInfo() {
        return this.mFriendInfo;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized (this) {
            this.mDirtyFlags |= 2;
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
        long dirtyFlags;
        String text;
        String phone;
        String headImg;
        OnClickListenerImpl obj = null;
        synchronized (this) {
            // Copying and zeroing the flags in one synchronized block means a setter that runs
            // during this pass sets a fresh bit and gets its own later rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserProfileInfoEntity FriendInfo = this.mFriendInfo;
        OnClickListenerImpl onClickListenerImpl = null;
        View.OnClickListener OnClickEvent = this.mOnClickEvent;
        // Mask 5 covers bit 1 (friend info) and bit 4 (invalidateAll). When the entity is null but
        // the mask matches, the null strings are still written below, which blanks the row.
        if ((dirtyFlags & 5) == 0 || FriendInfo == null) {
            text = null;
            phone = null;
            headImg = null;
        } else {
            text = FriendInfo.ShowName;
            phone = FriendInfo.LoginName;
            headImg = FriendInfo.HeadImg;
        }
        // Mask 6 is bit 2 (listener) plus bit 4. With a null listener obj stays null, so the
        // button's listener is removed: after setOnClickEvent(null) the flags are 2, 2&6 is
        // nonzero, and setOnClickListener(null) runs.
        if ((6 & dirtyFlags) != 0 && OnClickEvent != null) {
            if (this.mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mOnClickEventOnClickAndroidViewViewOnClickListener = onClickListenerImpl;
            } else {
                onClickListenerImpl = this.mOnClickEventOnClickAndroidViewViewOnClickListener;
            }
            obj = onClickListenerImpl.setValue(OnClickEvent);
        }
        if ((6 & dirtyFlags) != 0) {
            this.btnCancelFocus.setOnClickListener(obj);
        }
        if ((dirtyFlags & 5) != 0) {
            // Loads headImg into the avatar, passing ic_default_avator for both drawable
            // arguments.
            ImageViewExt.displayImage(this.imgAvator, headImg, getDrawableFromResource(this.imgAvator,R.drawable.ic_default_avator), getDrawableFromResource(this.imgAvator,R.drawable.ic_default_avator));
            TextViewBindingAdapter.setText(this.txtNickName, text);
            TextViewBindingAdapter.setText(this.txtPhoneNumber, phone);
        }
    }

    @NonNull
    public static ListitemMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates listitem_my_friend and creates the binding, which is cast to
        // this class.
        return (ListitemMyFriendBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_my_friend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListitemMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.listitem_my_friend, null, false), bindingComponent);
    }

    @NonNull
    public static ListitemMyFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemMyFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/listitem_my_friend_0" is accepted; any other tag, including
        // none, throws RuntimeException with the tag in its message.
        if ("layout/listitem_my_friend_0".equals(view.getTag())) {
            return new ListitemMyFriendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Keeps one listener instance on the view and forwards each click to the listener it currently
     * wraps.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // A null listener gives back null, so the caller can pass the result straight to
            // setOnClickListener and clear the view's listener.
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
