/*
 * Connects the publish-mood layout to two variables: a nullable Boolean that picks the tint of
 * btnShowEmojiBoard, and a click listener shared by btnPublish and btnAddPicture. Each setter
 * stores its value, sets its bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears the flags under the lock and reapplies only the parts whose bits are set. The
 * constructor maps ten views from the inflated tree and then marks everything dirty, so the first
 * pass applies both parts. Every static inflate and bind path ends in the constructor, after the
 * root's tag has been checked.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.shuye.R;
import com.zenvotec.shuye.framework.component.widget.emoji.EmojiView;

/**
 * Binds activity_publish_mood: tints the emoji button while the board shows and routes
 * onClickEvent to btnPublish and btnAddPicture. Bits: 0x1 board, 0x2 listener, 0x4 all.
 */
public class ActivityPublishMoodBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id and not by a binding tag, each mapped to its slot in the bindings
        // array. Slots 0 to 3 are left for the root and the three views with expressions, which
        // makes up the 10 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.contentPanel, 5);
        sViewsWithIds.put(R.id.etContent, 6);
        sViewsWithIds.put(R.id.txtLetterCount, 7);
        sViewsWithIds.put(R.id.gvPicture, 8);
        sViewsWithIds.put(R.id.evEmojiBoard, 9);
    }
    // views
    @NonNull
    public final ImageView btnAddPicture;
    @NonNull
    public final TextView btnPublish;
    @NonNull
    public final ImageView btnShowEmojiBoard;
    @NonNull
    public final LinearLayout contentPanel;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EmojiView evEmojiBoard;
    @NonNull
    public final GridView gvPicture;
    /**
     * The root at slot 0, kept private; it is only needed here so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtLetterCount;
    // variables
    @Nullable
    private Boolean mIsEmojiBoardShow;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    // listeners
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    // runtime flag id token
    private long mDirtyFlags = -1L;

    public ActivityPublishMoodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root, 1 to 3 are the tagged buttons and 4 to 9 come from sViewsWithIds.
        // The casts below depend on this order and throw ClassCastException if the layout's view
        // types differ.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnAddPicture = (ImageView) bindings[2];
        // Clears the tag mapBindings used to find this view; the views found by id keep their
        // tags.
        this.btnAddPicture.setTag(null);
        this.btnPublish = (TextView) bindings[1];
        this.btnPublish.setTag(null);
        this.btnShowEmojiBoard = (ImageView) bindings[3];
        this.btnShowEmojiBoard.setTag(null);
        this.contentPanel = (LinearLayout) bindings[5];
        this.etContent = (EditText) bindings[6];
        this.evEmojiBoard = (EmojiView) bindings[9];
        this.gvPicture = (GridView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        this.txtLetterCount = (TextView) bindings[7];
        setRootTag(root);
        // mDirtyFlags starts at -1, but invalidateAll replaces it with 0x4, which both masks in
        // executeBindings include, so the first pass sets the tint and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already falls inside both the 0x5 and 0x6
            // masks.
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
        // 13 and 35 are the same ids the setters pass to notifyPropertyChanged. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (13 == variableId) {
            setIsEmojiBoardShow((Boolean) variable);
        }
        else if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that the variable is not part of
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsEmojiBoardShow(@Nullable Boolean IsEmojiBoardShow) {
        this.mIsEmojiBoardShow = IsEmojiBoardShow;
        synchronized(this) {
            // Only the flag bit is guarded by the lock; executeBindings reads the field after it
            // has taken the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsEmojiBoardShow() {
        return mIsEmojiBoardShow;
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
            // Takes and clears the flags in one locked step. A setter that runs after this sets
            // its bit again and causes another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEmojiBoardShow = mIsEmojiBoardShow;
        int btnShowEmojiBoardTint = 0;
        // Runs for the board bit or the all bit: a listener-only change gives 0x2 & 0x5 = 0 and
        // leaves the tint alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // Boolean.TRUE.equals counts null as false, so null or false picks gray_80 and only
            // true picks colorPrimary.
            btnShowEmojiBoardTint = getColorFromResource(this.btnShowEmojiBoard, Boolean.TRUE.equals(isEmojiBoardShow) ? R.color.colorPrimary : R.color.gray_80);
            // setImageTintList exists from API 21; older builds tint in the activity.
            if (getBuildSdkInt() >= 21) {
                this.btnShowEmojiBoard.setImageTintList(Converters.convertColorToColorStateList(btnShowEmojiBoardTint));
            }
        }
        View.OnClickListener onClickEvent = mOnClickEvent;
        OnClickListenerImpl onClickEventListener = null;
        // After setIsEmojiBoardShow alone, 0x1 & 0x6 = 0, so the listeners stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            if (onClickEvent != null) {
                // One wrapper is made on first need and reused on later passes; setValue only
                // swaps its target.
                if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                    mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                onClickEventListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
            // With a null onClickEvent the local stays null, so both buttons lose their click
            // listeners.
            this.btnAddPicture.setOnClickListener(onClickEventListener);
            this.btnPublish.setOnClickListener(onClickEventListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        /**
         * Returns null for a null target, so the caller clears listeners instead of installing a
         * wrapper with nothing to call.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // Static variants
    @NonNull
    public static ActivityPublishMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPublishMoodBinding>inflate(inflater, R.layout.activity_publish_mood, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishMoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_publish_mood, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishMoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishMoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including one with no tag, throws before the constructor
        // runs.
        if (!"layout/activity_publish_mood_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublishMoodBinding(bindingComponent, view);
    }
}
