/*
 * Shows a list of category actions as clickable labels and reports the tapped category to the
 * callback passed in the constructor. Items come in through ListAdapter.submitList. The adapter
 * creates one holder type, and the holder inflates ItemActionBinding and fills in the label and
 * click listener.
 */
package com.ralvivel.consumer.stores.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.models.Category
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.stores.databinding.ItemActionBinding
import com.ralvivel.consumer.stores.detail.ActionTemplateListItem.ActionTemplateViewItem

class ActionTemplateAdapter(private val onClickOnTemplate: (Category) -> Unit) :
    ListAdapter<RecyclerViewItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<RecyclerViewItem>() {
            override fun areItemsTheSame(
                oldItem: RecyclerViewItem,
                newItem: RecyclerViewItem
            ): Boolean {
                // Because no two items ever count as the same, DiffUtil treats every submitted
                // list as a full replacement and rebinds all rows.
                return false
            }

            override fun areContentsTheSame(
                oldItem: RecyclerViewItem,
                newItem: RecyclerViewItem
            ): Boolean {
                return false
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionTemplateHolder {
        // The viewType comes from getItemViewType. RecyclerView's default of 0 equals
        // TEMPLATE_ITEM, so any other value ends in the exception.
        return when (viewType) {
            ActionTemplateListItem.TEMPLATE_ITEM -> {
                val binding =
                    ItemActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ActionTemplateHolder(binding, onClickOnTemplate)
            }
            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recyclerViewItem = getItem(position)
        if (holder is ActionTemplateHolder) {
            // The cast assumes every submitted item is an ActionTemplateViewItem. Any other
            // RecyclerViewItem throws ClassCastException here.
            holder.bind(recyclerViewItem as ActionTemplateViewItem)
        }
    }

    class ActionTemplateHolder(
        private val binding: ItemActionBinding,
        private val onClickOnTemplate: (Category) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(actionTemplateViewItem: ActionTemplateViewItem) {
            // The category's value is used as a string resource id, so it must refer to an
            // existing string.
            val label = binding.action.context.getString(actionTemplateViewItem.category.value)
            binding.action.text = label
            // The listener is set again on every bind, so a recycled holder reports its current
            // category and not the one it showed before.
            binding.action.setOnClickListener {
                onClickOnTemplate(actionTemplateViewItem.category)
            }
        }
    }
}
