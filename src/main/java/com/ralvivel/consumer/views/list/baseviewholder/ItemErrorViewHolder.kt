/*
 * Shows an ErrorItem's text in the layout's title view and makes the whole row run the item's
 * click action.
 */
package com.ralvivel.consumer.views.list.baseviewholder

import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.ItemErrorBinding
import com.ralvivel.consumer.views.list.baseitems.ErrorItem

class ItemErrorViewHolder(private val binding: ItemErrorBinding) : BaseViewHolder(binding.root) {
    override fun bind(
        satisAdapterItem: SatisAdapterItem, position: Int, totalSize: Int,
        isCgmLayoutAvailable: Boolean
    ) {
        with(satisAdapterItem as ErrorItem) {
            // Uses localizedMessage first, then message, then the bad-connection string, so an
            // exception with no message still shows readable text.
            binding.emptyViewTitle.text = this.error.localizedMessage
                ?: this.error.message
                        ?: binding.root.context.getString(R.string.error_bad_connection)
            // The listener is replaced on each bind, so a recycled row always runs the click of
            // the item it currently shows.
            binding.root.setOnClickListener { click.invoke() }
        }
    }
}
