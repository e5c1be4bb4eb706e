/*
 * Renders a mixed RecyclerView list of payment rows, road-tax rows, a loader, an add-new row, two
 * empty states and a PIN-request row. Lists arrive through ListAdapter's submitList, and the
 * DiffUtil callback decides which rows moved or changed. getItemViewType returns each item's own
 * viewType. onCreateViewHolder maps that number to a binding and holder, and onBindViewHolder
 * casts the item to the type that holder expects, so both sides must agree. The constructor
 * callbacks are passed into the holders, and loadMore is called from binding whenever a row near
 * the end is shown.
 */
package com.ralvivel.consumer.pagopa.home

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralvivel.commons.setGorgeousAmountMD
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.pagopa.entity.PagoPAEntity
import com.ralvivel.consumer.pagopa.getImageResourceByStatus
import com.ralvivel.consumer.pagopa.getSignColorByStatus
import com.ralvivel.consumer.pagopa.databinding.ItemAddNewPagopaBinding
import com.ralvivel.consumer.pagopa.databinding.ItemPagopaBinding
import com.ralvivel.consumer.pagopa.databinding.ItemPagopaListEmptyBinding
import com.ralvivel.consumer.pagopa.databinding.ItemPagopaRequestPinTransactionBinding
import com.ralvivel.consumer.pagopa.databinding.ItemRoadTaxListBinding
import com.ralvivel.consumer.pagopa.databinding.ItemRoadTaxListEmptyBinding
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.ItemLoadingBinding
import com.ralvivel.consumer.views.list.baseitems.LoadingItem

/**
 * The callbacks are only forwarded: onItemClick serves both payment and road-tax rows,
 * onItemEmptyClick serves both empty states, checkPin goes to the PIN row and onItemAddNewClick to
 * the add-new row. loadMore is called on every bind inside the threshold window, so it can fire
 * many times for the same page.
 */
class PagoPaAdapter(
    private val loadMore: () -> Unit,
    private val checkPin: () -> Unit,
    private val onItemClick: (PagoPaListItems.BasePagoPaViewItem) -> Unit,
    private val onItemAddNewClick: () -> Unit,
    private val onItemEmptyClick: () -> Unit,
) : ListAdapter<RecyclerViewItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<RecyclerViewItem>() {
        /**
         * Payment and road-tax rows count as the same row when their pagopa ids match, so an
         * entity whose status changed is animated as an update rather than a remove plus insert.
         * The single-purpose rows fall back to equals. Any pair of different kinds gives false.
         */
        override fun areItemsTheSame(
            oldItem: RecyclerViewItem,
            newItem: RecyclerViewItem
        ): Boolean {
            return when {

                oldItem is PagoPaListItems.PagoPaViewItem && newItem is PagoPaListItems.PagoPaViewItem -> {
                    oldItem.pagopa.id == newItem.pagopa.id
                }

                oldItem is PagoPaListItems.RoadTaxViewItem && newItem is PagoPaListItems.RoadTaxViewItem -> {
                    oldItem.pagopa.id == newItem.pagopa.id
                }

                oldItem is PagoPaListItems.PagoPaAddNewViewItem && newItem is PagoPaListItems.PagoPaAddNewViewItem -> {
                    oldItem == newItem
                }

                oldItem is PagoPaListItems.PagoPaCheckPinViewItem && newItem is PagoPaListItems.PagoPaCheckPinViewItem -> {
                    oldItem == newItem
                }

                oldItem is PagoPaListItems.PagoPaLoaderViewItem && newItem is PagoPaListItems.PagoPaLoaderViewItem -> {
                    oldItem == newItem
                }

                oldItem is PagoPaListItems.EmptyPagoPaViewItem && newItem is PagoPaListItems.EmptyPagoPaViewItem -> {
                    oldItem == newItem
                }

                oldItem is PagoPaListItems.EmptyRoadTaxViewItem && newItem is PagoPaListItems.EmptyRoadTaxViewItem -> {
                    oldItem == newItem
                }

                else -> false
            }
        }

        /**
         * DiffUtil calls this only after areItemsTheSame returned true. For payment and road-tax
         * rows it compares the pagopa entity, so a change in status or amount there causes a
         * rebind. Other kinds compare the whole item.
         */
        override fun areContentsTheSame(
            oldItem: RecyclerViewItem,
            newItem: RecyclerViewItem
        ): Boolean {
            return when {

                oldItem is PagoPaListItems.PagoPaViewItem && newItem is PagoPaListItems.PagoPaViewItem -> {
                    oldItem.pagopa == newItem.pagopa
                }

                oldItem is PagoPaListItems.RoadTaxViewItem && newItem is PagoPaListItems.RoadTaxViewItem -> {
                    oldItem.pagopa == newItem.pagopa
                }

                oldItem is PagoPaListItems.PagoPaAddNewViewItem && newItem is PagoPaListItems.PagoPaAddNewViewItem -> {
                    oldItem == newItem
                }

                oldItem is PagoPaListItems.PagoPaCheckPinViewItem && newItem is PagoPaListItems.PagoPaCheckPinViewItem -> {
                    oldItem == newItem
                }

                oldItem is PagoPaListItems.PagoPaLoaderViewItem && newItem is PagoPaListItems.PagoPaLoaderViewItem -> {
                    oldItem == newItem
                }

                oldItem is PagoPaListItems.EmptyPagoPaViewItem && newItem is PagoPaListItems.EmptyPagoPaViewItem -> {
                    oldItem == newItem
                }

                oldItem is PagoPaListItems.EmptyRoadTaxViewItem && newItem is PagoPaListItems.EmptyRoadTaxViewItem -> {
                    oldItem == newItem
                }

                else -> false
            }
        }
    }
) {

    // Each item supplies its own viewType, which must be one of 0 to 6 below. Any other value
    // makes onCreateViewHolder throw.
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflation uses attachToRoot false because RecyclerView attaches the returned view
        // itself. The numbers here must match the viewType of the matching item class, or the
        // casts in onBindViewHolder fail.
        return when (viewType) {
            0 -> {
                val binding = ItemLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemLoadingViewHolder(binding)
            }

            1 -> {
                val binding = ItemAddNewPagopaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemPagoPaAddNewHolder(binding, onItemAddNewClick)
            }

            2 -> {
                val binding = ItemPagopaListEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Both empty-state holders receive the same onItemEmptyClick callback, so the
                // caller cannot tell which empty state was tapped.
                ItemEmptyPagoPaViewHolder(binding, onItemEmptyClick)
            }

            3 -> {
                val binding = ItemRoadTaxListEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemEmptyRoadTaxViewHolder(binding,onItemEmptyClick)
            }


            4 -> {
                val binding = ItemPagopaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemPagoPaHolder(binding, onItemClick)
            }

            5 -> {
                val binding = ItemRoadTaxListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemRoadTaxHolder(binding, onItemClick)
            }

            6 -> {
                val binding = ItemPagopaRequestPinTransactionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemRequestPinViewHolder(binding, checkPin)
            }


            else -> error("Unknown viewType: $viewType")
        }
    }

    // Dispatch goes by holder class, not by viewType. Each cast assumes the item at this position
    // produced the viewType that created this holder. If they disagree, a ClassCastException is
    // thrown.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ItemPagoPaHolder -> holder.bind(getItem(position) as PagoPaListItems.PagoPaViewItem)
            holder is ItemRoadTaxHolder -> holder.bind(getItem(position) as PagoPaListItems.RoadTaxViewItem)
            holder is ItemLoadingViewHolder -> holder.bind(getItem(position) as PagoPaListItems.PagoPaLoaderViewItem)
            holder is ItemPagoPaAddNewHolder -> holder.bind()
            holder is ItemEmptyRoadTaxViewHolder -> holder.bind()
            holder is ItemEmptyPagoPaViewHolder -> holder.bind()
            holder is ItemRequestPinViewHolder -> holder.bind()
            else -> error("Unknown binding: ${holder.javaClass}")
        }

        // With 40 items and a threshold of 15, binding any position from 25 to 39 calls loadMore.
        // With 10 items, 10 minus 15 is minus 5, so every bind calls it. The check runs for every
        // row kind, including the loader.
        if (itemCount - LOAD_MORE_ITEMS_BEFORE_THRESHOLD <= position) {
            loadMore()
        }
    }

    // Holders are reused across items, so every visual property that one status changes must be
    // reset for the other statuses.
    open class ItemPagoPaHolder(
        open val binding: ItemPagopaBinding,
        private val onItemClick: (PagoPaListItems.BasePagoPaViewItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The layout's original image and date colours are captured once, when the holder is
         * created. A recycled holder that last showed a failed item can then be restored by the
         * else branch below.
         */
        private val defaultImage = binding.image.drawable
        private val defaultDateColors = binding.date.textColors

        fun bind(item: PagoPaListItems.PagoPaViewItem) {
            binding.root.apply {
                binding.title.text = item.pagopa.payment.receiver.name
                // FAILED and UNKNOWN amounts use the paragraph colour; every other status uses the
                // title colour.
                binding.amount.setGorgeousAmountMD(
                    item.amount,
                    item.currency,
                    if(item.pagopa.status == PagoPAEntity.Status.FAILED
                        || item.pagopa.status == PagoPAEntity.Status.UNKNOWN){
                        ContextCompat.getColor(context, R.color.txt_copy_paragraph)
                    }
                    else{
                        ContextCompat.getColor(context, R.color.txt_copy_title)
                    }
                )
                // The sign shows only for PENDING and DONE, so any other status hides it.
                binding.sign.isVisible =
                    item.pagopa.status == PagoPAEntity.Status.PENDING
                            || item.pagopa.status == PagoPAEntity.Status.DONE
                binding.date.text = item.dateFormatted
                binding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        item.pagopa.getImageResourceByStatus()
                    )
                )

                // For FAILED or UNKNOWN, the formatted date set above is replaced with the
                // canceled text in placeholder colour, and the disabled image is shown.
                if(item.pagopa.status == PagoPAEntity.Status.FAILED || item.pagopa.status == PagoPAEntity.Status.UNKNOWN) {
                    binding.image.setImageResource(com.ralvivel.consumer.pagopa.R.drawable.ic_pagopa_item_disabled_48)
                    binding.date.apply {
                        text = context.getString(R.string.payment_canceled)
                        setTextColor(ContextCompat.getColor(context, R.color.txt_copy_placeholder))
                    }
                } else {
                    // The date text needs no reset here because it was set to dateFormatted
                    // earlier in this bind.
                    binding.image.setImageDrawable(defaultImage)
                    binding.date.setTextColor(defaultDateColors)
                }
                // The listener is set again on every bind so it captures the current item.
                // Otherwise a recycled row would report the item it showed before.
                setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }

    // Road-tax rows always show a minus sign, coloured by status. Their amount is the preformatted
    // string from the item, not the formatted amount used by payment rows.
    open class ItemRoadTaxHolder(
        open val binding: ItemRoadTaxListBinding,
        private val onItemClick: (PagoPaListItems.BasePagoPaViewItem) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PagoPaListItems.RoadTaxViewItem) {
            binding.root.apply {
                binding.title.text = item.pagopa.payment.receiver.name
                binding.amount.text = item.amountFormatted
                binding.date.text = item.dateFormatted
                binding.sign.text = "-"

                binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, item.pagopa.getImageResourceByStatus()))
                binding.sign.apply {
                    setTextColor(ContextCompat.getColor(context, item.pagopa.getSignColorByStatus()))
                }
                // Every branch sets the alpha and all four enabled flags, so a recycled row never
                // keeps the dimmed state of its last item. PENDING and FAILED/UNKNOWN also replace
                // the date with a status text. The else branch keeps the dateFormatted set above.
                when (item.pagopa.status) {
                    PagoPAEntity.Status.PENDING -> {
                        binding.imageContainer.alpha = 0.6f
                        binding.title.isEnabled = false
                        binding.date.isEnabled= false
                        binding.amount.isEnabled = false
                        binding.sign.isEnabled = false
                        binding.date.text = context.getString(R.string.payment_state_pending)
                    }
                    PagoPAEntity.Status.FAILED, PagoPAEntity.Status.UNKNOWN -> {
                        binding.imageContainer.alpha = 0.6f
                        binding.title.isEnabled = false
                        binding.date.isEnabled= false
                        binding.amount.isEnabled = false
                        binding.sign.isEnabled = false
                        binding.date.text = context.getString(R.string.generic_canceled)
                    }
                    else -> {
                        binding.imageContainer.alpha = 1f
                        binding.title.isEnabled = true
                        binding.date.isEnabled= true
                        binding.amount.isEnabled = true
                        binding.sign.isEnabled = true
                    }
                }
                setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }

    // The loader animation is chosen from the item's type, but only while the view has no
    // background yet.
    class ItemLoadingViewHolder(
        private val binding: ItemLoadingBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PagoPaListItems.PagoPaLoaderViewItem) {
            // The loader animation is set up only once per view
            if (binding.imageAnimation.background == null) {
                var drawableAnim = binding.imageAnimation.background as? AnimationDrawable
                if (drawableAnim?.isRunning == true) return
                // winter maps to the snowman animation, unicorn to the unicorn animation, and
                // every other type to the generic loader.
                binding.imageAnimation.setBackgroundResource(
                    when (item.type) {
                        LoadingItem.LoaderType.winter -> R.drawable.bg_loading_snowman_animated
                        LoadingItem.LoaderType.unicorn -> R.drawable.bg_loading_unicorn_animated
                        else -> R.drawable.ic_loader_animated
                    }
                )

                // The background is read again after it is set. It is started only if the resource
                // turned out to be an AnimationDrawable that is not already running. Once a
                // background exists, later binds skip the whole block, so a reused holder keeps
                // its first animation even if item.type changes.
                drawableAnim = binding.imageAnimation.background as? AnimationDrawable
                if (drawableAnim?.isRunning == false) drawableAnim?.start()
            }
        }
    }

    // The whole row is clickable and forwards to the add-new callback without an argument.
    class ItemPagoPaAddNewHolder(
        private val binding: ItemAddNewPagopaBinding,
        private val onItemClick: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.root.setOnClickListener {
                onItemClick()
            }
        }
    }

    // Only the choose-new-payment button takes clicks; taps elsewhere in the empty row do nothing.
    class ItemEmptyRoadTaxViewHolder(
        private val binding: ItemRoadTaxListEmptyBinding,
        private val onItemEmptyClick: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.pagopaChooseNewPayment.setOnClickListener {
                onItemEmptyClick()
            }
        }
    }

    // This has the same wiring as the road-tax empty state, with a different layout.
    class ItemEmptyPagoPaViewHolder(
        private val binding: ItemPagopaListEmptyBinding,
        private val onItemEmptyClick: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.pagopaChooseNewPayment.setOnClickListener {
                onItemEmptyClick()
            }
        }
    }

    // Only the button triggers checkPin; the rest of the row is not clickable.
    class ItemRequestPinViewHolder(
        private val binding: ItemPagopaRequestPinTransactionBinding,
        private val checkPin: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.checkpinTransactionButton.setOnClickListener {
                checkPin()
            }
        }
    }
    companion object {
        /**
         * This is the number of rows from the end of the list within which binding calls loadMore.
         */
        private const val LOAD_MORE_ITEMS_BEFORE_THRESHOLD = 15
    }
}
