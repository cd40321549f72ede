/*
 * Holds the views of a message dialog layout and binds two variables. A Boolean decides whether
 * the cancel button and the view at slot 2 are shown, and one click listener is shared by both
 * buttons. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then takes the bits under the lock and redoes only the parts whose bits, or the
 * all bit, are set. The listener is wrapped in one reused OnClickListenerImpl, and txtMessage has
 * no binding and is filled by callers.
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

import com.zenvotec.shuye.R;

/**
 * Binds dialog_message: isOnlyOneButton hides btnCancel and its divider, and onClickEvent goes to
 * both buttons. Bits: 0x1 one button, 0x2 listener, 0x4 all.
 */
public class DialogMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only txtMessage is found by id, at slot 4; slots 0 to 3 come from layout tags.
        sViewsWithIds.put(R.id.txtMessage, 4);
    }
    // views
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnOk;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    public final TextView txtMessage;
    // variables
    @Nullable
    private Boolean mIsOnlyOneButton;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public DialogMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, btnCancel 1, the unnamed view 2, btnOk 3, txtMessage 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[1];
        this.btnCancel.setTag(null);
        this.btnOk = (TextView) bindings[3];
        this.btnOk.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        // mboundView2 is bound only for its visibility, which always matches btnCancel's.
        this.mboundView2.setTag(null);
        this.txtMessage = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is the all bit; both masks in executeBindings include it, so the first
            // pass sets both visibility and listeners.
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
        // Id 22 maps to the Boolean and id 35 to the listener; any other id is refused with false,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setIsOnlyOneButton((Boolean) variable);
        }
        else if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsOnlyOneButton(@Nullable Boolean IsOnlyOneButton) {
        this.mIsOnlyOneButton = IsOnlyOneButton;
        synchronized(this) {
            // Setting only bit 0x1 means the next pass touches visibility and leaves the listeners
            // as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsOnlyOneButton() {
        return mIsOnlyOneButton;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isOnlyOneButton = mIsOnlyOneButton;
        // Stays 0 when the visibility part is skipped, but in that case it is not used.
        int isOnlyOneButtonViewGONEViewVISIBLE = 0;
        // 0x5 is the one-button bit plus the all bit. Example: after only
        // setIsOnlyOneButton(true), flags are 0x1; 0x1 & 0x5 is 1, so btnCancel and mboundView2
        // become GONE, while 0x1 & 0x6 is 0 and the listeners stay.
        if ((dirtyFlags & 0x5L) != 0) {
            // null counts as false: both buttons show
            isOnlyOneButtonViewGONEViewVISIBLE = Boolean.TRUE.equals(isOnlyOneButton) ? View.GONE : View.VISIBLE;
            this.btnCancel.setVisibility(isOnlyOneButtonViewGONEViewVISIBLE);
            // Both views get the same value, so the second view disappears together with the
            // cancel button.
            this.mboundView2.setVisibility(isOnlyOneButtonViewGONEViewVISIBLE);
        }
        View.OnClickListener onClickEvent = mOnClickEvent;
        OnClickListenerImpl onClickEventListener = null;
        // 0x6 is the listener bit plus the all bit.
        if ((dirtyFlags & 0x6L) != 0) {
            if (onClickEvent != null) {
                if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // When onClickEvent is null this stays null, and both buttons have their listeners
                // cleared.
                onClickEventListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
            this.btnCancel.setOnClickListener(onClickEventListener);
            // Both buttons call the same listener, so the listener must tell them apart by the
            // View it receives, for example by comparing it with btnOk or btnCancel.
            this.btnOk.setOnClickListener(onClickEventListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // A null value gives null back, so the buttons lose their listener rather than get a
            // wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // Static variants
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogMessageBinding>inflate(inflater, R.layout.dialog_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_message, null, false), bindingComponent);
    }
    @NonNull
    public static DialogMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of dialog_message carries this tag; a wrong or missing tag throws before the
        // constructor runs.
        if (!"layout/dialog_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMessageBinding(bindingComponent, view);
    }
}
