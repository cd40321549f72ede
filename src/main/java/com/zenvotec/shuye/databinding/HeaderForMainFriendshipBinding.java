/*
 * Binds the header_for_main_friendship layout to one SchoolAreaInfoEntity, loading its BgImg and
 * HeadUrl images into the background and avatar views and its ShoolName and Remark into the two
 * text views. Each static inflate and bind path ends in the constructor, which fills the view
 * fields from the layout and schedules a first pass. setSchoolInfo records the entity and a dirty
 * bit and asks for a rebind. executeBindings swaps the dirty bits to zero under the lock and, if
 * either of the two low bits was set, rewrites all four views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvotec.framework.component.widget.textview.MarqueeTextView;
import com.zenvotec.framework.databinding.ImageViewExt;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.system.SchoolAreaInfoEntity;

public class HeaderForMainFriendshipBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only headerContainer is located by id, at slot 5, after the root in slot 0 and the four
     * tagged views in slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerContainer, 5);
    }

    // views
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final ImageView imgBackground;
    @NonNull

    public final RoundedImageView imgSchoolAvator;

    @NonNull
    public final TextView txtSchoolArea;
    @NonNull
    public final MarqueeTextView txtSchoolIntroduce;

    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private SchoolAreaInfoEntity mSchoolInfo;

    /**
     * Bit 0x1 is set by setSchoolInfo and 0x2 by invalidateAll; the initial -1 holds every bit
     * until the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public HeaderForMainFriendshipBinding(@NonNull DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are requested because the highest index used below is 5, for headerContainer.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // headerContainer keeps whatever tag it had, unlike the four views below, whose lookup
        // tags are cleared once they are stored.
        this.headerContainer = (FrameLayout) bindings[5];
        this.imgBackground = (ImageView) bindings[1];
        this.imgBackground.setTag(null);
        this.imgSchoolAvator = (RoundedImageView) bindings[2];
        this.imgSchoolAvator.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSchoolArea = (TextView) bindings[3];
        this.txtSchoolArea.setTag(null);
        this.txtSchoolIntroduce = (MarqueeTextView) bindings[4];
        this.txtSchoolIntroduce.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, since the pass it schedules dereferences every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the 0x2 left by the constructor until the
        // first pass runs.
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
        // Accepts only id 38; other ids return false and leave the school entity unchanged.
        if (38 == variableId) {
            setSchoolInfo((SchoolAreaInfoEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed and makes the next pass pass null for both image URLs and both texts. The
     * entity is assigned before the lock; only the dirty bit is guarded.
     */
    public void setSchoolInfo(@Nullable SchoolAreaInfoEntity SchoolInfo) {
        this.mSchoolInfo = SchoolInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public SchoolAreaInfoEntity getSchoolInfo() {
        return mSchoolInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap under the lock pairs with the OR in setSchoolInfo: a bit set after this point
        // is kept for a later pass rather than cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SchoolAreaInfoEntity schoolInfo = mSchoolInfo;
        java.lang.String schoolInfoRemark = null;
        java.lang.String schoolInfoShoolName = null;
        java.lang.String schoolInfoBgImg = null;
        java.lang.String schoolInfoHeadUrl = null;

        // With a null entity the four locals stay null, so the views below are still written, with
        // null values, rather than left showing the previous school's data.
        if ((dirtyFlags & 0x3L) != 0) {
            if (schoolInfo != null) {
                // read schoolInfo.Remark
                schoolInfoRemark = schoolInfo.Remark;
                // read schoolInfo.ShoolName
                schoolInfoShoolName = schoolInfo.ShoolName;
                // read schoolInfo.BgImg
                schoolInfoBgImg = schoolInfo.BgImg;
                // read schoolInfo.HeadUrl
                schoolInfoHeadUrl = schoolInfo.HeadUrl;
            }
        }
        // Both blocks test the same mask, so every dirty pass reads all four fields and then
        // updates all four views together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The background uses bg_default_school for both drawable arguments, and the avatar
            // below uses ic_launcher_round for both.
            ImageViewExt.displayImage(this.imgBackground, schoolInfoBgImg,
                    getDrawableFromResource(this.imgBackground, R.drawable.bg_default_school),
                    getDrawableFromResource(this.imgBackground, R.drawable.bg_default_school));
            ImageViewExt.displayImage(this.imgSchoolAvator, schoolInfoHeadUrl,
                    getDrawableFromResource(this.imgSchoolAvator, R.drawable.ic_launcher_round),
                    getDrawableFromResource(this.imgSchoolAvator, R.drawable.ic_launcher_round));
            // Note the pairing: ShoolName is shown in txtSchoolArea and Remark in
            // txtSchoolIntroduce.
            TextViewBindingAdapter.setText(this.txtSchoolArea, schoolInfoShoolName);
            TextViewBindingAdapter.setText(this.txtSchoolIntroduce, schoolInfoRemark);
        }
    }

    @NonNull
    public static HeaderForMainFriendshipBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderForMainFriendshipBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HeaderForMainFriendshipBinding) DataBindingUtil.inflate(inflater, R.layout.header_for_main_friendship, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeaderForMainFriendshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderForMainFriendshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates the result through bind.
        return bind(inflater.inflate(R.layout.header_for_main_friendship, null, false), bindingComponent);
    }

    @NonNull
    public static HeaderForMainFriendshipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderForMainFriendshipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not the layout tag for header_for_main_friendship, which
        // also catches a view inflated from a different layout.
        if (!"layout/header_for_main_friendship_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderForMainFriendshipBinding(bindingComponent, view);
    }
}
