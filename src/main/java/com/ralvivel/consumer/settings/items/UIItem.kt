/*
 * A settings row view that inflates SettingsItemBinding into itself and configures it once, in
 * init, from its XML attributes: texts, review styling, icon, copy button, switch padding, divider
 * and arrow. After construction, the public setters change the loader, texts, copy button, divider
 * and switch directly on the binding, so they can override what the attributes set up.
 */
package com.ralvivel.consumer.settings.items

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.settings.R
import com.ralvivel.consumer.settings.databinding.SettingsItemBinding

internal class UIItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = SettingsItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The layout params set here take full width and wrap height, before any parent applies
        // its own params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.UIItem)

        try {
            val primaryText = styledAttributes.getText(R.styleable.UIItem_primaryText)
            val secondaryText = styledAttributes.getText(R.styleable.UIItem_secondaryText)
            val copyText = styledAttributes.getBoolean(R.styleable.UIItem_hasCopy, false)
            val isCopyVisible = styledAttributes.getBoolean(R.styleable.UIItem_isCopyVisible, true)
            val reviewText = styledAttributes.getBoolean(R.styleable.UIItem_hasReview, false)

            binding.tvPrimary.text = primaryText
            binding.tvSecondary.text = secondaryText

            // With hasReview, the secondaryText attribute is overwritten by a fixed string in the
            // primary color.
            if (reviewText) {
                binding.tvSecondary.text = "\u2605 \u2605 \u2605 \u2605 \u2605"
                binding.tvSecondary.setTextColor(
                    ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.primary)
                )
            }

            // The secondary text shows only if hasSecondaryText is true and the final text is
            // non-empty, so a review row still needs hasSecondaryText to show.
            binding.tvSecondary.isVisible =
                styledAttributes.getBoolean(
                    R.styleable.UIItem_hasSecondaryText,
                    false
                ) && !binding.tvSecondary.text.isNullOrEmpty()

            binding.clImage.isVisible = styledAttributes.getBoolean(R.styleable.UIItem_hasIcon, false)
            binding.ivImage.setImageDrawable(styledAttributes.getDrawable(R.styleable.UIItem_setIcon))

            // isCopyVisible defaults to true, so hasCopy alone is enough to show the copy button.
            binding.genericCopy.isVisible = isCopyVisible && copyText

            // A switch row swaps the body's end padding for spacing_2 and keeps the other three
            // sides.
            if (styledAttributes.getBoolean(R.styleable.UIItem_hasSwitch, false)) {
                val paddingEnd = styledAttributes.resources
                    .getDimensionPixelOffset(com.ralvivel.consumer.resources.R.dimen.spacing_2)

                binding.body.setPadding(
                    binding.body.paddingLeft, binding.body.paddingTop, paddingEnd,
                    binding.body.paddingBottom
                )
                binding.smSwitch.setVisible()
            }

            binding.divider.isVisible =
                styledAttributes.getBoolean(R.styleable.UIItem_hasDivider, false)

            binding.ivArrow.isGone = !styledAttributes.getBoolean(R.styleable.UIItem_hasArrow, false)
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading an
            // attribute throws.
            styledAttributes.recycle()
        }
    }

    fun hasDivider(hasDivider: Boolean = true) {
        binding.divider.show(hasDivider)
    }

    fun showLoader(show: Boolean) {
        binding.loader.show(show)
    }

    /**
     * This sets visibility directly and ignores the hasCopy and isCopyVisible attributes.
     */
    fun setCopyButtonVisible(visible: Boolean) {
        binding.genericCopy.isVisible = visible
    }

    /**
     * The view is hidden for null or empty text, so passing "" removes the row's primary line.
     */
    fun setPrimaryText(text: String?) {
        binding.tvPrimary.text = text
        binding.tvPrimary.isGone = text.isNullOrEmpty()
    }

    /**
     * Caps the secondary text at four lines with a trailing ellipsis; no method here undoes this.
     */
    fun setSecondaryTextMaxLines(){
        binding.tvSecondary.maxLines = 4
        binding.tvSecondary.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * The hasSecondaryText attribute is ignored here: any non-empty text makes the secondary line
     * visible.
     */
    fun setSecondaryText(text: String?) {
        binding.tvSecondary.text = text
        binding.tvSecondary.isGone = text.isNullOrEmpty()
    }

    fun setSwitchChecked(checked: Boolean) {
        binding.smSwitch.isChecked = checked
    }
}
