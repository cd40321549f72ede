/*
 * Binds the sign-result toast layout, a FrameLayout root holding one TextView, to a nullable
 * message string. setMessage, or setVariable with id 32, stores the text, marks bit 1 dirty and
 * requests a rebind. executeBindings later reads the stored text and writes it into the TextView.
 * Dirty bit 2 stands for a full invalidation, so the first bind after construction writes the text
 * even if no message was ever set.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvotec.shuye.R;

public class ToastShowSignResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Held until executeBindings copies it into mboundView1; null is accepted.
     */
    @Nullable
    private String mMessage;
    /**
     * Bit 1 marks a changed message and bit 2 a full invalidation; -1 starts with all bits set.
     */
    private long mDirtyFlags = -1L;

    public ToastShowSignResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, which the mask 3 in executeBindings still
            // matches.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 32 is the id this binding treats as the message; any other id leaves state untouched
            // and returns false.
            case 32:
                setMessage((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized (this) {
            // OR keeps a pending full-invalidation bit, e.g. flags 2 become 3.
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of property 32 before scheduling the rebind that will copy the text.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public String getMessage() {
        return this.mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setMessage arriving after this point
            // sets bit 1 again and requests another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String message = this.mMessage;
        // Mask 3 covers both bits: after setMessage the flags are 1 and after invalidateAll they
        // are 2. Either gives a non-zero AND, so the text is written; with flags 0 the view is
        // left alone.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, message);
        }
    }

    @NonNull
    public static ToastShowSignResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToastShowSignResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ToastShowSignResultBinding) DataBindingUtil.inflate(inflater, R.layout.toast_show_sign_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToastShowSignResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToastShowSignResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.toast_show_sign_result, null, false), bindingComponent);
    }

    @NonNull
    public static ToastShowSignResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToastShowSignResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, naming the tag found.
        if (!"layout/toast_show_sign_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToastShowSignResultBinding(bindingComponent, view);
    }
}
