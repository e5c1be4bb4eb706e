/*
 * Lists geocoded addresses through ListAdapter, which diffs each submitted list, and adds a
 * spinner row after them while loading is on. An address row shows a title taken from the first
 * non-null address field, with locality and country as the subtitle. Tapping the row hands its
 * Address to addressSelected.
 */
package com.ralvivel.consumer.stores.search.old

import android.location.Address
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.stores.databinding.ItemSearchLocationBinding
import com.ralvivel.consumer.views.R
import com.ralvivel.consumer.views.databinding.ItemLoadingSpinnerBinding

class StoreSearchLocationAdapter(
    private val addressSelected: (address: Address) -> Unit,
    private val loader: String
) : ListAdapter<Address, androidx.recyclerview.widget.RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Address>() {
        /**
         * Two addresses count as the same entry only when both coordinates match exactly.
         */
        override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean =
            oldItem.latitude == newItem.latitude &&
                    oldItem.longitude == newItem.longitude

        /**
         * Compares the six text fields that the title fallbacks and the subtitle read.
         */
        override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean =
            oldItem.featureName == newItem.featureName &&
                    oldItem.subAdminArea == newItem.subAdminArea &&
                    oldItem.adminArea == newItem.adminArea &&
                    oldItem.thoroughfare == newItem.thoroughfare &&
                    oldItem.locality == newItem.locality &&
                    oldItem.countryName == newItem.countryName
    }
) {
    // The spinner is not part of currentList, so its row lives outside the diffed data at index
    // currentList.size.
    private var loading: Boolean = false

    // Reports an insert or removal at currentList.size, the slot just after the last address, and
    // only when the state changes.
    fun loading(show: Boolean) {
        if (loading != show) {
            if (show) {
                notifyItemInserted(currentList.size)
            } else {
                notifyItemRemoved(currentList.size)
            }
            loading = show
        }
    }

    override fun getItemCount() = currentList.count() + (if (loading) 1 else 0)

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the spinner, and only while loading. Every other position
        // is an address.
        if (loading && position == itemCount - 1)
            return R.layout.item_loading_spinner
        return com.ralvivel.consumer.stores.R.layout.item_search_location
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        if (viewType == com.ralvivel.consumer.stores.R.layout.item_search_location) {
            return ItemStoreSearchLocationViewHolder(
                ItemSearchLocationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                addressSelected = addressSelected
            )
        }

        return ItemLoadingSpinnerViewHolder(
            ItemLoadingSpinnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ItemStoreSearchLocationViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is ItemLoadingSpinnerViewHolder) {
            holder.bind(loader)
        }
    }

    class ItemStoreSearchLocationViewHolder(
        private val binding: ItemSearchLocationBinding,
        private val addressSelected: (address: Address) -> Unit,
    ) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(address: Address) {
            // Takes the first of five fields that is not null and falls back to an empty string
            // when none is set.
            val title: String = when {
                address.getAddressLine(0) != null -> address.getAddressLine(0)
                address.featureName != null -> address.featureName
                address.subAdminArea != null -> address.subAdminArea
                address.adminArea != null -> address.adminArea
                address.thoroughfare != null -> address.thoroughfare
                else -> ""
            }

            binding.title.text = title
            binding.subtitle.text = "${address.locality}, ${address.countryName}"

            // The listener is reset on every bind, so a recycled row reports the address it now
            // shows.
            binding.root.setOnClickListener {
                addressSelected(address)
            }
        }
    }

    class ItemLoadingSpinnerViewHolder(
        private val binding: ItemLoadingSpinnerBinding,
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(loader: String) {
        }
    }

    // Wraps the list in a new ArrayList so each submit passes a fresh instance. ListAdapter skips
    // a submit of the same list instance it already holds, so without the copy, a caller that
    // changes its list and submits it again would see no update.
    override fun submitList(list: MutableList<Address>?) {
        super.submitList(list?.let { ArrayList(it) })
    }
}
