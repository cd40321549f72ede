/*
 * Binds the my-homepage activity layout to its views and passes two variables, a click listener
 * and a user profile, on to the included header binding. The constructor maps the inflated view
 * tree into a six-slot array and stores typed references. Slots 0–2 are found by binding tag, slot
 * 3 holds the include and slots 4–5 are found by id. The constructor then invalidates everything
 * so the first pass runs. Each setter stores its value, sets a dirty bit under the object lock and
 * requests a rebind. executeBindings later takes a snapshot of the bits, clears them and pushes
 * only the changed values into headerHolder before running the header's own pass.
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

import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout;
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshListView;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity;

public class ActivityMyHomepageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llEmptyHolder;
    @NonNull
    public final LoaderLayout loaderLayout;
    @NonNull
    public final PullToRefreshListView lvMood;
    @Nullable
    private UserProfileInfoEntity mUserProfile;
    @Nullable
    public final HeaderForMyHomepageBinding headerHolder;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Pending-change bits, guarded by this object's lock: 1 means the header changed, 2 the click
     * listener, 4 the user profile and 8 a full invalidation.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] layouts = new String[]{"header_for_my_homepage"};
        int[] indexes = new int[]{3};
        int[] layoutIds = new int[]{R.layout.header_for_my_homepage};
        sIncludes.setIncludes(2, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.lvMood, 5);
    }

    public ActivityMyHomepageBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 1 declares one observed local field, the header binding, whose changes arrive in
        // onFieldChange with local id 0.
        super(component, view, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(component, view, 6, sIncludes, sViewsWithIds);
        this.headerHolder = (HeaderForMyHomepageBinding) bindings[3];
        // Links the header as a contained binding of this one, so its passes are driven from here.
        this.setContainedBinding(this.headerHolder);
        this.llEmptyHolder = (LinearLayout) bindings[2];
        // Binding tags are cleared only on the tagged views; toolbar and lvMood are found by id
        // and keep theirs.
        this.llEmptyHolder.setTag(null);
        this.loaderLayout = (LoaderLayout) bindings[1];
        this.loaderLayout.setTag(null);
        this.lvMood = (PullToRefreshListView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        this.setRootTag(view);
        // The first executeBindings then pushes both variables even though neither setter has run,
        // so the header starts with null listener and profile.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside both masks that executeBindings tests (10 and 12), so the next
            // pass pushes the listener and the profile.
            this.mDirtyFlags = 8L;
        }

        this.headerHolder.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the header counts too, so a caller waiting for a settled state also
        // waits for the included layout.
        return this.headerHolder.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Maps numeric variable ids to typed setters. Any other id returns false, so the caller
        // can tell the value was not taken. A value of the wrong type for 35 or 42 fails the cast
        // with ClassCastException.
        switch (variableId) {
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

    public void setOnClickEvent(@Nullable View.OnClickListener onClickEvent) {
        this.mOnClickEvent = onClickEvent;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(35);
        // Only marks the change and schedules a pass; the listener reaches the header on the next
        // executeBindings, not here.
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

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerHolder.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeHeaderHolder((HeaderForMyHomepageBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 counts as a change of the whole header and sets bit 1; any other field id is
     * ignored and reports no change.
     */
    private boolean onChangeHeaderHolder(HeaderForMyHomepageBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener onClickEvent = this.mOnClickEvent;
        UserProfileInfoEntity userProfile = this.mUserProfile;
        // Example: after only setUserProfile the snapshot is 4. Then 4 & 10 = 0 skips the
        // listener, and 4 & 12 = 4 pushes the profile. After invalidateAll the snapshot is 8, and
        // both values are pushed.
        long userProfileFlags = dirtyFlags & 12L;
        if ((dirtyFlags & 10L) != 0L) {
            this.headerHolder.setOnClickEvent(onClickEvent);
        }

        if (userProfileFlags != 0L) {
            this.headerHolder.setUserProfile(userProfile);
        }

        // The header's own pass runs every time, whatever bits were set.
        executeBindingsOn(this.headerHolder);
    }

    @NonNull
    public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, then goes through bind so the root tag is still checked.
        return (ActivityMyHomepageBinding)bind(inflater.inflate(R.layout.activity_my_homepage, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (ActivityMyHomepageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_homepage, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityMyHomepageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyHomepageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root tag must name this layout. A view from any other layout, or one with no tag,
        // throws instead of being bound.
        if (!"layout/activity_my_homepage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMyHomepageBinding(component, view);
        }
    }
}
