/*
 * Shows a loading row that starts a frame animation chosen by the item's loader type. When the
 * holder has a cgmValue pair with a positive amount and the bind flag allows it, the row also
 * shows an invite block with a formatted amount and a throttled button. The pair and the click
 * callback are fixed when the holder is built, while the item and the flag change on each bind.
 */
package com.ralvivel.consumer.views.list.baseviewholder

import android.graphics.drawable.AnimationDrawable
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.formatAmount
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.SatisAdapterItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.views.databinding.ItemLoadingBinding
import com.ralvivel.consumer.views.list.baseitems.LoadingItem

class ItemLoadingViewHolder(
    private val binding: ItemLoadingBinding,
    private val cgmValue: Pair<Long, String>? = null,
    private val onInviteButtonClick: (() -> Unit)? = null
) : BaseViewHolder(binding.root) {
    override fun bind(
        satisAdapterItem: SatisAdapterItem,
        position: Int,
        totalSize: Int,
        isCgmLayoutAvailable: Boolean
    ) {
        (satisAdapterItem as LoadingItem).run {

            // perform the start animation
            if (binding.imageAnimation.background == null && (binding.imageAnimation.background as? AnimationDrawable)?.isRunning != true) {
                // Runs only while the view has no background, so a rebound holder keeps the
                // drawable from its first bind even if the loader type changes.
                binding.imageAnimation.apply {
                    setBackgroundResource(
                        when (type) {
                            // winter and unicorn have their own drawables, and tucano falls to the
                            // default loader.
                            LoadingItem.LoaderType.winter -> R.drawable.bg_loading_snowman_animated
                            LoadingItem.LoaderType.unicorn -> R.drawable.bg_loading_unicorn_animated
                            else -> R.drawable.ic_loader_animated
                        }
                    )
                    (background as? AnimationDrawable?)?.apply {
                        // Starts only when the background is an AnimationDrawable that is idle, so
                        // a running animation is not restarted.
                        if (!isRunning) start()
                    }
                }
            }

            // toggle "clInvite" visibility and its subtitle
            binding.clInvite.show(false)
            cgmValue?.apply {
                // Both conditions are needed: a pair with first 0L, or a false flag, keeps the
                // block hidden.
                if (isCgmLayoutAvailable && first > 0L) {
                    // The amount is formatted with the pair's second value, and the result is
                    // placed into the HTML invite message.
                    val currency = this.first.formatAmount(second, false)
                    binding.clInvite.show(true)
                    binding.tvEmptyInviteSubTitle.apply {
                        text = binding.root.context.resources.getString(
                            R.string.stores_search_invite_store_message,
                            currency
                        ).fromHtml()
                    }
                    binding.mbInviteShops.apply {
                        setOnClickListenerThrottle {
                            // onInviteButtonClick may be null, and then a tap does nothing.
                            onInviteButtonClick?.invoke()
                        }
                    }
                } else {
                    binding.clInvite.show(false)
                }
            } ?: run {
                // Reached when the holder was built without a cgmValue.
                binding.clInvite.show(false)
            }
        }
    }
}
