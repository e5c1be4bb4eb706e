/*
 * Binds the row holding checkpinTransactionButton; each bind sets the button's click listener to
 * call the loadMore callback given to the constructor.
 */
package com.ralvivel.consumer.transactions.presentation.search

import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.transactions.databinding.ItemRequestPinTransactionBinding

class ProfileTransactionsPinViewHolder(
    private val binding: ItemRequestPinTransactionBinding,
    private val loadMore: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.checkpinTransactionButton.setOnClickListener {
            loadMore()
        }
    }
}
