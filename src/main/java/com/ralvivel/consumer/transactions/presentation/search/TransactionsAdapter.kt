/*
 * Shows transaction search results in a RecyclerView, where each item's viewType is a layout
 * resource that selects both the binding and the view holder. Updates go through ListAdapter's
 * diffing: an item is matched by viewType plus id, and its content is compared by equality.
 * Besides the transaction rows, the list can hold empty, loading and PIN request items. The
 * current search query is kept in the adapter and passed to each transaction row when it is bound,
 * so changing it rebinds every visible row.
 */
package com.ralvivel.consumer.transactions.presentation.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.models.RecyclerViewItemSearch
import com.ralvivel.consumer.models.payment.Transaction
import com.ralvivel.consumer.transactions.R
import com.ralvivel.consumer.transactions.databinding.ItemProfileEmptyBinding
import com.ralvivel.consumer.transactions.databinding.ItemRequestPinTransactionBinding
import com.ralvivel.consumer.transactions.databinding.ItemTransactionBinding
import com.ralvivel.consumer.views.databinding.ItemLoadingBinding
import com.ralvivel.consumer.views.list.baseitems.LoadingItem
import com.ralvivel.consumer.views.list.baseviewholder.ItemLoadingViewHolder

/**
 * Transaction rows call onTransactionClicked, the PIN request row calls loadMore, and loaderType
 * picks the style of the loading row.
 */
class TransactionsAdapter(
    private val onTransactionClicked: (Transaction) -> Unit,
    private val loadMore: () -> Unit,
    private val loaderType: String?
) : ListAdapter<RecyclerViewItemSearch, RecyclerView.ViewHolder>(
    object :
        DiffUtil.ItemCallback<RecyclerViewItemSearch>() {
        override fun areItemsTheSame(
            oldItem: RecyclerViewItemSearch,
            newItem: RecyclerViewItemSearch
        ): Boolean {
            // Both fields must match, so two items with the same id but different layouts are
            // treated as different items and are not animated as a change.
            return oldItem.viewType == newItem.viewType && oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: RecyclerViewItemSearch,
            newItem: RecyclerViewItemSearch
        ): Boolean {
            // If two items are equal, DiffUtil skips rebinding them. A change that doesn't alter
            // equality therefore doesn't reach the screen.
            return oldItem == newItem
        }
    }
) {

    // Starts empty and is read in onBindViewHolder for every transaction row.
    private var query = ""

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    @SuppressLint("NotifyDataSetChanged")
    fun updateQueryForHighlight(query: String) {
        // Calling this with the same query again is a no-op, which avoids a full-list rebind on
        // each repeated call.
        if (this.query != query) {
            this.query = query
            // A query change doesn't change any list item, so DiffUtil sees nothing new and every
            // row has to be rebound explicitly.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // Each branch inflates without attaching to the parent, since RecyclerView attaches the
        // view itself.
        R.layout.item_profile_empty -> {
            val binding = ItemProfileEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ProfileTransactionsEmptyViewHolder(binding)
        }
        R.layout.item_base_transaction_content_loading -> {
            val binding = ItemLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ItemLoadingViewHolder(binding)
        }
        // This layout is also the viewType of ProfileTransactionsProtected, so that item gets the
        // holder that triggers loadMore.
        R.layout.item_request_pin_transaction -> {
            val binding = ItemRequestPinTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ProfileTransactionsPinViewHolder(binding, loadMore)
        }
        R.layout.item_transaction -> {
            val binding = ItemTransactionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ProfileTransactionViewHolder(binding, onTransactionClicked)
        }
        else -> throw IllegalArgumentException("viewType not supported")
    }

    // Holders are matched by their class rather than by viewType. Any item shown with the
    // item_transaction layout must be a ProfileTransactionItem, or the cast fails.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProfileTransactionsEmptyViewHolder -> holder.bind()
            is ProfileTransactionsPinViewHolder -> holder.bind()
            is ItemLoadingViewHolder ->
                holder.bind(
                    LoadingItem(LoadingItem.getLoaderType(loaderType)),
                    position,
                    currentList.size
                )
            is ProfileTransactionViewHolder -> holder.bind(getItem(position) as ProfileTransactionItem, query)
        }
    }
}
