/*
 * Holds the empty-state row of the transactions search list; bind sets nothing because the layout
 * takes no data.
 */
package com.ralvivel.consumer.transactions.presentation.search

import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.transactions.databinding.ItemProfileEmptyBinding

class ProfileTransactionsEmptyViewHolder(
    binding: ItemProfileEmptyBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // EMPTY
    }
}
