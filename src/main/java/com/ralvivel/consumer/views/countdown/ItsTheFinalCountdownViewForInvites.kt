/*
 * Shows a countdown as two-digit days, hours, minutes and seconds items, driven by an Android
 * CountDownTimer. The constructor reads the initial digits, a color inversion flag and a scale
 * factor from XML attributes, and sets the labels from string resources. Callers must call
 * setupTimer first and then startTimer. setupTimer chooses whether days or seconds are shown and
 * replaces any earlier timer. Each tick passes the remaining milliseconds to updateCountDown
 * before the caller's own callback runs, and areDaysVisible decides whether whole days are counted
 * into the hours.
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
import com.ralvivel.consumer.views.databinding.ViewItsTheFinalCountdownForInvitesBinding
import java.util.concurrent.TimeUnit

class ItsTheFinalCountdownViewForInvites @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with this view as the parent and attached, so the binding's items become children
     * of this layout.
     */
    private val binding = ViewItsTheFinalCountdownForInvitesBinding.inflate(LayoutInflater.from(context), this, true)

    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by setupTimer. While it is false, updateCountDown folds whole days into the hours value.
     */
    private var areDaysVisible = false
    /**
     * Read from the sizeMultiplier attribute and applied to both scale axes; a value of 1 leaves
     * the size unchanged.
     */
    private var sizeMultiplier: Float = 1f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountdownView)
        try {
            // Any digits attribute that is missing falls back to "00".
            binding.days.digitsText = typedArray.getString(R.styleable.CountdownView_days) ?: "00"
            binding.hours.digitsText = typedArray.getString(R.styleable.CountdownView_hours) ?: "00"
            binding.minutes.digitsText = typedArray.getString(R.styleable.CountdownView_minutes) ?: "00"
            binding.seconds.digitsText = typedArray.getString(R.styleable.CountdownView_seconds) ?: "00"
            // The starting layout depends only on the days attribute: a value above zero shows
            // days, and otherwise seconds are shown.
            if (binding.days.digitsValue > 0) showDays() else showSeconds()
            if (typedArray.getBoolean(R.styleable.CountdownView_reverseColors, false)) {
                invertColors()
            }
            sizeMultiplier = typedArray.getFloat(R.styleable.CountdownView_sizeMultiplier, 1f)
        } finally {
            // Recycled in finally, so the typed array is returned even if reading an attribute
            // throws.
            typedArray.recycle()
        }

        binding.days.labelText = context.getString(com.ralvivel.consumer.resources.R.string.generic_key_days)
        binding.hours.labelText = context.getString(com.ralvivel.consumer.resources.R.string.generic_key_hours)
        binding.minutes.labelText = context.getString(com.ralvivel.consumer.resources.R.string.generic_key_minutes)
        binding.seconds.labelText = context.getString(com.ralvivel.consumer.resources.R.string.generic_key_seconds)
        // Applied after the try block, so the scale uses the value read from the attributes.
        scaleX = sizeMultiplier
        scaleY = sizeMultiplier
    }

    /**
     * Days and seconds are never visible together. Each separator is toggled along with the item
     * it accompanies, and the hours and minutes items are left as they are.
     */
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

    /**
     * The digit items invert themselves. The separators are plain text views and only receive the
     * paragraph text color.
     */
    private fun invertColors() {
        val textColor = ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.txt_copy_paragraph)
        binding.days.invertColors()
        binding.hours.invertColors()
        binding.minutes.invertColors()
        binding.seconds.invertColors()
        binding.tvDots1.setTextColor(textColor)
        binding.tvDots2.setTextColor(textColor)
        binding.tvDots3.setTextColor(textColor)
    }

    fun setupTimer(endTime: Long, interval: Long = 200L, onTick: ((Long) -> Unit)? = null, onFinish: (() -> Unit)? = null) {
        // TimeUnit conversion truncates, so days show only from 172,800,000 ms, which is two full
        // days. For example, 47 hours 59 minutes converts to 1 day, so seconds are shown and the
        // hours can reach 47.
        areDaysVisible = TimeUnit.DAYS.convert(endTime, TimeUnit.MILLISECONDS) >= 2
        if (areDaysVisible) showDays() else showSeconds()
        // The running timer is cancelled before its reference is replaced, so the old timer stops
        // writing to these digits.
        countDownTimer?.cancel()
        // The timer is only built here and nothing ticks until startTimer is called. The interval
        // defaults to 200 ms, so the digits refresh several times per second.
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
     * Returns "0" below 10, and otherwise the leading character of the decimal string; for
     * example, 42 gives "4".
     */
    private fun firstDigit(n: Long): String {
        return if (n >= 10) {
            n.toString().substring(0, 1)
        } else {
            "0"
        }
    }

    /**
     * Gives the ones digit; for example, 42 gives "2".
     */
    private fun lastDigit(n: Long): String {
        return (n % 10).toString()
    }

    /**
     * Splits the remaining milliseconds by successive division and remainder. For example,
     * 90,061,000 ms is 1 day with 3,661,000 ms left, which gives 1 hour; the remaining 61,000 ms
     * gives 1 minute and 1 second. With days hidden the hours become 25, so the digits read 01,
     * 25, 01, 01.
     */
    internal fun updateCountDown(time: Long) {
        // Here seconds is a count per minute, while minutes, hours and days hold the length of
        // that unit in milliseconds.
        val seconds = 60L
        val mils = 1000L
        val minutes = seconds * mils
        val hours = seconds * minutes
        val days = 24L * hours

        val localDays = time / days
        val daysMils = time % days

        // While the days item is hidden, the hours include the whole days
        var localHours = daysMils / hours
        if (!areDaysVisible) {
            localHours += localDays * 24
        }

        val hoursMils = daysMils % hours
        val localMinutes = hoursMils / minutes
        val minutesMils = hoursMils % minutes
        val localSeconds = minutesMils % minutes / mils

        // Values up to 9 get a leading zero. Larger values are rebuilt from their first and last
        // digits, which reproduces any number from 10 to 99.
        if (localDays > 9L) {
            binding.days.digitsText = "${firstDigit(localDays)}${lastDigit(localDays)}"
        } else {
            binding.days.digitsText = "0$localDays"
        }

        if (localHours > 9L) {
            binding.hours.digitsText = "${firstDigit(localHours)}${lastDigit(localHours)}"
        } else {
            binding.hours.digitsText = "0$localHours"
        }

        if (localMinutes > 9L) {
            binding.minutes.digitsText = "${firstDigit(localMinutes)}${lastDigit(localMinutes)}"
        } else {
            binding.minutes.digitsText = "0$localMinutes"
        }

        if (localSeconds > 9L) {
            binding.seconds.digitsText = "${firstDigit(localSeconds)}${lastDigit(localSeconds)}"
        } else {
            binding.seconds.digitsText = "0$localSeconds"
        }
    }
}
