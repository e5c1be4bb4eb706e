/*
 * Base text view for tags. init fixes a centred one-line layout, padding and an end margin, and
 * subclasses then call the protected setters for background tint, end icon and text. Each setter
 * replaces what it sets, so calling one again restyles the same view.
 */
package com.ralvivel.consumer.views.tag

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.ralvivel.consumer.resources.R

open class StandardTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        gravity = Gravity.CENTER
        maxLines = 1
        // Up to 20 ems on one line; longer text is cut in the middle with an ellipsis.
        maxEms = 20
        ellipsize = TextUtils.TruncateAt.MIDDLE
        val paddingLeft = resources.getDimensionPixelSize(com.ralvivel.consumer.resources.R.dimen.spacing_1_5)
        val paddingRight = resources.getDimensionPixelSize(R.dimen.spacing_1)
        val paddingVertical = resources.getDimensionPixelSize(com.ralvivel.consumer.resources.R.dimen.spacing_0_5)
        // Runs after the superclass constructor, so it overrides any padding given in XML.
        setPadding(paddingLeft, paddingVertical, paddingRight, paddingVertical)

        val marginEnd = resources.getDimensionPixelSize(com.ralvivel.consumer.resources.R.dimen.spacing_1)
        // When no MarginLayoutParams are attached yet, wrap-content ones are made; params set on
        // the view later replace these, margin included.
        val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.marginEnd = marginEnd
        this.layoutParams = layoutParams
    }

    protected fun setTagBackgroundColor(@ColorRes colorRes: Int) {
        val colorState = ContextCompat.getColorStateList(context, colorRes)
        // The drawable is reloaded on each call and then tinted, so one drawable serves every
        // colour.
        background = ContextCompat.getDrawable(context, R.drawable.bg_action_tertiary_radius_full)
        backgroundTintList = colorState
    }

    protected fun setTagIcon(@DrawableRes iconRes: Int, @ColorRes iconColorRes: Int) {
        val icon = ContextCompat.getDrawable(context, iconRes)
        val iconTint = ContextCompat.getColorStateList(context, iconColorRes)
        val drawablePadding = resources.getDimensionPixelOffset(com.ralvivel.consumer.resources.R.dimen.spacing_1)
        // The end slot is right in left-to-right layouts and left in right-to-left ones; the icon
        // keeps its intrinsic size.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
        compoundDrawablePadding = drawablePadding
        TextViewCompat.setCompoundDrawableTintList(this, iconTint)
    }

    protected fun setTagText(text: String, @ColorRes textColorRes: Int) {
        val textColor = ContextCompat.getColorStateList(context, textColorRes)
        // Comes before setTextColor because a text appearance can carry its own colour, which the
        // next call overrides.
        setTextAppearance(com.ralvivel.consumer.resources.R.style.TextAppearance_App_Label_SemiBold_LG)
        setTextColor(textColor)
        setIncludeFontPadding(false)
        setText(text)
    }
}
