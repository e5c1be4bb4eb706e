/*
 * Draws a horizontal step chart of percentage values: one line view spans the whole width, and one
 * item view per entry is placed on top of it by its left margin. Setting `entries` or a measure
 * pass calls `buildLayout`, which re-inflates the children only when the entry count changes, then
 * sizes them and restyles them. `offset` picks the current step. Earlier steps are greyed, the
 * current one is highlighted and later ones show a lock. `offset` is a plain property, so changing
 * it alone redraws nothing until `notifyChanged` or another layout pass runs.
 */
package com.ralvivel.consumer.stores

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.children
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.gson.Gson
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.stores.databinding.CashbackItemChartBinding
import com.ralvivel.consumer.stores.databinding.CashbackLineChartBinding
import java.io.InputStreamReader
import kotlin.properties.Delegates
import com.ralvivel.consumer.resources.R as ResourcesR

internal class CampaignView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(
    context,
    attrs,
    defStyle
) {

    /**
     * Change is judged by reference. A new list object rebuilds at once, but re-inflation happens
     * only if its size differs from `lastRender`. Reassigning the same list just requests a
     * layout.
     */
    var entries by Delegates.observable(emptyList<String>()) { _, oldValue, newValue ->
        if (newValue !== oldValue) buildLayout(newValue.size) else notifyChanged()
    }

    private val segmentMaxWidth = 16f.dp
    private val segmentMinWidth = 32f.dp
    private val heightMax = segmentMaxWidth * 2

    /**
     * Parsed with `toInt` in `initLayout`, so it must be an integer string; `toInt` throws
     * otherwise. When null, the items get their text but no step styling.
     */
    var offset: String? = null

    /**
     * Entry count that the current child views were inflated for. It lets a measure pass skip
     * re-inflation when the count is unchanged.
     */
    private var lastRender = 0

    /**
     * Stays 0 until the first `onMeasure`. Any resize before that gives zero-width items, which
     * the measure pass then corrects.
     */
    private var viewMaxWidth = 0
    private var viewMaxHeight = 0

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Created once and re-added after every `removeAllViews`. It is inflated unattached so that
     * `addView` can attach it. The tag is how both child loops tell it apart from the items.
     */
    private val cashbackLineChartBinding: CashbackLineChartBinding by lazy {
        CashbackLineChartBinding.inflate(LayoutInflater.from(context), this, false)
            .apply { root.tag = "CashbackLineChartBinding" }
    }

    init {
        // Layout preview: fake entries and offset come from the styled attributes
        if (isInEditMode) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CampaignView, 0, 0)
            try {
                // The raw JSON is read as a map of string keys to string lists, and all the lists
                // are flattened into one preview entry list. Any failure is swallowed, so the
                // preview just stays empty.
                entries = (InputStreamReader(
                    resources.openRawResource(
                        typedArray.getResourceId(R.styleable.CampaignView_fake_entries, 0)
                    )
                ).use { Gson().fromJson(it, HashMap::class.java) } as HashMap<String, List<String>>)
                    .toList().flatMap { it.second }
                offset = typedArray.getString(R.styleable.CampaignView_fake_offset)
            } catch (_: Exception) {
            } finally {
                // In `finally`, so the typed array is recycled even when parsing fails.
                typedArray.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val size = entries.size

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        viewMaxWidth = MeasureSpec.getSize(widthMeasureSpec)
        // With four entries or fewer the chart takes half the offered width, whatever the measure
        // mode is.
        if (size <= 4) {
            viewMaxWidth /= 2
        }
        // Height is fixed at 1.6 × `heightMax`, that is 1.6 × 32dp ≈ 51dp, whatever the parent
        // offers.
        viewMaxHeight = viewHeight().toInt()

        setMeasuredDimension(viewMaxWidth, viewMaxHeight)

        // Runs on every measure pass, so `notifyChanged` (`requestLayout`) ends up here and
        // re-sizes and re-styles everything.
        buildLayout(size)
    }

    private fun viewHeight(): Double = heightMax * 1.6

    internal fun buildLayout(size: Int) {
        if (lastRender != size) {
            lastRender = size
            inflateLineViews()
        }
        // Resizing needs at least one item besides the line view.
        if (children.count() > 1)
            resizeView()
        initLayout()
    }

    private fun initLayout() {
        val size = entries.size
        // The offset is clamped to 0..size. For example, with 4 entries, offset "2" greys items
        // 0–1, highlights item 2 and locks item 3. Offset "9" clamps to 4, so `end` is true: items
        // 0–2 are grey and item 3 stays highlighted.
        val currentIndex = offset?.toInt()?.coerceIn(0, size) ?: 0
        // Once every step is reached, the last one stays highlighted
        val end = currentIndex >= size

        var index = 0
        // `index` counts only item children, skipping the line view, so it lines up with
        // `entries`. This relies on there being one item view per entry.
        children.forEach { child ->
            if (child.tag == "CashbackItemChartBinding") {
                val editText = child.findViewById<TextView>(R.id.editText)
                val image = child.findViewById<ImageView>(R.id.image)
                if (offset != null)
                    when {
                        index == currentIndex || (end && index == currentIndex - 1) -> {
                            image.setImageResource(ResourcesR.drawable.ic_red_point)
                            // Padding is set in every branch because reused views may still carry
                            // the lock's 6dp padding from an earlier state.
                            image.setPadding(0, 0, 0, 0)
                            editText.apply {
                                setBackground(
                                    ContextCompat.getDrawable(
                                        child.context,
                                        ResourcesR.drawable.bg_border_cashback_selected_campaign
                                    )
                                )
                                setTextColor(
                                    ContextCompat.getColor(
                                        child.context,
                                        ResourcesR.color.white
                                    )
                                )
                            }
                        }
                        index < currentIndex -> {
                            image.apply {
                                // `mutate` gives this drawable its own state, so the grey filter
                                // doesn't tint other users of the same vector resource.
                                val vector = VectorDrawableCompat.create(
                                    child.context.resources,
                                    ResourcesR.drawable.ic_grey_point,
                                    child.context.theme
                                )!!.mutate()
                                vector.colorFilter =
                                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                        ContextCompat.getColor(
                                            child.context,
                                            ResourcesR.color.grey_3
                                        ), BlendModeCompat.SRC_ATOP
                                    )
                                setImageDrawable(vector)
                                setPadding(0, 0, 0, 0)
                            }
                            editText.apply {
                                setBackground(
                                    ContextCompat.getDrawable(
                                        child.context,
                                        ResourcesR.color.transparent
                                    )
                                )
                                setTextColor(
                                    ContextCompat.getColor(
                                        child.context,
                                        ResourcesR.color.grey_3
                                    )
                                )
                            }
                        }
                        else -> {
                            image.apply {
                                setImageResource(ResourcesR.drawable.ic_lock_incremental)
                                setPadding(6.dp, 6.dp, 6.dp, 6.dp)
                            }

                            editText.setBackground(
                                ContextCompat.getDrawable(
                                    child.context,
                                    ResourcesR.color.transparent
                                )
                            )
                            editText.setTextColor(
                                ContextCompat.getColor(
                                    child.context,
                                    ResourcesR.color.grey_3
                                )
                            )
                        }
                    }
                editText.text = "${entries[index++]}%"
            }
        }
    }

    private fun resizeView() {
        // At least 1, which avoids dividing by zero for zero or one entries.
        val divisibleCount = (entries.size - 1).coerceAtLeast(1)
        val perItemAvailableWidth = viewMaxWidth / divisibleCount
        // Integer division binds first. For example, `viewMaxWidth` 1000px with 5 entries gives a
        // divisor of 4 and 250px available per item; `segmentMinWidth` at 64px gives 64/4 = 16, so
        // each item is 234px wide.
        val perItemWidth = perItemAvailableWidth - segmentMinWidth.toInt() / divisibleCount

        val perItemHeight = viewHeight().toInt()

        var index = 0

        children.forEach { child ->
            when (child.tag) {
                "CashbackLineChartBinding" -> {
                    child.layoutParams = LayoutParams(
                        viewMaxWidth,
                        perItemHeight
                    )
                }
                "CashbackItemChartBinding" -> {
                    val params = LayoutParams(perItemWidth, perItemHeight)

                    val topMargin = 0

                    // Items are stacked in the FrameLayout by left margin. In the 234px example
                    // the margins are 0, 234, 468, 702 and 936.
                    params.setMargins(
                        perItemWidth * index++,
                        topMargin,
                        0,
                        0
                    )
                    child.layoutParams = params
                }
            }
        }
    }

    internal fun notifyChanged() = requestLayout()

    private fun inflateLineViews() {
        // Clears everything, including the line view, so it is re-added first and stays behind the
        // items in drawing order.
        removeAllViews()

        addView(cashbackLineChartBinding.root)

        for (entry in entries) {
            val view: View = CashbackItemChartBinding.inflate(LayoutInflater.from(context), this, false).apply {
                root.tag = "CashbackItemChartBinding"
            }.root
            addView(view)
        }
    }
}
