/*
 * Feeds a RecyclerView with red-envelope rows through a ListAdapter: each submitted list of
 * RecyclerViewItem is diffed by diffCallback, each item's viewType picks one of five view holders
 * in onCreateViewHolder, and onBindViewHolder fills that holder, then may ask for more data near
 * the end of the list. Transaction rows show one RedEnvelopeResponse, dimmed when it is grey and
 * laid out by its state. The empty-outgoing, add-new and loader rows forward taps to clickNew,
 * while transaction rows pass the tapped response to clickItem. The adapter keeps no state of its
 * own beyond the list ListAdapter holds, and its three callbacks are fixed at construction.
 */
package com.ralvivel.consumer.gifts.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setGone
import com.ralvivel.consumer.extensions.setVisible
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.gifts.databinding.ItemRedEnvelopeAddNewBinding
import com.ralvivel.consumer.gifts.databinding.ItemRedEnvelopeInEmptyBinding
import com.ralvivel.consumer.gifts.databinding.ItemRedEnvelopeLoaderBinding
import com.ralvivel.consumer.gifts.databinding.ItemRedEnvelopeOutEmptyBinding
import com.ralvivel.consumer.gifts.databinding.ItemRedEnvelopeTransactionBinding
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse
import com.ralvivel.consumer.resources.R

class EnvelopeAdapter(
    val tryLoadMore: () -> Unit,
    private val clickNew: () -> Unit,
    private val clickItem: (item: RedEnvelopeResponse) -> Unit
) : ListAdapter<RecyclerViewItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Both methods match items only within the same kind. Any pair not made of two
         * transaction, add-new, empty-out or empty-in items, including a pair of mixed kinds, is
         * reported as different.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<RecyclerViewItem>() {
            override fun areItemsTheSame(
                oldItem: RecyclerViewItem,
                newItem: RecyclerViewItem
            ): Boolean {
                // Transaction rows count as the same row when their response ids match, so a
                // changed response updates the existing row in place instead of removing and
                // re-inserting it.
                return if (oldItem is EnvelopListItems.EnvelopTransactionItem && newItem is EnvelopListItems.EnvelopTransactionItem) oldItem.redEnvelopeResponse.id == newItem.redEnvelopeResponse.id
                else if (oldItem is EnvelopListItems.EnvelopAddNewItem && newItem is EnvelopListItems.EnvelopAddNewItem) oldItem == newItem
                else if (oldItem is EnvelopListItems.EmptyOutItem && newItem is EnvelopListItems.EmptyOutItem) oldItem == newItem
                else if (oldItem is EnvelopListItems.EmptyInItem && newItem is EnvelopListItems.EmptyInItem) oldItem == newItem
                else false
            }

            // Suppresses the lint warning about comparing with ==; content equality here rests on
            // the equals of RedEnvelopeResponse and of the list item classes.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: RecyclerViewItem,
                newItem: RecyclerViewItem
            ): Boolean {

                // Reached only after areItemsTheSame matched the ids, so any other difference in
                // the response makes DiffUtil rebind that row.
                return if (oldItem is EnvelopListItems.EnvelopTransactionItem && newItem is EnvelopListItems.EnvelopTransactionItem) oldItem.redEnvelopeResponse == newItem.redEnvelopeResponse
                else if (oldItem is EnvelopListItems.EnvelopAddNewItem && newItem is EnvelopListItems.EnvelopAddNewItem) oldItem == newItem
                else if (oldItem is EnvelopListItems.EmptyOutItem && newItem is EnvelopListItems.EmptyOutItem) oldItem == newItem
                else if (oldItem is EnvelopListItems.EmptyInItem && newItem is EnvelopListItems.EmptyInItem) oldItem == newItem
                else false
            }
        }
    }

    /**
     * The number returned here comes back as viewType in onCreateViewHolder, so every item's
     * viewType has to be one of the codes handled there.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * Maps view type codes to holders: 1 transaction, 2 empty incoming, 3 empty outgoing, 4 add
     * new, 0 loader; any other code throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> {
                val view =
                    ItemRedEnvelopeTransactionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemRedEnvelopeTransactionViewHolder(view, clickItem)
            }
            2 -> {
                val view =
                    ItemRedEnvelopeInEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemRedEnvelopeInEmptyViewHolder(view)
            }
            3 -> {
                val view =
                    ItemRedEnvelopeOutEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemRedEnvelopeOutEmptyViewHolder(view, clickNew)
            }
            4 -> {
                val view =
                    ItemRedEnvelopeAddNewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemRedEnvelopeAddNewViewHolder(view, clickNew)
            }
            // The loader row also gets clickNew, so tapping it calls the same callback as the
            // add-new and empty-outgoing rows.
            0 -> {
                val view =
                    ItemRedEnvelopeLoaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                LoaderViewHolder(view, clickNew)
            }
            else -> error("Unknown viewType: $viewType")
        }

    /**
     * The holder class decides how to bind, because each holder was built for the item's viewType
     * in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is ItemRedEnvelopeTransactionViewHolder -> {
                // This cast relies on every item with viewType 1 being an EnvelopTransactionItem;
                // any other item would throw ClassCastException here.
                val envelopTransactionItem = item as EnvelopListItems.EnvelopTransactionItem
                holder.bind(envelopTransactionItem)
            }
            is EnvelopeAdapter.ItemRedEnvelopeInEmptyViewHolder -> {

                holder.bind()
            }
            is EnvelopeAdapter.ItemRedEnvelopeOutEmptyViewHolder -> {

                holder.bind()
            }
            is EnvelopeAdapter.ItemRedEnvelopeAddNewViewHolder -> {
                holder.bind()
            }
            is LoaderViewHolder -> {
                holder.bind()
            }
        }
        // Request the next page once binding reaches the last 15 items
        if (itemCount - 15 <= position)
            // With itemCount 40 the check holds for positions 25 to 39; with fewer than 15 items
            // it holds for every position, so each bind calls tryLoadMore.
            tryLoadMore()
    }

    /**
     * Binds one transaction row. Because holders are recycled, bind resets every listener, enabled
     * flag, background and visibility the state branches touch, so no value is left over from the
     * previous row.
     */
    class ItemRedEnvelopeTransactionViewHolder(
        private val binding: ItemRedEnvelopeTransactionBinding,
        private val clickItem: (item: RedEnvelopeResponse) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: EnvelopListItems.EnvelopTransactionItem
        ) {
            val transaction = item.redEnvelopeResponse
            with(binding) {

                root.apply {
                    // Listeners are set again on each bind so that a recycled row reports its
                    // current transaction, not the one it showed before.
                    setOnClickListener { clickItem(transaction) }
                }

                image.apply {
                    // Grey transactions get a 0.6 alpha avatar and disabled text views below,
                    // which lets the layout's styles show them as inactive.
                    alpha = if (transaction.isGrey) .6F else 1F
                }

                redEnvelopeEnvelopeOpenButtonTitle.setOnClickListener {
                    clickItem(transaction)
                }

                title.isEnabled = !transaction.isGrey
                subtitle.isEnabled = !transaction.isGrey
                amount.isEnabled = !transaction.isGrey
                date.isEnabled = !transaction.isGrey

                // Uses the actor's first profile picture URL, or null when there is no picture
                // data, with the user icon as the fallback drawable.
                image.loadImage(
                    transaction.actor.profilePictures?.data?.firstOrNull()?.url,
                    R.drawable.ic_user_48,
                    true
                )
                title.text = transaction.name

                subtitle.text = transaction.getStatus(subtitle.context)

                amount.show(
                    !transaction.hasSecretDetail() && !transaction.isLetterStyle()
                )

                // A null amount leaves the text empty instead of keeping the previous row's value.
                amount.text = transaction.amount?.toStringWithDecimalsIfAny() ?: ""

                date.text = transaction.availabilityDateSmall(date.context)
                // The when is exhaustive over the four states, and each branch sets the background
                // and all four toggled views, so a state change fully redraws the row.
                when (transaction.getState()) {
                    RedEnvelopeResponse.State.Opened -> {
                        root.apply {
                            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                        }
                        redEnvelopeEnvelopeAvailability.setGone()
                        amount.setVisible()
                        date.setVisible()
                        redEnvelopeEnvelopeOpenButtonTitle.setGone()
                    }
                    // Unopened rows stand out with the secondary background and show only the open
                    // button, hiding amount and date until the envelope is opened.
                    RedEnvelopeResponse.State.Unopened -> {
                        root.apply {
                            setBackgroundColor(ContextCompat.getColor(context, R.color.secondary))
                        }
                        redEnvelopeEnvelopeAvailability.setGone()
                        amount.setGone()
                        date.setGone()
                        redEnvelopeEnvelopeOpenButtonTitle.setVisible()
                    }

                    // Future rows show the availability label and date but keep the amount hidden.
                    RedEnvelopeResponse.State.Future -> {
                        root.apply {
                            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                        }
                        redEnvelopeEnvelopeAvailability.setVisible()
                        amount.setGone()
                        date.setVisible()
                        redEnvelopeEnvelopeOpenButtonTitle.setGone()
                    }
                    // Expired rows use the same layout as opened ones: amount and date visible,
                    // availability label and open button gone.
                    RedEnvelopeResponse.State.Expired -> {
                        root.apply {
                            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                        }
                        redEnvelopeEnvelopeAvailability.setGone()
                        amount.setVisible()
                        date.setVisible()
                        redEnvelopeEnvelopeOpenButtonTitle.setGone()
                    }
                }
            }
        }
    }

    /**
     * The whole loader row is clickable and calls clickNew.
     */
    class LoaderViewHolder(
        private val binding: ItemRedEnvelopeLoaderBinding,
        private val clickNew: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.apply {
                root.setOnClickListener { clickNew() }
            }
        }
    }

    /**
     * Only the usersFeatureSendGiftsV2 view inside the empty-outgoing row reacts to taps, calling
     * clickNew.
     */
    class ItemRedEnvelopeOutEmptyViewHolder(
        private val binding: ItemRedEnvelopeOutEmptyBinding,
        private val clickNew: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.apply {
                usersFeatureSendGiftsV2.setOnClickListener { clickNew() }
            }
        }
    }

    /**
     * The empty-incoming row has no listeners and nothing to bind.
     */
    class ItemRedEnvelopeInEmptyViewHolder(binding: ItemRedEnvelopeInEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
        }
    }

    /**
     * The whole add-new row is clickable and calls clickNew.
     */
    class ItemRedEnvelopeAddNewViewHolder(
        private val binding: ItemRedEnvelopeAddNewBinding,
        private val clickNew: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.apply {
                root.setOnClickListener { clickNew() }
            }
        }
    }
}
