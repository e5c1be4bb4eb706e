/*
 * Binds one schedule entry to a row's text view. A click hands the entry to the given callback,
 * and the row is marked selected when its id equals the view model's selected day.
 */
package com.ralvivel.consumer.mobiletopups.recurring.create

import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.mobiletopups.databinding.ItemRecurringScheduleBinding
import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.ScheduleItem

class ItemRecurringScheduleViewHolder(
    private val binding: ItemRecurringScheduleBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ScheduleItem, viewModel: CreateRecurringTopUpViewModel, function: (ScheduleItem) -> Unit) {
        binding.tvValue.setOnClickListener { function(item) }
        // The safe cast yields null when selectedDay is not an Int, and no Int id equals null, so
        // no row is selected then.
        binding.tvValue.isSelected = (item.id == (viewModel.selectedDay as? Int))
        binding.tvValue.text = item.name
    }
}
