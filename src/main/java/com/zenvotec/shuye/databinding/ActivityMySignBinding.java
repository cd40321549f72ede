/*
 * Connects the views of the activity_my_sign layout to two variables, an Integer day count and a
 * click listener. The count is written into a message in txtSignInfo and the listener is attached
 * to btnSign. Setters mark their bit in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears those bits and updates only the affected views. The static
 * inflate and bind methods create instances from the layout, and the constructor marks everything
 * dirty so the first pass fills both views.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenvotec.shuye.R;

public class ActivityMySignBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar, refresh container and list are found by id and placed in slots 4, 5 and 6
        // of the mapped array.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.refreshContainer, 5);
        sViewsWithIds.put(R.id.lvRecord, 6);
    }

    @NonNull
    public final android.widget.TextView btnSign;
    @NonNull
    public final com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout loaderLayout;
    @NonNull
    public final com.zenvotec.framework.component.widget.nowrapview.NoWrapListView lvRecord;
    /**
     * A null value is shown as a count of 0.
     */
    @Nullable
    private Integer mConstancySignDays;
    private com.zenvotec.shuye.databinding.ActivityMySignBinding.OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    @Nullable
    private android.view.View.OnClickListener mOnClickEvent;
    // 0x1: constancySignDays, 0x2: onClickEvent, 0x4: everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshScrollView refreshContainer;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.zenvotec.framework.component.widget.textview.MarqueeTextView txtSignInfo;

    public ActivityMySignBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots, covering indexes 0 through 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSign = (android.widget.TextView) bindings[3];
        this.btnSign.setTag(null);
        this.loaderLayout = (com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout) bindings[1];
        this.loaderLayout.setTag(null);
        // Views found by id (lvRecord, refreshContainer, toolbar) keep their tags; only the other
        // bound views have theirs reset to null.
        this.lvRecord = (com.zenvotec.framework.component.widget.nowrapview.NoWrapListView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshContainer = (com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshScrollView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.txtSignInfo = (com.zenvotec.framework.component.widget.textview.MarqueeTextView) bindings[2];
        this.txtSignInfo.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass writes the message and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is contained in both the 0x5 and 0x6 masks, so both views are refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also true before the first pass, since mDirtyFlags starts at -1.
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
        if (3 == variableId) {
            setConstancySignDays((java.lang.Integer) variable);
        } else if (35 == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written outside the lock and only the bit (0x1) is set under it. The change
     * notification comes before the rebind request.
     */
    public void setConstancySignDays(@Nullable java.lang.Integer ConstancySignDays) {
        this.mConstancySignDays = ConstancySignDays;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public java.lang.Integer getConstancySignDays() {
        return mConstancySignDays;
    }

    /**
     * Same pattern, using bit 0x2 and id 35.
     */
    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        java.lang.Integer constancySignDays = mConstancySignDays;
        java.lang.String signInfoText = null;
        int constancySignDaysValue = 0;
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        boolean constancySignDaysIsNull = false;
        com.zenvotec.shuye.databinding.ActivityMySignBinding.OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener1 = null;

        // 0x5 matches a count change (0x1) or a full invalidation (0x4). The local bits 0x10 and
        // 0x8 only record the null check and are not read later.
        if ((dirtyFlags & 0x5L) != 0) {
            constancySignDaysIsNull = (constancySignDays) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (constancySignDaysIsNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // 0x6 matches a listener change (0x2) or a full invalidation. The cached wrapper is
        // created once and retargeted, and it stays null here when the listener is null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (onClickEvent != null) {
                if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickEventOnClickAndroidViewViewOnClickListener = new com.zenvotec.shuye.databinding.ActivityMySignBinding.OnClickListenerImpl();
                }
                mOnClickEventOnClickAndroidViewViewOnClickListener1 = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Null becomes 0. For example, null gives "您已连续签到0天", and 7 gives "您已连续签到7天".
                if (constancySignDaysIsNull) {
                    constancySignDaysValue = 0;
                } else {
                    constancySignDaysValue = constancySignDays.intValue();
                }

                signInfoText = ("您已连续签到" + String.valueOf(constancySignDaysValue)) + "天";
            }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null wrapper clears the button's click handler.
            this.btnSign.setOnClickListener(mOnClickEventOnClickAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the same 0x5 mask that built signInfoText, so the text is never left as its
            // initial null here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSignInfo, signInfoText);
        }
    }
    @NonNull
    public static com.zenvotec.shuye.databinding.ActivityMySignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zenvotec.shuye.databinding.ActivityMySignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_my_sign under the optional parent and returns
        // this binding type.
        return android.databinding.DataBindingUtil.<com.zenvotec.shuye.databinding.ActivityMySignBinding>inflate(inflater, R.layout.activity_my_sign, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.zenvotec.shuye.databinding.ActivityMySignBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zenvotec.shuye.databinding.ActivityMySignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind so the root tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_my_sign, null, false), bindingComponent);
    }
    @NonNull
    public static com.zenvotec.shuye.databinding.ActivityMySignBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zenvotec.shuye.databinding.ActivityMySignBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not "layout/activity_my_sign_0" is rejected with a RuntimeException
        // that shows the tag it found.
        if (!"layout/activity_my_sign_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zenvotec.shuye.databinding.ActivityMySignBinding(bindingComponent, view);
    }
    /**
     * A forwarding listener, reused across passes so rebinding only swaps its target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public com.zenvotec.shuye.databinding.ActivityMySignBinding.OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so the caller can clear the button's handler
            // directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached only after a non-null target was stored, since a null target never hands
            // this wrapper out.
            this.value.onClick(view);
        }
    }
}
