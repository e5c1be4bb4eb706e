/*
 * A LinearLayout row that inflates its gift-selector layout into itself and exposes title,
 * description, notification count and image, each written straight into the bound views. The title
 * and description getters read from the text views, so their backing fields are written but never
 * read.
 */
package com.ralvivel.consumer.contacts.giftselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ralvivel.consumer.contacts.databinding.ItemGiftSelectorBinding

class GiftSelectorItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout.
     */
    private val binding: ItemGiftSelectorBinding = ItemGiftSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Full width and wrap-content height; a parent that assigns its own layout params replaces
        // these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    var title: CharSequence = ""
        get() = binding.giftTitle.text
        set(value) {
            field = value
            binding.giftTitle.text = field
        }
    var description: CharSequence = ""
        get() = binding.giftDescription.text
        set(value) {
            field = value
            binding.giftDescription.text = field
        }

    var notifications: Int = 0
        set(value) {
            field = value
            binding.giftNotification.text = field.toString()
            // Zero or negative counts hide the badge: 3 shows "3", while 0 sets the text to "0"
            // but hides it.
            binding.giftNotification.isVisible = field > 0
        }

    fun setImage(resId: Int) {
        binding.giftImage.setImageResource(resId)
    }
}
