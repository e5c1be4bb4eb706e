/*
 * Binds the country item's two variables to its four views: a root LinearLayout, the flag image
 * and two text views. Setters record a dirty bit and request a rebind. executeBindings later reads
 * and clears the bits and updates only the views that depend on what changed. isHint hides the
 * flag and the code text and blanks the flag address, while country drives the name text, the code
 * text and the flag address.
 */
package com.ralvivel.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvivel.consumer.views.R;

public class ItemCountryBindingImpl extends ItemCountryBinding {

    /**
     * Both are null because the layout has no included layouts and no extra id'd views;
     * mapBindings finds the bound views by their tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans for 4 tagged views; the constructor reads index 0 as the root, 1 as
        // the flag, and 2 and 3 as the name and code texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags mapBindings used to locate each view, then setRootTag marks the root as
        // owned by this binding.
        this.countryFlag.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write every view from the current variable values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means all; every mask tested in executeBindings includes it (0x5, 0x6,
                // 0x7), so every block runs on the next pass.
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

    /**
     * Ids 1 and 4 match those passed to notifyPropertyChanged; other ids return false. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setCountry((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setIsHint((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only records bit 0x1 and schedules a pass, so several setter calls before the frame are
     * coalesced into one executeBindings.
     */
    public void setCountry(@Nullable java.lang.String Country) {
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2; the name text depends only on country, so it is not rewritten when just this
     * changes.
     */
    public void setIsHint(@Nullable java.lang.Boolean IsHint) {
        this.mIsHint = IsHint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String country = mCountry;
        java.lang.Boolean isHint = mIsHint;
        java.lang.String countryName = null;
        java.lang.String countryFlagUrl = null;
        java.lang.String isHintEmptyCountryFlagUrl = null;
        boolean isHintUnboxed = false;
        boolean isHintBooleanFalse = false;
        int isHintVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // read countryName(country)
            countryName = com.ralvivel.consumer.extensions.StringExtensionsKt.countryName(country);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // read safeUnbox(isHint)
            isHintUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isHint);
            if((dirtyFlags & 0x6L) != 0) {
                if(isHintUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            if((dirtyFlags & 0x6L) != 0) {
                // read isHint ? View.GONE : View.VISIBLE
                isHintVisibility = ((isHintUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // read !isHint
                isHintBooleanFalse = !isHintUnboxed;
            // Bit 0x40 marks a non-hint row, the only case that needs a flag address, so the
            // string is built just then.
            if((dirtyFlags & 0x7L) != 0) {
                if(isHintBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Built from the raw code; a null country is concatenated as the text null.
        if ((dirtyFlags & 0x40L) != 0) {
            // flag image address for the country code
            countryFlagUrl = "https://flags.example/images/flags/" + country + ".png";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read isHint ? "" : flag url
            isHintEmptyCountryFlagUrl = ((isHintBooleanFalse) ? (countryFlagUrl) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.countryFlag.setVisibility(isHintVisibility);
            this.mboundView3.setVisibility(isHintVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The placeholder drawable comes from the consumer views module's R, imported above,
            // and is resolved again on each pass.
            com.ralvivel.consumer.legacy.BindingAdapterUtilsKt.setImageUrl(this.countryFlag, isHintEmptyCountryFlagUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(countryFlag.getContext(), R.drawable.ic_placeholder_flag), false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // mboundView2 shows the name derived by countryName, and mboundView3 shows the raw
            // country code.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, countryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, country);
        }
    }
    /**
     * The initializer sets every bit, but the constructor's invalidateAll runs afterwards and
     * narrows the value to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
