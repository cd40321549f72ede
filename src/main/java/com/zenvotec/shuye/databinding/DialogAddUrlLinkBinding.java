/*
 * Binds the add-link dialog layout to one click listener shared by its cancel and OK buttons, and
 * exposes the name and URL fields directly. setOnClickEvent stores the listener, sets a dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and
 * reattaches the listener to both buttons through a reused forwarding wrapper. Because both
 * buttons get the same listener, it has to tell them apart by the view passed to onClick. The
 * static inflate and bind methods build instances and check the layout's root tag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.shuye.R;

public class DialogAddUrlLinkBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the id-only text fields at slots 3 and 4, after the root and the two tagged buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etLinkName, 3);
        sViewsWithIds.put(R.id.etLinkUrl, 4);
    }

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final EditText etLinkName;
    @NonNull
    public final EditText etLinkUrl;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    /**
     * Bit 0x1 marks a changed listener and 0x2 a full refresh; the lock on this guards it. It
     * starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public DialogAddUrlLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, two tagged buttons, and two id-only fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCancel = (TextView) bindings[1];
        // Clears the binding tags on the bound views; the text fields carry none and are left
        // alone.
        this.btnCancel.setTag(null);
        this.btnOk = (TextView) bindings[2];
        this.btnOk.setTag(null);
        this.etLinkName = (EditText) bindings[3];
        this.etLinkUrl = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from the view.
        setRootTag(root);

        // Makes the first pass attach the listener state even if setOnClickEvent was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits inside mask 0x3, so a full refresh always reaches the listener branch.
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
        // Only id 35 is known here; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized (this) {
            // The bit is set before the rebind request, so the scheduled pass picks up the new
            // listener.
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
        // Taking and clearing the bits in one locked step keeps a later setter's bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        android.view.View.OnClickListener onClickEventOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 is either bit. Example: after the constructor the flags are 0x2, and 0x2 & 0x3
        // is nonzero, so the buttons are bound on the first frame.
        if (((dirtyFlags & 0x3L) != 0) && (onClickEvent != null)) {

            // The wrapper is made lazily once and then only repointed.
            if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                onClickEventOnClickAndroidViewViewOnClickListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            } else {
                onClickEventOnClickAndroidViewViewOnClickListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
        }
        // With a null listener the local stays null, so both buttons have their click listeners
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCancel.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.btnOk.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static DialogAddUrlLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddUrlLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogAddUrlLinkBinding) DataBindingUtil.<DialogAddUrlLinkBinding>inflate(inflater, R.layout.dialog_add_url_link, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogAddUrlLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddUrlLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_add_url_link, null, false), bindingComponent);
    }

    @NonNull
    public static DialogAddUrlLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddUrlLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here, and the exception reports its actual
        // tag.
        if (!"layout/dialog_add_url_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddUrlLinkBinding(bindingComponent, view);
    }

    /**
     * Created by executeBindings the first time a non-null listener is bound.
     */
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    /**
     * Delegates each click to the listener it currently holds, so one instance can be kept across
     * passes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // A null listener yields null, so no wrapper is attached without a target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
