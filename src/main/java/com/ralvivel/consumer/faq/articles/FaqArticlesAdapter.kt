/*
 * Shows FAQ articles as a list of rows, each displaying the article's title parsed from HTML, and
 * passes the article id to onItemClick when a row is tapped. The items come from setItems, and
 * RecyclerView item ids are taken from Article.id.
 */
package com.ralvivel.consumer.faq.articles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.faq.databinding.ItemFaqArticleBinding
import zendesk.support.Article

class FaqArticlesAdapter(private val onItemClick: (Long) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; setItems copies the entries in, so later changes to the caller's list
     * do not show up here.
     */
    private val items = ArrayList<Article>()

    init {
        // Stable ids come from getItemId, which returns each article's id.
        setHasStableIds(true)
    }

    fun setItems(items: List<Article>) {
        this.items.clear()
        this.items.addAll(items)
        // The whole list is redrawn on every call, with no diffing between old and new items.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFaqArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemFaqArticleViewHolder(binding, onItemClick = onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemFaqArticleViewHolder -> {
                val faqArticle = items[position]
                holder.bind(faqArticle)
            }

            else -> error("Unknown binding: ${holder::class.java}")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    class ItemFaqArticleViewHolder(
        private val binding: ItemFaqArticleBinding,
        private val onItemClick: (Long) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(article: Article) {
            // A null title leaves the row's text empty.
            binding.itemText.text = article.title?.fromHtml()
            // The listener is set again on each bind, so a recycled holder reports the article it
            // currently shows.
            binding.root.setOnClickListener {
                onItemClick.invoke(article.id)
            }
        }
    }
}
