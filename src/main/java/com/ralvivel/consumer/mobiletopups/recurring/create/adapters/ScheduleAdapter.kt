/*
 * RecyclerView adapter for a fixed list of schedule days. Each row reads the view model's selected
 * day while it is bound. A tap sends that day's id back to the view model as a Day action, so the
 * highlight changes only when rows are rebound.
 */
package com.ralvivel.consumer.mobiletopups.recurring.create.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.mobiletopups.databinding.ItemRecurringScheduleBinding
import com.ralvivel.consumer.mobiletopups.recurring.create.CreateRecurringTopUpAction
import com.ralvivel.consumer.mobiletopups.recurring.create.CreateRecurringTopUpViewModel
import com.ralvivel.consumer.mobiletopups.recurring.create.ItemRecurringScheduleViewHolder

class ScheduleAdapter(
    private val viewModel: CreateRecurringTopUpViewModel,
    val items: List<ScheduleItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the most recently inflated binding; each holder keeps its own binding, so rows
     * never read this field.
     */
    private lateinit var itemSavingScheduleTransaction: ItemRecurringScheduleBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        itemSavingScheduleTransaction = ItemRecurringScheduleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ItemRecurringScheduleViewHolder(itemSavingScheduleTransaction)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemRecurringScheduleViewHolder)
            .bind(items[position], viewModel) {
                // The item's list and order are not changed here; the view model receives only the
                // tapped id.
                viewModel.onUser(CreateRecurringTopUpAction.Day(it.id))
            }
    }
}
