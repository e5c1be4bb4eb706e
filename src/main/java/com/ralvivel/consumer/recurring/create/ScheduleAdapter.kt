/*
 * Lists schedule items as selectable labels, marking a row selected when its item id equals
 * selectedItem. A click only reports the item's id through onItemClicked and does not change the
 * selection itself. The caller must set selectedItem, whose setter rebinds every row through
 * notifyDataSetChanged.
 */
package com.ralvivel.consumer.recurring.create

import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.ScheduleItem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.contacts.databinding.ItemP2pRecurringScheduleBinding

class ScheduleAdapter(
    val items: List<ScheduleItem>,
    private val onItemClicked: (id: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten on each onCreateViewHolder; each row uses the binding kept by its own view
     * holder.
     */
    private lateinit var itemSavingScheduleTransaction: ItemP2pRecurringScheduleBinding

    /**
     * Holds an item id, not a list position, so the default 0 selects whichever item has id 0.
     */
    var selectedItem: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ItemRecurringScheduleViewHolder(
        private val binding: ItemP2pRecurringScheduleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ScheduleItem) {
            binding.tvValue.run {
                text = item.name
                isSelected = item.id == selectedItem
                setOnClickListener { onItemClicked(item.id) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        itemSavingScheduleTransaction =
            ItemP2pRecurringScheduleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ItemRecurringScheduleViewHolder(itemSavingScheduleTransaction)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only returns ItemRecurringScheduleViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemRecurringScheduleViewHolder).bind(items[position])
    }
}
