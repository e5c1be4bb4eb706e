/*
 * Shows pre-authorized payments in one RecyclerView, alongside footer, empty and loader rows. Each
 * RecyclerViewItem reports a viewType, and onCreateViewHolder uses it to choose a layout and
 * holder. onBindViewHolder then casts the item to the subclass that matches the holder. The
 * DiffUtil callback matches payment rows by id and other rows by kind, so submitted lists update
 * only the rows that changed. The constructor lambdas go to holders when they are created, which
 * routes taps back to the caller.
 */
package com.ralvivel.consumer.automaticpayments.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.automaticpayments.databinding.ItemPreAuthorizedBinding
import com.ralvivel.consumer.automaticpayments.databinding.ItemPreAuthorizedEmptyBinding
import com.ralvivel.consumer.automaticpayments.databinding.ItemPreAuthorizedFooterBinding
import com.ralvivel.consumer.automaticpayments.databinding.PreAuthLoaderBinding
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.models.PreAuthorizedPaymentsResponse
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.resources.R

class TokenAdapter(
    private val onPreAuthClicked: (PreAuthorizedPaymentsResponse) -> Unit,
    private val footerClicked: () -> Unit,
    private val emptyClicked: () -> Unit
) : ListAdapter<RecyclerViewItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RecyclerViewItem>() {
        override fun areItemsTheSame(oldItem: RecyclerViewItem, newItem: RecyclerViewItem): Boolean {
            // Payment rows match by response id, so a payment whose other fields change keeps its
            // row and is rebound instead of being removed and reinserted.
            return if (oldItem is PreAuthListItem.PreAuthPaymentItem && newItem is PreAuthListItem.PreAuthPaymentItem) {
                oldItem.preAuthorizedPaymentsResponse.id == newItem.preAuthorizedPaymentsResponse.id
            } else if (oldItem is PreAuthListItem.PreAuthEmptyItem && newItem is PreAuthListItem.PreAuthEmptyItem) {
                // Empty, footer and loader items have no key here, so any two of the same kind
                // count as the same row, while two items of different kinds give false.
                true
            } else oldItem is PreAuthListItem.PreAuthFooterItem && newItem is PreAuthListItem.PreAuthFooterItem || (oldItem is PreAuthListItem.PreAuthLoaderItem && newItem is PreAuthListItem.PreAuthLoaderItem)
        }

        override fun areContentsTheSame(
            oldItem: RecyclerViewItem,
            newItem: RecyclerViewItem
        ): Boolean {
            // Only payment rows compare contents, using the response's equals; every other pair
            // reports equal, so a diff never rebinds those rows.
            return if (oldItem is PreAuthListItem.PreAuthPaymentItem && newItem is PreAuthListItem.PreAuthPaymentItem) {
                oldItem.preAuthorizedPaymentsResponse == newItem.preAuthorizedPaymentsResponse
            } else true
        }
    }) {
    override fun getItemViewType(position: Int): Int {
        // The value must be 0 to 3, because onCreateViewHolder throws for anything else.
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // These numbers must agree with the viewType each item class reports, since a wrong
            // pairing makes the cast in onBindViewHolder fail.
            0 -> {
                val binding = ItemPreAuthorizedFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PreAuthFooterViewHolder(binding, footerClicked)
            }
            1 -> {
                val binding = ItemPreAuthorizedEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The empty holder receives emptyClicked, even though its constructor parameter is
                // named footerClicked.
                PreAuthEmptyViewHolder(binding, emptyClicked)
            }
            2 -> {
                val binding = ItemPreAuthorizedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PreAuthItemViewHolder(binding, onPreAuthClicked)
            }
            3 -> {
                val binding = PreAuthLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PreAuthLoaderViewHolder(binding)
            }
            else -> {
                // error throws IllegalStateException, so an unmapped viewType fails when the view
                // is created.
                error("Unknown viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast assumes the item at position is the kind whose viewType created this holder; a
        // mismatch throws ClassCastException, and other holder types are ignored.
        when (holder) {
            is PreAuthItemViewHolder -> {
                holder.bind(item as PreAuthListItem.PreAuthPaymentItem)
            }
            is PreAuthFooterViewHolder -> {
                holder.bind(item as PreAuthListItem.PreAuthFooterItem)
            }
            is PreAuthEmptyViewHolder -> {
                holder.bind(item as PreAuthListItem.PreAuthEmptyItem)
            }
            is PreAuthLoaderViewHolder -> {
                holder.bind(item as PreAuthListItem.PreAuthLoaderItem)
            }
        }
    }

    class PreAuthEmptyViewHolder(
        private val binding: ItemPreAuthorizedEmptyBinding,
        private val footerClicked: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PreAuthListItem.PreAuthEmptyItem) {
            // Only the budgetInfoHowTitle view responds to taps, and setting the listener on each
            // bind replaces the previous one, so recycled holders don't stack listeners.
            binding.budgetInfoHowTitle.setOnClickListener { footerClicked() }
        }
    }

    class PreAuthFooterViewHolder(
        private val binding: ItemPreAuthorizedFooterBinding,
        private val footerClicked: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PreAuthListItem.PreAuthFooterItem) {
            // The resource text is run through fromHtml so that markup inside the string shows as
            // styled text.
            binding.message.text = binding.message.context.getString(R.string.preauthorized_payments_footer_message).fromHtml()
            binding.message.setOnClickListener { footerClicked() }
        }
    }

    class PreAuthItemViewHolder(
        private val binding: ItemPreAuthorizedBinding,
        private val itemClick: (PreAuthorizedPaymentsResponse) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PreAuthListItem.PreAuthPaymentItem) {
            // The safe-call chain takes the first profile picture, giving null if the shop, its
            // pictures or the data list is missing or empty.
            val pictureUrl = item.preAuthorizedPaymentsResponse.shop?.profilePictures?.data?.firstOrNull()?.url
            binding.image.loadImage(pictureUrl, placeholder = R.drawable.ic_store_front_48, roundedImage = true)
            binding.name.text = item.preAuthorizedPaymentsResponse.shop?.name
            binding.date.text = item.preAuthorizedPaymentsResponse.insertDateFormatted(binding.root.context)
            // The listener captures the response bound at this moment; when a recycled holder is
            // rebound, this listener is replaced with one for the new item.
            binding.root.setOnClickListener { itemClick.invoke(item.preAuthorizedPaymentsResponse) }
        }
    }

    class PreAuthLoaderViewHolder(
        private val binding: PreAuthLoaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The loader row has nothing to fill in, but bind exists so that onBindViewHolder treats
         * all four holders alike.
         */
        @Suppress("UNUSED_PARAMETER")
        fun bind(item: PreAuthListItem.PreAuthLoaderItem) {
            // noop
        }
    }
}
