/*
 * Binds one integral-record list item to an IntegralRecordInfoEntity. setRecordInfo stores the
 * entity, sets bit 0x1 and requests a rebind. executeBindings then writes the creation time, the
 * explanation and a formatted amount into the three text views, coloring the amount by its sign.
 * The static helpers inflate or bind the listitem_integral_record layout, and bind rejects a root
 * without the matching tag.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.zenvotec.shuye.R;
import com.zenvotec.shuye.data.business.response.user.integral.IntegralRecordInfoEntity;

public class ListitemIntegralRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView txtCreateTime;
    @NonNull
    public final TextView txtFromWhere;
    @NonNull
    public final TextView txtIntegral;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private IntegralRecordInfoEntity mRecordInfo;
    /**
     * Bit 0x1 marks a new recordInfo and 0x2 marks a full rebind; the single 0x3 mask in
     * executeBindings covers both.
     */
    private long mDirtyFlags = -1L;

    public ListitemIntegralRecordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots follow the layout's binding indices: 0 is the root LinearLayout, 1 txtFromWhere, 2
        // txtCreateTime and 3 txtIntegral.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCreateTime = (TextView) bindings[2];
        this.txtCreateTime.setTag(null);
        this.txtFromWhere = (TextView) bindings[1];
        this.txtFromWhere.setTag(null);
        this.txtIntegral = (TextView) bindings[3];
        this.txtIntegral.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the constructor's call makes the first pass write
            // every view.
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
        // Only id 37 is handled, and any other id returns false; a wrong value type fails at the
        // cast.
        if (37 == variableId) {
            setRecordInfo((IntegralRecordInfoEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecordInfo(@Nullable IntegralRecordInfoEntity RecordInfo) {
        this.mRecordInfo = RecordInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The views change only on the next executeBindings pass, not inside this setter.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public IntegralRecordInfoEntity getRecordInfo() {
        return mRecordInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a setRecordInfo during the pass leaves a new bit and
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordInfoCreationTime = null;
        java.lang.String stringIntegerValueOfRecordInfoIntegralString = null;
        java.lang.String txtIntegralText = null;
        int txtIntegralAndroidColorInteger0 = 0;
        java.lang.String recordInfoExplain = null;
        com.zenvotec.shuye.data.business.response.user.integral.IntegralRecordInfoEntity recordInfo = mRecordInfo;
        int recordInfoIntegralSafeUnbox3 = 0;
        boolean recordInfoIntegralSafeUnbox0 = false;
        java.lang.Integer recordInfoIntegral = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null recordInfo leaves both texts null and the amount null, which safeUnbox turns
            // into 0.
            if (recordInfo != null) {
                recordInfoCreationTime = recordInfo.CreationTime;
                recordInfoIntegral = recordInfo.Integral;
                recordInfoExplain = recordInfo.Explain;
            }

            // ViewDataBinding.safeUnbox returns 0 for a null Integer, so a missing amount displays
            // as "0" instead of throwing.
            recordInfoIntegralSafeUnbox3 = (ViewDataBinding.safeUnbox(recordInfoIntegral));
            stringIntegerValueOfRecordInfoIntegralString = String.valueOf(recordInfoIntegralSafeUnbox3);
            // Only strictly positive amounts count as gains; zero and negatives take the gray
            // color and no plus sign.
            recordInfoIntegralSafeUnbox0 = (recordInfoIntegralSafeUnbox3) > (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (recordInfoIntegralSafeUnbox0) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }

            // Example: an amount of 5 gives primary color and "+5" followed by the fixed suffix.
            // An amount of -3 gives gray and "-3" with the suffix, because String.valueOf already
            // supplies the minus sign.
            txtIntegralAndroidColorInteger0 = (getColorFromResource(txtIntegral,
                    (recordInfoIntegralSafeUnbox0) ? R.color.colorPrimary : R.color.gray_80));
            // positive amounts get a leading plus sign
            txtIntegralText = ((recordInfoIntegralSafeUnbox0 ? "+" : "") + stringIntegerValueOfRecordInfoIntegralString) + "\u79ef\u5206";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtCreateTime, recordInfoCreationTime);
            TextViewBindingAdapter.setText(this.txtFromWhere, recordInfoExplain);
            // Text and color are written together, so the sign prefix and color always come from
            // the same amount.
            TextViewBindingAdapter.setText(this.txtIntegral, txtIntegralText);
            this.txtIntegral.setTextColor(txtIntegralAndroidColorInteger0);
        }
    }

    @NonNull
    public static ListitemIntegralRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return ListitemIntegralRecordBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemIntegralRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ListitemIntegralRecordBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemIntegralRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListitemIntegralRecordBinding) DataBindingUtil.<ListitemIntegralRecordBinding>inflate(inflater, R.layout.listitem_integral_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListitemIntegralRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes get no parent LayoutParams
        // until it is added to a container.
        return ListitemIntegralRecordBinding.bind(inflater.inflate(R.layout.listitem_integral_record, null, false), bindingComponent);
    }

    @NonNull
    public static ListitemIntegralRecordBinding bind(@NonNull android.view.View view) {
        return ListitemIntegralRecordBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListitemIntegralRecordBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // only a root inflated from this layout carries the expected tag
        if (!"layout/listitem_integral_record_0".equals(view.getTag())) {
            // Fails fast for a view from another layout instead of casting unrelated views into
            // this binding's fields.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListitemIntegralRecordBinding(bindingComponent, view);
    }
}
