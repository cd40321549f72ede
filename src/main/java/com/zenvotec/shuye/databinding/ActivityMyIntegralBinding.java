/*
 * Binds the my-integral activity layout to three variables. A Boolean shows or hides the exchange
 * button, a click listener is shared by two buttons, and a user profile fills the avatar and
 * nickname views with its head image and name. Each setter stores its value, sets a dirty bit
 * under the lock and requests a rebind. executeBindings takes a snapshot of the bits and clears
 * them. It then works out the values each changed group needs and writes only the views whose mask
 * matches. The click listener is wrapped in one OnClickListenerImpl that is reused across changes.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvotec.framework.component.widget.nowrapview.NoWrapListView;
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshScrollView;
import com.zenvotec.framework.databinding.ImageViewExt;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity;

public class ActivityMyIntegralBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnExchange;
    public final FrameLayout btnOperator;
    public final RoundedImageView imgAvator;
    public final NoWrapListView lvRecord;
    @Nullable
    private Boolean mIsShowExchange;
    /**
     * Cached wrapper. It is created on first use in executeBindings and then pointed at the new
     * target whenever the listener changes.
     */
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    @Nullable
    private UserProfileInfoEntity mUserProfile;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    @NonNull
    private final LinearLayout mboundView0;
    public final PullToRefreshScrollView refreshContainer;
    public final Toolbar toolbar;
    public final TextView txtEmptyHolder;
    public final TextView txtNickName;
    public final TextView txtTotalIntegration;
    /**
     * Bits: 1 is isShowExchange, 2 the click listener, 4 the user profile and 8 a full
     * invalidation. Masks 9, 10 and 12 each combine one variable bit with 8.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.refreshContainer, 6);
        sViewsWithIds.put(R.id.txtTotalIntegration, 7);
        sViewsWithIds.put(R.id.lvRecord, 8);
        sViewsWithIds.put(R.id.txtEmptyHolder, 9);
    }

    public ActivityMyIntegralBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false.
        super(component, view, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(component, view, 10, sIncludes, sViewsWithIds);
        this.btnExchange = (TextView) bindings[2];
        // Binding tags are cleared on the tagged views only; the views found by id keep theirs.
        this.btnExchange.setTag(null);
        this.btnOperator = (FrameLayout) bindings[1];
        this.btnOperator.setTag(null);
        this.imgAvator = (RoundedImageView) bindings[3];
        this.imgAvator.setTag(null);
        this.lvRecord = (NoWrapListView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshContainer = (PullToRefreshScrollView) bindings[6];
        this.toolbar = (Toolbar) bindings[5];
        this.txtEmptyHolder = (TextView) bindings[9];
        this.txtNickName = (TextView) bindings[4];
        this.txtNickName.setTag(null);
        this.txtTotalIntegration = (TextView) bindings[7];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 8 matches all three masks, so the next pass writes the button visibility, the
            // listeners, the avatar and the name.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Id 28 goes to setIsShowExchange, 35 to setOnClickEvent and 42 to setUserProfile. Other
        // ids return false. A value of the wrong type fails the cast.
        switch (variableId) {
            case 28:
                this.setIsShowExchange((Boolean) variable);
                break;
            case 35:
                this.setOnClickEvent((View.OnClickListener) variable);
                break;
            case 42:
                this.setUserProfile((UserProfileInfoEntity) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setIsShowExchange(@Nullable Boolean isShowExchange) {
        this.mIsShowExchange = isShowExchange;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsShowExchange() {
        return this.mIsShowExchange;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener onClickEvent) {
        this.mOnClickEvent = onClickEvent;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickEvent() {
        return this.mOnClickEvent;
    }

    public void setUserProfile(@Nullable UserProfileInfoEntity userProfile) {
        this.mUserProfile = userProfile;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Nullable
    public UserProfileInfoEntity getUserProfile() {
        return this.mUserProfile;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot and clear happen under the lock, so a setter that runs during this pass
            // sets bits for the next pass.
            this.mDirtyFlags = 0L;
        }

        Boolean isShowExchange = this.mIsShowExchange;
        View.OnClickListener onClickEvent = this.mOnClickEvent;
        UserProfileInfoEntity userProfile = this.mUserProfile;
        boolean isShowExchangeNull = false;
        String headImg = null;
        int exchangeVisibility = 0;
        // Example: after setIsShowExchange(null) only bit 1 is set. Then 1 & 9 is non-zero, so the
        // flag is examined, while 1 & 10 and 1 & 12 are zero, so the listener and profile views
        // are left alone.
        long maskedFlags = 9L & dirtyFlags;
        if (maskedFlags != 0L) {
            isShowExchangeNull = isShowExchange == null;
            if (maskedFlags != 0L) {
                if (isShowExchangeNull) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        }

        OnClickListenerImpl clickListener = null;
        maskedFlags = dirtyFlags & 10L;
        // With a null listener, clickListener stays null, and the later setOnClickListener(null)
        // calls remove the listeners from both buttons.
        if (maskedFlags != 0L && onClickEvent != null) {
            OnClickListenerImpl listenerImpl;
            if (this.mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                listenerImpl = new OnClickListenerImpl();
                this.mOnClickEventOnClickAndroidViewViewOnClickListener = listenerImpl;
            } else {
                listenerImpl = this.mOnClickEventOnClickAndroidViewViewOnClickListener;
            }

            // The same wrapper instance gets a new target rather than being replaced.
            clickListener = listenerImpl.setValue(onClickEvent);
        }

        String showName = null;
        maskedFlags = 12L & dirtyFlags;
        // With a null profile, headImg and showName stay null but are still written. This clears
        // the nickname and passes a null image value for the avatar.
        if (maskedFlags != 0L && userProfile != null) {
            headImg = userProfile.HeadImg;
            showName = userProfile.ShowName;
        }

        maskedFlags = 9L & dirtyFlags;
        if (maskedFlags != 0L) {
            // a missing flag hides the exchange button
            boolean showExchange = isShowExchangeNull ? false : isShowExchange;
            if (maskedFlags != 0L) {
                if (showExchange) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE. Boolean.TRUE shows the button, while FALSE or
            // null removes it from the layout.
            exchangeVisibility = showExchange ? 0 : 8;
        }

        if ((10L & dirtyFlags) != 0L) {
            // Both buttons share one listener, so the handler can only tell them apart by the view
            // it receives.
            this.btnExchange.setOnClickListener(clickListener);
            this.btnOperator.setOnClickListener(clickListener);
        }

        if ((9L & dirtyFlags) != 0L) {
            this.btnExchange.setVisibility(exchangeVisibility);
        }

        if ((dirtyFlags & 12L) != 0L) {
            // The default avatar drawable is passed for both drawable arguments of
            // ImageViewExt.displayImage.
            ImageViewExt.displayImage(this.imgAvator, headImg, getDrawableFromResource(this.imgAvator, R.drawable.ic_default_avator), getDrawableFromResource(this.imgAvator, R.drawable.ic_default_avator));
            TextViewBindingAdapter.setText(this.txtNickName, showName);
        }

    }

    @NonNull
    public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityMyIntegralBinding)bind(inflater.inflate(R.layout.activity_my_integral, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (ActivityMyIntegralBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_integral, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityMyIntegralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyIntegralBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/activity_my_integral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMyIntegralBinding(component, view);
        }
    }

    /**
     * Forwards each click to the current target listener. The binding keeps one instance, so a
     * change of listener does not allocate a new wrapper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl() {
        }

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller install no listener at all, rather
            // than a wrapper with nothing behind it.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
