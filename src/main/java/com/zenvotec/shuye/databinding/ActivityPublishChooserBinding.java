/*
 * Wraps the inflated publish chooser, holding references to its four text buttons, and gives all
 * of them the same caller-supplied click listener. The listener enters through setOnClickEvent or
 * setVariable, which record bit 0x1 and request a rebind. executeBindings then swaps the pending
 * bits for zero under the object lock. If the listener bit or the full-rebind bit was among them,
 * it sets every button to a reused forwarding wrapper, or to null when no listener is held.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.shuye.R;

/**
 * Binds activity_publish_chooser and routes onClickEvent to its four buttons.
 */
public class ActivityPublishChooserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; mapBindings fills all five slots from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnPublishImage;
    @NonNull
    public final TextView btnPublishMood;
    @NonNull
    public final TextView btnPublishNews;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private View.OnClickListener mOnClickEvent;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public ActivityPublishChooserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is at slot 0, the image, mood and news buttons at 1 to 3, and btnCancel at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[4];
        this.btnCancel.setTag(null);
        this.btnPublishImage = (TextView) bindings[1];
        this.btnPublishImage.setTag(null);
        this.btnPublishMood = (TextView) bindings[2];
        this.btnPublishMood.setTag(null);
        this.btnPublishNews = (TextView) bindings[3];
        this.btnPublishNews.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 forces a full rebind: it lies inside the 0x3 mask, so the next executeBindings
            // assigns all four listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 35, which setOnClickEvent passes to notifyPropertyChanged, is stored. Other ids
        // return false, and a value that is not a View.OnClickListener fails the cast.
        if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        // The rebind runs later, and hasPendingBindings reports true until it has cleared the
        // bits.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a concurrent setter's bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickEvent = mOnClickEvent;
        OnClickListenerImpl onClickEventListener = null;
        // Example: a fresh binding holds 0x2, and 0x2 & 0x3 is 0x2, so the four buttons are
        // assigned; with no listener yet they receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (onClickEvent != null) {
                if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                    // There is one wrapper per binding, reused across passes with only its target
                    // changed.
                    mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                onClickEventListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
            this.btnCancel.setOnClickListener(onClickEventListener);
            this.btnPublishImage.setOnClickListener(onClickEventListener);
            this.btnPublishMood.setOnClickListener(onClickEventListener);
            this.btnPublishNews.setOnClickListener(onClickEventListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target keeps views from getting a wrapper with nothing to
            // call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the target, which lets one listener serve all four
            // buttons.
            this.value.onClick(arg0);
        }
    }
    // Static variants
    @NonNull
    public static ActivityPublishChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPublishChooserBinding>inflate(inflater, R.layout.activity_publish_chooser, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.activity_publish_chooser, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishChooserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishChooserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root missing this layout's tag throws RuntimeException before any slot is cast.
        if (!"layout/activity_publish_chooser_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishChooserBinding(bindingComponent, view);
    }
}
