/*
 * Wraps the friendship fragment layout: a user-center button, a loader layout and a
 * pull-to-refresh list, with one bound input, the button's click listener. setOnClickEvent stores
 * the listener, sets bit 0x1 and requests a rebind. executeBindings then copies and clears the
 * mask under a lock, and wraps the listener in a reused OnClickListenerImpl before handing it to
 * the button. The constructor maps the views and marks all bits dirty, so the listener, even a
 * null one, is applied on the first pass.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotec.shuye.R;

public class FragmentMainFriendshipBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only lvMood is found by id, into slot 3; the button, the loader layout and the root are
        // found by tag into slots 1, 2 and 0.
        viewsWithIds.put(R.id.lvMood, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnUserCenter;
    @NonNull
    public final com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout loaderLayout;
    @NonNull
    public final com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshListView lvMood;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private android.view.View.OnClickListener onClickEvent;
    // listeners
    private OnClickListenerImpl onClickEventListener;

    public FragmentMainFriendshipBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, matching the casts that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.btnUserCenter = (android.widget.ImageView) bindings[1];
        // Tags are cleared on the views located by tag; lvMood keeps its own.
        this.btnUserCenter.setTag(null);
        this.loaderLayout = (com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout) bindings[2];
        this.loaderLayout.setTag(null);
        this.lvMood = (com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshListView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable, but 0x2 & 0x3 is 0x2, so the next pass still
                // reaches the listener branch and writes the button's listener.
                mDirtyFlags = 0x2L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35 is accepted; any other id returns false. A value that is not a
        // View.OnClickListener throws a ClassCastException.
        if (35 == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickEvent(@Nullable android.view.View.OnClickListener onClickEvent) {
        this.onClickEvent = onClickEvent;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to take the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickEvent() {
        return onClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step means a setter that runs during the
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl onClickEventOnClickListener = null;
        android.view.View.OnClickListener onClickEvent = this.onClickEvent;

        // Either bit is enough: 0x1 after setOnClickEvent or 0x2 after invalidateAll, and 0x3
        // covers both.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the listener is null the local stays null, and the button's listener is
                // cleared below.
                if (onClickEvent != null) {


                    // The wrapper is created on the first non-null listener and reused afterwards.
                    if (onClickEventListener == null) {
                        onClickEventListener = new OnClickListenerImpl();
                    }
                    // read onClickEvent::onClick
                    onClickEventOnClickListener = onClickEventListener.setValue(onClickEvent);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask as the branch above, so the button always receives the
            // value that branch computed.
            this.btnUserCenter.setOnClickListener(onClickEventOnClickListener);
        }
    }

    @NonNull
    public static FragmentMainFriendshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainFriendshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMainFriendshipBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_main_friendship, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMainFriendshipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainFriendshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, and bind then rejects a root whose tag does not
        // match.
        return bind(inflater.inflate(R.layout.fragment_main_friendship, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMainFriendshipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainFriendshipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Tag mismatch, including a missing tag, throws before the constructor runs.
        if (!"layout/fragment_main_friendship_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainFriendshipBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target means the button is never given a wrapper with
            // nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each click goes to the listener held when the click happens, so setValue can
            // redirect clicks without registering the wrapper again.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
