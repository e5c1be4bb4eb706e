/*
 * A countdown view built from four digit cells (days, hours, minutes, seconds) with dot separators
 * between them. XML attributes set the starting digits and the colors. setupTimer then builds a
 * CountDownTimer, and each tick turns the remaining milliseconds into two-digit fields. startTimer
 * and cancelTimer do nothing until setupTimer has run. Either the days cell or the seconds cell is
 * shown, each with its separator, never both.
 */
package com.ralvivel.consumer.views.countdown

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.views.R
import com.ralvivel.consumer.views.databinding.ViewCountdownThatOneRiccardoLikedForStoresBinding

import java.util.concurrent.TimeUnit

class CountdownViewRiccardoWantedToKeepThisBoringNameForStores @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

  private val binding = ViewCountdownThatOneRiccardoLikedForStoresBinding.inflate(
      LayoutInflater.from(context), this, true
  )

  private var countDownTimer: CountDownTimer? = null
  /**
   * Set by setupTimer; updateCountDown reads it to decide whether whole days are added to the
   * hours.
   */
  private var areDaysVisible: Boolean = false
  private var sizeMultiplier: Float = 1f

  init {
    context.obtainStyledAttributes(attrs, R.styleable.CountdownView).run {
      try {
        binding.days.digitsText = getString(R.styleable.CountdownView_days) ?: "00"
        binding.hours.digitsText = getString(R.styleable.CountdownView_hours) ?: "00"
        binding.minutes.digitsText = getString(R.styleable.CountdownView_minutes) ?: "00"
        binding.seconds.digitsText = getString(R.styleable.CountdownView_seconds) ?: "00"

        // A days attribute of "01" shows days and hides seconds; "00" or a missing attribute shows
        // seconds instead.
        if (binding.days.digitsValue > 0) showDays() else showSeconds()
        if (getBoolean(R.styleable.CountdownView_reverseColors, false)) invertColors()
        sizeMultiplier = getFloat(R.styleable.CountdownView_sizeMultiplier, 1f)
      } finally {
        // Recycling in finally returns the TypedArray even if reading an attribute throws.
        recycle()
      }
    }
    // Labels come from string resources and are set after the attributes are read, whatever the
    // XML holds.
    binding.days.labelText = context.getString(com.ralvivel.consumer.resources.R.string.generic_key_days)
    binding.hours.labelText = context.getString(com.ralvivel.consumer.resources.R.string.generic_key_hours)
    binding.minutes.labelText = context.getString(com.ralvivel.consumer.resources.R.string.generic_key_minutes)
    binding.seconds.labelText = context.getString(com.ralvivel.consumer.resources.R.string.generic_key_seconds)
  }

  private fun showDays() {
    binding.days.setVisible()
    binding.tvDots1.setVisible()
    binding.seconds.setGone()
    binding.tvDots3.setGone()
  }

  private fun showSeconds() {
    binding.days.setGone()
    binding.tvDots1.setGone()
    binding.seconds.setVisible()
    binding.tvDots3.setVisible()
  }

  private fun invertColors() {
    val txtParagraphColor: Int = ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.txt_copy_paragraph)

    binding.days.invertColors()
    binding.hours.invertColors()
    binding.minutes.invertColors()
    binding.seconds.invertColors()

    binding.tvDots1.setTextColor(txtParagraphColor)
    binding.tvDots2.setTextColor(txtParagraphColor)
    binding.tvDots3.setTextColor(txtParagraphColor)
  }

  fun setupTimer(
      endTime: Long,
      interval: Long = 200,
      onTick: ((tick: Long) -> Unit)? = null,
      onFinish: (() -> Unit)? = null
  ) {
    // endTime is used as a duration in milliseconds. The conversion truncates, so 172_800_000 ms
    // (2 days) shows days, while 1.9 days becomes 1 and shows seconds.
    areDaysVisible = TimeUnit.DAYS.convert(
        endTime,
        TimeUnit.MILLISECONDS
    ) >= 2
    if (areDaysVisible) showDays() else showSeconds()
    // Cancelling first keeps a replaced timer from ticking on; the new timer does not run until
    // startTimer is called.
    countDownTimer?.cancel()
    countDownTimer = object : CountDownTimer(endTime, interval) {
      override fun onTick(millisUntilFinished: Long) {
        updateCountDown(millisUntilFinished)
        onTick?.invoke(millisUntilFinished)
      }

      override fun onFinish() {
        onFinish?.invoke()
      }
    }
  }

  fun startTimer() {
    countDownTimer?.start()
  }

  fun cancelTimer() {
    countDownTimer?.cancel()
  }

  /**
   * Returns the leading decimal character, so for 123 it gives "1", and paired with lastDigit the
   * field reads "13".
   */
  private fun firstDigit(n: Long): String {
    return if (n >= 10) {
      n.toString().substring(0, 1)
    } else "0"
  }

  private fun lastDigit(n: Long): String {
    return (n % 10).toString()
  }

  private fun updateCountDown(time: Long) {
    // Example with days hidden: 90_061_000 ms gives days 1, hours 1 + 24 = 25, minutes 1, seconds
    // 1, shown as 01, 25, 01, 01.
    val days = time / (1_000 * 60 * 60 * 24)
    // When days are hidden, whole days are folded into the hours
    val hours = time % (1_000 * 60 * 60 * 24) / (1_000 * 60 * 60) + if (areDaysVisible) 0 else 24 * days
    val minutes = time % (1_000 * 60 * 60) / (1_000 * 60)
    val seconds = time % (1_000 * 60) / 1_000

    // Values above 9 are built from their first and last digits, and smaller ones are zero-padded;
    // days are written even when their cell is hidden.
    if (days > 9) {
      binding.days.digitsText = firstDigit(days) + lastDigit(days)
    } else {
      binding.days.digitsText = "0$days"
    }

    if (hours > 9) {
      binding.hours.digitsText = firstDigit(hours) + lastDigit(hours)
    } else {
      binding.hours.digitsText = "0$hours"
    }

    if (minutes > 9) {
      binding.minutes.digitsText = firstDigit(minutes) + lastDigit(minutes)
    } else {
      binding.minutes.digitsText = "0$minutes"
    }

    if (seconds > 9) {
      binding.seconds.digitsText = firstDigit(seconds) + lastDigit(seconds)
    } else {
      binding.seconds.digitsText = "0$seconds"
    }
  }
}
