/*
 * Binds one sign-record row by writing the Message of a UserSignResultInfoEntity into txtSignInfo.
 * setSignInfo stores the entity, sets bit 1 in mDirtyFlags and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings reads and clears the flags under the lock and rewrites
 * the text when either bit is set. Instances come from the static inflate and bind methods, which
 * require the root tag of the listitem_my_sign_record layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.user.sign.UserSignResultInfoEntity;

public class ListitemMySignRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The constructor's invalidateAll call replaces this with 2, so the first pass writes the
     * text.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private UserSignResultInfoEntity mSignInfo;
    @NonNull
    public final TextView txtSignInfo;

    public ListitemMySignRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout at index 0 and txtSignInfo at index 1. Each view's tag
        // is cleared after it is assigned.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSignInfo = (TextView) bindings[1];
        this.txtSignInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 39, the id setSignInfo reports, is accepted; any other id returns false and leaves
     * the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (39 == variableId) {
            setSignInfo((UserSignResultInfoEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only the flag update is synchronized; notifyPropertyChanged(39) runs before the rebind
     * request.
     */
    public void setSignInfo(@Nullable UserSignResultInfoEntity SignInfo) {
        this.mSignInfo = SignInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public UserSignResultInfoEntity getSignInfo() {
        return this.mSignInfo;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing inside the same lock means a setSignInfo call during this pass sets bit 1
            // again and gets its own rebind.
            this.mDirtyFlags = 0;
        }
        UserSignResultInfoEntity SignInfo = this.mSignInfo;
        String Message = null;
        // Mask 3 is bit 1 plus bit 2. Example: setSignInfo(null) leaves the flags at 1, 1&3 is
        // nonzero, Message stays null, and the text is cleared.
        if ((3 & dirtyFlags) != 0 && SignInfo != null) {
            Message = SignInfo.Message;
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.txtSignInfo, Message);
        }
    }

    @NonNull
    public static ListitemMySignRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemMySignRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListitemMySignRecordBinding) DataBindingUtil.inflate(inflater, R.layout.listitem_my_sign_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListitemMySignRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemMySignRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.listitem_my_sign_record, null, false), bindingComponent);
    }

    @NonNull
    public static ListitemMySignRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemMySignRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than "layout/listitem_my_sign_record_0", including none, throws
        // RuntimeException naming the tag.
        if ("layout/listitem_my_sign_record_0".equals(view.getTag())) {
            return new ListitemMySignRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
