/*
 * Implements the request-transaction row binding. It keeps five tagged views plus
 * paymentStatePending and turns the bound payment, current query and item handler into highlighted
 * text, a formatted date and comment visibility. It also routes clicks and long clicks on the two
 * FrameLayouts to the handler. Setters store a value, set a bit in mDirtyFlags and request a
 * rebind; executeBindings snapshots and clears those bits and recomputes only the groups whose
 * bits are set. Bit 0x1 tracks the query, 0x4 the payment, 0x8 the handler and 0x10 the first full
 * pass, all guarded by synchronized(this).
 */
package com.ralvivel.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvivel.customer.R;

public class ItemRequestTransactionBindingImpl extends ItemRequestTransactionBinding implements com.ralvivel.consumer.login.generated.callback.OnClickListener.Listener, com.ralvivel.consumer.login.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps payment_state_pending to slot 5 so that mapBindings places that view, found by its
        // id, at bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.payment_state_pending, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.emoji.widget.EmojiAppCompatTextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnLongClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnLongClickListener mCallback4;

    public ItemRequestTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the tagged views at 0 to 4 and payment_state_pending at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRequestTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; only currentQuery, as local field 0, is
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears each tag once the view has been captured from bindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.emoji.widget.EmojiAppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 3);
        // Each listener carries a source id that the _internalCallback methods switch on: 1 and 2
        // go on mboundView0, and 3 and 4 on mboundView1, as wired in executeBindings.
        mCallback6 = new com.ralvivel.consumer.login.generated.callback.OnLongClickListener(this, 4);
        mCallback3 = new com.ralvivel.consumer.login.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.ralvivel.consumer.login.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with 0x10. Because
                // the 0x14 and 0x15 masks both contain 0x10, the first executeBindings runs every
                // block, attaching listeners and computing all texts.
                mDirtyFlags = 0x10L;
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
        // Ids 7, 2, 6 and 5 select profileId, currentQuery, payment and itemHandler; any other id
        // returns false, meaning the variable is not part of this layout.
        if (7 == variableId) {
            setProfileId((String) variable);
        }
        else if (2 == variableId) {
            setCurrentQuery((com.ralvivel.consumer.legacy.ObservableString) variable);
        }
        else if (6 == variableId) {
            setPayment((com.ralvivel.consumer.models.RequestPaymentItem) variable);
        }
        else if (5 == variableId) {
            setItemHandler((com.ralvivel.customer.appbase.ItemRequestTransactionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileId(@Nullable String ProfileId) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mProfileId = ProfileId;
    }
    @Override
    public void setCurrentQuery(@Nullable com.ralvivel.consumer.legacy.ObservableString CurrentQuery) {
        // Moves the observer on local field 0 to the new ObservableString, so later changes inside
        // it arrive through onFieldChange.
        updateRegistration(0, CurrentQuery);
        this.mCurrentQuery = CurrentQuery;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the same property id that setVariable maps to currentQuery.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPayment(@Nullable com.ralvivel.consumer.models.RequestPaymentItem Payment) {
        this.mPayment = Payment;
        synchronized(this) {
            // 0x4 lies in both 0x14 and 0x15, so a new payment recomputes the highlighted texts,
            // the date and the comment visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItemHandler(@Nullable com.ralvivel.customer.appbase.ItemRequestTransactionHandler ItemHandler) {
        this.mItemHandler = ItemHandler;
        synchronized(this) {
            // 0x8 is in none of the masks executeBindings tests; the callbacks read the handler at
            // click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the query registered in setCurrentQuery; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentQuery((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentQuery(com.ralvivel.consumer.legacy.ObservableString CurrentQuery, int fieldId) {
        // Only fieldId 0 marks the query dirty; returning true tells ViewDataBinding that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs during the pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currentQueryGet = null;
        java.lang.String paymentGetDebtor_name = null;
        java.lang.String paymentResolveDescription = null;
        java.lang.CharSequence stringUtilsKtHighlightPaymentResolveD = null;
        // Each variable is read once into a local, so every expression in this pass sees the same
        // value.
        com.ralvivel.consumer.models.RequestPaymentItem payment = mPayment;
        java.lang.CharSequence stringUtilsKtHighlightPaymentFirst = null;
        java.lang.CharSequence paymentFirst_comment_text = null;
        com.ralvivel.customer.appbase.ItemRequestTransactionHandler itemHandler = mItemHandler;
        com.ralvivel.consumer.legacy.ObservableString currentQuery = mCurrentQuery;
        boolean paymentFirst_comment_textNotNull = false;
        int paymentFirst_comment_textNotNullViewVISIBLEViewGONE = 0;
        java.lang.CharSequence paymentGetDateFormattedGetRootContext = null;

        // 0x15 is query 0x1, payment 0x4 and initial 0x10. Example: after only setCurrentQuery the
        // flags are 0x1, so this block and the text updates run. The 0x14 block is skipped, and
        // the date and visibility keep their last values.
        if ((dirtyFlags & 0x15L) != 0) {



                // A null query or payment leaves the matching strings null, and they are still
                // passed to highlight.
                if (currentQuery != null) {
                    // read currentQuery.get()
                    currentQueryGet = currentQuery.get();
                }
                if (payment != null) {
                    // read payment.getDebtor_name()
                    paymentGetDebtor_name = payment.getDebtor_name();
                    // read payment.resolveDescription()
                    paymentResolveDescription = payment.resolveDescription();
                }


                // read com.ralvivel.commons.StringUtilsKt.highlight(getRoot().getContext(), paymentGetDebtor_name, currentQueryGet)
                stringUtilsKtHighlightPaymentFirst = com.ralvivel.commons.StringUtilsKt.highlight(getRoot().getContext(), paymentGetDebtor_name, currentQueryGet);
                // read com.ralvivel.commons.StringUtilsKt.highlight(getRoot().getContext(), paymentResolveDescription, currentQueryGet)
                stringUtilsKtHighlightPaymentResolveD = com.ralvivel.commons.StringUtilsKt.highlight(getRoot().getContext(), paymentResolveDescription, currentQueryGet);
        }
        // 0x14 is payment 0x4 plus initial 0x10; the date and comment visibility depend only on
        // payment, so query changes skip them.
        if ((dirtyFlags & 0x14L) != 0) {



                if (payment != null) {
                    // read payment.getDateFormatted(getRoot().getContext())
                    paymentGetDateFormattedGetRootContext = payment.getDateFormatted(getRoot().getContext());
                    // read payment.getFirst_comment_text()
                    paymentFirst_comment_text = payment.getFirst_comment_text();
                }


                // read payment.getFirst_comment_text() != null
                paymentFirst_comment_textNotNull = (paymentFirst_comment_text) != (null);
            // These bits record which visibility branch was taken and go only into the local
            // dirtyFlags copy, never back to mDirtyFlags.
            if((dirtyFlags & 0x14L) != 0) {
                if(paymentFirst_comment_textNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (payment.getFirst_comment_text() != null) ? View.VISIBLE : View.GONE
                paymentFirst_comment_textNotNullViewVISIBLEViewGONE = ((paymentFirst_comment_textNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on passes carrying 0x10. They read mPayment and mItemHandler
        // when fired, so later changes to those need no re-wiring.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
            this.mboundView0.setOnLongClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView1.setOnLongClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // mboundView2 shows the debtor name and mboundView3 the resolved description, each
            // highlighted against the current query.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringUtilsKtHighlightPaymentFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringUtilsKtHighlightPaymentResolveD);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Example: a payment whose first comment text is null hides mboundView3 with GONE; a
            // null payment also yields a null comment, so it hides the view too.
            this.mboundView3.setVisibility(paymentFirst_comment_textNotNullViewVISIBLEViewGONE);
            // mboundView4 gets the payment date formatted with the root view's context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, paymentGetDateFormattedGetRootContext);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 3 (mboundView1) calls clickImage and source 1 (mboundView0) calls click, each
        // with the payment as it is at tap time, which may be null.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // payment
                com.ralvivel.consumer.models.RequestPaymentItem payment = mPayment;
                // itemHandler != null
                boolean itemHandlerJavaLangObjectNull = false;
                // itemHandler
                com.ralvivel.customer.appbase.ItemRequestTransactionHandler itemHandler = mItemHandler;



                // With no handler set, the click does nothing.
                itemHandlerJavaLangObjectNull = (itemHandler) != (null);
                if (itemHandlerJavaLangObjectNull) {


                    itemHandler.clickImage(payment);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // payment
                com.ralvivel.consumer.models.RequestPaymentItem payment = mPayment;
                // itemHandler != null
                boolean itemHandlerJavaLangObjectNull = false;
                // itemHandler
                com.ralvivel.customer.appbase.ItemRequestTransactionHandler itemHandler = mItemHandler;



                itemHandlerJavaLangObjectNull = (itemHandler) != (null);
                if (itemHandlerJavaLangObjectNull) {


                    itemHandler.click(payment);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // Stays false when no handler is set or the source id is unknown, so the long click is not
        // consumed.
        boolean result = false;
        switch(sourceId) {
            // Sources 2 (mboundView0) and 4 (mboundView1) both call longClick with the pressed
            // view and the payment; the handler's answer decides whether the event is consumed.
            case 2: {
                // localize variables for thread safety
                // payment
                com.ralvivel.consumer.models.RequestPaymentItem payment = mPayment;
                // itemHandler != null
                boolean itemHandlerJavaLangObjectNull = false;
                // itemHandler.longClick(view, payment)
                boolean itemHandlerLongClickViewPayment = false;
                // itemHandler
                com.ralvivel.customer.appbase.ItemRequestTransactionHandler itemHandler = mItemHandler;



                itemHandlerJavaLangObjectNull = (itemHandler) != (null);
                if (itemHandlerJavaLangObjectNull) {


                    itemHandlerLongClickViewPayment = itemHandler.longClick(callbackArg_0, payment);
                    result = itemHandlerLongClickViewPayment;
                }
                return result;
            }
            case 4: {
                // localize variables for thread safety
                // payment
                com.ralvivel.consumer.models.RequestPaymentItem payment = mPayment;
                // itemHandler != null
                boolean itemHandlerJavaLangObjectNull = false;
                // itemHandler.longClick(view, payment)
                boolean itemHandlerLongClickViewPayment = false;
                // itemHandler
                com.ralvivel.customer.appbase.ItemRequestTransactionHandler itemHandler = mItemHandler;



                itemHandlerJavaLangObjectNull = (itemHandler) != (null);
                if (itemHandlerJavaLangObjectNull) {


                    itemHandlerLongClickViewPayment = itemHandler.longClick(callbackArg_0, payment);
                    result = itemHandlerLongClickViewPayment;
                }
                return result;
            }
        }
        // Reached only for source ids other than 2 and 4.
        return result;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
