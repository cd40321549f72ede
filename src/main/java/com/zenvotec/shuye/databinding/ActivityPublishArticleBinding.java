/*
 * Binds the publish-article screen's views to twelve nullable variables: eleven style flags and
 * one click listener. The constructor maps the inflated tree into 33 slots, keeps typed references
 * to the toolbar, title field, rich editor, 27 image buttons, the publish text view and a
 * horizontal strip, then marks everything stale. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object lock, notifies property observers and asks for a rebind.
 * executeBindings then takes and clears those bits and updates only the affected views: button
 * tints, strip visibility and one shared click listener. Callers get instances through the static
 * inflate and bind methods.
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

public class ActivityPublishArticleBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that need a typed reference but have no bound expression, keyed by resource id and
     * valued by their slot in the bindings array. The slots fill indices 30 to 32, after the 30
     * tagged views at 0 to 29.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three slots are found by id rather than by binding tag, which is why the
        // constructor never clears a tag on them.
        sViewsWithIds.put(R.id.toolbar, 30);
        sViewsWithIds.put(R.id.etTitle, 31);
        sViewsWithIds.put(R.id.reArticle, 32);
    }
    // views
    public final android.widget.ImageButton actionAlignCenter;
    public final android.widget.ImageButton actionAlignLeft;
    public final android.widget.ImageButton actionAlignRight;
    public final android.widget.ImageButton actionBgColor;
    public final android.widget.ImageButton actionBlockquote;
    public final android.widget.ImageButton actionBold;
    public final android.widget.ImageButton actionHeading1;
    public final android.widget.ImageButton actionHeading2;
    public final android.widget.ImageButton actionHeading3;
    public final android.widget.ImageButton actionHeading4;
    public final android.widget.ImageButton actionHeading5;
    public final android.widget.ImageButton actionHeading6;
    public final android.widget.ImageButton actionIndent;
    public final android.widget.ImageButton actionInsertBullets;
    public final android.widget.ImageButton actionInsertCheckbox;
    public final android.widget.ImageButton actionInsertImage;
    public final android.widget.ImageButton actionInsertLink;
    public final android.widget.ImageButton actionInsertNumbers;
    public final android.widget.ImageButton actionItalic;
    public final android.widget.ImageButton actionOutdent;
    public final android.widget.ImageButton actionRedo;
    public final android.widget.ImageButton actionStrikethrough;
    public final android.widget.ImageButton actionSubscript;
    public final android.widget.ImageButton actionSuperscript;
    public final android.widget.ImageButton actionTxtColor;
    public final android.widget.ImageButton actionUnderline;
    public final android.widget.ImageButton actionUndo;
    public final android.widget.TextView btnPublish;
    /**
     * Slot 31, found through sViewsWithIds; no variable writes to it, so executeBindings never
     * touches it.
     */
    public final android.widget.EditText etTitle;
    public final android.widget.HorizontalScrollView hsEditorControllBoard;
    /**
     * Root LinearLayout at slot 0; its tag is cleared in the constructor once bind has checked it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 32, also reached only by id; text content is left entirely to the editor itself.
     */
    public final com.zenvotec.framework.component.widget.textview.richeditor.RichEditor reArticle;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private java.lang.Boolean mIsHeading2Text;
    /**
     * Drives the tint of actionInsertNumbers, through dirty bit 0x2.
     */
    @Nullable
    private java.lang.Boolean mIsOrderedList;
    @Nullable
    private java.lang.Boolean mIsBoldText;
    @Nullable
    private android.view.View.OnClickListener mOnClickEvent;
    /**
     * Lazily created wrapper that the views receive instead of mOnClickEvent itself; one instance
     * is reused for every later listener value.
     */
    private OnClickListenerImpl mOnClickEventOnClickAndroidViewViewOnClickListener;
    @Nullable
    private java.lang.Boolean mIsUnderlineText;
    @Nullable
    private java.lang.Boolean mIsShowEditorBoard;
    @Nullable
    private java.lang.Boolean mIsHeading1Text;
    /**
     * Kept apart from mIsOrderedList: this one drives the tint of actionInsertBullets, through
     * dirty bit 0x80.
     */
    @Nullable
    private java.lang.Boolean mIsOrderList;
    @Nullable
    private java.lang.Boolean mIsHeading4Text;
    @Nullable
    private java.lang.Boolean mIsItalicText;
    @Nullable
    private java.lang.Boolean mIsStrikethroughText;
    @Nullable
    private java.lang.Boolean mIsHeading3Text;

    /**
     * Must receive a root whose tag bind has already checked; the views are looked up once here
     * and never again.
     */
    public ActivityPublishArticleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 registers no observable fields, which is why onFieldChange never has
        // anything to report.
        super(bindingComponent, root, 0);
        // Walks the tree once and fills a 33-slot array: slot 0 is the root, 1 to 29 are views
        // tagged for binding, 30 to 32 come from sViewsWithIds. A view missing from the layout
        // leaves its slot null, and the setTag call that follows would then throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.actionAlignCenter = (android.widget.ImageButton) bindings[22];
        // Each tagged view's binding tag is cleared after mapping, so the tag no longer holds its
        // lookup marker.
        this.actionAlignCenter.setTag(null);
        this.actionAlignLeft = (android.widget.ImageButton) bindings[21];
        this.actionAlignLeft.setTag(null);
        this.actionAlignRight = (android.widget.ImageButton) bindings[23];
        this.actionAlignRight.setTag(null);
        this.actionBgColor = (android.widget.ImageButton) bindings[18];
        this.actionBgColor.setTag(null);
        this.actionBlockquote = (android.widget.ImageButton) bindings[26];
        this.actionBlockquote.setTag(null);
        this.actionBold = (android.widget.ImageButton) bindings[5];
        this.actionBold.setTag(null);
        this.actionHeading1 = (android.widget.ImageButton) bindings[11];
        this.actionHeading1.setTag(null);
        this.actionHeading2 = (android.widget.ImageButton) bindings[12];
        this.actionHeading2.setTag(null);
        this.actionHeading3 = (android.widget.ImageButton) bindings[13];
        this.actionHeading3.setTag(null);
        this.actionHeading4 = (android.widget.ImageButton) bindings[14];
        this.actionHeading4.setTag(null);
        this.actionHeading5 = (android.widget.ImageButton) bindings[15];
        this.actionHeading5.setTag(null);
        this.actionHeading6 = (android.widget.ImageButton) bindings[16];
        this.actionHeading6.setTag(null);
        this.actionIndent = (android.widget.ImageButton) bindings[19];
        this.actionIndent.setTag(null);
        this.actionInsertBullets = (android.widget.ImageButton) bindings[24];
        this.actionInsertBullets.setTag(null);
        this.actionInsertCheckbox = (android.widget.ImageButton) bindings[29];
        this.actionInsertCheckbox.setTag(null);
        this.actionInsertImage = (android.widget.ImageButton) bindings[27];
        this.actionInsertImage.setTag(null);
        this.actionInsertLink = (android.widget.ImageButton) bindings[28];
        this.actionInsertLink.setTag(null);
        this.actionInsertNumbers = (android.widget.ImageButton) bindings[25];
        this.actionInsertNumbers.setTag(null);
        this.actionItalic = (android.widget.ImageButton) bindings[6];
        this.actionItalic.setTag(null);
        this.actionOutdent = (android.widget.ImageButton) bindings[20];
        this.actionOutdent.setTag(null);
        this.actionRedo = (android.widget.ImageButton) bindings[4];
        this.actionRedo.setTag(null);
        this.actionStrikethrough = (android.widget.ImageButton) bindings[9];
        this.actionStrikethrough.setTag(null);
        this.actionSubscript = (android.widget.ImageButton) bindings[7];
        this.actionSubscript.setTag(null);
        this.actionSuperscript = (android.widget.ImageButton) bindings[8];
        this.actionSuperscript.setTag(null);
        this.actionTxtColor = (android.widget.ImageButton) bindings[17];
        this.actionTxtColor.setTag(null);
        this.actionUnderline = (android.widget.ImageButton) bindings[10];
        this.actionUnderline.setTag(null);
        this.actionUndo = (android.widget.ImageButton) bindings[3];
        this.actionUndo.setTag(null);
        this.btnPublish = (android.widget.TextView) bindings[1];
        this.btnPublish.setTag(null);
        // No setTag here: views found by id carry no binding tag to clear.
        this.etTitle = (android.widget.EditText) bindings[31];
        this.hsEditorControllBoard = (android.widget.HorizontalScrollView) bindings[2];
        this.hsEditorControllBoard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reArticle = (com.zenvotec.framework.component.widget.textview.richeditor.RichEditor) bindings[32];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[30];
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Marks every expression stale so the first rebind pushes initial tints, visibility and
        // listeners even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs into, the pending flags with bit 12 alone. Every block in
     * executeBindings tests a mask containing that bit, so all of them run. Example: 0x1000 &
     * 0x1001 is nonzero, so the Heading2 tint is recomputed even though bit 0 is clear.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Outside the lock, so no other thread waits on it while the rebind is scheduled.
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings clears the flags. Example: after
     * setIsItalicText(true), mDirtyFlags holds 0x200 and this returns true. The layout has no
     * child bindings, so only this object's own flags count.
     */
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
        // Each id compared here is the same id that the matching setter passes to
        // notifyPropertyChanged, so these numbers must stay in step with the setters below.
        if (16 == variableId) {
            setIsHeading2Text((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setIsOrderedList((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setIsBoldText((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
        }
        else if (31 == variableId) {
            setIsUnderlineText((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setIsShowEditorBoard((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setIsHeading1Text((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setIsOrderList((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setIsHeading4Text((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setIsItalicText((java.lang.Boolean) variable);
        }
        else if (29 == variableId) {
            setIsStrikethroughText((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setIsHeading3Text((java.lang.Boolean) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id; no
            // exception is thrown.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, OR in its own dirty bit under the
     * lock, notify observers of this binding, then request a rebind. A bit is only ever added here
     * and is cleared only by executeBindings, so several calls before a rebind merge into one
     * update.
     */
    public void setIsHeading2Text(@Nullable java.lang.Boolean IsHeading2Text) {
        // Written before taking the lock. executeBindings reads the field after it has cleared the
        // flags, so a write that lands in between still has its bit set again below and is picked
        // up by the following rebind.
        this.mIsHeading2Text = IsHeading2Text;
        synchronized(this) {
            // Bit 0 is the Heading2 bit; executeBindings tests it together with bit 12 through the
            // mask 0x1001.
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks registered on this binding that the variable changed. It runs
        // before any view has been updated.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Returns the stored value as given, null included; only executeBindings turns null into
     * false.
     */
    @Nullable
    public java.lang.Boolean getIsHeading2Text() {
        return mIsHeading2Text;
    }
    /**
     * Bit 0x2; the value sets the tint of actionInsertNumbers, not actionInsertBullets.
     */
    public void setIsOrderedList(@Nullable java.lang.Boolean IsOrderedList) {
        this.mIsOrderedList = IsOrderedList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsOrderedList() {
        return mIsOrderedList;
    }
    /**
     * Bit 0x4; only actionBold's tint depends on it.
     */
    public void setIsBoldText(@Nullable java.lang.Boolean IsBoldText) {
        this.mIsBoldText = IsBoldText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsBoldText() {
        return mIsBoldText;
    }
    /**
     * Bit 0x8. A new listener makes executeBindings reassign the listener on all 28 clickable
     * views; null removes it from all of them.
     */
    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickEvent() {
        return mOnClickEvent;
    }
    /**
     * Bit 0x10; only actionUnderline's tint depends on it.
     */
    public void setIsUnderlineText(@Nullable java.lang.Boolean IsUnderlineText) {
        this.mIsUnderlineText = IsUnderlineText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsUnderlineText() {
        return mIsUnderlineText;
    }
    /**
     * Bit 0x20; decides whether hsEditorControllBoard is VISIBLE or GONE, with null counting as
     * GONE.
     */
    public void setIsShowEditorBoard(@Nullable java.lang.Boolean IsShowEditorBoard) {
        this.mIsShowEditorBoard = IsShowEditorBoard;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsShowEditorBoard() {
        return mIsShowEditorBoard;
    }
    /**
     * Bit 0x40; only actionHeading1's tint depends on it.
     */
    public void setIsHeading1Text(@Nullable java.lang.Boolean IsHeading1Text) {
        this.mIsHeading1Text = IsHeading1Text;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsHeading1Text() {
        return mIsHeading1Text;
    }
    /**
     * Bit 0x80; the value sets the tint of actionInsertBullets.
     */
    public void setIsOrderList(@Nullable java.lang.Boolean IsOrderList) {
        this.mIsOrderList = IsOrderList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsOrderList() {
        return mIsOrderList;
    }
    /**
     * Bit 0x100; only actionHeading4's tint depends on it. actionHeading5 and actionHeading6 have
     * no tint variable at all.
     */
    public void setIsHeading4Text(@Nullable java.lang.Boolean IsHeading4Text) {
        this.mIsHeading4Text = IsHeading4Text;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsHeading4Text() {
        return mIsHeading4Text;
    }
    /**
     * Bit 0x200; only actionItalic's tint depends on it.
     */
    public void setIsItalicText(@Nullable java.lang.Boolean IsItalicText) {
        this.mIsItalicText = IsItalicText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsItalicText() {
        return mIsItalicText;
    }
    /**
     * Bit 0x400; only actionStrikethrough's tint depends on it.
     */
    public void setIsStrikethroughText(@Nullable java.lang.Boolean IsStrikethroughText) {
        this.mIsStrikethroughText = IsStrikethroughText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsStrikethroughText() {
        return mIsStrikethroughText;
    }
    /**
     * Bit 0x800, the last variable bit; bit 0x1000 above it belongs to invalidateAll.
     */
    public void setIsHeading3Text(@Nullable java.lang.Boolean IsHeading3Text) {
        this.mIsHeading3Text = IsHeading3Text;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsHeading3Text() {
        return mIsHeading3Text;
    }

    /**
     * The constructor registered no observable fields, so no field change can ever mark anything
     * dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Pushes pending variable values into the views. Only the blocks whose mask meets the pending
     * bits run, so a single setter call updates just its own views. Computing values and writing
     * to views are kept in two passes.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter running during this pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so each local holds the latest value at
        // this moment.
        java.lang.Boolean isHeading2Text = mIsHeading2Text;
        java.lang.Boolean isOrderedList = mIsOrderedList;
        java.lang.Boolean isBoldText = mIsBoldText;
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        java.lang.Boolean isUnderlineText = mIsUnderlineText;
        java.lang.Boolean isShowEditorBoard = mIsShowEditorBoard;
        java.lang.Boolean isHeading1Text = mIsHeading1Text;
        java.lang.Boolean isOrderList = mIsOrderList;
        java.lang.Boolean isHeading4Text = mIsHeading4Text;
        java.lang.Boolean isItalicText = mIsItalicText;
        java.lang.Boolean isStrikethroughText = mIsStrikethroughText;
        java.lang.Boolean isHeading3Text = mIsHeading3Text;

        // Defaults used by blocks that are skipped. Their views are also skipped in the second
        // pass, so these zeros never reach a view.
        boolean isHeading2TextJavaLangObjectNull = false;
        boolean isHeading2TextChecked = false;
        int actionHeading2Tint = 0;
        boolean isOrderedListJavaLangObjectNull = false;
        boolean isOrderedListChecked = false;
        int actionInsertNumbersTint = 0;
        boolean isBoldTextJavaLangObjectNull = false;
        boolean isBoldTextChecked = false;
        int actionBoldTint = 0;
        android.view.View.OnClickListener onClickEventOnClickAndroidViewViewOnClickListener = null;
        boolean isUnderlineTextJavaLangObjectNull = false;
        boolean isUnderlineTextChecked = false;
        int actionUnderlineTint = 0;
        boolean isShowEditorBoardChecked = false;
        int isShowEditorBoardViewVISIBLEViewGONE = 0;
        boolean isHeading1TextJavaLangObjectNull = false;
        boolean isHeading1TextChecked = false;
        int actionHeading1Tint = 0;
        boolean isOrderListJavaLangObjectNull = false;
        boolean isOrderListChecked = false;
        int actionInsertBulletsTint = 0;
        boolean isHeading4TextJavaLangObjectNull = false;
        boolean isHeading4TextChecked = false;
        int actionHeading4Tint = 0;
        boolean isItalicTextJavaLangObjectNull = false;
        boolean isItalicTextChecked = false;
        int actionItalicTint = 0;
        boolean isStrikethroughTextJavaLangObjectNull = false;
        boolean isStrikethroughTextChecked = false;
        int actionStrikethroughTint = 0;
        boolean isHeading3TextJavaLangObjectNull = false;
        boolean isHeading3TextChecked = false;
        int actionHeading3Tint = 0;

        // each style button is tinted with colorPrimary while its style is active, otherwise gray_50; null counts as inactive
        if ((dirtyFlags & 0x1001L) != 0) {

                // A null Boolean must be caught before unboxing; unboxing null would throw
                // NullPointerException.
                isHeading2TextJavaLangObjectNull = (isHeading2Text) == (null);
            if((dirtyFlags & 0x1001L) != 0) {
                if(isHeading2TextJavaLangObjectNull) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
                // Null becomes false, so an unset style shows as inactive.
                isHeading2TextChecked = ((isHeading2TextJavaLangObjectNull) ? (false) : (isHeading2Text));
            if((dirtyFlags & 0x1001L) != 0) {
                if(isHeading2TextChecked) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
                // Example: setIsHeading2Text(true) sets bit 0x1, this block runs,
                // isHeading2TextChecked is true, and the tint resolves to colorPrimary from the
                // button's context. With false or null it resolves to gray_50.
                actionHeading2Tint = ((isHeading2TextChecked) ? (getColorFromResource(actionHeading2, R.color.colorPrimary)) : (getColorFromResource(actionHeading2, R.color.gray_50)));
        }
        // Fed by mIsOrderedList, but the result goes to actionInsertNumbers.
        if ((dirtyFlags & 0x1002L) != 0) {

                isOrderedListJavaLangObjectNull = (isOrderedList) == (null);
            if((dirtyFlags & 0x1002L) != 0) {
                if(isOrderedListJavaLangObjectNull) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
                isOrderedListChecked = ((isOrderedListJavaLangObjectNull) ? (false) : (isOrderedList));
            if((dirtyFlags & 0x1002L) != 0) {
                if(isOrderedListChecked) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
                actionInsertNumbersTint = ((isOrderedListChecked) ? (getColorFromResource(actionInsertNumbers, R.color.colorPrimary)) : (getColorFromResource(actionInsertNumbers, R.color.gray_50)));
        }
        if ((dirtyFlags & 0x1004L) != 0) {

                isBoldTextJavaLangObjectNull = (isBoldText) == (null);
            if((dirtyFlags & 0x1004L) != 0) {
                if(isBoldTextJavaLangObjectNull) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
                isBoldTextChecked = ((isBoldTextJavaLangObjectNull) ? (false) : (isBoldText));
            if((dirtyFlags & 0x1004L) != 0) {
                if(isBoldTextChecked) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
                actionBoldTint = ((isBoldTextChecked) ? (getColorFromResource(actionBold, R.color.colorPrimary)) : (getColorFromResource(actionBold, R.color.gray_50)));
        }
        // Runs on the listener bit or a full rebind. When onClickEvent is non-null the single
        // wrapper is created on first use and then reused, with its target swapped; otherwise the
        // local stays null.
        if ((dirtyFlags & 0x1008L) != 0) {

                // read onClickEvent != null ? onClickEvent::onClick : null
                onClickEventOnClickAndroidViewViewOnClickListener = ((onClickEvent) != (null)) ? (((mOnClickEventOnClickAndroidViewViewOnClickListener == null) ? (mOnClickEventOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickEventOnClickAndroidViewViewOnClickListener).setValue(onClickEvent)) : (null);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

                // Same null-to-false pattern as the other style flags, applied to underline.
                isUnderlineTextJavaLangObjectNull = (isUnderlineText) == (null);
            if((dirtyFlags & 0x1010L) != 0) {
                if(isUnderlineTextJavaLangObjectNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                isUnderlineTextChecked = ((isUnderlineTextJavaLangObjectNull) ? (false) : (isUnderlineText));
            if((dirtyFlags & 0x1010L) != 0) {
                if(isUnderlineTextChecked) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
                actionUnderlineTint = ((isUnderlineTextChecked) ? (getColorFromResource(actionUnderline, R.color.colorPrimary)) : (getColorFromResource(actionUnderline, R.color.gray_50)));
        }
        // Unlike the tint blocks, this uses safeUnbox, which also maps null to false.
        if ((dirtyFlags & 0x1020L) != 0) {

                isShowEditorBoardChecked = safeUnbox(isShowEditorBoard);
            if((dirtyFlags & 0x1020L) != 0) {
                if(isShowEditorBoardChecked) {
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000000L;
                }
            }
                // read isShowEditorBoard ? View.VISIBLE : View.GONE
                isShowEditorBoardViewVISIBLEViewGONE = ((isShowEditorBoardChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1040L) != 0) {

                isHeading1TextJavaLangObjectNull = (isHeading1Text) == (null);
            if((dirtyFlags & 0x1040L) != 0) {
                if(isHeading1TextJavaLangObjectNull) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
                isHeading1TextChecked = ((isHeading1TextJavaLangObjectNull) ? (false) : (isHeading1Text));
            if((dirtyFlags & 0x1040L) != 0) {
                if(isHeading1TextChecked) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                actionHeading1Tint = ((isHeading1TextChecked) ? (getColorFromResource(actionHeading1, R.color.colorPrimary)) : (getColorFromResource(actionHeading1, R.color.gray_50)));
        }
        // Fed by mIsOrderList, but the result goes to actionInsertBullets.
        if ((dirtyFlags & 0x1080L) != 0) {

                isOrderListJavaLangObjectNull = (isOrderList) == (null);
            if((dirtyFlags & 0x1080L) != 0) {
                if(isOrderListJavaLangObjectNull) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
                isOrderListChecked = ((isOrderListJavaLangObjectNull) ? (false) : (isOrderList));
            if((dirtyFlags & 0x1080L) != 0) {
                if(isOrderListChecked) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
                actionInsertBulletsTint = ((isOrderListChecked) ? (getColorFromResource(actionInsertBullets, R.color.colorPrimary)) : (getColorFromResource(actionInsertBullets, R.color.gray_50)));
        }
        // Heading4 uses the same colorPrimary or gray_50 choice as the other headings.
        if ((dirtyFlags & 0x1100L) != 0) {

                isHeading4TextJavaLangObjectNull = (isHeading4Text) == (null);
            if((dirtyFlags & 0x1100L) != 0) {
                if(isHeading4TextJavaLangObjectNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                isHeading4TextChecked = ((isHeading4TextJavaLangObjectNull) ? (false) : (isHeading4Text));
            if((dirtyFlags & 0x1100L) != 0) {
                if(isHeading4TextChecked) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
                actionHeading4Tint = ((isHeading4TextChecked) ? (getColorFromResource(actionHeading4, R.color.colorPrimary)) : (getColorFromResource(actionHeading4, R.color.gray_50)));
        }
        // Italic follows the same pattern: null or false gives gray_50.
        if ((dirtyFlags & 0x1200L) != 0) {

                isItalicTextJavaLangObjectNull = (isItalicText) == (null);
            if((dirtyFlags & 0x1200L) != 0) {
                if(isItalicTextJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                isItalicTextChecked = ((isItalicTextJavaLangObjectNull) ? (false) : (isItalicText));
            if((dirtyFlags & 0x1200L) != 0) {
                if(isItalicTextChecked) {
                        dirtyFlags |= 0x40000000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000000L;
                }
            }
                actionItalicTint = ((isItalicTextChecked) ? (getColorFromResource(actionItalic, R.color.colorPrimary)) : (getColorFromResource(actionItalic, R.color.gray_50)));
        }
        // Strikethrough follows the same pattern: null or false gives gray_50.
        if ((dirtyFlags & 0x1400L) != 0) {

                isStrikethroughTextJavaLangObjectNull = (isStrikethroughText) == (null);
            if((dirtyFlags & 0x1400L) != 0) {
                if(isStrikethroughTextJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                isStrikethroughTextChecked = ((isStrikethroughTextJavaLangObjectNull) ? (false) : (isStrikethroughText));
            if((dirtyFlags & 0x1400L) != 0) {
                if(isStrikethroughTextChecked) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                actionStrikethroughTint = ((isStrikethroughTextChecked) ? (getColorFromResource(actionStrikethrough, R.color.colorPrimary)) : (getColorFromResource(actionStrikethrough, R.color.gray_50)));
        }
        // Heading3 follows the same pattern: null or false gives gray_50.
        if ((dirtyFlags & 0x1800L) != 0) {

                isHeading3TextJavaLangObjectNull = (isHeading3Text) == (null);
            if((dirtyFlags & 0x1800L) != 0) {
                if(isHeading3TextJavaLangObjectNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                isHeading3TextChecked = ((isHeading3TextJavaLangObjectNull) ? (false) : (isHeading3Text));
            if((dirtyFlags & 0x1800L) != 0) {
                if(isHeading3TextChecked) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                actionHeading3Tint = ((isHeading3TextChecked) ? (getColorFromResource(actionHeading3, R.color.colorPrimary)) : (getColorFromResource(actionHeading3, R.color.gray_50)));
        }
        // batch finished
        if ((dirtyFlags & 0x1008L) != 0) {

            // All 28 views get the same listener object, so the handler behind onClickEvent must
            // tell buttons apart by the View it is passed. A null value here clears every listener
            // at once.
            this.actionAlignCenter.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionAlignLeft.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionAlignRight.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionBgColor.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionBlockquote.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionBold.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionHeading1.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionHeading2.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionHeading3.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionHeading4.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionHeading5.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionHeading6.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionIndent.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionInsertBullets.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionInsertCheckbox.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionInsertImage.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionInsertLink.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionInsertNumbers.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionItalic.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionOutdent.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionRedo.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionStrikethrough.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionSubscript.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionSuperscript.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionTxtColor.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionUnderline.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.actionUndo.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
            this.btnPublish.setOnClickListener(onClickEventOnClickAndroidViewViewOnClickListener);
        }
        // image tints need API 21
        if ((dirtyFlags & 0x1004L) != 0) {
            // On older devices the tint is never applied, so those buttons keep their drawable's
            // own colors whatever the flag says.
            if (getBuildSdkInt() >= 21) {

                // The single color becomes a ColorStateList, so the button has the same tint in
                // every state, pressed and disabled included.
                this.actionBold.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(actionBoldTint));
            }
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            if (getBuildSdkInt() >= 21) {

                this.actionHeading1.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(actionHeading1Tint));
            }
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            if (getBuildSdkInt() >= 21) {

                this.actionHeading2.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(actionHeading2Tint));
            }
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            if (getBuildSdkInt() >= 21) {

                this.actionHeading3.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(actionHeading3Tint));
            }
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            if (getBuildSdkInt() >= 21) {

                this.actionHeading4.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(actionHeading4Tint));
            }
        }
        // The bullets button takes its tint from the mIsOrderList block computed above.
        if ((dirtyFlags & 0x1080L) != 0) {
            if (getBuildSdkInt() >= 21) {

                this.actionInsertBullets.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(actionInsertBulletsTint));
            }
        }
        // The numbers button takes its tint from the mIsOrderedList block computed above.
        if ((dirtyFlags & 0x1002L) != 0) {
            if (getBuildSdkInt() >= 21) {

                this.actionInsertNumbers.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(actionInsertNumbersTint));
            }
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            if (getBuildSdkInt() >= 21) {

                this.actionItalic.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(actionItalicTint));
            }
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            if (getBuildSdkInt() >= 21) {

                this.actionStrikethrough.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(actionStrikethroughTint));
            }
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            if (getBuildSdkInt() >= 21) {

                this.actionUnderline.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(actionUnderlineTint));
            }
        }
        // GONE, rather than INVISIBLE, lets the strip give up its space in the LinearLayout when
        // hidden.
        if ((dirtyFlags & 0x1020L) != 0) {

            this.hsEditorControllBoard.setVisibility(isShowEditorBoardViewVISIBLEViewGONE);
        }
    }

    /**
     * Uses the process-wide default binding component, which may be null when none has been
     * installed.
     */
    @NonNull
    public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and then builds this binding through the bind path.
        return DataBindingUtil.<ActivityPublishArticleBinding>inflate(inflater, R.layout.activity_publish_article, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_publish_article, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublishArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublishArticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string exactly; a missing tag fails too, with
        // "null" in the message. The check runs before the constructor clears that tag, so one
        // view cannot be bound twice this way.
        if (!"layout/activity_publish_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Every lookup and the first full rebind request happen in the constructor.
        return new ActivityPublishArticleBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The caller's listener that receives every click; replaced in place on each rebind.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns this only for a non-null value and null otherwise, so the expression in
         * executeBindings gives the views either a working wrapper or no listener. Even when it
         * returns null it still stores the null.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dereferences value directly. It is reached only while a view holds this wrapper,
            // which executeBindings arranges only after a non-null setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flags: bits 0-11 are the twelve variables in setter order, bit 12 forces a full rebind
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
}
