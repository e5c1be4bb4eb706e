/*
 * Shows recurring payments in a RecyclerView with a fixed frame around them. While loading, the
 * list is a single loader row. Otherwise it is an "add" row at position 0, one row per payment,
 * and a disclaimer row at the end, or no rows at all when the list is empty. setItems replaces the
 * data and ends loading, showLoader switches to the loader row, and both redraw the whole list.
 * getItemViewType returns a layout id, onCreateViewHolder maps that id to a holder class, and
 * payment rows find their item by subtracting the add row's offset; clicks go to the constructor
 * callbacks.
 */
package com.ralvivel.consumer.recurring.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.contacts.databinding.ItemRecurringP2pAddBinding
import com.ralvivel.consumer.contacts.databinding.ItemRecurringP2pBinding
import com.ralvivel.consumer.contacts.databinding.ItemRecurringP2pDisclaimerBinding
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.contacts.RecurringPayment
import com.ralvivel.consumer.models.contacts.RecurringPaymentCommentType
import com.ralvivel.consumer.models.contacts.RecurringPaymentLastStatus
import com.ralvivel.consumer.models.contacts.RecurringPaymentStatus
import com.ralvivel.consumer.models.contacts.RecurringPaymentStatusDetails
import com.ralvivel.consumer.recurring.getFrequencyString
import com.ralvivel.consumer.views.R
import com.ralvivel.consumer.views.databinding.ItemLoadingBinding
import com.ralvivel.consumer.views.list.baseitems.LoadingItem
import com.ralvivel.consumer.views.list.baseviewholder.ItemLoadingViewHolder
import com.ralvivel.customer.utils.format

class RecurringHomeAdapter(
    private val addRecurringPayment: () -> Unit,
    private val recurringClick: (recurringPayment: RecurringPayment) -> Unit,
    private val disclaimerClick: () -> Unit,
    private val loaderType: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Number of rows taken by each non-payment item
    companion object {
        private const val LoadingItemInt = 1
        /**
         * This value is also the offset between adapter positions and updatedList indexes, which
         * onBindViewHolder relies on.
         */
        private const val AddRecurringPaymentItem = 1
        private const val DisclaimerItem = 1
    }

    /**
     * Keeps its own copy of the items passed to setItems, so later changes to the caller's list
     * are not seen until setItems runs again.
     */
    private val updatedList = mutableListOf<RecurringPayment>()

    /**
     * When true, the list shows only the loader row, whatever updatedList holds; showLoader sets
     * it and setItems clears it.
     */
    private var isLoading = false

    private fun isLoadingItem(position: Int) = isLoading && position == 0

    private fun isAddRecurringPaymentItem(position: Int) = !isLoading && position == 0

    /**
     * Reads itemCount, so with 3 payments (5 rows) only position 4 is the disclaimer; a non-empty
     * list always has at least 3 rows, so position 0 and the last position never coincide.
     */
    private fun isDisclaimerItem(position: Int) = !isLoading && position == itemCount - 1

    /**
     * The checks run in order, and the returned layout id is the view type that onCreateViewHolder
     * switches on.
     */
    override fun getItemViewType(position: Int) =
        when {
            isLoadingItem(position) -> R.layout.item_loading
            isAddRecurringPaymentItem(position) -> com.ralvivel.consumer.contacts.R.layout.item_recurring_p2p_add
            isDisclaimerItem(position) -> com.ralvivel.consumer.contacts.R.layout.item_recurring_p2p_disclaimer
            else -> com.ralvivel.consumer.contacts.R.layout.item_recurring_p2p
        }

    /**
     * For example, 3 payments give 3 + 1 + 1 = 5 rows and loading gives 1 row; an empty list gives
     * 0, so the add row and disclaimer are hidden as well.
     */
    override fun getItemCount() =
        when {
            isLoading -> LoadingItemInt
            updatedList.isNotEmpty() -> updatedList.size + AddRecurringPaymentItem + DisclaimerItem
            else -> 0
        }


    /**
     * The loading flag is cleared before the redraw so that row counts come from the new list; the
     * whole list is refreshed rather than diffed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<RecurringPayment>) {
        isLoading = false
        updatedList.clear()
        updatedList.addAll(items)
        notifyDataSetChanged()
    }


    /**
     * Any view type not matched above falls through to the payment row holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            R.layout.item_loading -> ItemLoadingViewHolder(ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            com.ralvivel.consumer.contacts.R.layout.item_recurring_p2p_add -> AddRecurringViewHolder(
                ItemRecurringP2pAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            com.ralvivel.consumer.contacts.R.layout.item_recurring_p2p_disclaimer -> RecurringDisclaimerViewHolder(
                ItemRecurringP2pDisclaimerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> RecurringViewHolder(
                ItemRecurringP2pBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }


    /**
     * Dispatches on the holder's class, not on position. Payment rows read updatedList at position
     * minus 1, so position 1 reads item 0 and position 3 of a 3-payment list reads item 2. The
     * loader gets the size of whatever list was last set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemLoadingViewHolder -> holder.bind(
                satisAdapterItem = LoadingItem(type = LoadingItem.getLoaderType(loaderType)),
                position = position,
                totalSize = updatedList.size
            )
            is AddRecurringViewHolder -> holder.bind()
            is RecurringDisclaimerViewHolder -> holder.bind()
            is RecurringViewHolder -> holder.bind(updatedList[position - AddRecurringPaymentItem])
        }
    }

    /**
     * The guard avoids repeated full redraws; updatedList is left untouched, so only setItems ends
     * the loading state.
     */
    fun showLoader() {
        if (!isLoading) {
            isLoading = true
            notifyDataSetChanged()
        }
    }

    inner class AddRecurringViewHolder(private val binding: ItemRecurringP2pAddBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.setOnClickListenerThrottle {
                addRecurringPayment.invoke()
            }
        }
    }

    inner class RecurringDisclaimerViewHolder(private val binding: ItemRecurringP2pDisclaimerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The disclaimer is a string resource parsed as HTML, and the whole row forwards its
            // clicks to disclaimerClick.
            binding.root.text = binding.root.context.getString(com.ralvivel.consumer.resources.R.string.p2p_recurring_payment_list_disclaimer).fromHtml()
            binding.root.setOnClickListenerThrottle {
                disclaimerClick.invoke()
            }
        }
    }

    inner class RecurringViewHolder(private val binding: ItemRecurringP2pBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(recurringPayment: RecurringPayment) {
            // receiverContact may be null; the ic_user_48 drawable is used when there is no
            // contact or no placeholder.
            binding.userImage.loadImage(
                recurringPayment.receiverContact?.image,
                recurringPayment.receiverContact?.imagePlaceHolder ?: com.ralvivel.consumer.resources.R.drawable.ic_user_48,
                true
            )

            // Shows the "to" prefix followed by the contact's localName, or the unknown-name
            // string when the contact or its name is missing.
            binding.title.text =
                "${binding.root.context.getString(com.ralvivel.consumer.resources.R.string.p2p_recurring_payment_to)} ${recurringPayment.receiverContact?.localName ?: binding.root.context.getString(com.ralvivel.consumer.resources.R.string.actor_unknown_name)}"

            // Takes only the first comment of TEXT type; it is null when data is null or no
            // comment has that type.
            val comment = recurringPayment.comments.data?.find { it.type == RecurringPaymentCommentType.TEXT }?.comment

            // With a comment, the subtitle formats the frequency and the comment together; without
            // one, it is just the frequency string.
            binding.description.text = comment?.let {
                binding.root.context.getString(
                    com.ralvivel.consumer.resources.R.string.p2p_recurring_payment_subtitle_for,
                    recurringPayment.getFrequencyString(binding.root.context),
                    it
                )
            } ?: run {
                recurringPayment.getFrequencyString(binding.root.context)
            }

            // Hidden when there is no last occurrence; the text below is still set, with a null
            // date argument in that case.
            binding.date.show(recurringPayment.lastOccurrence != null)

            binding.date.text = binding.root.context.getString(
                com.ralvivel.consumer.resources.R.string.p2p_recurring_payment__last_transaction,
                recurringPayment.lastOccurrence?.statusDate?.format()
            )

            // The lambda captures the payment bound here, so a click reports this row's payment.
            binding.root.setOnClickListenerThrottle {
                recurringClick.invoke(recurringPayment)
            }

            // Alert styling applies in two cases: the payment is suspended after too many
            // failures, or its last occurrence failed for insufficient availability.
            if (
                (recurringPayment.status == RecurringPaymentStatus.SUSPENDED && recurringPayment.statusDetails == RecurringPaymentStatusDetails.TOO_MANY_FAILURES) ||
                (recurringPayment.lastOccurrence?.status == RecurringPaymentLastStatus.ERROR && recurringPayment.lastOccurrence?.statusDetails == RecurringPaymentStatusDetails.INSUFFICIENT_AVAILABILITY)
            ) {
                binding.content.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        com.ralvivel.consumer.resources.R.color.bg_states_alert
                    )
                )

                binding.p2pRecurringPaymentErrorMessage.setVisible()
                binding.mobileTopupsRecurringTopupSuspendedMessage.setGone()
            } else if (recurringPayment.status == RecurringPaymentStatus.SUSPENDED && recurringPayment.statusDetails == RecurringPaymentStatusDetails.MANUAL) {
                binding.content.setBackgroundColor(Color.TRANSPARENT)

                binding.p2pRecurringPaymentErrorMessage.setGone()
                binding.mobileTopupsRecurringTopupSuspendedMessage.setVisible()
            } else {
                // Every branch sets the background and both messages, because recycled holders
                // would otherwise keep the previous row's styling.
                binding.content.setBackgroundColor(Color.TRANSPARENT)

                binding.p2pRecurringPaymentErrorMessage.setGone()
                binding.mobileTopupsRecurringTopupSuspendedMessage.setGone()
            }
        }
    }
}
