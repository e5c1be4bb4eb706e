/*
 * Shows a header row above a list of articles. setItems replaces the backing list and redraws
 * everything. getItemViewType marks position 0 as the header, and each later position maps to
 * items[position - 1] in binding and in ids. Stable ids come from each article's id, and a click
 * on a row passes that id to onItemClick. With no articles the header is hidden too, because the
 * count drops to zero.
 */
package com.ralvivel.consumer.faq.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.faq.databinding.ItemFaqHeaderBinding
import com.ralvivel.consumer.faq.databinding.ItemFaqRelatedArticleBinding
import zendesk.support.Article

/**
 * Adapter to show and manage the related article.
 */
class FaqRelatedArticlesAdapter(private val onItemClick: (Long) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<Article>()

    companion object {
        private const val HEADER = 0
        private const val ITEM = 1
    }

    init {
        setHasStableIds(true)
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list are
     * not shown until the next call.
     */
    fun setItems(items: List<Article>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> {
                val binding =
                    ItemFaqHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                TitleFaqViewHolder(
                    binding = binding
                )
            }
            ITEM -> {
                val binding = ItemFaqRelatedArticleBinding
                    .inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ItemRelatedArticleViewHolder(
                    binding = binding,
                    onItemClick = onItemClick
                )
            }
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemRelatedArticleViewHolder -> {
                // Subtract 1 to avoid the header position
                val current = items[position - 1]
                holder.bind(article = current)
            }
            is TitleFaqViewHolder -> {
                holder.bind()
            }
            else -> {
                throw IllegalStateException("Unknown binding: ${holder.javaClass}")
            }
        }
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) {
            // One extra row for the header: for example, three articles give four rows, with the
            // header at 0 and the articles at 1 to 3.
            items.size + 1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER else ITEM
    }

    override fun getItemId(position: Int): Long {
        // The header always gets Long.MIN_VALUE, and article rows use their article id, so ids
        // only stay stable if article ids are distinct.
        return if (position == 0) Long.MIN_VALUE else items[position - 1].id
    }
}
