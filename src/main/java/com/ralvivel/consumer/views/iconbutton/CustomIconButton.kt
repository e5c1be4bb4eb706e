/*
 * Image button that can be checked: it exposes enabled and checked as drawable states and tells a
 * single listener when the checked state changes. The constructor reads a size type, clickability,
 * enabled and checked flags and a transparent-background flag from XML attributes. Subclasses call
 * initStyle to tint the icon and background from color resources. setChecked stores the state,
 * refreshes the drawable state so that onCreateDrawableState merges it in, and then notifies the
 * listener, guarding against re-entrant calls.
 */
package com.ralvivel.consumer.views.iconbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.views.R

open class CustomIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageButton(
    context,
    attrs,
    defStyle
), Checkable {

    /**
     * Loads both colors as color state lists, so a selector resource can change the tint by state.
     * Subclasses call this from their init blocks.
     */
    fun initStyle(style: CustomIconButtonStyle) {
        this.style = style
        imageTintList = ContextCompat.getColorStateList(context, style.iconColorRes)
        backgroundTintList = ContextCompat.getColorStateList(context, style.backgroundColorRes)
    }

    /**
     * Holds the last style passed to initStyle.
     */
    private var style: CustomIconButtonStyle? = null
    /**
     * Listener interface for OnCheckedChange events
     */
    interface OnCheckedChangeListener {
        /**
         * Invoked when the check state has changed
         *
         * @param isChecked Whether or not the buttons are checked
         */
        fun onCheckedChange(isChecked: Boolean)
    }

    /**
     * True while the listener runs, which stops setChecked from sending nested notifications.
     */
    private var broadcasting = false
    fun setOnCheckedChangeListener(onCheckedChange: OnCheckedChangeListener? = null) {
        // Only one listener is held: a new one replaces the old, and null removes it.
        this.onCheckedChangeListener = onCheckedChange
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private companion object {
        private val ENABLED_STATE_SET = intArrayOf(
            android.R.attr.state_enabled
        )
        private val CHECKED_STATE_SET = intArrayOf(
            android.R.attr.state_checked
        )
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves two extra slots for the enabled and checked states merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (isEnabled) {
            mergeDrawableStates(drawableState, ENABLED_STATE_SET)
        }
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    /**
     * <p>Changes the checked state of this button.</p>
     *
     * @param checked `true` to check the button, `false` to
     * uncheck it
     */
    override fun setChecked(checked: Boolean) {
        // A disabled button ignores the call, and an unchanged value does nothing, so the listener
        // hears only real changes. A setChecked call made from inside the listener still updates
        // the state and drawables but is not reported again.
        if (isEnabled && this.checked != checked) {
            this.checked = checked
            refreshDrawableState()

            // Avoid infinite recursions if setChecked() is called from a listener
            if (broadcasting) {
                return
            }
            broadcasting = true
            onCheckedChangeListener?.onCheckedChange(this.checked)
            broadcasting = false
        }
    }

    /**
     * @return The current checked state of the buttons.
     */
    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        // Goes through setChecked, so toggling a disabled button has no effect.
        isChecked = !isChecked
    }

    /**
     * Declared above the init block, so it is initialized before init assigns isChecked.
     */
    private var checked = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CustomButton, 0, 0).apply {
            try {
                // Button type: 1 standard, 2 medium, 3 small
                val buttonType = getInteger(R.styleable.CustomButton_buttonType, 1)
                // Any unknown type falls back to the standard size.
                val padding = when (buttonType) {
                    2 -> resources.getDimensionPixelOffset(com.ralvivel.consumer.resources.R.dimen.icon_button_medium)
                    3 -> resources.getDimensionPixelOffset(com.ralvivel.consumer.resources.R.dimen.icon_button_small)
                    else -> resources.getDimensionPixelOffset(com.ralvivel.consumer.resources.R.dimen.icon_button_standard)
                }
                val backgroundRes = when (buttonType) {
                    2 -> R.drawable.bg_icon_button_medium
                    3 -> R.drawable.bg_icon_button_small
                    else -> R.drawable.bg_icon_button_standard
                }
                // The chosen dimension is used as both width and height, which makes the button
                // square.
                layoutParams = LinearLayout.LayoutParams(padding, padding)
                setBackgroundResource(backgroundRes)
                isClickable = getBoolean(R.styleable.CustomButton_buttonClickable, true)
                // Enabled is applied before checked because setChecked ignores disabled buttons,
                // so a disabled button never starts checked from the attribute.
                isEnabled = getBoolean(R.styleable.CustomButton_buttonEnabled, true)
                isChecked = getBoolean(R.styleable.CustomButton_buttonChecked, false)
                val isTransparent = getBoolean(R.styleable.CustomButton_transparentBackground, false)
                // Clearing the background here also removes the size-specific drawable set just
                // above.
                if (isTransparent) {
                    background = null
                }
            } finally {
                recycle()
            }
        }
    }
}
