/*
 * Shows an amount as a row of single-character text views, one boxed view per non-separator
 * character and a narrower view per separator, and animates between amounts. Assigning
 * counterAmount starts a one-second animator whose frames are formatted and passed through
 * setCounterText into counterText, whose observer calls buildLayout. buildLayout reinflates
 * children only when the text length changes or forceUpdate is set, then sizes them from
 * viewMaxWidth and colours each character. onMeasure updates viewMaxWidth when the width is
 * AT_MOST and rebuilds, so sizes follow the space available. Flags read from XML attributes in
 * init select the backgrounds and colours.
 */
package com.ralvivel.consumer.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children

import com.ralvivel.consumer.extensions.darken
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.formatAmount
import com.ralvivel.consumer.extensions.setColorOverlay

import kotlin.properties.Delegates

class CounterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val digitRedColor =
        ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.txt_action_secondary)
    private val digitWhiteColor =
        ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.txt_action_primary)
    private val digitPaddingColor =
        ResourcesCompat.getColor(resources, com.ralvivel.consumer.resources.R.color.grey_3, context.theme)
    private val otherCharColor =
        ResourcesCompat.getColor(resources, com.ralvivel.consumer.resources.R.color.grey_2, context.theme)
    private val separators = listOf(',', '.', ' ', '\u00A0')
    private val charMinWidth = 16f.dp
    private val charMaxWidth = 34f.dp
    private val charMargin = 2f.dp
    /**
     * Stays 0 until onMeasure sees an AT_MOST width, so earlier layouts clamp each character to
     * charMinWidth.
     */
    private var viewMaxWidth: Int = 0

    /**
     * Every assignment rebuilds the layout; null is treated as an empty string, and narrow
     * no-break spaces (U+202F) are removed so they never get a view.
     */
    private var counterText: String? by Delegates.observable<String?>(null) { _, _, new ->
        buildLayout((new ?: "").replace("\u202F", ""))
    }

    private var counterCurrency: String? = null

    /**
     * Text length the current children were inflated for; starting at 0 means an empty text
     * inflates nothing.
     */
    private var lastRender = 0

    private var countAnimator: ValueAnimator? = null

    /**
     * A null amount is ignored and the shown text is kept; otherwise the count runs from the
     * previous amount, or 0, to the new one.
     */
    var counterAmount: Long? by Delegates.observable<Long?>(null) { _, old, new ->
        new?.let {
            val oldValue = old ?: 0
            val counterDiff = it - oldValue
            // Increases speed up toward the end, decreases slow down toward it.
            val interpolator = if (counterDiff > 0) {
                AccelerateInterpolator(4f)
            } else DecelerateInterpolator(4f)

            // Read once per change, so a currency set while an animation runs only applies to the
            // next amount.
            val currency = counterCurrency ?: "EUR"
            // Stops the previous animation from writing text alongside the new one; the new count
            // starts from the previously assigned amount, not the value shown at cancel time.
            countAnimator?.cancel()
            countAnimator = animateFloat(interpolator) { anim ->
                val value =
                    (oldValue.toDouble() + (counterDiff.toDouble() * (anim.animatedValue as Float))).toLong()
                // Inverse colours without a custom colour show only grouped digits with no
                // currency, using the default locale's grouping for %,d.
                val text = if (inverseColor && !hasCustomColor) {
                    String.format("%,d", value)
                } else {
                    // A null result becomes a null counterText, which builds an empty layout.
                    value.formatAmount(
                        iso4217code = currency,
                        alwaysDigit = true
                    )?.replace("\u00A0", "")
                }
                setCounterText(text)
            }.also { it.start() }
        }
    }

    internal var inverseColor = false
    internal var hasCustomColor = false
    private var customColor: Int? = null

    private var forceUpdate = false

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.CounterView
        ).apply {
            try {
                counterText = getString(R.styleable.CounterView_counterText)
                inverseColor = getBoolean(R.styleable.CounterView_reverseColor, false)
                hasCustomColor = getBoolean(R.styleable.CounterView_hasCustomColor, false)
                // getColor returns the 0 default when the attribute is missing, so customColor is
                // never null after init and the ?: fallbacks in buildLayout do not run.
                customColor = getColor(R.styleable.CounterView_customColor, 0)
                // When set, every text change reinflates all children, so backgrounds are rebuilt
                // each frame of an animation.
                forceUpdate = getBoolean(R.styleable.CounterView_forceUpdate, false)
            } finally {
                recycle()
            }
        }
    }

    internal fun setCounterText(text: String?) {
        counterText = text
    }

    fun getCounterCurrency(): String? = counterCurrency

    fun setCounterCurrency(currency: String?) {
        counterCurrency = currency
    }

    /**
     * Relies on there being exactly one child per character of text, which inflateViewsIfNeeded
     * keeps by tracking the length in lastRender.
     */
    internal fun buildLayout(text: String) {
        inflateViewsIfNeeded(text)
        resizeCharViews()

        // Zeros before the first non-zero digit are drawn as padding
        var leadingZeros = true
        children.forEachIndexed { index, child ->
            val currentChar = text[index]

            // Separator colour depends only on hasCustomColor, not on inverseColor.
            if (separators.contains(currentChar)) {
                // Separator char
                with(child as AppCompatTextView) {
                    setText("$currentChar")
                    setTextColor(
                        if (hasCustomColor) digitWhiteColor
                        else digitRedColor
                    )
                }
            } else {
                with(child as AppCompatTextView) {
                    setText("$currentChar")
                    // Non-digit characters such as currency letters do not end the padding; in
                    // "000,120" the first three zeros are padding and '1', '2' and the last '0'
                    // get the digit colour.
                    if (currentChar.isDigit() && currentChar != '0') {
                        leadingZeros = false
                    }
                    val textColor = when {
                        !currentChar.isDigit() -> otherCharColor
                        !leadingZeros -> when {
                            hasCustomColor -> customColor ?: when {
                                inverseColor -> digitWhiteColor
                                else -> digitRedColor
                            }
                            inverseColor -> digitWhiteColor
                            else -> digitRedColor
                        }
                        else -> digitPaddingColor
                    }
                    setTextColor(textColor)
                }
            }
        }
    }

    private fun inflateViewsIfNeeded(text: String) {
        // Texts of equal length reuse the existing views, so backgrounds picked at inflation keep
        // earlier flag values until the length changes.
        if (lastRender != text.length || forceUpdate) {
            lastRender = text.length
            removeAllViews()
            val inflater = LayoutInflater.from(context)
            for (char in text) {
                if (separators.contains(char)) {
                    val separator =
                        inflater.inflate(R.layout.layout_counter_separator, null) as AppCompatTextView
                    addView(separator)
                } else {
                    with(inflater.inflate(R.layout.layout_counter_char, null) as AppCompatTextView) {
                        if (hasCustomColor) {
                            if (inverseColor) {
                                val bgDrawable =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.bg_border_red_counter
                                    )
                                // Safe to force-unwrap here because init always assigns
                                // customColor.
                                bgDrawable?.setColorOverlay(customColor!!)
                                background = bgDrawable
                            } else {
                                val layerDrawable = ContextCompat.getDrawable(
                                    context,
                                    R.drawable.bg_border_counter
                                ) as LayerDrawable
                                val drawable =
                                    layerDrawable.findDrawableByLayerId(R.id.bg_bottom) as GradientDrawable
                                // The bottom layer is filled with a darkened custom colour and its
                                // stroke is removed.
                                customColor?.let { color ->
                                    drawable.setColor(color.darken())
                                    drawable.setStroke(0, ColorStateList.valueOf(0))
                                }
                                background = layerDrawable
                            }
                        } else {
                            background = if (inverseColor) {
                                ContextCompat.getDrawable(context, R.drawable.bg_border_red_counter)
                            } else {
                                ContextCompat.getDrawable(context, R.drawable.bg_border_counter)
                            }
                        }

                        // Added without layout params; resizeCharViews assigns them right after
                        // inflation.
                        addView(this)
                    }
                }
            }
        }
    }

    private fun resizeCharViews() {
        if (childCount > 0) {

            val minSize = charMinWidth.toInt()
            val maxSize = charMaxWidth.toInt()
            val margin = charMargin.toInt()

            // For viewMaxWidth 200 px and 5 children, 200 / 5 = 40 is clamped into the dp range;
            // at density 1 that gives 34 px wide and 34 * 1.4 = 47 px high.
            val perCharSize =
                (viewMaxWidth / childCount).coerceIn(minSize, maxSize)
            val height = charHeight(perCharSize).toInt()
            for (child in children) {
                if (child is AppCompatTextView) {
                    // The "character" and "separator" tags come from the inflated layouts; views
                    // with other tags keep their default params.
                    val tag = child.tag as String
                    if (tag == "character") {
                        val params = LayoutParams(
                            perCharSize, height
                        ).apply {
                            setMargins(margin, 0, margin, 0)
                        }
                        child.layoutParams = params
                    } else if (tag == "separator") {
                        val params = LayoutParams(
                            perCharSize / 3, height
                        ).apply {
                            setMargins(margin, 0, margin, 0)
                        }
                        child.layoutParams = params
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // One maximum character width is held back from the available width.
            val width = (MeasureSpec.getSize(widthMeasureSpec) - charMaxWidth.toInt())
            // Rebuilding only on a width change keeps the layout-param updates in buildLayout from
            // triggering endless remeasures.
            if (viewMaxWidth != width) {
                viewMaxWidth = width
                buildLayout(counterText ?: "")
            }
        }
    }

    internal fun animateFloat(
        interpolator: Interpolator = DecelerateInterpolator(),
        onUpdate: (animator: ValueAnimator) -> Unit
    ): ValueAnimator {
        // Runs from 0 to 1 over 1000 ms; the listener receives the animator so callers read
        // animatedValue, which already has the interpolator applied.
        return ValueAnimator.ofFloat(
            0f, 1f
        ).apply {
            addUpdateListener { onUpdate(it) }
            setInterpolator(interpolator)
            duration = 1_000
        }
    }

    /**
     * Returns a Double that the caller truncates to whole pixels.
     */
    private fun charHeight(charWidth: Int) = charWidth * 1.4
}
