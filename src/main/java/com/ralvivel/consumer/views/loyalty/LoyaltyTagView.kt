/*
 * Builds a pill-shaped loyalty tag entirely in its constructor. The styled attribute picks the
 * icon side once, and then padding, background, text style and the thunder icon are applied.
 * Background, text and icon each take a colour state list, so changes in the view's state recolour
 * them without new drawables. The orientation is read only during construction, so later attribute
 * changes have no effect on an existing view.
 */
package com.ralvivel.consumer.views.loyalty

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ralvivel.consumer.views.R
import com.ralvivel.consumer.resources.R as ResourcesR

/**
 * LoyaltyTagView is a custom TextView shown as a rounded tag with a thunder icon placed before
 * or after the text, depending on the `iconOrientation` attribute (after the text by default).
 * Background, text and icon colors follow the loyalty multiplier selectors.
 */
class LoyaltyTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {

    private var iconOrientation = IconOrientation.RIGHT

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LoyaltyTagView, defStyle, 0).apply {
            try {
                // An unknown stored integer, such as 2, makes fromValue return null, so the elvis
                // falls back to RIGHT, the same as the default.
                iconOrientation = IconOrientation.fromValue(getInt(R.styleable.LoyaltyTagView_iconOrientation, IconOrientation.RIGHT.value)) ?: IconOrientation.RIGHT
            } finally {
                // Recycling sits in finally so the TypedArray is returned even if reading the
                // attribute throws.
                recycle()
            }
        }

        gravity = Gravity.CENTER

        val paddingHorizontal = resources.getDimensionPixelSize(ResourcesR.dimen.spacing_2)
        val paddingVertical = resources.getDimensionPixelSize(ResourcesR.dimen.spacing_1)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)


        val backgroundTint = ContextCompat.getColorStateList(
            context,
            ResourcesR.color.bg_loyalty_multiplier_selector
        )
        val shapeDrawable = ContextCompat.getDrawable(
            context,
            ResourcesR.drawable.bg_action_tertiary_radius_full
        )
        background = shapeDrawable
        // The selector tints the single shared shape per view state, so no per-colour background
        // drawable is needed.
        backgroundTintList = backgroundTint

        val textColor = ContextCompat.getColorStateList(
            context,
            ResourcesR.color.txt_loyalty_multiplier_selector
        )
        // A text appearance can carry its own text colour, so setTextColor must come after it or
        // the selector would be overwritten.
        setTextAppearance(ResourcesR.style.TextAppearance_App_Display_Payment_ExtraBold_SM)
        setTextColor(textColor)

        // With font padding off, the vertical spacing comes only from the padding set above, which
        // keeps the pill compact.
        includeFontPadding = false

        val icon = ContextCompat.getDrawable(context, ResourcesR.drawable.ic_loyalty_thunder_12)
        val iconTint = ContextCompat.getColorStateList(
            context,
            ResourcesR.color.icn_loyalty_multiplier_selector
        )
        val iconTextPadding = resources.getDimensionPixelOffset(ResourcesR.dimen.spacing_1)
        // These are relative slots: LEFT puts the icon at start and RIGHT puts it at end, so in
        // right-to-left layouts the sides swap on screen.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (iconOrientation == IconOrientation.LEFT) icon else null,
            null,
            if (iconOrientation == IconOrientation.RIGHT) icon else null,
            null
        )
        compoundDrawablePadding = iconTextPadding
        // The tint applies to whichever compound drawable was placed above.
        TextViewCompat.setCompoundDrawableTintList(this, iconTint)
    }
}
