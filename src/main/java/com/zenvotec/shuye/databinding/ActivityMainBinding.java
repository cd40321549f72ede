/*
 * Wraps the inflated main layout, keeps typed references to its four tabs, the publish button and
 * the content container, and drives two bound values: the current tab index and one shared click
 * listener. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the object lock and updates only the views whose
 * bit, or the full-rebind bit, is set. The container is found by id and left for other code to
 * fill.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.shuye.R;

/**
 * Binds activity_main: colours the tab whose index equals curTabIndex and routes onClickEvent to
 * the tabs and btnPublish. Bits: 0x1 tab index, 0x2 listener, 0x4 all.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the container is located by id, into slot 6. mapBindings fills slots 0 to 5 from
        // binding tags, which the constructor clears with setTag(null).
        sViewsWithIds.put(R.id.flContainer, 6);
    }
    // views
    @NonNull
    public final TextView btnPublish;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tabItem0;
    @NonNull
    public final TextView tabItem1;
    @NonNull
    public final TextView tabItem2;
    @NonNull
    public final TextView tabItem3;
    // variables
    @Nullable
    private Integer mCurTabIndex;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: the root at 0, the tabs at 1, 2, 4 and 5, the publish button at 3
        // and the container at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnPublish = (TextView) bindings[3];
        this.btnPublish.setTag(null);
        this.flContainer = (FrameLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabItem0 = (TextView) bindings[1];
        this.tabItem0.setTag(null);
        this.tabItem1 = (TextView) bindings[2];
        this.tabItem1.setTag(null);
        this.tabItem2 = (TextView) bindings[4];
        this.tabItem2.setTag(null);
        this.tabItem3 = (TextView) bindings[5];
        this.tabItem3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone makes both branches of executeBindings run, since it falls inside both the
            // 0x5 and 0x6 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 sets the tab index and id 35 the listener, matching what each setter passes to
        // notifyPropertyChanged. Other ids return false, and a value of the wrong type fails its
        // cast.
        if (5 == variableId) {
            setCurTabIndex((Integer) variable);
        }
        else if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCurTabIndex(@Nullable Integer CurTabIndex) {
        this.mCurTabIndex = CurTabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public Integer getCurTabIndex() {
        return mCurTabIndex;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets a setter that runs mid-pass set its
            // bit again and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer curTabIndex = mCurTabIndex;
        int curTabIndexValue = 0;
        // 0x5 is the tab bit or the full-rebind bit. Example: after setCurTabIndex(2) the flags
        // hold 0x1, so this branch runs, tabItem2 gets colorPrimary and the other three get
        // gray_90. A listener-only change (0x2) skips this branch.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null index counts as -1, so no tab is coloured.
            curTabIndexValue = curTabIndex == null ? -1 : curTabIndex.intValue();
            // Each tab compares the value against its own fixed index, so an index outside 0 to 3
            // leaves all four tabs gray.
            this.tabItem0.setTextColor(getColorFromResource(this.tabItem0, curTabIndexValue == 0 ? R.color.colorPrimary : R.color.gray_90));
            this.tabItem1.setTextColor(getColorFromResource(this.tabItem1, curTabIndexValue == 1 ? R.color.colorPrimary : R.color.gray_90));
            this.tabItem2.setTextColor(getColorFromResource(this.tabItem2, curTabIndexValue == 2 ? R.color.colorPrimary : R.color.gray_90));
            this.tabItem3.setTextColor(getColorFromResource(this.tabItem3, curTabIndexValue == 3 ? R.color.colorPrimary : R.color.gray_90));
        }
        View.OnClickListener onClickEvent = mOnClickEvent;
        OnClickListenerImpl onClickEventListener = null;
        // 0x6 is the listener bit or the full-rebind bit, so a tab change alone does not touch the
        // listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            if (onClickEvent != null) {
                // The wrapper is created once and reused. A null listener leaves
                // onClickEventListener null and clears the listener on all five views.
                if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                onClickEventListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
            this.btnPublish.setOnClickListener(onClickEventListener);
            this.tabItem0.setOnClickListener(onClickEventListener);
            this.tabItem1.setOnClickListener(onClickEventListener);
            this.tabItem2.setOnClickListener(onClickEventListener);
            this.tabItem3.setOnClickListener(onClickEventListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so no empty wrapper is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click with the clicked view, so the one target sees which of the five
            // views was pressed.
            this.value.onClick(arg0);
        }
    }
    // Static variants
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind so the root-tag check applies.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a root lacking this layout's tag, before the constructor
        // casts its slots.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
