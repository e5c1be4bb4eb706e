/*
 * Renders a money amount as a row of per-character tiles and animates changes between amounts.
 * Setting counterAmount starts a one-second ValueAnimator, and each frame formats an intermediate
 * value with the current currency into counterText. Every change of counterText rebuilds all child
 * views: one tinted tile per non-separator character and one narrow view per separator. Tile sizes
 * depend on viewMaxWidth, which onMeasure updates before triggering a rebuild. The currency must
 * be set before an amount, and counterColor must be non-null before text is built, because both
 * are read with !!.
 */
package com.ralvivel.consumer.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.children

import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.models.Money

import kotlin.properties.Delegates

class TintedCounterView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private val digitWhiteColor = ResourcesCompat.getColor(
        resources,
        com.ralvivel.consumer.resources.R.color.constant_white,
        context.theme
    )

    private val otherCharColor = ResourcesCompat.getColor(
        resources,
        com.ralvivel.consumer.resources.R.color.grey_2,
        context.theme
    )

    private val separators = listOf(',', '.', ' ', '\u00A0')

    /**
     * Each assignment rebuilds the layout, including every animation frame. Narrow no-break spaces
     * are removed first, so they get no view.
     */
    private var counterText: String? by Delegates.observable<String?>(null) { _, _, value ->
        buildLayout(value?.replace("\u202F", "") ?: "")
    }

    private val charMinWidth = 16F.dp
    private val charMaxWidth = 34F.dp
    private val charMargin = 2F.dp

    /**
     * Width budget shared by all tiles, set only in onMeasure. Until then it is 0, so tiles are
     * clamped to the minimum width.
     */
    private var viewMaxWidth = 0

    private var countAnimator: ValueAnimator? = null

    var counterAmount: Long? by Delegates.observable<Long?>(null) { _, oldAmount, newAmount ->
        if (newAmount != null) {
            // With no previous amount the animation starts from zero. For example, going from 100
            // to 250 gives a diff of 150, and at an eased fraction of 0.5 the frame shows 175,
            // truncated toward zero by toLong.
            val start = oldAmount ?: 0L
            val diff = newAmount - start
            // Counting up accelerates, counting down (or no change) decelerates
            countAnimator?.cancel()
            countAnimator = animateFloat(interpolator = if (diff > 0L) AccelerateInterpolator(4F) else DecelerateInterpolator(4F)) {
                val newValue =
                    start.toDouble()
                        .plus(diff.toDouble().times((it.animatedValue as Float)))
                counterText =
                    Money(
                        newValue.toLong(),
                        counterCurrency!!
                    ).toStringWithDecimalsIfAny()
            }.also { it.start() }
        }

    }

    private var counterCurrency: String? = null

    var counterColor: Int? = null

    private val animationDuration: Long = 1000L

    fun getCounterCurrency(): String? = counterCurrency

    fun setCounterCurrency(counterCurrency: String?) {
        this.counterCurrency = counterCurrency
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CounterView2).also {
            try {
                // Defaults to 0 when the attribute is missing, so counterColor is non-null after
                // construction unless it is reassigned.
                counterColor = it.getColor(R.styleable.CounterView2_counterColor, 0)
            } finally {
                it.recycle()
            }
        }
    }

    /**
     * Every call recreates the children, sizes them, then fills each one with the character at the
     * same index. This relies on inflateViewsIfNeeded producing exactly one child per character.
     */
    internal fun buildLayout(text: String) {
        inflateViewsIfNeeded(text)
        resizeCharViews()

        children.forEachIndexed { index, view ->
            text[index].let { char ->
                if (separators.contains(char)) {
                    (view as AppCompatTextView).apply {
                        this.text = char.toString()
                        setTextColor(otherCharColor)
                    }
                } else {
                    (view as AppCompatTextView).apply {
                        this.text = char.toString()
                        if (char.isDigit()) {
                            setTextColor(digitWhiteColor)
                        } else {
                            setTextColor(Color.parseColor("#82FFFFFF"))
                        }
                    }
                }
            }
        }
    }

    private fun inflateViewsIfNeeded(text: String) {
        // Views are always discarded and recreated, one per character, whatever the previous
        // content was.
        this.removeAllViews()

        val inflater = LayoutInflater.from(context)
        text.forEach {
            if (separators.contains(it)) {
                val view =
                    inflater.inflate(R.layout.layout_counter_separator, null) as AppCompatTextView

                addView(view)
            } else {
                val view =
                    (inflater.inflate(R.layout.layout_counter_char, null) as AppCompatTextView).apply {
                        // mutate gives each tile its own drawable state, so applying the color
                        // filter does not tint other users of the same resource.
                        val normalDrawable = ContextCompat.getDrawable(
                            this@TintedCounterView.context,
                            R.drawable.bg_counter_block
                        )?.mutate()
                        normalDrawable?.colorFilter = BlendModeColorFilterCompat
                            .createBlendModeColorFilterCompat(counterColor!!, BlendModeCompat.SRC_ATOP)

                        background = normalDrawable
                    }

                addView(view)
            }
        }
    }

    private fun resizeCharViews() {
        // Sizing is skipped when there are no children, which also avoids dividing by zero for
        // empty text.
        if (childCount.takeIf { it > 0 } != null) {
            // For example, a 300 px budget over 10 children gives 30, which is then clamped into
            // the 16dp to 34dp range in pixels; the height is 1.4 times that, so 42.
            val charWidth =
                (viewMaxWidth / childCount).coerceIn(
                    charMinWidth.toInt()..charMaxWidth.toInt()
                )
            val charHeight = charHeight(charWidth).toInt()

            children.forEach {
                if (it is AppCompatTextView) {
                    // The tags come from the inflated layouts. Children with any other tag keep
                    // their inflated layout params.
                    when (it.tag as String) {
                        "character" -> {
                            it.layoutParams = LayoutParams(
                                charWidth,
                                charHeight
                            ).apply {
                                setMargins(charMargin.toInt(), 0, charMargin.toInt(), 0)
                            }
                        }
                        "separator" -> {
                            // A separator takes an eighth of a tile's width, for example 3 for a
                            // 30-wide tile, with the same height and margins.
                            it.layoutParams = LayoutParams(
                                charWidth / 8,
                                charHeight
                            ).apply {
                                setMargins(charMargin.toInt(), 0, charMargin.toInt(), 0)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                // Only AT_MOST specs update the budget, keeping one maximum tile width spare.
                // Rebuilding only when the value changes stops each measure pass from recreating
                // all the children.
                val viewWidth = MeasureSpec.getSize(widthMeasureSpec) - charMaxWidth.toInt()
                if (viewMaxWidth != viewWidth) {
                    viewMaxWidth = viewWidth

                    buildLayout(counterText ?: "")
                }
            }
            else -> {
            }
        }
    }

    private fun charHeight(charWidth: Int) = charWidth * 1.4

    /**
     * Animates from 0 to 1 over animationDuration and passes each frame's animator to onUpdate.
     * The caller must start it.
     */
    private fun animateFloat(
        interpolator: Interpolator = DecelerateInterpolator(),
        onUpdate: (ValueAnimator) -> Unit
    ): ValueAnimator {
        return ValueAnimator.ofFloat(
            0F, 1F
        ).apply {
            addUpdateListener { onUpdate(it) }
            this.interpolator = interpolator
            duration = animationDuration
        }
    }


}
