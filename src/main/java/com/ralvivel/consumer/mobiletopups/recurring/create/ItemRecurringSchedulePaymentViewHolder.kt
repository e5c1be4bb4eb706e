/*
 * Binds one schedule entry to a list row: it shows the entry's name, marks it selected when it
 * matches the view model's selected day, and passes taps back through the given callback.
 */
package com.ralvivel.consumer.mobiletopups.recurring.create

import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.mobiletopups.MobileTopUpPaymentViewModel
import com.ralvivel.consumer.mobiletopups.databinding.ItemRecurringScheduleBinding
import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.ScheduleItem

class ItemRecurringSchedulePaymentViewHolder(private val binding: ItemRecurringScheduleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ScheduleItem,
        viewModel: MobileTopUpPaymentViewModel?,
        function: (ScheduleItem) -> Unit,
    ) {
        // The listener is set again on each bind, so a recycled row reports the item it now shows.
        binding.tvValue.setOnClickListener { function(item) }
        // A null view model leaves every row unselected.
        binding.tvValue.isSelected = viewModel != null && item.id == viewModel.selectedDay
        binding.tvValue.text = item.name
    }
}
