/*
 * Binds an EmptyItem's image, title and message onto the empty-state layout and makes the whole
 * row run the item's click action.
 */
package com.ralvivel.consumer.views.list.baseviewholder

import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.views.databinding.ItemEmptyBinding
import com.ralvivel.consumer.views.list.baseitems.EmptyItem

class ItemEmptyViewHolder(private val binding: ItemEmptyBinding) : BaseViewHolder(binding.root) {
    override fun bind(
        satisAdapterItem: SatisAdapterItem, position: Int, totalSize: Int,
        isCgmLayoutAvailable: Boolean
    ) {
        // The cast throws ClassCastException if any other item type reaches this holder, so the
        // adapter must route only EmptyItem rows here.
        with(satisAdapterItem as EmptyItem) {
            binding.emptyViewImage.setImageResource(resDrawable)
            binding.emptyViewTitle.setText(title)
            binding.emptyViewMessage.setText(message)
            // The click's return value is discarded, and the listener is replaced on every bind,
            // so a recycled row runs only the current item's action.
            binding.root.setOnClickListener { click.invoke() }
        }
    }
}
