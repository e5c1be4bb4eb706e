/*
 * Shows recent top-ups, each a contact paired with a brand, as rows that forward taps and long
 * presses to the two callbacks. Setting items refreshes the whole list when the new value differs
 * from the old one.
 */
package com.ralvivel.consumer.mobiletopups.list

import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralvivel.commons.formatPhone
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.mobiletopups.databinding.ItemMobileBrandListLoadingBinding
import com.ralvivel.consumer.mobiletopups.databinding.ItemMobileBrandRecentBinding
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.MobileRecentWrap
import kotlin.properties.Delegates

class RecentMobileAdapter(
    private val onItemClick: (item: MobileRecentWrap) -> Unit,
    private val onItemLongClick: (item: MobileRecentWrap, view: View) -> Unit
) : RecyclerView.Adapter<RecentMobileAdapter.ItemRecentBrandViewHolder>() {

    init {
        // Because getItemId returns the position, stable ids here only say that row n keeps id n.
        setHasStableIds(true)
    }

    /**
     * List equality compares elements, so assigning an equal list triggers no refresh; changing it
     * redraws every row because no finer change is reported.
     */
    var items: List<MobileRecentWrap>? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemRecentBrandViewHolder =
        ItemRecentBrandViewHolder(ItemMobileBrandRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemRecentBrandViewHolder, position: Int) {
        // Binds nothing when items is null at bind time.
        items?.get(position)?.let(holder::bind)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    inner class ItemRecentBrandViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MobileRecentWrap) {
            when (binding) {
                is ItemMobileBrandRecentBinding -> {
                    // Shows the contact's local name, or the formatted phone when the name is
                    // null.
                    binding.userName.text = item.contact.localName ?: item.contact.phone.formatPhone()

                    with(binding.brandImage) {
                        loadImage(item.brand.image, R.drawable.ic_phone_top_ups, roundedImage = true)
                    }

                    with(binding.userImage) {
                        loadImage(item.contact.image, item.contact.imagePlaceHolder, roundedImage = true)
                    }

                    // Listeners are reset on each bind so a recycled row reports its current item.
                    binding.root.setOnClickListener { onItemClick(item) }
                    binding.root.setOnLongClickListener {
                        // Passes the row's root view along with the item.
                        onItemLongClick(item, itemView)
                        // Returning true consumes the long press so it does not also act as a tap.
                        true
                    }
                }
                is ItemMobileBrandListLoadingBinding -> {
                    // Chooses the loader drawable by configured name, as the brand adapter's
                    // loading row does.
                    binding.imageAnimation.setBackgroundResource(when (SessionVariables.instance.config.currentLoader) {
                        "winter" -> R.drawable.bg_loading_snowman_animated
                        "unicorn" -> R.drawable.bg_loading_unicorn_animated
                        else -> R.drawable.ic_loader_animated
                    })
                    (binding.imageAnimation.background as? Animatable)?.takeIf { !it.isRunning }?.start()
                }
            }
        }
    }
}
