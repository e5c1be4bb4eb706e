/*
 * A countdown cell for invites: two one-character digit views over tinted backgrounds, plus a
 * label. Writing digitsText splits a string across the digit views, and reading it joins the
 * displayed characters back together.
 */
package com.ralvivel.consumer.views.countdown

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.ViewItsTheFinalCountdownItemForInvitesBinding

class ItsTheFinalCountdownItemViewForInvites @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

  private val binding = ViewItsTheFinalCountdownItemForInvitesBinding.inflate(
      LayoutInflater.from(context), this, true
  )

  /**
   * The backing field stores the last value set, but the getter rebuilds it from the views.
   */
  var digitsText: String = "00"
    get() = "${binding.tvDigit1.text}${binding.tvDigit2.text}"
    set(value) {
      field = value
      // Only the first two characters are shown; "4" displays as 4 and 0.
      binding.tvDigit1.text = value.getOrNull(0)?.toString() ?: "0"
      binding.tvDigit2.text = value.getOrNull(1)?.toString() ?: "0"
    }

  /**
   * Falls back to 0 when the displayed pair is not numeric.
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
   * Switches to fixed resource colors for the backgrounds, digits and label; nothing here switches
   * back.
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
