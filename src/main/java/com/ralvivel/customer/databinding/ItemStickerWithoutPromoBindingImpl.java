/*
 * Binds the sticker item without a promo: a FrameLayout root and one AppCompatTextView that shows
 * an HTML-formatted invite message from a string resource. The layout has no variables, so the
 * only state is a single dirty bit. invalidateAll sets that bit in the constructor, and
 * executeBindings clears it once the message is written. After that first pass, the view is
 * rewritten only if invalidateAll is called again.
 */
package com.ralvivel.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.consumer.resources.R;

public class ItemStickerWithoutPromoBindingImpl extends ItemStickerWithoutPromoBinding {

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
    private final android.widget.FrameLayout mboundView0;

    // bit 0x1: static message needs binding
    private long mDirtyFlags = -1L;

    public ItemStickerWithoutPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root at index 0 and the message view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStickerWithoutPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after both view fields are assigned, so the scheduled first pass can write into
        // mboundView1.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a concurrent invalidateAll is
            // seen by the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Html.fromHtml parses the resource string, so markup in it is rendered as styled text
            // instead of shown literally.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, android.text.Html.fromHtml(mboundView1.getResources().getString(R.string.invite_share_social_message_without_promo)));
        }
    }
}
