/*
 * Binds one related-article row: shows the title converted with fromHtml, and reports the bound
 * article's id through onItemClick on a container click.
 */
package com.ralvivel.consumer.faq.details

import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.faq.databinding.ItemFaqRelatedArticleBinding
import zendesk.support.Article

/**
 * View holder for the item to show and manage the [Article]
 */
class ItemRelatedArticleViewHolder(
    private val binding: ItemFaqRelatedArticleBinding,
    private val onItemClick: (Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(article: Article) {
        // The listener is set again on each bind, so a recycled row reports its current article.
        binding.container.setOnClickListener {
            onItemClick(
                article.id
            )
        }
        binding.label.text = article.title?.fromHtml()
    }
}
