/*
 * Shows a store's time campaigns in a RecyclerView, picking one of three row layouts from each
 * item's viewType: 0 for all week, 1 for all day, 2 for different days. onCreateViewHolder
 * inflates the binding for that type, and onBindViewHolder casts the item to the matching
 * TimeCampaignListItem subtype so its holder can set a styled time label and a discount
 * percentage. Lists arrive through ListAdapter, but the diff callback never matches an old item to
 * a new one, so each new list replaces every row instead of updating rows in place.
 */
package com.ralvivel.consumer.stores.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.databinding.ItemTimeAllWeekBinding
import com.ralvivel.consumer.stores.databinding.ItemTimeBinding
import com.ralvivel.consumer.stores.databinding.ItemTimeOneDayBinding
import com.ralvivel.customer.appdata.active.getItemSpannableFormatted
import com.ralvivel.customer.appdata.active.spanDaysStringRound
import com.ralvivel.customer.appdata.active.spanStringBlack
import com.ralvivel.customer.appdata.active.spanStringRound

class TimeCampaignsAdapter :
        ListAdapter<RecyclerViewItem, RecyclerView.ViewHolder>(object :
                DiffUtil.ItemCallback<RecyclerViewItem>() {
            /**
             * Always false, so DiffUtil treats every old item as removed and every new item as
             * inserted, and areContentsTheSame is never consulted for a match.
             */
            override fun areItemsTheSame(oldItem: RecyclerViewItem, newItem: RecyclerViewItem) = false

            override fun areContentsTheSame(oldItem: RecyclerViewItem, newItem: RecyclerViewItem) = false

        }) {

    // The item carries its own view type, so it must be 0, 1 or 2 to reach a branch below; any
    // other value makes onCreateViewHolder throw.
    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemTimeAllWeekBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false)
                TimeAllWeekViewHolder(binding)
            }

            1 -> {
                val binding = ItemTimeOneDayBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                TimeAllDayViewHolder(binding)
            }

            2 -> {
                val binding = ItemTimeBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                TimeDifferentDaysViewHolder(binding)
            }
            else -> {
                // error throws IllegalStateException with this message, so an unexpected viewType
                // fails at inflation rather than showing an empty row.
                error("TimeCampaignsAdapter Unknown viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The holder class, chosen earlier from viewType, decides the cast, so an item whose
        // viewType does not match its subclass makes the cast throw ClassCastException.
        when (holder) {
            is TimeAllWeekViewHolder -> holder.bind(item as TimeCampaignListItem.AllWeekViewItem)
            is TimeAllDayViewHolder -> holder.bind(item as TimeCampaignListItem.AllDayViewItem)
            is TimeDifferentDaysViewHolder -> holder.bind(item as TimeCampaignListItem.DifferentDaysViewItem)
        }
    }

    class TimeAllWeekViewHolder(private val binding: ItemTimeAllWeekBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TimeCampaignListItem.AllWeekViewItem) {
            // The label is the rounded "all week" text, three spaces, then the range's time in
            // black; a null time shows as "-".
            binding.timeItem.text = TextUtils.concat(item.rangeWrapper.spanStringRound(binding.timeItem.context.getString(R.string.item_time_all_week), binding.timeItem.context), "   ", item.rangeWrapper.spanStringBlack(listOf(item.rangeWrapper.time ?: "-"), binding.timeItem.context))
            // The discount value is followed by a percent sign, so a discount of 15 reads "15%".
            binding.discount.text = "${item.rangeWrapper.discount}%"
        }
    }

    class TimeAllDayViewHolder(private val binding: ItemTimeOneDayBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TimeCampaignListItem.AllDayViewItem) {
            // Here the rounded part is the range's days text and the black part is the fixed "all
            // day" string, the reverse of the all-week row.
            binding.timeItem.text = TextUtils.concat(item.rangeWrapper.spanDaysStringRound(binding.root.context), "   ", item.rangeWrapper.spanStringBlack(listOf(binding.timeItem.context.getString(R.string.item_time_all_day)), binding.timeItem.context))
            binding.discount.text = "${item.rangeWrapper.discount}%"
        }
    }

    class TimeDifferentDaysViewHolder(private val binding: ItemTimeBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TimeCampaignListItem.DifferentDaysViewItem) {
            // For different days the whole label comes from one extension on the range wrapper,
            // with no separator added here.
            binding.timeItem.text = item.rangeWrapper.getItemSpannableFormatted(binding.timeItem.context)
            binding.discount.text = "${item.rangeWrapper.discount}%"
        }
    }
}
