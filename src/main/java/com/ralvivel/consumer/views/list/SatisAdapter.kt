/*
 * Paging RecyclerView adapter over a mutable list of SatisAdapterItem rows, where each row's
 * viewType is a layout resource ID. Binding the last row calls loadMore while hasMore is true and
 * isLoading is false. showLoader sets isLoading and appends a loading row, and removeLoader undoes
 * both. Loading, error and empty layouts get built-in holders, and subclasses build all other
 * types.
 */
package com.ralvivel.consumer.views.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.views.R
import com.ralvivel.consumer.views.databinding.ItemEmptyBinding
import com.ralvivel.consumer.views.databinding.ItemErrorBinding
import com.ralvivel.consumer.views.databinding.ItemLoadingBinding
import com.ralvivel.consumer.views.list.baseitems.EmptyItem
import com.ralvivel.consumer.views.list.baseitems.ErrorItem
import com.ralvivel.consumer.views.list.baseitems.LoaderItem
import com.ralvivel.consumer.views.list.baseitems.LoadingItem
import com.ralvivel.consumer.views.list.baseitems.MissingPermissionItem
import com.ralvivel.consumer.views.list.baseviewholder.BaseViewHolder
import com.ralvivel.consumer.views.list.baseviewholder.ItemEmptyViewHolder
import com.ralvivel.consumer.views.list.baseviewholder.ItemErrorViewHolder
import com.ralvivel.consumer.views.list.baseviewholder.ItemLoadingViewHolder

abstract class SatisAdapter(
    private val loadMore: () -> Unit,
    private val loaderType: String?
) : RecyclerView.Adapter<BaseViewHolder>() {

    val items = mutableListOf<SatisAdapterItem>()

    /**
     * Set true only by showLoader and false only by removeLoader; while true, neither binding the
     * last row nor setItems calls loadMore.
     */
    var isLoading = false
        private set

    @get:JvmName("hasMore")
    var hasMore: Boolean = true
        set(value) {
            field = value
            // Full rebind, so turning hasMore on can make the last row's bind call loadMore.
            notifyDataSetChanged()
        }

    //region APIS
    open fun updateItem(item: SatisAdapterItem, position: Int) {
        items[position] = item
        notifyItemChanged(position)
    }

    fun addItems(newItems: List<SatisAdapterItem>) {
        // Size before insertion; with a trailing loader it is decremented so new rows go in front
        // of it, e.g. five rows with the loader at index 4 insert at 4 and the loader moves to the
        // end.
        var start = itemCount
        if (items.isNotEmpty() && items.lastOrNull() is LoaderItem) {
            items.addAll(--start, newItems)
        } else {
            items.addAll(newItems)
        }

        // An empty batch inserts nothing, so only the last row is refreshed.
        if (newItems.isEmpty() && itemCount > 0) {
            notifyItemChanged(itemCount - 1)
        } else {
            notifyItemRangeInserted(start, newItems.size)
        }
    }

    fun addItem(item: SatisAdapterItem) {
        items.add(item)
        notifyItemInserted(itemCount - 1)
    }

    fun addItem(item: SatisAdapterItem, position: Int) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun setItems(newItems: List<SatisAdapterItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
        // With no rows nothing is bound, so the last-row check in onBindViewHolder cannot fire;
        // loading is requested here instead.
        if (newItems.isEmpty() && hasMore && !isLoading)
            loadMore()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun showLoader() {
        // A trailing empty or missing-permission row clears the whole list first; error rows are
        // then dropped wherever they sit.
        if (items.isNotEmpty() && (items.last() is MissingPermissionItem || items.last() is EmptyItem)) {
            clearItems()
        }
        val list = items.filterIsInstance<ErrorItem>()
        items.removeAll(list)
        notifyDataSetChanged()

        // Adds a loader only if none exists, so repeated calls keep a single one.
        items.find { it is LoadingItem } ?: addItem(
            LoadingItem(LoadingItem.getLoaderType(loaderType))
        )
        isLoading = true
    }

    fun removeLoader() {
        items.filterIsInstance<LoaderItem>().filterIsInstance<SatisAdapterItem>().also {
            items.removeAll(it)
            // itemCount is read after removal, so with one trailing loader it equals that loader's
            // old position.
            if (it.isNotEmpty()) notifyItemRemoved(itemCount)
        }
        isLoading = false
    }

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(getItem(position), position, itemCount)

        // Reaching the last row requests the next page.
        if (position >= itemCount - 1 && hasMore && !isLoading) {
            loadMore()
        }
    }
    //endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // View types are layout IDs; these three shared layouts are built here.
            R.layout.item_loading -> {
                val binding = ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemLoadingViewHolder(binding)
            }
            R.layout.item_error -> {
                val binding = ItemErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemErrorViewHolder(binding)
            }
            R.layout.item_empty -> {
                val binding = ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemEmptyViewHolder(binding)
            }
            else -> onCreateViewHolderExtended(parent, viewType)
        }
    }

    abstract fun onCreateViewHolderExtended(parent: ViewGroup, viewType: Int): BaseViewHolder
}
