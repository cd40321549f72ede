/*
 * Binds the views of the fragment_main_index layout to typed fields and keeps one optional click
 * listener attached to btnSign. A caller gets an instance from inflate or bind and then calls
 * setOnClickEvent. That setter sets a dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the bits under the instance lock, then applies the listener through a
 * reused OnClickListenerImpl. mDirtyFlags is the state that the setter and the binding pass share,
 * always read and written inside synchronized (this).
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout;
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshListView;
import com.zenvotec.shuye.R;

public class FragmentMainIndexBinding extends ViewDataBinding {

    /**
     * Null because this layout embeds no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry no binding tag are found by resource id instead; the values 3 and 4 are
        // the slots the constructor reads back as txtTitle and lvDynamic.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.lvDynamic, 4);
    }

    @NonNull
    public final ImageView btnSign;
    @NonNull
    public final LoaderLayout loaderLayout;
    @NonNull
    public final PullToRefreshListView lvDynamic;
    /**
     * Wrapper created on the first non-null listener and reused on later passes, so rebinding does
     * not allocate a new one.
     */
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a changed listener and bit 0x2 marks a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings would report true before the first pass.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtTitle;

    public FragmentMainIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 5 slots: tagged views land at the index in their tag, and untagged views land at
        // the slot given by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSign = (ImageView) bindings[1];
        // Clears the binding tag once the view is mapped. lvDynamic and txtTitle were found by id,
        // so their tags are left as they are.
        this.btnSign.setTag(null);
        this.loaderLayout = (LoaderLayout) bindings[2];
        this.loaderLayout.setTag(null);
        this.lvDynamic = (PullToRefreshListView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle = (TextView) bindings[3];
        setRootTag(root);
        // Forces a first pass, so btnSign gets the current listener, null at this point, even if
        // setOnClickEvent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already satisfies the 0x3 test in
            // executeBindings and so covers any pending 0x1.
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
        // Id 35 is the only one handled. Any other id returns false so the caller knows nothing
        // was stored. A value that is not an OnClickListener throws ClassCastException at the
        // cast.
        if (35 == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized (this) {
            // ORs so that a pending full invalidation is kept, then notifies observers of property
            // 35 and schedules a pass.
            mDirtyFlags |= 0x1L;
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
            // Copying and clearing inside the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        OnClickListenerImpl onClickEventOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 runs this block when the listener changed (0x1) or everything was invalidated
        // (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            if (onClickEvent != null) {
                // read onClickEvent.onClick(android.view.View)
                {
                    if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                        mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Only a non-null listener reaches setValue, so this always yields the wrapper
                    // itself.
                    onClickEventOnClickAndroidViewViewOnClickListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // When onClickEvent is null the local value stays null, so this call removes any
            // listener set on an earlier pass.
            this.btnSign.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentMainIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent so the parent's layout params apply, and lets
        // DataBindingUtil create the binding for the inflated root.
        return DataBindingUtil.<FragmentMainIndexBinding>inflate(inflater, R.layout.fragment_main_index, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMainIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentMainIndexBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params that depend on a parent are not resolved, then
        // validates the root through bind.
        return bind(inflater.inflate(R.layout.fragment_main_index, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMainIndexBinding bind(@NonNull View view) {
        return FragmentMainIndexBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMainIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A view inflated from any other layout, or
        // one with a null tag, throws a RuntimeException that shows the actual tag.
        if (!"layout/fragment_main_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainIndexBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the listener held in value, so one instance can stay attached to btnSign
     * while the target it calls is swapped.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller hand null straight to
            // setOnClickListener and detach the view.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is read at click time, so a click always reaches whichever listener the latest
            // pass stored.
            this.value.onClick(arg0);
        }
    }
}
