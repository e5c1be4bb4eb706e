/*
 * Shows recent entries in a RecyclerView, each row with the item's name and a remove control.
 * ListAdapter diffs each new list. The item's own type sets the view type, which is passed to
 * BindingHolder. Binding wires taps on the row to the two callbacks with the item's name.
 */
package com.ralvivel.customer.main.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ralvivel.consumer.legacy.BindingHolder
import com.ralvivel.customer.databinding.ItemSearchRecentBinding

class RecentAdapter(
    private val recentClicked: (String) -> Unit,
    private val recentRemoved: (String) -> Unit
) : ListAdapter<RecentListItem, BindingHolder<out ViewDataBinding>>(
    object : DiffUtil.ItemCallback<RecentListItem>() {
        /**
         * Identity and content both use equality, so an edited item is diffed as a removal plus an
         * insertion rather than a change.
         */
        override fun areItemsTheSame(oldItem: RecentListItem, newItem: RecentListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: RecentListItem,
            newItem: RecentListItem
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getItemType()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder<ViewDataBinding> {
        return BindingHolder(parent, viewType)
    }

    override fun onBindViewHolder(
        holder: BindingHolder<out ViewDataBinding>,
        position: Int
    ) {
        val item = getItem(position)
        // Every view type must yield an ItemSearchRecentBinding; any other binding throws.
        when (val binding = holder.binding) {
            is  ItemSearchRecentBinding -> {
                binding.recentName.text = item.name
                binding.recentName.setOnClickListener {
                    recentClicked(item.name)
                }
                binding.recentRemove.setOnClickListener {
                    recentRemoved(item.name)
                }
            }
            else -> throw IllegalStateException("Unknown binding: ${holder::class.java}")
        }
    }

}
