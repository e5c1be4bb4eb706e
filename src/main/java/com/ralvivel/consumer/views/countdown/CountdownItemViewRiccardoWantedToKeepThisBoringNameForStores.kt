/*
 * A countdown cell: it holds two one-character digit views over tinted backgrounds, plus a label.
 * Setting digitsText spreads a string across the two digit views. Reading it joins what they show,
 * so digitsValue parses the displayed digits.
 */
package com.ralvivel.consumer.views.countdown

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.ViewCountdownItemThatOneRiccardoLikedForStoresBinding

class CountdownItemViewRiccardoWantedToKeepThisBoringNameForStores @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

  private val binding = ViewCountdownItemThatOneRiccardoLikedForStoresBinding.inflate(
      LayoutInflater.from(context), this, true
  )

  /**
   * The backing field keeps only the last value set; the getter reads the two views.
   */
  var digitsText: String = "00"
    get() = "${binding.tvDigit1.text}${binding.tvDigit2.text}"
    set(value) {
      field = value
      // Only the first two characters are used, and a missing one becomes "0": "7" shows as 7 and
      // 0, and "123" shows as 1 and 2.
      binding.tvDigit1.text = value.getOrNull(0)?.toString() ?: "0"
      binding.tvDigit2.text = value.getOrNull(1)?.toString() ?: "0"
    }

  /**
   * Parses the displayed pair, for example "05" gives 5; a non-numeric pair gives 0.
   */
  val digitsValue: Int
    get() = digitsText.toIntOrNull() ?: 0

  var labelText: CharSequence = ""
    get() = binding.tvLabel.text
    set(value) {
      field = value
      binding.tvLabel.text = value
    }

  /**
   * Applies fixed colors from resources, with no way to switch back.
   */
  fun invertColors() {
    val bgActionPrimary: ColorStateList? = ContextCompat.getColorStateList(context, R.color.bg_action_primary)
    val txtActionPrimary: Int = ContextCompat.getColor(context, R.color.txt_action_primary)
    val txtParagraphColor: Int = ContextCompat.getColor(context, R.color.txt_copy_paragraph)

    binding.bgDigit1.backgroundTintList = bgActionPrimary
    binding.tvDigit1.setTextColor(txtActionPrimary)

    binding.bgDigit2.backgroundTintList = bgActionPrimary
    binding.tvDigit2.setTextColor(txtActionPrimary)

    binding.tvLabel.setTextColor(txtParagraphColor)
  }
}
