/*
 * Holds the load-more trigger layout; its bind sets no data, so the row shows only its layout.
 */
package com.ralvivel.consumer.views.list.baseviewholder

import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.views.databinding.ItemLoadMoreTriggerBinding

class ItemLoadMoreTriggerViewHolder(binding: ItemLoadMoreTriggerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        // Placeholder
    }
}
