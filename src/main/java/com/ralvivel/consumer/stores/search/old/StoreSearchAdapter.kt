/*
 * Shows store search results as store rows, then a load-more trigger row, then one loading row
 * while loading is on. Callers replace or append stores with set, add and clear, and switch the
 * last row with loading. Row count and view types both come from currentItems and that flag, so
 * each change to either must be paired with the matching notify call. View types reuse layout
 * resource ids, and each type gets its own view holder, fed with the callbacks and settings passed
 * to the constructor.
 */
package com.ralvivel.consumer.stores.search.old

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.stores.databinding.ItemStoreBinding
import com.ralvivel.consumer.views.R
import com.ralvivel.consumer.views.databinding.ItemLoadMoreTriggerBinding
import com.ralvivel.consumer.views.databinding.ItemLoadingBinding
import com.ralvivel.consumer.views.list.baseitems.LoadingItem
import com.ralvivel.consumer.views.list.baseviewholder.ItemLoadMoreTriggerViewHolder
import com.ralvivel.consumer.views.list.baseviewholder.ItemLoadingViewHolder
import com.ralvivel.shared.core.api.models.LoyaltyStatus
import android.view.View

class StoreSearchAdapter(
    private val onImageClick: (store: StoreEntity, transitionNames: List<Pair<View, String>>) -> Unit,
    private val onItemClick: (store: StoreEntity, transitionNames: List<Pair<View, String>>) -> Unit,
    private val onInviteButtonClick: () -> Unit,
    private val moveItemHigherInCashbackQueue: (StoreEntity) -> Unit,
    private val percentageThreshold: Int,
    private val loaderType: String?,
    private val loyaltyStatus: LoyaltyStatus,
    private val cgmValue: kotlin.Pair<Long, String>? = null,
    private val isUnderage: Boolean = false
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Store rows map one-to-one to this list's indices, so the trigger row sits at index size and
     * the loading row at size + 1.
     */
    private var currentItems: MutableList<StoreEntity> = mutableListOf()
    private var loading: Boolean = false
    /**
     * Only becomes true when it is switched on while no stores are held.
     */
    private var isCgmLayoutAvailable: Boolean = false

    companion object {
        /**
         * Negative so it cannot equal the positive layout resource ids used as the other view
         * types.
         */
        private const val LOAD_TRIGGER = -2
    }

    /**
     * Replaces the list with a copy and redraws every row, leaving the loading flag as it was.
     */
    fun set(items: List<StoreEntity>) {
        this.currentItems = items.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Appends stores ahead of the trigger row. With 3 stores and loading on, itemCount is 5, so
     * position 3, the trigger row, is first reported as changed. Empty input returns after that
     * report.
     */
    fun add(items: List<StoreEntity>) {
        // notify that the last position before the loading spinner (if any) changed
        notifyItemChanged(if (isLoading() && itemCount > 1) itemCount - 2 else itemCount)

        if (items.isEmpty()) {
            return
        }

        // if we are not loading lets start inserting from the last item
        var startPosition = itemCount - (if (!loading) 1 else 2)
        this.currentItems.addAll(items)
        // With 3 stores and loading off, itemCount is 4 before the append, so new stores start at
        // position 3, where the trigger row was, and the trigger row moves to the end.
        notifyItemRangeInserted(startPosition, items.size)
    }

    fun clear() {
        this.currentItems = mutableListOf()
        notifyDataSetChanged()
    }

    /**
     * Drops the update unless the index is inside the list and the store there has the same id, so
     * an update aimed at a row that moved or was removed is ignored.
     */
    fun updateItem(index: Int, store: StoreEntity) {
        if (index >= currentItems.size || currentItems[index].id != store.id) {
            return
        }
        currentItems[index] = store
        notifyItemChanged(index)
    }

    /**
     * Acts only when the state changes. The loading row always sits one past the trigger row, at
     * currentItems.size + 1.
     */
    fun loading(show: Boolean) {
        if (loading != show) {
            if (show) {
                notifyItemInserted(currentItems.size + 1)
            } else {
                notifyItemRemoved(currentItems.size + 1)
            }
            loading = show
        }
    }

    fun isCgmLayoutAvailable(show: Boolean) {
        // Uses the list size at call time, so once stores are present the result is false even
        // when show is true. The full refresh rebinds the loading row with the new value.
        isCgmLayoutAvailable = show && currentItems.size == 0
        notifyDataSetChanged()
    }

    fun isLoading(): Boolean = loading

    private fun getItem(position: Int): StoreEntity = currentItems[position]

    override fun getItemCount() = this.currentItems.count() + (if (loading) 2 else 1)

    /**
     * While loading, the last row is the loading row and the one before it is the trigger.
     * Otherwise the last row is the trigger, and every other position is a store.
     */
    override fun getItemViewType(position: Int): Int {
        if (loading && position == itemCount - 1)
            return R.layout.item_loading
        if ((loading && position == itemCount - 2) || (!loading && position == itemCount - 1))
            return LOAD_TRIGGER
        return com.ralvivel.consumer.stores.R.layout.item_store
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return if (viewType == com.ralvivel.consumer.stores.R.layout.item_store) {
            ItemStoreViewHolder(
                ItemStoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onImageClick = onImageClick,
                onItemClick = onItemClick,
                moveItemHigherInCashbackQueue = moveItemHigherInCashbackQueue,
                percentageThreshold = percentageThreshold,
                isUnderage = isUnderage,
                loyaltyStatus = loyaltyStatus
            )
        } else if (viewType == LOAD_TRIGGER) {
            ItemLoadMoreTriggerViewHolder(
                ItemLoadMoreTriggerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
            )
        } else {
            ItemLoadingViewHolder(
                ItemLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                cgmValue = cgmValue,
                onInviteButtonClick = onInviteButtonClick
            )
        }
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only store rows read from currentItems. The loading row gets the list size and the CGM
        // flag, and the trigger row needs no data.
        if (holder is ItemStoreViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is ItemLoadingViewHolder) {
            holder.bind(
                LoadingItem(LoadingItem.getLoaderType(loaderType)),
                position,
                currentItems.size,
                isCgmLayoutAvailable
            )
        } else if (holder is ItemLoadMoreTriggerViewHolder) {
            holder.bind()
        }
    }
}
