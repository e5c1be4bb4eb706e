/*
 * Shows a list of payment requests in a RecyclerView, with a header row on top and an optional
 * loading row at the end. Callers supply rows through submitListItems and showLoader, which fill
 * the adapter's own items list. Every count, view type and bind reads from that list. Each row's
 * view type is a layout id, which onCreateViewHolder maps to one of three inner view holders.
 * Request rows pass clicks, long clicks and retries to the handler, and binding the last row calls
 * updateRequests(true).
 */
package com.ralvivel.consumer.requests

import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.commons.highlight
import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.contacts.R
import com.ralvivel.consumer.contacts.databinding.ItemHeaderRequestBinding
import com.ralvivel.consumer.contacts.databinding.ItemRequestBinding
import com.ralvivel.consumer.contacts.databinding.ItemTransactionContentLoadingBinding
import com.ralvivel.consumer.contacts.getMiniRequestPlaceholder
import com.ralvivel.consumer.extensions.applyBlackAndWhiteFilter
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.giftcards.GiftCardPurchase
import com.ralvivel.customer.appbase.ItemRequestTransactionHandler

/**
 * onAddRequestClick runs on header taps, and loaderRes becomes the loading row's background, which
 * is started when it is Animatable.
 */
class RequestAdapter(
    private val onAddRequestClick: () -> Unit,
    private val itemRequestTransactionHandler: ItemRequestTransactionHandler,
    private val updateRequests: (Boolean) -> Unit,
    private val loaderRes: Int
) : ListAdapter<GiftCardPurchase, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<GiftCardPurchase>() {

    override fun areItemsTheSame(oldItem: GiftCardPurchase, newItem: GiftCardPurchase): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: GiftCardPurchase, newItem: GiftCardPurchase): Boolean =
        oldItem.id == newItem.id
}) {

    // Search text that highlight applies to each description; setting it does not rebind rows
    // already on screen.
    var query: String? = null

    // Rows actually displayed; positions in this list, not in ListAdapter's own list, drive
    // counts, view types and binding.
    private var items = mutableListOf<RecyclerViewItem>()

    // Copies the list only when it differs from the stored items, which already include the
    // header. It then inserts a header at index 0 when isNotNullOrEmpty holds and redraws
    // everything. For example, three requests become four rows: the header at 0 and the requests
    // at 1 to 3.
    fun submitListItems(list: List<RecyclerViewItem>) {
        if (this.items != list) {
            this.items = list.toMutableList()
            if (items.isNotNullOrEmpty()) {
                items.add(0, RequestPaymentListHeader())
            }
            notifyDataSetChanged()
        }
    }

    fun showLoader() {
        // Appends one loading row only when items has rows and the last one is not already a
        // loader, so repeated calls add at most one. With four rows the loader lands at 4 and
        // notifyItemInserted(4) is sent.
        if (items.isNotEmpty() && items.last() !is RequestPaymentListLoading) {
            items.add(RequestPaymentListLoading())
            notifyItemInserted(items.size - 1)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // The layout id stored in each row also serves as the view type matched in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_header_request -> {
                val binding = ItemHeaderRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemHeaderRequestViewHolder(binding)
            }
            R.layout.item_transaction_content_loading -> {
                val binding = ItemTransactionContentLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemTransactionContentLoadingViewHolder(binding)
            }
            R.layout.item_request -> {
                val binding = ItemRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemRequestViewHolder(binding)
            }
            else -> {
                // Any view type other than the three layout ids fails here.
                throw IllegalArgumentException("viewType not supported")
            }
        }
    }

    // Dispatches on holder class; request rows get the whole items list so they can find their own
    // entry by position.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemHeaderRequestViewHolder -> holder.bind()
            is ItemTransactionContentLoadingViewHolder -> holder.bind()
            is ItemRequestViewHolder -> holder.bind(items, itemRequestTransactionHandler)
            else -> {
                try {
                    error("Unknown binding: ${holder.javaClass}")
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    inner class ItemRequestViewHolder(private val binding: ItemRequestBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(items: List<RecyclerViewItem>, itemHandler: ItemRequestTransactionHandler) {

            // Treats the row at layoutPosition as a request, which holds because only item_request
            // rows get this holder.
            val item = items[layoutPosition] as RequestPaymentListItem

            with(binding) {

                val context = root.context

                // A cancelled request shows its image in black and white and its amount in the
                // placeholder text color.
                val isCancelled = item.request.local_state == "CANCELED"

                root.setOnClickListener { itemHandler.click(item.request) }

                root.setOnLongClickListener { itemHandler.longClick(it, item.request) }

                // Failed requests get the fail background, along with the failure text and retry
                // button made visible below.
                content.background = if (item.request.didFail()) {
                    ContextCompat.getDrawable(context, com.ralvivel.consumer.resources.R.drawable.bg_selected_std_fail)
                } else {
                    ContextCompat.getDrawable(context, com.ralvivel.consumer.resources.R.drawable.bg_selected_std)
                }

                name.text = item.request.visibleName
                splitExpenseFailedRequest.isVisible = item.request.didFail()

                splitExpenseFailedRetry.isVisible = item.request.didFail()
                splitExpenseFailedRetry.setOnClickListener {
                    // Disabling the button blocks repeat taps, and the next bind re-enables it, so
                    // a recycled view does not stay disabled.
                    splitExpenseFailedRetry.isEnabled = false
                    itemHandler.retryRequest(item.request)
                }
                splitExpenseFailedRetry.isEnabled = true

                // With four rows this fires when position 3 binds. Once a loading row is appended,
                // no request row is last, so it stops firing until the loader leaves the list.
                if (layoutPosition == (items.size - 1)) updateRequests(true)

                image.setOnClickListener { itemHandler.clickImage(item.request) }
                image.setOnLongClickListener { itemHandler.longClick(it, item.request) }

                image.loadImage(
                    item.request.getBigThumb(),
                    item.request.getPlaceholderId(),
                    true
                )

                image.applyBlackAndWhiteFilter(isCancelled)

                statusIcon.setImageDrawable(
                    item.request.getMiniRequestPlaceholder(context)
                )

                description.text = highlight(context, item.request.resolveDescription(), query)

                // Hides the description when highlight yields empty text.
                description.isVisible = description.text?.isNotEmpty() == true

                amount.setGorgeousAmountMD(
                    amount = item.request.amount_unit,
                    currency = item.request.currency,
                    amountColor = if (isCancelled) {
                        ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.txt_copy_placeholder)
                    } else {
                        ContextCompat.getColor(context, com.ralvivel.consumer.resources.R.color.txt_copy_paragraph)
                    }
                )

                paymentDate.text = item.request.getDateFormatted(context)
            }
        }
    }

    inner class ItemHeaderRequestViewHolder(private val binding: ItemHeaderRequestBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.root.setOnClickListener { onAddRequestClick.invoke() }
        }
    }

    inner class ItemTransactionContentLoadingViewHolder(private val binding: ItemTransactionContentLoadingBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The background is reset on every bind and started only when it is an Animatable that
            // is not already running.
            binding.imageAnimation.setBackgroundResource(loaderRes)

            (binding.imageAnimation.background as? Animatable)?.apply {
                if (!isRunning) start()
            }
        }
    }
}
