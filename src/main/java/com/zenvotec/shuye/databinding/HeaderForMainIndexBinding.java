/*
 * Binds the header_for_main_index layout to one View.OnClickListener, attaching it to
 * btnMoreCourse and btnMoreDynamic through a reusable wrapper. Every static inflate and bind path
 * ends in the constructor, which collects six views and schedules a first pass. setOnClickEvent
 * stores the listener, sets a dirty bit and requests a rebind. executeBindings clears the bits
 * under the lock, points the wrapper at the current listener and sets it on both buttons. The
 * banner, grid and course container are only looked up, never written here.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.framework.component.widget.nowrapview.NoWrapGridView;
import com.zenvotec.shuye.R;
import com.youth.banner.Banner;

public class HeaderForMainIndexBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * advertBanner, llCourseContainer and gvCourse are found by id in slots 3 to 5; slots 1 and 2
     * hold the two tagged buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.advertBanner, 3);
        sViewsWithIds.put(R.id.llCourseContainer, 4);
        sViewsWithIds.put(R.id.gvCourse, 5);
    }

    // views
    @NonNull
    public final Banner advertBanner;
    @NonNull
    public final TextView btnMoreCourse;
    @NonNull
    public final TextView btnMoreDynamic;
    @NonNull

    public final NoWrapGridView gvCourse;
    @NonNull
    public final LinearLayout llCourseContainer;

    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private View.OnClickListener mOnClickEvent;
    // listeners
    private OnClickListenerImpl mOnClickEventListener;

    /**
     * 0x1 flags a new click listener and 0x2 a full invalidation; the 0x3 mask in executeBindings
     * covers both.
     */
    private long mDirtyFlags = -1;

    public HeaderForMainIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the buttons at 1 and 2, and the id-mapped views at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.advertBanner = (Banner) bindings[3];
        this.btnMoreCourse = (TextView) bindings[1];
        this.btnMoreCourse.setTag(null);
        this.btnMoreDynamic = (TextView) bindings[2];
        this.btnMoreDynamic.setTag(null);
        this.gvCourse = (NoWrapGridView) bindings[5];
        this.llCourseContainer = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, because the pass it schedules calls
        // setOnClickListener on both buttons.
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
        // Only id 35 is handled and anything else returns false; a non-listener object fails the
        // cast with ClassCastException.
        if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null listener is allowed: the next pass then gives both buttons a null listener.
     */
    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then queues the rebind rather than running
        // executeBindings now.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickEvent = mOnClickEvent;
        OnClickListenerImpl onClickEventBtnMoreCourseAndroidViewViewOnClickListenerOnClickEvent = null;

        // With either dirty bit set and a non-null listener, the wrapper is created once and
        // reused on later passes; only its wrapped value changes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (onClickEvent != null) {
                // read onClickEvent::onClick
                if (mOnClickEventListener == null) {
                    mOnClickEventListener = new OnClickListenerImpl();
                    // setValue returns the wrapper itself for a non-null value, so this assignment
                    // keeps the new object.
                    mOnClickEventListener = mOnClickEventListener.setValue(onClickEvent);
                } else {
                    mOnClickEventListener = mOnClickEventListener.setValue(onClickEvent);
                }
                onClickEventBtnMoreCourseAndroidViewViewOnClickListenerOnClickEvent = mOnClickEventListener;
            }
        }
        // When the listener is null the local stays null and both buttons receive null, which
        // detaches the previous wrapper from them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnMoreCourse.setOnClickListener(onClickEventBtnMoreCourseAndroidViewViewOnClickListenerOnClickEvent);
            // Both buttons share one wrapper, so the stored listener can tell them apart only
            // through the View argument it receives.
            this.btnMoreDynamic.setOnClickListener(onClickEventBtnMoreCourseAndroidViewViewOnClickListenerOnClickEvent);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holds the listener that onClick forwards to; it is replaced on each pass that has a
         * non-null listener.
         */
        private View.OnClickListener value;

        /**
         * Returns this for a non-null value and null otherwise, so the caller can use the result
         * directly as the listener to attach.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the clicked view unchanged.
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static HeaderForMainIndexBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderForMainIndexBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HeaderForMainIndexBinding) DataBindingUtil.inflate(inflater, R.layout.header_for_main_index, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeaderForMainIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderForMainIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.header_for_main_index, null, false), bindingComponent);
    }

    @NonNull
    public static HeaderForMainIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderForMainIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is not the header_for_main_index layout tag is rejected with a
        // RuntimeException.
        if (!"layout/header_for_main_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderForMainIndexBinding(bindingComponent, view);
    }
}
