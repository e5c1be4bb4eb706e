/*
 * RecyclerView adapter for a fixed list of schedule days that passes a possibly null payment view
 * model to each row. Unlike the adapter that posts Day actions, it hands a tapped day's id to the
 * update callback the caller supplies.
 */
package com.ralvivel.consumer.mobiletopups.recurring.create.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.mobiletopups.MobileTopUpPaymentViewModel
import com.ralvivel.consumer.mobiletopups.databinding.ItemRecurringScheduleBinding
import com.ralvivel.consumer.mobiletopups.recurring.create.ItemRecurringSchedulePaymentViewHolder

class SchedulePaymentAdapter(
    private val viewModel: MobileTopUpPaymentViewModel?,
    val items: List<ScheduleItem>,
    private val update: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the most recently inflated binding; each holder keeps its own binding.
     */
    private lateinit var itemSavingScheduleTransaction: ItemRecurringScheduleBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        itemSavingScheduleTransaction = ItemRecurringScheduleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ItemRecurringSchedulePaymentViewHolder(itemSavingScheduleTransaction)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemRecurringSchedulePaymentViewHolder)
            .bind(items[position], viewModel) {
                // Only the id reaches the caller, not the ScheduleItem itself.
                update(it.id)
            }
    }
}
