/*
 * Exposes the views of the withdraw-record detail layout as typed fields and binds no data to
 * them. The constructor gets 15 view slots from mapBindings, the root at index 0 and the 14 ids
 * listed in sViewsWithIds, and casts each into its field. The dirty-flag cycle only records that a
 * pass is pending and clears the flag. The two-argument inflate and both bind variants check the
 * root's layout tag before constructing.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.shuye.R;

/**
 * Binds activity_beans_withdraw_record_detail. Every view is found by id; the activity fills them.
 */
public class ActivityBeansWithdrawRecordDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array the constructor reads, so every number here
        // must match the index cast into the corresponding field below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgLogo, 2);
        sViewsWithIds.put(R.id.txtWithdrawState, 3);
        sViewsWithIds.put(R.id.txtBeansCount, 4);
        sViewsWithIds.put(R.id.txtBenasMoney, 5);
        sViewsWithIds.put(R.id.imgWithdrawMethod, 6);
        sViewsWithIds.put(R.id.txtWithdrawMethod, 7);
        sViewsWithIds.put(R.id.txtRateConversion, 8);
        sViewsWithIds.put(R.id.llUserNameContainer, 9);
        sViewsWithIds.put(R.id.txtUserName, 10);
        sViewsWithIds.put(R.id.llBankNameContainer, 11);
        sViewsWithIds.put(R.id.txtBankName, 12);
        sViewsWithIds.put(R.id.txtAccount, 13);
        sViewsWithIds.put(R.id.txtWithdrawTime, 14);
    }
    // views
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ImageView imgWithdrawMethod;
    @NonNull
    public final LinearLayout llBankNameContainer;
    @NonNull
    public final LinearLayout llUserNameContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtAccount;
    @NonNull
    public final TextView txtBankName;
    @NonNull
    public final TextView txtBeansCount;
    @NonNull
    public final TextView txtBenasMoney;
    @NonNull
    public final TextView txtRateConversion;
    @NonNull
    public final TextView txtUserName;
    @NonNull
    public final TextView txtWithdrawMethod;
    @NonNull
    public final TextView txtWithdrawState;
    @NonNull
    public final TextView txtWithdrawTime;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public ActivityBeansWithdrawRecordDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observable fields this binding watches; with none,
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // Walks the view tree from root and fills 15 slots: the root into slot 0 and each id in
        // sViewsWithIds into its mapped slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.imgLogo = (ImageView) bindings[2];
        this.imgWithdrawMethod = (ImageView) bindings[6];
        this.llBankNameContainer = (LinearLayout) bindings[11];
        this.llUserNameContainer = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been read, so a second bind on the same view
        // fails the tag check in bind.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.txtAccount = (TextView) bindings[13];
        this.txtBankName = (TextView) bindings[12];
        this.txtBeansCount = (TextView) bindings[4];
        this.txtBenasMoney = (TextView) bindings[5];
        this.txtRateConversion = (TextView) bindings[8];
        this.txtUserName = (TextView) bindings[10];
        this.txtWithdrawMethod = (TextView) bindings[7];
        this.txtWithdrawState = (TextView) bindings[3];
        this.txtWithdrawTime = (TextView) bindings[14];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Sets the single flag bit and schedules a pass; with nothing to bind, executeBindings
        // only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flag,
        // so a pass in progress is seen consistently.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; the copied value is unused because no
        // view depends on it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Static variants
    @NonNull
    public static ActivityBeansWithdrawRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBeansWithdrawRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it, attaching to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ActivityBeansWithdrawRecordDetailBinding>inflate(inflater, R.layout.activity_beans_withdraw_record_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBeansWithdrawRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBeansWithdrawRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout attributes are not applied against
        // one, then binds the result.
        return bind(inflater.inflate(R.layout.activity_beans_withdraw_record_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBeansWithdrawRecordDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBeansWithdrawRecordDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries that tag; any other view, or a root whose tag an
        // earlier binding cleared, raises RuntimeException.
        if (!"layout/activity_beans_withdraw_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBeansWithdrawRecordDetailBinding(bindingComponent, view);
    }
}
