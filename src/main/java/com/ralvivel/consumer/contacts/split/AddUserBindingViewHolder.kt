/*
 * Binds the add-user row of the split payment list so that tapping anywhere on the row calls the
 * addUser callback.
 */
package com.ralvivel.consumer.contacts.split

import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.contacts.databinding.ItemSplitPaymentMultipleAddBinding

class AddUserBindingViewHolder(private val binding: ItemSplitPaymentMultipleAddBinding,
                               private val addUser: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // Setting the listener again on each bind replaces the previous one, so a recycled holder
        // keeps a single handler.
        binding.root.setOnClickListener { addUser() }
    }
}
