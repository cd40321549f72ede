/*
 * Connects the views of the activity_my_profile layout to three variables: a profile entity, a
 * Boolean edit-mode flag and a click listener. It copies their values onto those views. Each
 * setter stores its value, sets its bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose inputs changed. The static
 * inflate and bind methods build an instance from the layout, and the constructor marks everything
 * dirty so the first pass fills every view.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenvotec.shuye.R;

public class ActivityMyProfileBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 18 of the array that mapBindings returns is filled by looking up the toolbar by
        // this id; mapBindings fills the other slots itself.
        sViewsWithIds.put(R.id.toolbar, 18);
    }

    @NonNull
    public final android.widget.LinearLayout btnChooseAvator;
    @NonNull
    public final android.widget.LinearLayout btnChooseBirthday;
    @NonNull
    public final android.widget.LinearLayout btnChooseSex;
    @NonNull
    public final android.widget.TextView btnOperator;
    @NonNull
    public final android.widget.TextView btnSubmit;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etEmailAddr;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etHomeAddr;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etLifeWords;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etNickName;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.CleanableEditText etRealName;
    @NonNull
    public final android.widget.TextView etSchoolArea;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView imgAvator;
    /**
     * A null value is treated as false in executeBindings.
     */
    @Nullable
    private Boolean mIsEditMode;
    /**
     * Created the first time a non-null listener is bound, then reused on later passes with only
     * its target replaced.
     */
    private com.zenvotec.shuye.databinding.ActivityMyProfileBinding.OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    @Nullable
    private android.view.View.OnClickListener mOnClickEvent;
    /**
     * When null, every profile text view is set to null text and the avatar gets the default
     * drawable. The sex label then falls through to "女", because a null Sex unboxes to 0.
     */
    @Nullable
    private com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity mUserProfileInfo;
    // 0x1: userProfileInfo, 0x2: isEditMode, 0x4: onClickEvent, 0x8: everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The three back-arrow image views get a drawable only in edit mode; otherwise their drawable
     * is set to null.
     */
    @NonNull
    private final android.widget.ImageView navBackView12;
    @NonNull
    private final android.widget.ImageView navBackView4;
    @NonNull
    private final android.widget.ImageView navBackView9;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView txtBirthday;
    @NonNull
    public final android.widget.TextView txtSex;

    public ActivityMyProfileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to the superclass means no observable fields are tracked, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        // 19 is the slot count, covering indexes 0 through 18 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnChooseAvator = (android.widget.LinearLayout) bindings[2];
        // Each bound view found by mapBindings has its tag reset to null after it is taken from
        // the array.
        this.btnChooseAvator.setTag(null);
        this.btnChooseBirthday = (android.widget.LinearLayout) bindings[10];
        this.btnChooseBirthday.setTag(null);
        this.btnChooseSex = (android.widget.LinearLayout) bindings[7];
        this.btnChooseSex.setTag(null);
        this.btnOperator = (android.widget.TextView) bindings[1];
        this.btnOperator.setTag(null);
        this.btnSubmit = (android.widget.TextView) bindings[17];
        this.btnSubmit.setTag(null);
        this.etEmailAddr = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[13];
        this.etEmailAddr.setTag(null);
        this.etHomeAddr = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[14];
        this.etHomeAddr.setTag(null);
        this.etLifeWords = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[15];
        this.etLifeWords.setTag(null);
        this.etNickName = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[5];
        this.etNickName.setTag(null);
        this.etRealName = (com.zenvotec.framework.component.widget.textview.CleanableEditText) bindings[6];
        this.etRealName.setTag(null);
        this.etSchoolArea = (android.widget.TextView) bindings[16];
        this.etSchoolArea.setTag(null);
        this.imgAvator = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.imgAvator.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navBackView12 = (android.widget.ImageView) bindings[12];
        this.navBackView12.setTag(null);
        this.navBackView4 = (android.widget.ImageView) bindings[4];
        this.navBackView4.setTag(null);
        this.navBackView9 = (android.widget.ImageView) bindings[9];
        this.navBackView9.setTag(null);
        // The toolbar is found by id, so unlike the other views its tag is left unchanged.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[18];
        this.txtBirthday = (android.widget.TextView) bindings[11];
        this.txtBirthday.setTag(null);
        this.txtSex = (android.widget.TextView) bindings[8];
        this.txtSex.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (43 == variableId) {
            setUserProfileInfo((com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity) variable);
        } else if (12 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        } else if (35 == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written outside the lock and only the dirty bit is set under it. The rebind
     * request comes after the change notification, so the pending pass sees the new value.
     */
    public void setUserProfileInfo(@Nullable com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity UserProfileInfo) {
        this.mUserProfileInfo = UserProfileInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity getUserProfileInfo() {
        return mUserProfileInfo;
    }

    /**
     * Same pattern as setUserProfileInfo, using bit 0x2 and id 12.
     */
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public java.lang.Boolean getIsEditMode() {
        return mIsEditMode;
    }

    /**
     * Same pattern, using bit 0x4 and id 35.
     */
    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnClickEvent() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass works on a consistent set of
        // values.
        com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity userProfileInfo = mUserProfileInfo;
        java.lang.String userProfileInfoEmail = null;
        java.lang.Integer userProfileInfoSex = null;
        java.lang.String userProfileInfoShowName = null;
        java.lang.String userProfileInfoHeadImg = null;
        java.lang.String userProfileInfoRealName = null;
        java.lang.String userProfileInfoBirthday = null;
        java.lang.String userProfileInfoAddress = null;
        java.lang.String userProfileInfoProverbs = null;
        boolean userProfileInfoSexSecret = false;
        java.lang.String userProfileInfoShoolName = null;
        java.lang.String userProfileInfoSexText = null;
        int userProfileInfoSexValue = 0;
        boolean userProfileInfoSexFemale = false;
        java.lang.Boolean isEditMode = mIsEditMode;
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        boolean isEditModeValue = false;
        boolean isEditModeJavaLangObjectNull = false;
        android.graphics.drawable.Drawable navBackView9Drawable = null;
        android.graphics.drawable.Drawable navBackView4Drawable = null;
        android.graphics.drawable.Drawable navBackView12Drawable = null;
        com.zenvotec.shuye.databinding.ActivityMyProfileBinding.OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener1 = null;
        java.lang.String genderText = null;

        // 0x9 matches a profile change (0x1) or a full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            if (userProfileInfo != null) {
                userProfileInfoEmail = userProfileInfo.Email;
                userProfileInfoSex = userProfileInfo.Sex;
                userProfileInfoShowName = userProfileInfo.ShowName;
                userProfileInfoRealName = userProfileInfo.RealName;
                userProfileInfoAddress = userProfileInfo.Address;
                userProfileInfoHeadImg = userProfileInfo.HeadImg;
                userProfileInfoBirthday = userProfileInfo.Birthday;
                userProfileInfoProverbs = userProfileInfo.Proverbs;
                userProfileInfoShoolName = userProfileInfo.ShoolName;
            }
            // A null Sex, or a null profile, gives 0. For example, Sex = -1 makes
            // userProfileInfoSexSecret true, while null or 1 makes it false.
            userProfileInfoSexValue = safeUnbox(userProfileInfoSex);
            // -1 means the user keeps the sex private
            userProfileInfoSexSecret = (userProfileInfoSexValue) == (-1);
            // The local bits 0x8000 and 0x4000 record which branch was chosen. Only 0x4000 is read
            // later, where it decides whether the gender label is computed.
            if ((dirtyFlags & 0x9L) != 0) {
                if (userProfileInfoSexSecret) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // 0xa matches an edit-mode change (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            isEditModeJavaLangObjectNull = (isEditMode) == (null);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isEditModeJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xc matches a listener change (0x4) or a full invalidation (0x8). A null listener leaves
        // the local wrapper null.
        if ((dirtyFlags & 0xcL) != 0) {

            if (onClickEvent != null) {
                if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickEventOnClickAndroidViewViewOnClickListener = new com.zenvotec.shuye.databinding.ActivityMyProfileBinding.OnClickListenerImpl();
                }
                // setValue returns the cached wrapper itself, because onClickEvent is non-null
                // here.
                mOnClickEventOnClickAndroidViewViewOnClickListener1 = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // A null edit flag counts as false, so the unboxing on the else branch never sees
                // null.
                if (isEditModeJavaLangObjectNull) {
                    isEditModeValue = false;
                } else {
                    isEditModeValue = isEditMode;
                }
            if ((dirtyFlags & 0xaL) != 0) {
                if (isEditModeValue) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }


                // The back-arrow resource is loaded only when editing. When not editing, the
                // drawables stay null, and the setImageDrawable calls below clear the three
                // images.
                if (isEditModeValue) {
                    navBackView9Drawable = getDrawableFromResource(navBackView9, R.drawable.ic_nav_back_white);
                }


                if (isEditModeValue) {
                    navBackView4Drawable = getDrawableFromResource(navBackView4, R.drawable.ic_nav_back_white);
                }


                if (isEditModeValue) {
                    navBackView12Drawable = getDrawableFromResource(navBackView12, R.drawable.ic_nav_back_white);
                }
        }
        // Runs only when sex is not -1. For example, Sex 0 gives genderText "女", and Sex 1 or 2
        // gives "男".
        if ((dirtyFlags & 0x4000L) != 0) {

                userProfileInfoSexFemale = (userProfileInfoSexValue) == (0);
            if ((dirtyFlags & 0x4000L) != 0) {
                if (userProfileInfoSexFemale) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

                if (userProfileInfoSexFemale) {
                    genderText = "女";
                } else {
                    genderText = "男";
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // For Sex -1, 0x4000 was never set, so genderText is still null and the label
                // becomes "保密". Every other value uses genderText.
                if (userProfileInfoSexSecret) {
                    userProfileInfoSexText = "保密";
                } else {
                    userProfileInfoSexText = genderText;
                }
        }
        // The same wrapper, or null, goes to all five clickable views. A null listener removes
        // their click handlers.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnChooseAvator.setOnClickListener(mOnClickEventOnClickAndroidViewViewOnClickListener1);
            this.btnChooseBirthday.setOnClickListener(mOnClickEventOnClickAndroidViewViewOnClickListener1);
            this.btnChooseSex.setOnClickListener(mOnClickEventOnClickAndroidViewViewOnClickListener1);
            this.btnOperator.setOnClickListener(mOnClickEventOnClickAndroidViewViewOnClickListener1);
            this.btnSubmit.setOnClickListener(mOnClickEventOnClickAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etEmailAddr, userProfileInfoEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etHomeAddr, userProfileInfoAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLifeWords, userProfileInfoProverbs);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNickName, userProfileInfoShowName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRealName, userProfileInfoRealName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSchoolArea, userProfileInfoShoolName);
            // The same default avatar drawable is passed for both drawable arguments, and it is
            // loaded from resources on every profile pass.
            com.zenvotec.framework.databinding.ImageViewExt.displayImage(this.imgAvator, userProfileInfoHeadImg, getDrawableFromResource(imgAvator, R.drawable.ic_default_avator), getDrawableFromResource(imgAvator, R.drawable.ic_default_avator));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtBirthday, userProfileInfoBirthday);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSex, userProfileInfoSexText);
        }
        // Runs with the same 0xa mask that computed the drawables, so a null drawable here always
        // means edit mode is off.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.navBackView12, navBackView12Drawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.navBackView4, navBackView4Drawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.navBackView9, navBackView9Drawable);
        }
    }
    @NonNull
    public static com.zenvotec.shuye.databinding.ActivityMyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zenvotec.shuye.databinding.ActivityMyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_my_profile under the optional parent and
        // returns this binding type.
        return android.databinding.DataBindingUtil.<com.zenvotec.shuye.databinding.ActivityMyProfileBinding>inflate(inflater, R.layout.activity_my_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.zenvotec.shuye.databinding.ActivityMyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zenvotec.shuye.databinding.ActivityMyProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_my_profile, null, false), bindingComponent);
    }
    @NonNull
    public static com.zenvotec.shuye.databinding.ActivityMyProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zenvotec.shuye.databinding.ActivityMyProfileBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not "layout/activity_my_profile_0" is rejected with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_my_profile_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zenvotec.shuye.databinding.ActivityMyProfileBinding(bindingComponent, view);
    }
    /**
     * A forwarding listener, so that one instance can be rebound to a new target on each pass
     * without allocating again.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public com.zenvotec.shuye.databinding.ActivityMyProfileBinding.OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener and clear handlers.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Only reached after setValue has stored a non-null target, since a null target never
            // hands this wrapper out.
            this.value.onClick(view);
        }
    }
}
