/*
 * Shows denomination items in a RecyclerView with two row kinds, chosen for each item by its
 * extra-button flag. Selection state lives in the items themselves. Callers change it by
 * submitting copied lists through the public methods here, and DiffUtil rebinds only the rows
 * whose id, enabled flag or selected flag changed. The fund-lock flag decides whether denomination
 * rows toggle or single-select. Binding the last row asks the optional loadMore callback for more.
 */
package com.ralvivel.customer.newpayment.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.models.denominations.DenominationItem
import com.ralvivel.customer.R
import com.ralvivel.customer.databinding.ItemDenominationBinding
import com.ralvivel.customer.databinding.ItemDenominationsExtraButtonBinding

class PaymentDenominationAdapter constructor(
    private val onItemClick: (position: Int, denomination: DenominationItem) -> Unit,
    var loadMore: (() -> Unit)? = null
) :
    ListAdapter<DenominationItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<DenominationItem>() {
            /**
             * Rows are matched across lists by id alone.
             */
            override fun areItemsTheSame(
                oldItem: DenominationItem,
                newItem: DenominationItem
            ): Boolean =
                oldItem.id == newItem.id

            /**
             * Amount, currency and description are not compared, so a change in only those does
             * not rebind a row that keeps the same id.
             */
            override fun areContentsTheSame(
                oldItem: DenominationItem,
                newItem: DenominationItem
            ): Boolean =
                oldItem.id == newItem.id && oldItem.isEnabled == newItem.isEnabled
                    && oldItem.selected == newItem.selected

        }
    ) {
    private var currentDenominationSelection: Int = -1
    // The layout resource id also serves as the view type, so onCreateViewHolder can branch on it
    // directly.
    override fun getItemViewType(position: Int): Int {
        return if (currentList[position].isExtraButton) {
            R.layout.item_denominations_extra_button
        } else {
            R.layout.item_denomination
        }
    }


    // Read only when a denomination view holder is created; each holder keeps the value it was
    // given.
    private var isFundLock = false

    // Any view type other than the denomination layout builds an extra-button row.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == R.layout.item_denomination) {
            ItemDenominationViewHolder(
                ItemDenominationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemClick,
                isFundLock
            )
        } else {
            ItemExtraButtonViewHolder(
                ItemDenominationsExtraButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemClick
            )
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ItemDenominationViewHolder -> {
                holder.bind(position, item)
            }
            is ItemExtraButtonViewHolder -> {
                holder.bind(position, item)
            }
        }

        // Fires each time the last position is bound, including rebinds after a diff, so loadMore
        // can be called more than once for the same end of the list.
        if (currentList.size - 1 == position) loadMore?.invoke()
    }

    // Submits an all-unselected copy only when at least one item is selected. An empty list, or
    // one with nothing selected, submits nothing.
    private fun resetSelection() {
        val list = currentList
        if (list.isEmpty()) {
            return
        }
        for (i in list) {
            if (i.selected) {
                submitList(list.map {
                    it.copy(selected = false)
                })
                return
            }
        }
    }

    // Marks only the item at position as selected and clears the rest. A position outside the
    // list, such as -1, clears every selection.
    fun setCurrentSelection(position: Int) {
        val list = currentList
        submitList(list.mapIndexed { index, item ->
            item.copy(selected = index == position)
        })
        currentDenominationSelection = position
    }

    // Switching the mode also clears any existing selection.
    fun isFundLock(isFundLock: Boolean) {
        this.isFundLock = isFundLock
        resetSelection()
    }

    // An out-of-range position is ignored. Otherwise only that item is replaced with an unselected
    // copy, and all others are kept as they are.
    fun deselectItem(position: Int) {
        val list = currentList
        list.getOrNull(position)?.let {
            submitList(list.mapIndexed { index, item ->
                if (index == position) {
                    item.copy(selected = false)
                } else {
                    item
                }
            })
        }
    }

    // Copies every item with isEnabled set to the given value, so DiffUtil rebinds each row whose
    // enabled flag changed.
    fun setListEnabled(isListEnabled: Boolean) {
        val list = currentList
        submitList(list.map { it.copy().apply { isEnabled = isListEnabled } })
    }
}
