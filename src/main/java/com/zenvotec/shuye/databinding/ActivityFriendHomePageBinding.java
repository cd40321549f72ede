/*
 * Binds the friend home page layout to three variables: a user profile, a focus flag and a click
 * listener. The profile is passed on to an included header binding. The constructor pulls the
 * views out of the inflated tree by slot index and then marks everything dirty. Each setter ORs
 * one bit into dirtyFlags and asks for a rebind. executeBindings takes and clears those bits under
 * a lock, then updates only the views tied to the changed bits. The bits are 0x1 for the header,
 * 0x2 for the profile, 0x4 for the focus flag, 0x8 for the listener and 0x10 for a full refresh.
 */
package com.zenvotec.shuye.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout;
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshListView;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity;

public class ActivityFriendHomePageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnFocus;
    @Nullable
    public final HeaderForFriendHomepageBinding headerHolder;
    @NonNull
    public final LinearLayout llEmptyHolder;
    @NonNull
    public final LoaderLayout loaderLayout;
    @NonNull
    public final PullToRefreshListView lvMood;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtTitle;
    private long dirtyFlags;
    @Nullable
    private Boolean isFocusEnabled;
    @Nullable
    private OnClickListenerImpl onClickEventListener;
    @Nullable
    private View.OnClickListener onClickEvent;
    @Nullable
    private UserProfileInfoEntity userProfileInfo;

    static {
        // Eight binding slots in all. Slot 3, the empty-holder LinearLayout, includes the header
        // layout, whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, new String[] {"header_for_friend_homepage"}, new int[] {4}, new int[] {
                R.layout.header_for_friend_homepage});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions get slots 5 to 7; the constructor reads exactly
        // these indices back.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.lvMood, 7);
    }

    public ActivityFriendHomePageBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 is the number of observed local fields; the header binding is local field 0.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // The indices read below must match the slot numbers set up in the static block, or the
        // casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnFocus = (TextView) bindings[1];
        // Clearing the tag removes the binding marker that the layout left on the view.
        this.btnFocus.setTag(null);
        this.headerHolder = (HeaderForFriendHomepageBinding) bindings[4];
        // Registers the header so its change events reach onFieldChange as local field 0.
        this.setContainedBinding(this.headerHolder);
        this.llEmptyHolder = (LinearLayout) bindings[3];
        this.llEmptyHolder.setTag(null);
        this.loaderLayout = (LoaderLayout) bindings[2];
        this.loaderLayout.setTag(null);
        this.lvMood = (PullToRefreshListView) bindings[7];
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        this.txtTitle = (TextView) bindings[6];
        // Stores this binding on the root view so that later lookups on the same root find it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityFriendHomePageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendHomePageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the root's tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_friend_home_page, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFriendHomePageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendHomePageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_friend_home_page, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFriendHomePageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFriendHomePageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws instead of being
        // bound.
        if ("layout/activity_friend_home_page_0".equals(view.getTag())) {
            return new ActivityFriendHomePageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeHeaderHolder(final HeaderForFriendHomepageBinding headerHolder, final int fieldId) {
        // Field id 0 means the whole header binding changed, so the header bit 0x1 is set.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which is included in all three masks that executeBindings tests (0x14,
            // 0x18 and 0x12), so every binding runs again.
            this.dirtyFlags = 16;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately.
        this.headerHolder.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending when either this binding or the included header still has dirty
            // flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // These ids are the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (43 == variableId) {
            this.setUserProfileInfo((UserProfileInfoEntity) variable);
        } else if (14 == variableId) {
            this.setIsFocusEnabled((Boolean) variable);
        } else if (35 == variableId) {
            this.setOnClickEvent((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings observe the same lifecycle.
        this.headerHolder.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only the header is observed, so every other local field id reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeHeaderHolder((HeaderForFriendHomepageBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Nullable
    public Boolean getIsFocusEnabled() {
        return this.isFocusEnabled;
    }

    public void setIsFocusEnabled(@Nullable final Boolean isFocusEnabled) {
        // The value is stored before its dirty bit is set, so the rebind that follows sees it.
        this.isFocusEnabled = isFocusEnabled;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(14);
        // requestRebind schedules executeBindings; bits from several setters made before it runs
        // are handled in one pass.
        super.requestRebind();
    }

    @Nullable
    public UserProfileInfoEntity getUserProfileInfo() {
        return this.userProfileInfo;
    }

    public void setUserProfileInfo(@Nullable final UserProfileInfoEntity userProfileInfo) {
        this.userProfileInfo = userProfileInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickEvent() {
        return this.onClickEvent;
    }

    public void setOnClickEvent(@Nullable final View.OnClickListener onClickEvent) {
        this.onClickEvent = onClickEvent;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and reset together under the lock; a setter called during this
            // pass sets bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final UserProfileInfoEntity userProfileInfo = this.userProfileInfo;
        final Boolean isFocusEnabled = this.isFocusEnabled;
        final View.OnClickListener onClickEvent = this.onClickEvent;
        boolean isFocusEnabledEmpty = false;
        // 0x14 tests the focus bit 0x4 or the full-refresh bit 0x10. The 0x40 and 0x20 bits record
        // whether the flag was null.
        if ((dirtyFlags & 0x14L) != 0x0L) {
            isFocusEnabledEmpty = (isFocusEnabled == null);
            if (isFocusEnabledEmpty) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        OnClickListenerImpl onClickEventListenerSetValueAndroidViewViewOnClickListenerNull = null;
        // 0x18 tests the listener bit or a full refresh. With a null onClickEvent the result stays
        // null and the button's listener is cleared below.
        if ((dirtyFlags & 0x18L) != 0x0L && onClickEvent != null) {
            OnClickListenerImpl listenerImpl;
            if (this.onClickEventListener == null) {
                // One wrapper is created lazily and reused on later rebinds, with only its target
                // replaced.
                listenerImpl = (this.onClickEventListener = new OnClickListenerImpl());
            }
            else {
                listenerImpl = this.onClickEventListener;
            }
            onClickEventListenerSetValueAndroidViewViewOnClickListenerNull = listenerImpl.setValue(onClickEvent);
        }
        int viewGone2 = 0;
        if ((dirtyFlags & 0x14L) != 0x0L) {
            // A null focus flag counts as disabled, which hides the button
            final boolean isFocusEnabledBooleanFalseIsFocusEnabled = isFocusEnabledEmpty ? false : isFocusEnabled;
            // 0x100 and 0x80 record which branch of the flag was taken.
            if (isFocusEnabledBooleanFalseIsFocusEnabled) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            if (!isFocusEnabledBooleanFalseIsFocusEnabled) {
                // 8 is View.GONE; otherwise the value stays 0, which is VISIBLE. For example, null
                // or FALSE hides the button, and TRUE shows it.
                viewGone2 = 8;
            }
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.btnFocus.setOnClickListener(onClickEventListenerSetValueAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            this.btnFocus.setVisibility(viewGone2);
        }
        if ((dirtyFlags & 0x12L) != 0x0L) {
            // 0x12 tests the profile bit or a full refresh; the header then marks its own flags.
            this.headerHolder.setUserProfileInfo(userProfileInfo);
        }
        // Runs the header's pending bindings on every pass, whatever this binding's own bits are.
        executeBindingsOn(this.headerHolder);
    }

    /**
     * Wrapper that lets the button's listener be retargeted without creating a new listener
     * object.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(@Nullable final View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target makes the button's listener null instead of a
            // wrapper with no target.
            return (value == null) ? null : this;
        }

        public void onClick(@Nullable final View view) {
            // Forwards each click to whichever listener was stored most recently.
            this.value.onClick(view);
        }
    }
}
