/*
 * Holds the views of the upgrade dialog layout and pushes two inputs into them: an
 * AppUpgradeInfoEntity, whose VersionNum and Summarry fill the two text views, and a click
 * listener shared by the close and download buttons. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks the base class for a rebind. executeBindings later copies and clears those
 * bits under the same lock, and updates only the views whose inputs changed. Every inflate and
 * bind factory ends in the constructor, which looks up the views and marks everything dirty so
 * that the first pass fills every view.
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

public class DialogUpgradeApplicationBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Views with no binding expression are found through these resource ids. Each value is the
        // view's slot in the array that mapBindings returns, so slots 5 to 8 hold views that
        // executeBindings never touches.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.llProgressContainer, 5);
        viewsWithIds.put(R.id.pbDownload, 6);
        viewsWithIds.put(R.id.txtStartProgress, 7);
        viewsWithIds.put(R.id.txtEndProgress, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final android.widget.TextView btnDownload;
    @NonNull
    public final android.widget.LinearLayout llProgressContainer;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar pbDownload;
    @NonNull
    public final android.widget.TextView txtEndProgress;
    @NonNull
    public final android.widget.TextView txtStartProgress;
    @NonNull
    public final android.widget.TextView txtVersionIntro;
    @NonNull
    public final android.widget.TextView txtVersionName;
    // variables
    @Nullable
    private com.zenvotec.shuye.data.business.response.system.AppUpgradeInfoEntity upgradeInfo;
    @Nullable
    private android.view.View.OnClickListener onClickEvent;
    // listeners
    private OnClickListenerImpl onClickEventListener;

    public DialogUpgradeApplicationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 9-slot array. Slots 0 to 4 hold the root and the views with bound expressions,
        // and slots 5 to 8 hold the id-only views listed above; the casts below must match this
        // numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.btnClose = (android.widget.ImageView) bindings[4];
        // Views reached through their tag have it cleared here, while the id-only views keep
        // theirs.
        this.btnClose.setTag(null);
        this.btnDownload = (android.widget.TextView) bindings[3];
        this.btnDownload.setTag(null);
        this.llProgressContainer = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pbDownload = (android.widget.ProgressBar) bindings[6];
        this.txtEndProgress = (android.widget.TextView) bindings[8];
        this.txtStartProgress = (android.widget.TextView) bindings[7];
        this.txtVersionIntro = (android.widget.TextView) bindings[2];
        this.txtVersionIntro.setTag(null);
        this.txtVersionName = (android.widget.TextView) bindings[1];
        this.txtVersionName.setTag(null);
        setRootTag(root);
        // Marks all inputs dirty so the first executeBindings writes the text and the listeners
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR. Bit 0x4 belongs to no variable,
                // yet 0x4 & 0x5 and 0x4 & 0x6 are both non-zero, so the next pass runs both the
                // text branch and the listener branch.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 40 goes to setUpgradeInfo and id 35 to setOnClickEvent, and any other id returns
        // false and changes nothing. A value of the wrong type fails its cast with a
        // ClassCastException.
        if (40 == variableId) {
            setUpgradeInfo((com.zenvotec.shuye.data.business.response.system.AppUpgradeInfoEntity) variable);
        }
        else if (35 == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpgradeInfo(@Nullable com.zenvotec.shuye.data.business.response.system.AppUpgradeInfoEntity upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
        synchronized(this) {
            // Bit 0x1 marks only the text views for refresh. The lock is the same one
            // executeBindings uses to read and reset the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public com.zenvotec.shuye.data.business.response.system.AppUpgradeInfoEntity getUpgradeInfo() {
        return upgradeInfo;
    }
    public void setOnClickEvent(@Nullable android.view.View.OnClickListener onClickEvent) {
        this.onClickEvent = onClickEvent;
        synchronized(this) {
            // Bit 0x2 selects only the listener branch, so changing the listener leaves the text
            // views untouched.
            mDirtyFlags |= 0x2L;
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
            // Copying and zeroing happen inside the lock, so a setter that runs during this pass
            // sets a fresh bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String upgradeInfoVersionNum = null;
        com.zenvotec.shuye.data.business.response.system.AppUpgradeInfoEntity upgradeInfo = this.upgradeInfo;
        OnClickListenerImpl onClickEventOnClickListener = null;
        java.lang.String txtVersionIntroSummarry = null;
        android.view.View.OnClickListener onClickEvent = this.onClickEvent;
        java.lang.String txtVersionNameJavaLangObject = null;

        // Example: after only setUpgradeInfo, dirtyFlags is 0x1. Then 0x1 & 0x5 is non-zero, so
        // the text is recomputed, while 0x1 & 0x6 is zero, so the listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null entity both strings stay null. The concatenation below then yields
                // the label followed by the text "null", and txtVersionIntro receives null.
                if (upgradeInfo != null) {
                    // read upgradeInfo.VersionNum
                    upgradeInfoVersionNum = upgradeInfo.VersionNum;
                    // read upgradeInfo.Summarry
                    txtVersionIntroSummarry = upgradeInfo.Summarry;
                }


                // read ("版本号：") + (upgradeInfo.VersionNum)
                txtVersionNameJavaLangObject = ("版本号：") + (upgradeInfoVersionNum);
        }
        // A null listener leaves onClickEventOnClickListener null, so both buttons have their
        // click listener cleared.
        if ((dirtyFlags & 0x6L) != 0) {



                if (onClickEvent != null) {


                    // One wrapper is created lazily and reused on later passes; setValue only
                    // swaps the listener it forwards to.
                    if (onClickEventListener == null) {
                        onClickEventListener = new OnClickListenerImpl();
                    }
                    // read onClickEvent::onClick
                    onClickEventOnClickListener = onClickEventListener.setValue(onClickEvent);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnClose.setOnClickListener(onClickEventOnClickListener);
            this.btnDownload.setOnClickListener(onClickEventOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersionIntro, txtVersionIntroSummarry);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersionName, txtVersionNameJavaLangObject);
        }
    }

    @NonNull
    public static DialogUpgradeApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUpgradeApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogUpgradeApplicationBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_upgrade_application, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogUpgradeApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUpgradeApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is not attached to any view tree.
        return bind(inflater.inflate(R.layout.dialog_upgrade_application, null, false), bindingComponent);
    }
    @NonNull
    public static DialogUpgradeApplicationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogUpgradeApplicationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or one with no tag,
        // throws before any view lookup happens.
        if (!"layout/dialog_upgrade_application_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUpgradeApplicationBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so setOnClickListener receives null rather than a
            // wrapper whose field is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to whatever listener is held at that moment, so a later setValue
            // redirects clicks without registering the wrapper again.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upgradeInfo
        flag 1 (0x2L): onClickEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
