/*
 * Fills the related-articles header row with a fixed string resource, read through the header
 * view's own context; it needs no article data.
 */
package com.ralvivel.consumer.faq.details

import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.faq.databinding.ItemFaqHeaderBinding
import com.ralvivel.consumer.resources.R

internal class TitleFaqViewHolder(private val binding: ItemFaqHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.header.text = binding
            .header
            .context
            .getText(R.string.support_linked_documents_title)
    }
}
