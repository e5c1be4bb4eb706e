/*
 * Keeps its own copy of the sections and shows each one as a row with its name. A tap on a row
 * passes that row's Section to the callback. setItems replaces the whole list and redraws every
 * row.
 */
package com.ralvivel.consumer.faq.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.faq.databinding.ItemFaqCategoryBinding
import zendesk.support.Section

/**
 *@property onCategoryClick Called when a category is clicked.
 */
class FaqCategoriesAdapter(
    private val onCategoryClick: (Section) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setItems copies the elements into this list, so later changes to the caller's list do not
     * show here.
     */
    private val items = ArrayList<Section>()

    init {
        // A section whose id is null gets NO_ID from getItemId.
        setHasStableIds(true)
    }

    fun setItems(items: List<Section>) {
        this.items.clear()
        this.items += items
        // There is no diffing, so every visible row is rebound after each call.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemFaqCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                ItemFaqCategoryViewHolder(
                    binding = this,
                    onCategoryClick = onCategoryClick
                )
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is ItemFaqCategoryViewHolder -> {
            val category = items[position]
            holder.bind(category = category)
        }

        else -> error("Unknown binding: ${holder::class.java}")
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id ?: RecyclerView.NO_ID

    class ItemFaqCategoryViewHolder(
        private val binding: ItemFaqCategoryBinding,
        private val onCategoryClick: (Section) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set again on every bind, so a recycled holder reports the section it
         * shows now.
         */
        fun bind(category: Section) {
            binding.root.setOnClickListener { onCategoryClick(category) }

            binding.itemText.text = category.name
        }
    }
}
