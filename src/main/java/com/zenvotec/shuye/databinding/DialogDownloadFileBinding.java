/*
 * Binds the download-file dialog layout to a click listener for the download button and a file
 * name for the marquee text view. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock, then updates only
 * the button, the text or both, according to which bits are set. The progress container, progress
 * bar and the two progress labels are only exposed as fields; nothing here writes to them, so
 * callers update them directly. The static inflate and bind methods build instances after checking
 * the layout's root tag.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvotec.framework.component.widget.textview.MarqueeTextView;
import com.zenvotec.shuye.R;

public class DialogDownloadFileBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the four id-only progress views at slots 3 to 6, after the root and the two tagged
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llProgressContainer, 3);
        sViewsWithIds.put(R.id.pbDownload, 4);
        sViewsWithIds.put(R.id.txtStartProgress, 5);
        sViewsWithIds.put(R.id.txtEndProgress, 6);
    }

    @NonNull
    public final TextView btnDownload;
    @NonNull
    public final LinearLayout llProgressContainer;
    @NonNull
    public final ProgressBar pbDownload;
    @NonNull
    public final TextView txtEndProgress;
    @NonNull
    public final MarqueeTextView txtFileName;
    @NonNull
    public final TextView txtStartProgress;
    @Nullable
    private String mDownloadFileName;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    /**
     * Bit 0x1 marks a changed listener, 0x2 a changed file name and 0x4 a full refresh, under the
     * lock on this. It starts with every bit set until the constructor's invalidateAll replaces it
     * with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public DialogDownloadFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, the file name view and the button at 0 to 2, plus the four
        // progress views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnDownload = (TextView) bindings[2];
        // Only the views that carry binding tags have them cleared; the progress views are left as
        // they are.
        this.btnDownload.setTag(null);
        this.llProgressContainer = (LinearLayout) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbDownload = (ProgressBar) bindings[4];
        this.txtEndProgress = (TextView) bindings[6];
        this.txtFileName = (MarqueeTextView) bindings[1];
        this.txtFileName.setTag(null);
        this.txtStartProgress = (TextView) bindings[5];
        // Stores this binding on the root view so the library can find it from the view.
        setRootTag(root);

        // Makes the first pass set both the button listener and the file name, even if neither
        // variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks 0x5 and 0x6, so a full refresh reaches both branches.
            mDirtyFlags = 0x4L;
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
        // Id 35 routes to the listener and id 6 to the file name; any other id returns false, and
        // a value of the wrong type throws ClassCastException.
        if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        } else if (6 == variableId) {
            setDownloadFileName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized (this) {
            // The bit is set before the rebind request, so the scheduled pass sees the new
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

    public void setDownloadFileName(@Nullable String DownloadFileName) {
        this.mDownloadFileName = DownloadFileName;
        synchronized (this) {
            // A separate bit lets a name change rebind only the text, not the button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public String getDownloadFileName() {
        return mDownloadFileName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps any later setter's bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        String downloadFileName = mDownloadFileName;
        android.view.View.OnClickListener onClickEventOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 is the listener bit or a full refresh, and wrapper work is skipped for a null
        // listener.
        if (((dirtyFlags & 0x5L) != 0) && (onClickEvent != null)) {

            // The wrapper is created lazily once and then only repointed.
            if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                onClickEventOnClickAndroidViewViewOnClickListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            } else {
                onClickEventOnClickAndroidViewViewOnClickListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
        }
        // With a null listener the local stays null, so the button has its click listener cleared.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnDownload.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
        }
        // Example: calling only setDownloadFileName leaves flags at 0x2; 0x2 & 0x5 is zero, so the
        // button is untouched, while 0x2 & 0x6 is nonzero, so the text is set.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.txtFileName, downloadFileName);
        }
    }

    @NonNull
    public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogDownloadFileBinding) DataBindingUtil.<DialogDownloadFileBinding>inflate(inflater, R.layout.dialog_download_file, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDownloadFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_download_file, null, false), bindingComponent);
    }

    @NonNull
    public static DialogDownloadFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDownloadFileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here, and the exception reports its actual
        // tag.
        if (!"layout/dialog_download_file_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDownloadFileBinding(bindingComponent, view);
    }

    /**
     * Created by executeBindings the first time a non-null listener is bound.
     */
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    /**
     * Delegates each click to its current listener, so one instance can be kept across passes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // A null listener yields null, so the button gets no wrapper without a target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
