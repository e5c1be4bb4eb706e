/*
 * Binds a list row that hosts a nested RecyclerView, which shows the grid user adapter passed in.
 */
package com.ralvivel.consumer.contacts.split

import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.contacts.databinding.ItemUserListExpenseBinding

class ItemUserGridElementsViewHolder(private val binding: ItemUserListExpenseBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(gridUserAdapter: SearchSplitUserActivity.GridUserAdapter) {
        val recyclerView = binding.recyclerView

        // The adapter is attached only once, so rebinding a recycled holder keeps its first
        // adapter even when a different one is passed.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = gridUserAdapter
        }
    }
}
