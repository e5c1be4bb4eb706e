/*
 * Shows mobile top-up brands and a loading row in a RecyclerView, with each row type keyed by its
 * layout resource id. DiffUtil compares the submitted items using the callback below. Before
 * binding, each brand row is wrapped with the fixed contact into MobileRecentWrap, and taps and
 * the promo text go through the activity's ItemHandler.
 */
package com.ralvivel.consumer.mobiletopups.list

import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.isNotNullOrEmpty
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.mobiletopups.R
import com.ralvivel.consumer.mobiletopups.databinding.ItemMobileBrandBinding
import com.ralvivel.consumer.mobiletopups.databinding.ItemMobileBrandListLoadingBinding
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.models.contacts.Contact
import com.ralvivel.customer.appbase.MobileRecentWrap

/**
 * itemHandler is read when a row binds and again when it is clicked, so replacing it affects later
 * clicks on rows already shown.
 */
class MobileBrandAdapter(
    private val contact: Contact,
    var itemHandler: MobileTopUpListActivity.ItemHandler
) : ListAdapter<RecyclerViewItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RecyclerViewItem>() {
    override fun areItemsTheSame(
        oldItem: RecyclerViewItem,
        newItem: RecyclerViewItem): Boolean {
        // Matches rows by view type alone, so any two brand rows count as the same item and
        // DiffUtil decides on rebinding only through areContentsTheSame.
        return oldItem.viewType == newItem.viewType
    }

    override fun areContentsTheSame(
        oldItem: RecyclerViewItem,
        newItem: RecyclerViewItem): Boolean {
        // Relies on equals; MobileTopupListItem is a data class, so two rows match when their
        // mobileBrand values and view types are equal.
        return oldItem == newItem
    }
}) {

    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_mobile_brand_list_loading -> {
                val binding = ItemMobileBrandListLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemMobileLoadingViewHolder(binding)
            }
            R.layout.item_mobile_brand -> {
                val binding = ItemMobileBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemMobileBrandViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("viewType not supported")
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemMobileLoadingViewHolder -> {
                holder.bind()
            }
            is ItemMobileBrandViewHolder -> {
                // A brand-layout item must be a MobileTopupListItem, or this cast throws.
                val item = getItem(position) as MobileTopupListItem
                val mobileBrandItem = item.mobileBrand
                // first() throws on an empty denominations list, so each brand needs at least one
                // denomination; the wrap pairs the adapter's contact with that first one.
                holder.bind(MobileRecentWrap(
                    contact,
                    mobileBrandItem,
                    mobileBrandItem.denominations.first(),
                    mobileBrandItem.merchantIdForDiscount,
                    mobileBrandItem.loyaltyDiscount))
            }
            else -> {
                error("Unknown binding: ${holder::class.java}")
            }
        }
    }

    inner class ItemMobileLoadingViewHolder(private val binding: ItemMobileBrandListLoadingBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets a fresh background and starts it only when it is Animatable and not already
         * running.
         */
        fun bind() {
            // Chooses the animated drawable from the configured loader name: "winter" and
            // "unicorn" have their own, and any other value uses the default loader.
            binding.imageAnimation.setBackgroundResource(when (SessionVariables.instance.config.currentLoader) {
                "winter" -> com.ralvivel.consumer.resources.R.drawable.bg_loading_snowman_animated
                "unicorn" -> com.ralvivel.consumer.resources.R.drawable.bg_loading_unicorn_animated
                else -> com.ralvivel.consumer.resources.R.drawable.ic_loader_animated
            })
            (binding.imageAnimation.background as? Animatable)?.takeIf { !it.isRunning }?.start()
        }
    }

    inner class ItemMobileBrandViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MobileRecentWrap) {
            when (binding) {
                is ItemMobileBrandListLoadingBinding -> {
                    binding.imageAnimation.setBackgroundResource(when (SessionVariables.instance.config.currentLoader) {
                        "winter" -> com.ralvivel.consumer.resources.R.drawable.bg_loading_snowman_animated
                        "unicorn" -> com.ralvivel.consumer.resources.R.drawable.bg_loading_unicorn_animated
                        else -> com.ralvivel.consumer.resources.R.drawable.ic_loader_animated
                    })
                    (binding.imageAnimation.background as? Animatable)?.takeIf { !it.isRunning }?.start()
                }
                is ItemMobileBrandBinding -> {
                    // The listener is set again on each bind, so a recycled row reports the brand
                    // it currently shows.
                    binding.root.setOnClickListener {
                        itemHandler.clickBrand(item.brand)
                    }

                    with(binding.image) {
                        loadImage(item.brand.image, com.ralvivel.consumer.resources.R.drawable.ic_phone_top_ups, roundedImage = true)
                    }

                    binding.brandName.text = item.brand.brand
                    binding.cashbackPill.text = itemHandler.mobileTopUpPromo
                    // The pill shows the handler's promo text and is hidden whenever that text is
                    // null or empty.
                    binding.cashbackPill.isVisible = itemHandler.mobileTopUpPromo.isNotNullOrEmpty()
                }
            }
        }
    }
}
