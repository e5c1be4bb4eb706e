/*
 * Shows CategoryItem rows through a ListAdapter, which diffs each submitted list against the
 * current one and rebinds only the rows that changed. Each view holder keeps the click callback it
 * was created with and rebinds its views for whichever item it currently shows.
 */
package com.ralvivel.consumer.stores.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.stores.databinding.ItemStoreCategoryBinding

/**
 * The rows of the categories sheet: each shows a category's name, with a check when it is selected;
 * a tap hands the item to onCategoryClick.
 */
class StoreCategoriesAdapter(private val onCategoryClick: (CategoryItem) -> Unit) :
    ListAdapter<CategoryItem, StoreCategoriesAdapter.CategoryViewHolder>(
        object : DiffUtil.ItemCallback<CategoryItem>() {
            /**
             * Rows are matched by tag. A changed name or selection on the same tag is therefore
             * treated as an update of that row, not as a removal plus an insertion.
             */
            override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem.tag == newItem.tag
            /**
             * When equals returns false for a matched pair, the row is rebound through
             * onBindViewHolder.
             */
            override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem == newItem
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(
        ItemStoreCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onCategoryClick
    )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) = holder.bind(getItem(position))

    class CategoryViewHolder(
        private val binding: ItemStoreCategoryBinding,
        private val onCategoryClick: (CategoryItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CategoryItem) {
            binding.tvTitle.text = item.name
            binding.ivCheck.show(item.selected)
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows, not the one it showed before.
            binding.root.setOnClickListener { onCategoryClick(item) }
        }
    }
}
