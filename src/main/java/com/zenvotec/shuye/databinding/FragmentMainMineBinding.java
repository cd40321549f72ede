/*
 * Binds the fragment_main_mine layout to typed view fields and fills them from two variables: a
 * UserProfileInfoEntity and a shared click listener. setUserProfileInfo and setOnClickEvent each
 * set their own dirty bit and request a rebind. executeBindings then reads the profile into
 * locals, derives the sex icon and a visibility from nullable Integer fields, and applies only the
 * groups whose bits are set. Ten clickable views receive one reused OnClickListenerImpl, and the
 * text, image and visibility views are refreshed together from the profile.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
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
import com.zenvotec.framework.component.widget.textview.DoubleColumnTextView;
import com.zenvotec.framework.databinding.ImageViewExt;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity;

public class FragmentMainMineBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because every bound view in this layout carries a binding tag, so mapBindings needs
        // no id lookup.
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout btnShowMyProfile;
    @NonNull
    public final ImageView btnSign;
    @NonNull
    public final DoubleColumnTextView dtAboutUs;
    @NonNull
    public final DoubleColumnTextView dtAppSettings;
    @NonNull
    public final DoubleColumnTextView dtChangePassword;
    @NonNull
    public final DoubleColumnTextView dtHomePage;
    @NonNull
    public final DoubleColumnTextView dtMyBeans;
    @NonNull
    public final DoubleColumnTextView dtMyFriends;
    @NonNull
    public final DoubleColumnTextView dtMyIntegration;
    @NonNull
    public final DoubleColumnTextView dtMySignRecord;
    @NonNull
    public final RoundedImageView imgAvator;
    @NonNull
    public final ImageView imgSex;
    /**
     * Single wrapper shared by all ten clickable views. It is created on the first non-null
     * listener and reused on every later pass.
     */
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the profile changed, 0x2 means the listener changed and 0x4 means a full
     * invalidation. The higher bits seen in executeBindings exist only in its local copy.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private UserProfileInfoEntity mUserProfileInfo;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView txtNickName;
    @NonNull
    public final TextView txtPhoneNumber;
    @NonNull
    public final TextView txtSchoolArea;

    public FragmentMainMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots, indices 0 to 16, each filled from the index in a view's binding tag. The
        // constructor reads back every slot and clears each view's tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnShowMyProfile = (LinearLayout) bindings[2];
        this.btnShowMyProfile.setTag(null);
        this.btnSign = (ImageView) bindings[1];
        this.btnSign.setTag(null);
        this.dtAboutUs = (DoubleColumnTextView) bindings[16];
        this.dtAboutUs.setTag(null);
        this.dtAppSettings = (DoubleColumnTextView) bindings[15];
        this.dtAppSettings.setTag(null);
        this.dtChangePassword = (DoubleColumnTextView) bindings[14];
        this.dtChangePassword.setTag(null);
        this.dtHomePage = (DoubleColumnTextView) bindings[9];
        this.dtHomePage.setTag(null);
        this.dtMyBeans = (DoubleColumnTextView) bindings[12];
        this.dtMyBeans.setTag(null);
        this.dtMyFriends = (DoubleColumnTextView) bindings[13];
        this.dtMyFriends.setTag(null);
        this.dtMyIntegration = (DoubleColumnTextView) bindings[11];
        this.dtMyIntegration.setTag(null);
        this.dtMySignRecord = (DoubleColumnTextView) bindings[10];
        this.dtMySignRecord.setTag(null);
        this.imgAvator = (RoundedImageView) bindings[3];
        this.imgAvator.setTag(null);
        this.imgSex = (ImageView) bindings[6];
        this.imgSex.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtNickName = (TextView) bindings[5];
        this.txtNickName.setTag(null);
        this.txtPhoneNumber = (TextView) bindings[7];
        this.txtPhoneNumber.setTag(null);
        this.txtSchoolArea = (TextView) bindings[8];
        this.txtSchoolArea.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views show the null-profile defaults (female icon, hidden
        // mboundView4, empty texts) even if no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x5 and 0x6 masks, so one bit reruns both the profile group and
            // the click group.
            mDirtyFlags = 0x4L;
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
        // Id 43 stores the profile and id 35 stores the listener. Any other id returns false and
        // stores nothing. A value of the wrong type throws ClassCastException at the cast.
        if (43 == variableId) {
            setUserProfileInfo((UserProfileInfoEntity) variable);
        } else if (35 == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserProfileInfo(@Nullable UserProfileInfoEntity UserProfileInfo) {
        this.mUserProfileInfo = UserProfileInfo;
        synchronized (this) {
            // ORs so that a pending listener change or full invalidation is kept for the same
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public UserProfileInfoEntity getUserProfileInfo() {
        return mUserProfileInfo;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter racing with this pass sets its bit
            // for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity userProfileInfo = mUserProfileInfo;
        String userProfileInfoShowName = null;
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        java.lang.String userProfileInfoHeadImg = null;
        android.graphics.drawable.Drawable imgSexAndroidDrawableDrawableIcCommonSexFemaleImgSexAndroidDrawableDrawableIcCommonSexMaleJavaLangObjectNull = null;
        java.lang.Integer userProfileInfoIsVip = null;
        int textViewAndroidVisibilityIntTextViewAndroidVisibilityGone = 0;
        boolean userProfileInfoIsVipJavaLangObjectNull = false;
        int userProfileInfoIsVipInteger1 = 0;
        OnClickListenerImpl onClickEventOnClickAndroidViewViewOnClickListener = null;
        java.lang.String userProfileInfoLoginName = null;
        java.lang.Integer userProfileInfoSex = null;
        boolean userProfileInfoSexJavaLangObjectNull = false;
        java.lang.String userProfileInfoShoolName = null;
        boolean userProfileInfoIsVipInteger1JavaLangObjectNull = false;
        int userProfileInfoSexInteger0 = 0;
        boolean userProfileInfoSexInteger0JavaLangObjectNull = false;

        // 0x5 means the profile changed or everything was invalidated. With a null profile every
        // read below is skipped and each value stays null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (userProfileInfo != null) {
                // read userProfileInfo.Sex
                userProfileInfoSex = userProfileInfo.Sex;
                // read userProfileInfo.IsVip
                userProfileInfoIsVip = userProfileInfo.IsVip;
                // read userProfileInfo.ShowName
                userProfileInfoShowName = userProfileInfo.ShowName;
                // read userProfileInfo.HeadImg
                userProfileInfoHeadImg = userProfileInfo.HeadImg;
                // read userProfileInfo.LoginName
                userProfileInfoLoginName = userProfileInfo.LoginName;
                // read userProfileInfo.ShoolName
                userProfileInfoShoolName = userProfileInfo.ShoolName;
            }


            // read userProfileInfo.Sex == null
            userProfileInfoSexJavaLangObjectNull = (userProfileInfoSex) == (null);
            // read userProfileInfo.IsVip == null
            userProfileInfoIsVipJavaLangObjectNull = (userProfileInfoIsVip) == (null);
            // These checks set local-only bits for the branch taken (0x100/0x80 for Sex, 0x10/0x8
            // for IsVip). Later code reads the boolean flags, not these bits.
            if ((dirtyFlags & 0x5L) != 0) {
                if (userProfileInfoSexJavaLangObjectNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (userProfileInfoIsVipJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // 0x6 means the listener changed or everything was invalidated. A null onClickEvent leaves
        // the local wrapper null, which later detaches all ten views.
        if ((dirtyFlags & 0x6L) != 0) {

            if (onClickEvent != null) {
                // read onClickEvent.onClick(android.view.View)
                {
                    if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    onClickEventOnClickAndroidViewViewOnClickListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
                }
            }
        }
        // Null Integers are replaced by 0 before unboxing, so a missing Sex or IsVip never throws.
        // Example: Sex null gives 0, 0 == 0 picks the female icon, and Sex 1 picks the male icon.
        // IsVip 1 makes mboundView4 VISIBLE, while IsVip null, 0 or 2 makes it GONE.
        if ((dirtyFlags & 0x5L) != 0) {


            // read userProfileInfo.Sex == null ? 0 : userProfileInfo.Sex
            userProfileInfoSexInteger0 = (userProfileInfoSexJavaLangObjectNull) ? (0) : (userProfileInfoSex);
            // read userProfileInfo.Sex == null ? 0 : userProfileInfo.Sex == 0
            userProfileInfoSexInteger0JavaLangObjectNull = (userProfileInfoSexInteger0) == (0);
            // read userProfileInfo.IsVip == null ? 0 : userProfileInfo.IsVip
            userProfileInfoIsVipInteger1 = (userProfileInfoIsVipJavaLangObjectNull) ? (0) : (userProfileInfoIsVip);
            // read userProfileInfo.IsVip == null ? 0 : userProfileInfo.IsVip == 1
            userProfileInfoIsVipInteger1JavaLangObjectNull = (userProfileInfoIsVipInteger1) == (1);
            // Like the earlier pair, these bits only record the chosen branch in the local copy
            // (0x40/0x20 for IsVip == 1, 0x400/0x200 for Sex == 0).
            if ((dirtyFlags & 0x5L) != 0) {
                if (userProfileInfoIsVipInteger1JavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (userProfileInfoSexInteger0JavaLangObjectNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            // read (userProfileInfo.IsVip == null ? 0 : userProfileInfo.IsVip == 1) ? View.VISIBLE : View.GONE
            textViewAndroidVisibilityIntTextViewAndroidVisibilityGone = (userProfileInfoIsVipInteger1JavaLangObjectNull) ? (View.VISIBLE) : (View.GONE);
            // read (userProfileInfo.Sex == null ? 0 : userProfileInfo.Sex == 0) ? @drawable/ic_common_sex_female : @drawable/ic_common_sex_male
            imgSexAndroidDrawableDrawableIcCommonSexFemaleImgSexAndroidDrawableDrawableIcCommonSexMaleJavaLangObjectNull = (userProfileInfoSexInteger0JavaLangObjectNull) ? (getDrawableFromResource(imgSex, R.drawable.ic_common_sex_female)) : (getDrawableFromResource(imgSex, R.drawable.ic_common_sex_male));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The same wrapper goes to every view, so the one listener must tell them apart
            // itself, for example by the clicked view's id.
            this.btnShowMyProfile.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.btnSign.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.dtAboutUs.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.dtAppSettings.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.dtChangePassword.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.dtHomePage.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.dtMyBeans.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.dtMyFriends.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.dtMyIntegration.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.dtMySignRecord.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the HeadImg string, which is null when the profile is null, to ImageViewExt
            // together with the default avatar drawable twice.
            ImageViewExt.displayImage(this.imgAvator, userProfileInfoHeadImg, getDrawableFromResource(imgAvator, R.drawable.ic_default_avator), getDrawableFromResource(imgAvator, R.drawable.ic_default_avator));
            ImageViewBindingAdapter.setImageDrawable(this.imgSex, imgSexAndroidDrawableDrawableIcCommonSexFemaleImgSexAndroidDrawableDrawableIcCommonSexMaleJavaLangObjectNull);
            // mboundView4 has no public field, so this pass is the only way its visibility
            // changes.
            this.mboundView4.setVisibility(textViewAndroidVisibilityIntTextViewAndroidVisibilityGone);
            // A null profile sets all three texts to null, which clears whatever an earlier
            // profile showed.
            TextViewBindingAdapter.setText(this.txtNickName, userProfileInfoShowName);
            TextViewBindingAdapter.setText(this.txtPhoneNumber, userProfileInfoLoginName);
            TextViewBindingAdapter.setText(this.txtSchoolArea, userProfileInfoShoolName);
        }
    }

    @NonNull
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent so the parent's layout params apply, and lets
        // DataBindingUtil create the binding.
        return DataBindingUtil.<FragmentMainMineBinding>inflate(inflater, R.layout.fragment_main_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentMainMineBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root through bind, so layout params that
        // depend on a parent are not resolved.
        return bind(inflater.inflate(R.layout.fragment_main_mine, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMainMineBinding bind(@NonNull View view) {
        return FragmentMainMineBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this exact string. A root from another layout, or one with a
        // null tag, throws a RuntimeException that shows the actual tag.
        if (!"layout/fragment_main_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainMineBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to value, so one instance can stay attached to all ten views while its
     * target changes between passes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null value so that callers can pass the result directly to
            // setOnClickListener and detach.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so clicks reach the listener stored by the latest pass.
            this.value.onClick(arg0);
        }
    }
}
