/*
 * Connects the postal-slip scanner screen's views to a fragment's UiModel and Handler.
 * Construction maps the views, creates click callbacks for three buttons and requests a full first
 * bind. Afterwards, setters and observable changes only record dirty bits in mDirtyFlags and
 * request a rebind. executeBindings consumes those bits under the lock and touches only the views
 * tied to them: the scanner text and icon, the visibility of a card and a LinearLayoutCompat, and,
 * on a full pass, the button listeners. Button clicks are dispatched by source id to the Handler
 * current at click time.
 */
package com.ralvivel.consumer.postalslip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.postalslip.R;

public class FragmentScannerPostalSlipBindingLandImpl extends FragmentScannerPostalSlipBinding implements com.ralvivel.consumer.postalslip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its binding slot, from 8 to 25. Slots 0 to 7 are reserved for
        // tag-found views: the root, scannerIcon at 1, scannerText at 2 and mboundView3 to
        // mboundView7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_finder, 8);
        sViewsWithIds.put(R.id.graphicOverlay_finder, 9);
        sViewsWithIds.put(R.id.scan_line, 10);
        sViewsWithIds.put(R.id.relativeLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.back_button_container, 13);
        sViewsWithIds.put(R.id.back_button, 14);
        sViewsWithIds.put(R.id.flash_button_container, 15);
        sViewsWithIds.put(R.id.info_button, 16);
        sViewsWithIds.put(R.id.flash_button, 17);
        sViewsWithIds.put(R.id.postal_slip_scanner_type_label, 18);
        sViewsWithIds.put(R.id.postal_slip_scanner_cc_label, 19);
        sViewsWithIds.put(R.id.postal_slip_scanner_code_label, 20);
        sViewsWithIds.put(R.id.postal_slip_scanner_amount_label, 21);
        sViewsWithIds.put(R.id.td_value, 22);
        sViewsWithIds.put(R.id.cc_value, 23);
        sViewsWithIds.put(R.id.id_value, 24);
        sViewsWithIds.put(R.id.amount_value, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Card whose visibility follows the inverse of uiModel.cameraSuggestGoOn: VISIBLE while it is
     * false and GONE while it is true.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    /**
     * Wired to mCallback8, source id 1, which calls handler.clickContinue().
     */
    @NonNull
    private final com.ralvivel.consumer.views.button.PrimaryButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    /**
     * Wired to mCallback9, source id 2, which calls handler.clickUpload().
     */
    @NonNull
    private final com.ralvivel.consumer.views.button.SpecialButton mboundView6;
    /**
     * Wired to mCallback10, source id 3, which calls handler.skip().
     */
    @NonNull
    private final com.ralvivel.consumer.views.button.TertiaryButton mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Builds a 26-slot array from the root through mapBindings, using sViewsWithIds for the id
     * views, and hands it to the private constructor.
     */
    public FragmentScannerPostalSlipBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Passing 3 tells the base class how many observable slots this binding uses. Those slots are
     * 0, 1 and 2, the same three that onFieldChange dispatches on.
     */
    private FragmentScannerPostalSlipBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[25]
            , (com.ralvivel.consumer.views.iconbutton.CameraIconButton) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (com.ralvivel.consumer.views.iconbutton.CameraIconButton) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.ralvivel.consumer.scanner.camerax.analyzer.GraphicOverlay) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (com.ralvivel.consumer.views.iconbutton.CameraIconButton) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.ralvivel.consumer.scanner.camerax.analyzer.ScanLineView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.camera.view.PreviewView) bindings[8]
            );
        // Slot 0 holds the root ConstraintLayout, and slots 3 to 7 hold the card, the three
        // buttons and the LinearLayoutCompat kept in private fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag of each view taken from slots 0 to 7 is reset to null once the view is found.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ralvivel.consumer.views.button.PrimaryButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ralvivel.consumer.views.button.SpecialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ralvivel.consumer.views.button.TertiaryButton) bindings[7];
        this.mboundView7.setTag(null);
        this.scannerIcon.setTag(null);
        this.scannerText.setTag(null);
        // Attaches this binding to the root view so the binding can be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 3);
        // The integer passed here is the sourceId later switched on in _internalCallbackOnClick:
        // mCallback8 is 1, mCallback9 is 2 and mCallback10 is 3.
        mCallback8 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.ralvivel.consumer.postalslip.generated.callback.OnClickListener(this, 2);
        // Must follow the callback assignments, so that the first executeBindings pass installs
        // non-null listeners on the buttons.
        invalidateAll();
    }

    /**
     * Overwrites the flags with just 0x20 rather than ORing it in. Every mask in executeBindings
     * includes 0x20, so the next pass refreshes the text, icon and visibilities and installs the
     * listeners. For example, 0x20 & 0x32 = 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set. That includes the -1 start value and every bit set by a
     * setter or observable change that has not yet been consumed.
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

    /**
     * Unknown ids return false and change nothing. The two accepted ids are the same ones the
     * setters pass to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7536640 == variableId) {
            setHandler((com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment.Handler) variable);
        }
        else if (7536642 == variableId) {
            setUiModel((com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment.UiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which no mask in executeBindings includes, so no view is rebound. Clicks
     * simply read the new mHandler when they happen.
     */
    @Override
    public void setHandler(@Nullable com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7536640);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which is part of masks 0x31, 0x32 and 0x34, so the next pass reads all three
     * observables from the new model and re-registers them.
     */
    @Override
    public void setUiModel(@Nullable com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment.UiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7536642);
        super.requestRebind();
    }

    /**
     * The slot numbers are the ones used in executeBindings' updateRegistration calls. An unknown
     * slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelScannerText((com.ralvivel.consumer.legacy.ObservableString) object, fieldId);
            case 1 :
                return onChangeUiModelScannerIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeUiModelCameraSuggestGoOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the text dirty (0x1) only for fieldId 0, a change of the whole value. Other ids return
     * false.
     */
    private boolean onChangeUiModelScannerText(com.ralvivel.consumer.legacy.ObservableString UiModelScannerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the icon dirty (0x2). Only mask 0x32 includes this bit, so a new drawable redraws just
     * the ImageView.
     */
    private boolean onChangeUiModelScannerIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> UiModelScannerIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks cameraSuggestGoOn dirty (0x4). For example, a change to false makes the next pass set
     * mboundView3 VISIBLE and mboundView5 GONE, leaving the text and icon alone.
     */
    private boolean onChangeUiModelCameraSuggestGoOn(androidx.databinding.ObservableBoolean UiModelCameraSuggestGoOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and reset in one synchronized step, so any change arriving mid-pass
     * leaves new bits behind for another pass instead of being overwritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int uiModelCameraSuggestGoOnViewVISIBLEViewGONE = 0;
        java.lang.String uiModelScannerTextGet = null;
        int uiModelCameraSuggestGoOnViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> uiModelScannerIcon = null;
        com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment.Handler handler = mHandler;
        boolean uiModelCameraSuggestGoOn = false;
        com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment.UiModel uiModel = mUiModel;
        androidx.databinding.ObservableBoolean uiModelCameraSuggestGoOn1 = null;
        com.ralvivel.consumer.legacy.ObservableString uiModelScannerText = null;
        android.graphics.drawable.Drawable uiModelScannerIconGet = null;

        // Skips every read when only the handler bit 0x8, or no bit at all, is set, since 0x37
        // covers only the observable, model and full-invalidate bits.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (uiModel != null) {
                        // read uiModel.scannerText
                        uiModelScannerText = uiModel.getScannerText();
                    }
                    // Slot 0 is re-registered even when the observable is null, so the watched
                    // object always matches the current model. A null text reaches setText as
                    // null.
                    updateRegistration(0, uiModelScannerText);


                    if (uiModelScannerText != null) {
                        // read uiModel.scannerText.get()
                        uiModelScannerTextGet = uiModelScannerText.get();
                    }
            }
            // A missing model or a missing scannerIcon leaves the drawable null, and that null is
            // passed to the ImageView.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (uiModel != null) {
                        // read uiModel.scannerIcon
                        uiModelScannerIcon = uiModel.getScannerIcon();
                    }
                    updateRegistration(1, uiModelScannerIcon);


                    if (uiModelScannerIcon != null) {
                        // read uiModel.scannerIcon.get()
                        uiModelScannerIconGet = uiModelScannerIcon.get();
                    }
            }
            // A missing model or a missing observable leaves the flag false, so the card is shown
            // and the LinearLayoutCompat is hidden.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (uiModel != null) {
                        // read uiModel.cameraSuggestGoOn
                        uiModelCameraSuggestGoOn1 = uiModel.getCameraSuggestGoOn();
                    }
                    updateRegistration(2, uiModelCameraSuggestGoOn1);


                    if (uiModelCameraSuggestGoOn1 != null) {
                        // read uiModel.cameraSuggestGoOn.get()
                        uiModelCameraSuggestGoOn = uiModelCameraSuggestGoOn1.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(uiModelCameraSuggestGoOn) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read uiModel.cameraSuggestGoOn ? View.VISIBLE : View.GONE
                    uiModelCameraSuggestGoOnViewVISIBLEViewGONE = ((uiModelCameraSuggestGoOn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read uiModel.cameraSuggestGoOn ? View.GONE : View.VISIBLE
                    uiModelCameraSuggestGoOnViewGONEViewVISIBLE = ((uiModelCameraSuggestGoOn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The two views always receive opposite visibilities, so exactly one of them is VISIBLE
        // and the other is GONE.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView3.setVisibility(uiModelCameraSuggestGoOnViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(uiModelCameraSuggestGoOnViewVISIBLEViewGONE);
        }
        // Only a full invalidate sets 0x20, so the listeners are set once per invalidateAll.
        // Swapping the handler needs no re-attach because each click reads mHandler.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView4.setOnClickListener(mCallback8);
            this.mboundView6.setOnClickListener(mCallback9);
            this.mboundView7.setOnClickListener(mCallback10);
        }
        // Triggered by 0x2, 0x10 or 0x20, meaning an icon change, a new model, or a full rebind.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scannerIcon, uiModelScannerIconGet);
        }
        // Triggered by 0x1, 0x10 or 0x20. The text may be null when the model or its observable is
        // absent.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scannerText, uiModelScannerTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the sourceId supplied when each OnClickListener was built in the
        // constructor. Any id outside 1 to 3 falls through with no action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment.Handler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                // A click made while no handler is set does nothing.
                if (handlerJavaLangObjectNull) {



                    handler.clickContinue();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment.Handler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.clickUpload();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.ralvivel.consumer.postalslip.scanner.PostalSlipScannerFragment.Handler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.skip();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): uiModel.scannerText
        flag 1 (0x2L): uiModel.scannerIcon
        flag 2 (0x4L): uiModel.cameraSuggestGoOn
        flag 3 (0x8L): handler
        flag 4 (0x10L): uiModel
        flag 5 (0x20L): null
        flag 6 (0x40L): uiModel.cameraSuggestGoOn ? View.VISIBLE : View.GONE
        flag 7 (0x80L): uiModel.cameraSuggestGoOn ? View.VISIBLE : View.GONE
        flag 8 (0x100L): uiModel.cameraSuggestGoOn ? View.GONE : View.VISIBLE
        flag 9 (0x200L): uiModel.cameraSuggestGoOn ? View.GONE : View.VISIBLE
    flag mapping end*/
}
