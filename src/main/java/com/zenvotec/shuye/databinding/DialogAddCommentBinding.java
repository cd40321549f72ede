/*
 * Binds the add-comment dialog layout to two variables: an emoji-board flag and a click listener.
 * It keeps typed references to the send button, the emoji toggle, the content panel, the emoji
 * board and the comment field. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, then updates only the
 * views whose inputs changed. The listener reaches the send button and the content panel through
 * one reused forwarding wrapper, and the flag chooses the toggle's tint. Instances come from the
 * static inflate and bind methods, which require the layout's root tag.
 */
package com.zenvotec.shuye.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotec.shuye.R;
import com.zenvotec.shuye.framework.component.widget.emoji.EmojiView;

public class DialogAddCommentBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding tag to their slots in the array from mapBindings;
     * etComment and emojiBoard have only ids, so they follow the tagged slots 0 to 3 at 4 and 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etComment, 4);
        sViewsWithIds.put(R.id.emojiBoard, 5);
    }

    @NonNull
    public final TextView btnSend;
    @NonNull
    public final ImageView btnShowEmojiBoard;
    @NonNull
    public final View contentPanel;
    @NonNull
    public final EmojiView emojiBoard;
    @NonNull
    public final EditText etComment;
    /**
     * Null is treated as false when the tint is chosen.
     */
    @Nullable
    private Boolean mIsEmojiBoardShow;
    @Nullable
    private View.OnClickListener mOnClickEvent;
    /**
     * Bit 0x1 marks a changed emoji flag, 0x2 a changed listener, 0x4 a full refresh; reads and
     * writes hold the lock on this. It starts with every bit set until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public DialogAddCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root and three tagged views at 0 to 3, plus the two id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSend = (TextView) bindings[3];
        // Clears the binding tag the layout put on each bound view; emojiBoard and etComment carry
        // no such tag and are left as they are.
        this.btnSend.setTag(null);
        this.btnShowEmojiBoard = (ImageView) bindings[2];
        this.btnShowEmojiBoard.setTag(null);
        this.contentPanel = (View) bindings[1];
        this.contentPanel.setTag(null);
        this.emojiBoard = (EmojiView) bindings[5];
        this.etComment = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can look it up from the view later.
        setRootTag(root);

        // Forces the first pass to bind every view, even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 0x4 overlaps both masks 0x5 and 0x6 and
            // already covers any pending bit.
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

    /**
     * Id 13 routes to the emoji flag and id 35 to the listener. Any other id returns false,
     * telling the caller this layout has no such variable; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setIsEmojiBoardShow((Boolean) variable);
        } else if (35 == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsEmojiBoardShow(@Nullable Boolean IsEmojiBoardShow) {
        this.mIsEmojiBoardShow = IsEmojiBoardShow;
        synchronized (this) {
            // The bit is set before the rebind request, so the scheduled pass is sure to see this
            // change.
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
        synchronized (this) {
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
        // Taking and clearing the bits in one locked step means a setter that runs after the clear
        // leaves a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isEmojiBoardShow = mIsEmojiBoardShow;
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        boolean isEmojiBoardShowNull = false;
        boolean emojiBoardShown = false;
        int btnShowEmojiBoardTintColor = 0;
        android.view.View.OnClickListener onClickEventOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 is the emoji bit or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            isEmojiBoardShowNull = isEmojiBoardShow == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (isEmojiBoardShowNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: calling only setOnClickEvent leaves flags at 0x2; 0x2 & 0x6 is nonzero, so the
        // listener is rebound, while 0x2 & 0x5 is zero, so the tint is not recomputed.
        if (((dirtyFlags & 0x6L) != 0) && (onClickEvent != null)) {

            // One wrapper is created lazily and kept across passes; later passes only repoint it
            // at the new listener.
            if (mOnClickEventOnClickAndroidViewViewOnClickListener == null) {
                mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                onClickEventOnClickAndroidViewViewOnClickListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            } else {
                onClickEventOnClickAndroidViewViewOnClickListener = mOnClickEventOnClickAndroidViewViewOnClickListener.setValue(onClickEvent);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null flag emojiBoardShown stays false, so the toggle gets the gray tint.
            if (!isEmojiBoardShowNull) {
                emojiBoardShown = isEmojiBoardShow.booleanValue();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (emojiBoardShown) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // highlight the emoji button while the emoji board is shown
            btnShowEmojiBoardTintColor = getColorFromResource(this.btnShowEmojiBoard, emojiBoardShown ? R.color.colorPrimary : R.color.gray_80);
        }
        // If onClickEvent is null the local stays null, so both views have their click listeners
        // cleared.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnSend.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.contentPanel.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
        }

        // setImageTintList exists only from API 21, so older devices keep the image's own tint.
        if ((dirtyFlags & 0x5L) != 0 && getBuildSdkInt() >= 21) {

            this.btnShowEmojiBoard.setImageTintList(Converters.convertColorToColorStateList(btnShowEmojiBoardTintColor));
        }
    }

    @NonNull
    public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogAddCommentBinding) DataBindingUtil.<DialogAddCommentBinding>inflate(inflater, R.layout.dialog_add_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_add_comment, null, false), bindingComponent);
    }

    @NonNull
    public static DialogAddCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout has another tag, and the exception names that tag.
        if (!"layout/dialog_add_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddCommentBinding(bindingComponent, view);
    }

    /**
     * Created by executeBindings the first time a non-null listener is bound.
     */
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;

    /**
     * Forwards each click to whatever listener it currently holds, which lets one instance serve
     * every binding pass.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener, so the caller attaches nothing instead of a
            // wrapper with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
