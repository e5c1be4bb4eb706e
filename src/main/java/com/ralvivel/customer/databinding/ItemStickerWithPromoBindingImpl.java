/*
 * Binds the promo sticker item: a FrameLayout root with two AppCompatTextViews, one showing an
 * HTML-formatted invite message from a string resource and the other a caller-supplied
 * CharSequence. setText or setVariable stores the text, sets a dirty bit and requests a rebind.
 * executeBindings then reads and clears the flags under the instance lock and writes only the
 * views those bits select. invalidateAll refreshes both views, while a text change refreshes only
 * the second.
 */
package com.ralvivel.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.resources.R;

public class ItemStickerWithPromoBindingImpl extends ItemStickerWithPromoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // bit 0x1: text changed, bit 0x2: static promo message needs binding
    private long mDirtyFlags = -1L;

    public ItemStickerWithPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for the root and two text views, which the private
        // constructor reads at indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStickerWithPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests the text view with mask 0x3, so a
                // full invalidation refreshes it too: 0x2 & 0x3 = 0x2, which is non-zero.
                mDirtyFlags = 0x2L;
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

    // 9 is the id of the "text" variable
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            // A value that is not a CharSequence throws ClassCastException here; null passes the
            // cast.
            setText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable java.lang.CharSequence Text) {
        this.mText = Text;
        synchronized(this) {
            // Only bit 0x1 is added, so the next pass skips the HTML message (0x1 & 0x2 = 0) and
            // rewrites just the second view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step means a setText after this point sets its bit
            // again and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence text = mText;

        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, android.text.Html.fromHtml(mboundView1.getResources().getString(R.string.invite_share_social_message_with_promo)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
}
