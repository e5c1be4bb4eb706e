/*
 * Renders a horizontal-style progress row: a list of step markers followed by one discount badge,
 * driven by the max, current and discount values read from XML attributes or set in code.
 * Assigning entries, or a measure pass, runs buildLayout, which inflates a single list layout when
 * the entry count changes and attaches a fresh TargetCampaignsAdapter to its RecyclerView. The
 * adapter reads current, max and discount from the outer view at bind time. Changing those three
 * properties does nothing by itself; a new layout or bind pass is needed.
 */
package com.ralvivel.consumer.stores

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.stores.databinding.CashbackTargetListBinding
import com.ralvivel.consumer.stores.databinding.ItemTargetBinding
import com.ralvivel.consumer.stores.databinding.ItemTargetDiscountBinding

import kotlin.properties.Delegates

class TargetCampaignView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Entry count the list layout was last inflated for; it starts at 0, so an empty entries list
     * never inflates the child layout.
     */
    private var lastRender = 0
    private val heightMax = 12f.dp * 2
    private var viewMaxHeight = 0
    private var viewMaxWidth = 0

    /**
     * A different list instance rebuilds the layout; reassigning the same instance only requests a
     * layout, whose onMeasure then rebinds with the current max, current and discount.
     */
    var entries: List<String> by Delegates.observable(listOf()) { _, oldValue, newValue ->
        if (newValue !== oldValue) buildLayout(newValue.size) else notifyChanged()
    }

    var max: Int = 0
    var min: String? = null
    var current: Int = 0
    var discount: String? = null

    init {
        // The fields above are initialised before this block, so the entries setter called here
        // already sees lastRender and heightMax.
        context.obtainStyledAttributes(
            attrs, R.styleable.TargetCampaignView, defStyle, defStyle
        ).run {
            try {
                max = getInt(R.styleable.TargetCampaignView_max_threshold, 0)
                min = getString(R.styleable.TargetCampaignView_min_threshold)
                current =
                    getInt(R.styleable.TargetCampaignView_current_transactions_count, 0)
                discount = getString(R.styleable.TargetCampaignView_discount)

                // One placeholder entry per step, e.g. max 3 gives "0", "1", "2"; the contents are
                // never displayed, only the count matters.
                entries = (0 until max).map { it.toString() }
            } finally {
                // In finally so the typed array is released even if reading an attribute throws.
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // sync variables with the actual state
        val entrySize = entries.size
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        viewMaxWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Height is 1.4 times heightMax, which is twice 12f.dp, and toInt truncates it. For
        // example, a heightMax of 72 gives 100.8, which becomes 100.
        viewMaxHeight = viewHeight().toInt()
        // Width is the spec size whatever its mode, and height ignores the spec entirely.
        setMeasuredDimension(viewMaxWidth, viewMaxHeight)

        // Runs on every measure pass, so each pass attaches a new adapter built from the current
        // entries.
        buildLayout(entrySize)
    }

    private fun viewHeight() = (1.4 * heightMax)

    @VisibleForTesting
    internal fun buildLayout(entriesSize: Int) {
        inflateLineViewsIfNeeded(entriesSize)
        children.forEach {
            // Skips any child that is not the list root tagged in inflateLineViewsIfNeeded;
            // return@forEach only moves to the next child.
            if (it.tag != "CashbackTargetListBinding") return@forEach
            val adapter = TargetCampaignsAdapter(entries)
            it.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        }
    }

    private fun inflateLineViewsIfNeeded(size: Int) {
        // Rebuilds only when the count changes, e.g. 3 to 5 entries; the same count keeps the
        // existing child.
        if (lastRender != size) {
            lastRender = size
            removeAllViews()
            val binding =
                CashbackTargetListBinding.inflate(LayoutInflater.from(context), this, false)
            // This tag is the marker buildLayout looks for.
            binding.root.tag = "CashbackTargetListBinding"
            addView(binding.root)
        }
    }

    @VisibleForTesting
    internal fun notifyChanged() {
        requestLayout()
    }

    inner class TargetCampaignsAdapter(private val items: List<String>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        init {
            setHasStableIds(true)
        }

        /**
         * One extra slot for the discount badge, e.g. 3 entries give 4 items; no entries give 0,
         * with no badge.
         */
        override fun getItemCount() = if (items.isNotEmpty()) items.size + 1 else 0

        override fun getItemViewType(position: Int): Int {
            // Only the last position is the discount badge; with 4 items, positions 0 to 2 are
            // targets and 3 is the badge.
            return if (position < itemCount - 1) TARGET_ITEM_VIEW else DISCOUNT_ITEM_VIEW
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                TARGET_ITEM_VIEW -> {
                    val binding = ItemTargetBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    TargetViewHolder(binding)
                }
                DISCOUNT_ITEM_VIEW -> {
                    val binding = ItemTargetDiscountBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    DiscountViewHolder(binding)
                }
                else -> error("Unknown viewType: $viewType")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // With current 1, target positions 0 and 1 count as reached and 2 does not; the badge
            // is highlighted only when current equals max.
            when (holder) {
                is TargetViewHolder -> holder.bind(position <= current)
                is DiscountViewHolder -> holder.bind(max == current)
            }
        }

        inner class TargetViewHolder(private val binding: ItemTargetBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(isBeforeCurrent: Boolean) {
                if (isBeforeCurrent)
                    binding.targetItem.background =
                        ContextCompat.getDrawable(context, com.ralvivel.customer.R.drawable.ic_achievement_ok)
                else
                    binding.targetItem.background =
                        ContextCompat.getDrawable(context, com.ralvivel.customer.R.drawable.ic_achievement_ko)
            }
        }

        inner class DiscountViewHolder(private val binding: ItemTargetDiscountBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(currentIsMax: Boolean) {
                binding.discount.text = "$discount%"
                if (currentIsMax)
                    binding.discount.background = ContextCompat.getDrawable(
                        context, com.ralvivel.consumer.resources.R.drawable.bg_border_cashback_selected_campaign
                    )
                else
                    binding.discount.background = ContextCompat.getDrawable(
                        context, com.ralvivel.customer.R.drawable.bg_border_cashback_unselected_campaign
                    )
            }
        }
    }

    companion object {
        const val TARGET_ITEM_VIEW = 0
        const val DISCOUNT_ITEM_VIEW = 1
    }
}
