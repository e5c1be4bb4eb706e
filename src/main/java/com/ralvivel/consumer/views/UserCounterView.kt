/*
 * Shows a number as a row of per-character tiles that roll from the old value to the new one.
 * Setting counterAmount runs an animator whose frames write formatted text into counterText, and
 * its observer passes that text to buildLayout. buildLayout rebuilds the children only when the
 * text length changes, sizes them from the width found in onMeasure, then colours each character.
 * Children and characters are matched by index, so the child list must be the one built for the
 * current text length.
 */
package com.ralvivel.consumer.views

import android.content.Context
import android.animation.ValueAnimator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.ralvivel.consumer.extensions.dp
import kotlin.properties.Delegates
import com.ralvivel.consumer.resources.R as ResourcesR

/**
 * A view that makes a counter roll when number changes.
 * Needs a TextView XML to build the counter
 */
class UserCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    companion object {
        private const val CHARACTER_TAG = "character"
        private const val SEPARATOR_TAG = "separator"
    }

    private val digitRedColor = ContextCompat.getColor(context, ResourcesR.color.txt_action_secondary)
    private val digitWhiteColor = ContextCompat.getColor(context, ResourcesR.color.txt_action_primary)

    private val digitPaddingColor = ResourcesCompat.getColor(resources, ResourcesR.color.grey_3, context.theme)
    private val otherCharColor = ResourcesCompat.getColor(resources, ResourcesR.color.grey_2, context.theme)

    /**
     * Characters that get narrow separator views instead of tiles and that split tiles into groups
     * for their backgrounds.
     */
    private val separators = listOf(',', '.', ' ', '\u00a0')

    private val charMinWidth = 16f.dp
    private val charMaxWidth = 34f.dp
    private val charMargin = 2f.dp

    /**
     * Text length the current children were built for; starting at 0 means the first non-empty
     * text inflates views.
     */
    private var lastRender = 0

    /**
     * The narrow no-break space is stripped before layout, so it never becomes a tile; null
     * renders as an empty string.
     */
    internal var counterText: String? by Delegates.observable(null) { _, _, new -> buildLayout((new ?: "").replace("\u202f", "")) }

    private var counterAnimator: ValueAnimator? = null

    /**
     * A null assignment is ignored. Otherwise any running roll is cancelled and a new one starts
     * from the previous assigned amount (0 if none), not from the value on screen. Rising values
     * accelerate; falling or equal ones decelerate.
     */
    var counterAmount: Long? by Delegates.observable(null) { _, old, new ->
        new?.apply {
            counterAnimator?.cancel()
            val prev = old ?: 0L
            val diff = this - prev
            animateFloat(
                interpolator = if (diff > 0) AccelerateInterpolator(4f) else DecelerateInterpolator(4f)
            ) {
                // Example: from 1000 to 2000 at an interpolated 0.5 gives 1500, shown with the
                // default locale's grouping, such as 1,500.
                val currDiff = (prev.toDouble() + diff.toDouble() * (it.animatedValue as Float))
                counterText = String.format("%,d", currDiff.toLong())
            }.also { counterAnimator = it }.start()
        }
    }

    private var inverseColor = false

    private var hasCustomColor = false

    @ColorInt
    private var customColor: Int? = null

    private var forceUpdate = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.UserCounterView)
        try {
            // forceUpdate is read only after this assignment, so the XML text is laid out without
            // it.
            counterText = ta.getString(R.styleable.UserCounterView_userCounterText)
            inverseColor = ta.getBoolean(R.styleable.UserCounterView_userReverseColor, false)
            hasCustomColor = ta.getBoolean(R.styleable.UserCounterView_userHasCustomColor, false)
            customColor = ta.getColor(R.styleable.UserCounterView_userCustomColor, 0)
            forceUpdate = ta.getBoolean(R.styleable.UserCounterView_userForceUpdate, false)
        } finally {
            ta.recycle()
        }
    }

    /**
     * prevNonZero is never reset, so only leading zeros are muted. For example, "007" gives
     * padding, padding, accent, and "0,05" gives padding, accent separator, padding, accent.
     */
    internal fun buildLayout(text: String) {
        inflateViewsIfNeeded(text)
        resizeCharViews()
        var prevNonZero = false
        children.forEachIndexed { index, child ->
            val char = text[index]
            if (separators.contains(char)) {
                (child as AppCompatTextView).text = char.toString()
                child.setTextColor(digitRedColor)
                return@forEachIndexed
            } else {
                (child as AppCompatTextView).text = char.toString()
                val color = if (char.isDigit()) {
                    if (char != '0') {
                        prevNonZero = true
                    }
                    if (prevNonZero) digitRedColor else digitPaddingColor
                } else {
                    otherCharColor
                }
                child.setTextColor(color)
            }
        }
    }

    private fun inflateViewsIfNeeded(text: String) {
        // Same-length updates during a roll reuse the views and change only their text and colour,
        // so the tile backgrounds keep the separator positions from the last rebuild.
        if (lastRender != text.length || forceUpdate) {
            lastRender = text.length
            removeAllViews()
            val inflater = LayoutInflater.from(context)
            val characters = text.toCharArray()
            text.forEachIndexed { index, char ->
                if (separators.contains(char)) {
                    val separator = inflater
                        .inflate(R.layout.layout_counter_separator, null) as AppCompatTextView
                    addView(separator)
                    return@forEachIndexed
                }
                val digitContainer = inflater
                    .inflate(R.layout.layout_user_counter_char, null) as AppCompatTextView
                // A missing neighbour at either end is passed as null, which counts the same as a
                // separator.
                digitContainer.background = getCharacterBackground(
                    if (index == 0) null else characters[index - 1],
                    if (index == characters.size - 1) null else characters[index + 1]
                )
                addView(digitContainer)
            }
        }
    }

    /**
     * Picks the background from whether each side touches another tile. For "1,234" the 1 is
     * single, 2 start, 3 middle and 4 end.
     */
    private fun getCharacterBackground(leftOfChar: Char?, rightOfChar: Char?) = when {
        (leftOfChar == null || leftOfChar in separators) && (rightOfChar == null || rightOfChar in separators) ->
            ContextCompat.getDrawable(context, R.drawable.bg_user_counter_char_single)
        (leftOfChar == null || leftOfChar in separators) && (rightOfChar != null && rightOfChar !in separators) ->
            ContextCompat.getDrawable(context, R.drawable.bg_user_counter_char_start)
        (leftOfChar != null && leftOfChar !in separators) && (rightOfChar == null || rightOfChar in separators) ->
            ContextCompat.getDrawable(context, R.drawable.bg_user_counter_char_end)
        else ->
            ContextCompat.getDrawable(context, R.drawable.bg_user_counter_char_middle)
    }

    private fun charHeight(charWidth: Int): Double = charWidth * 1.4

    /**
     * Width budget for all children, set in onMeasure; it stays 0 until the first AT_MOST measure.
     */
    private var viewMaxWidth: Int = 0

    /**
     * Every child, separators included, gets an equal share of viewMaxWidth, clamped to the
     * 16dp–34dp range. Height is 1.4 times the width, and separators are a third as wide with side
     * margins. Example at density 1, width 300 and 5 children: 60 is clamped to 34, giving 34×47
     * tiles and 11×47 separators. Each child's tag must be a String.
     */
    private fun resizeCharViews() {
        if (children.count() > 0) {
            val minV = charMinWidth.toInt()
            val maxV = charMaxWidth.toInt()
            val margin = charMargin.toInt()
            val charWidth = (viewMaxWidth / children.count())
                .coerceIn(minV..maxV)
            val charHeight = this.charHeight(charWidth).toInt()
            children
                .forEach {
                    if (it is AppCompatTextView) {
                        when (it.tag as String) {
                            CHARACTER_TAG ->
                                it.layoutParams = LayoutParams(charWidth, charHeight)
                            SEPARATOR_TAG ->
                                it.layoutParams = LayoutParams(charWidth / 3, charHeight)
                                    .also { params -> params.setMargins(margin, 0, margin, 0) }
                        }
                    }
                }
        }
    }

    /**
     * Only AT_MOST width updates the budget, keeping one maximum tile width in reserve. The layout
     * is rebuilt only when that limit changes, so repeated measure passes at the same width do no
     * extra work.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        if (widthMode == MeasureSpec.AT_MOST) {
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
            val limit = maxWidth - charMaxWidth.toInt()
            if (viewMaxWidth != limit) {
                viewMaxWidth = limit
                buildLayout(counterText ?: "")
            }
        }
    }

    /**
     * Returns an unstarted 1000 ms animator from 0 to 1; counterAmount starts it and keeps it so a
     * later change can cancel it.
     */
    internal fun animateFloat(
        interpolator: Interpolator = DecelerateInterpolator(),
        onUpdate: (ValueAnimator) -> Unit
    ) : ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            this.addUpdateListener { onUpdate(it) }
            this.interpolator = interpolator
            duration = 1000L
        }
    }

}
