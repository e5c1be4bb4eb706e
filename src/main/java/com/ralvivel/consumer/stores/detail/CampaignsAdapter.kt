/*
 * Shows a store's campaigns as a RecyclerView list, with one view holder class for each of six
 * campaign kinds. Each item reports its own viewType, which onCreateViewHolder maps to a holder
 * and layout binding. onBindViewHolder then casts the item to the subtype that holder expects. The
 * click callback passed to the adapter goes to every holder, and each holder attaches it to its
 * root view on every bind, so a tap on any campaign card runs the same callback. The item callback
 * compares payloads per subtype to decide whether contents changed.
 */
package com.ralvivel.consumer.stores.detail

import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.RecyclerViewItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.databinding.ItemAmountCampaignBinding
import com.ralvivel.consumer.stores.databinding.ItemClassicCampaignBinding
import com.ralvivel.consumer.stores.databinding.ItemFirstCampaignBinding
import com.ralvivel.consumer.stores.databinding.ItemIncrementalCampaignBinding
import com.ralvivel.consumer.stores.databinding.ItemTargetCampaignBinding
import com.ralvivel.consumer.stores.databinding.ItemTimeCampaignBinding
import com.ralvivel.consumer.stores.detail.CampaignListItem.CampaignClassicItem
import com.ralvivel.consumer.stores.detail.CampaignListItem.CampaignMinimumAmountItem
import com.ralvivel.consumer.stores.detail.CampaignListItem.CampaignTargetItem
import com.ralvivel.consumer.stores.detail.CampaignListItem.FirstCampaignItem
import com.ralvivel.consumer.stores.detail.CampaignListItem.IncrementalViewItem
import com.ralvivel.consumer.stores.detail.CampaignListItem.TimeCampaignItem

/**
 * The callback is held by the adapter and handed to each new holder, so all cards share one
 * callback instance.
 */
class CampaignsAdapter(
    private val cashbackPercentageClicked: () -> Unit
) : ListAdapter<RecyclerViewItem, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<RecyclerViewItem>() {
    // Items are never reported as the same, so every update rebinds them
    override fun areItemsTheSame(
        oldItem: RecyclerViewItem,
        newItem: RecyclerViewItem
    ): Boolean {
        // Because DiffUtil only checks contents for pairs already reported as the same item, every
        // old item is treated as removed and every new one as inserted on each submitList.
        return when (oldItem) {
            is IncrementalViewItem -> {
                false
            }
            is CampaignMinimumAmountItem -> {
                false
            }
            else -> {
                false
            }
        }
    }

    override fun areContentsTheSame(
        oldItem: RecyclerViewItem,
        newItem: RecyclerViewItem
    ): Boolean {
        // A payload comparison happens only when both items are the same subtype; a pair of
        // different subtypes, or a subtype not listed here, counts as changed. Each inner return
        // leaves the function directly with the equality result.
        return when (oldItem) {
            is IncrementalViewItem -> {
                when (newItem) {
                    is IncrementalViewItem -> {
                        return (oldItem.campaignIncrementalPayload == newItem.campaignIncrementalPayload)
                    }
                    else -> false
                }
            }

            is CampaignMinimumAmountItem -> {
                when (newItem) {
                    is CampaignMinimumAmountItem -> {
                        return (oldItem.campaignMinimalAmountPayload == newItem.campaignMinimalAmountPayload)
                    }
                    else -> false
                }
            }

            is CampaignTargetItem -> {
                when (newItem) {
                    is CampaignTargetItem -> {
                        return (oldItem.campaignTargetPayload == newItem.campaignTargetPayload)
                    }
                    else -> false
                }
            }

            is CampaignClassicItem -> {
                when (newItem) {
                    is CampaignClassicItem -> {
                        return (oldItem.campaignClassicPayload == newItem.campaignClassicPayload)
                    }
                    else -> false
                }
            }

            is FirstCampaignItem -> {
                when (newItem) {
                    is FirstCampaignItem -> {
                        return (oldItem.campaignFirstPayload == newItem.campaignFirstPayload)
                    }
                    else -> false
                }
            }

            is TimeCampaignItem -> {
                when (newItem) {
                    is TimeCampaignItem -> {
                        return (oldItem.campaignTimePayload == newItem.campaignTimePayload)
                    }
                    else -> false
                }
            }

            else -> false
        }
    }
}) {
    // The view type is read from the item itself, so each item's viewType must be one of the six
    // values handled in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int = getItem(position).viewType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // For example, an item with viewType 4 gets a FirstCampaignViewHolder, while a value such
        // as 6 reaches error() and throws IllegalStateException.
        return when (viewType) {
            0 -> IncrementalViewHolder(
                ItemIncrementalCampaignBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), cashbackPercentageClicked
            )

            4 -> FirstCampaignViewHolder(
                ItemFirstCampaignBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), cashbackPercentageClicked
            )

            1 -> CampaignMinimumAmountViewHolder(
                ItemAmountCampaignBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), cashbackPercentageClicked
            )

            2 -> TargetCampaignViewHolder(
                ItemTargetCampaignBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), cashbackPercentageClicked
            )

            3 -> ClassicCampaignViewHolder(
                ItemClassicCampaignBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), cashbackPercentageClicked
            )

            5 -> TimeCampaignViewHolder(
                ItemTimeCampaignBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), cashbackPercentageClicked
            )

            else -> error("Unknown viewType: $viewType")
        }
    }

    // Each cast assumes the item's viewType matched its subtype when the holder was created; an
    // IncrementalViewHolder bound to any other item type throws ClassCastException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).let {
            when (holder) {
                is IncrementalViewHolder -> holder.bind(it as IncrementalViewItem)
                is CampaignMinimumAmountViewHolder -> holder.bind(it as CampaignMinimumAmountItem)
                is TargetCampaignViewHolder -> holder.bind(it as CampaignTargetItem)
                is ClassicCampaignViewHolder -> holder.bind(it as CampaignClassicItem)
                is FirstCampaignViewHolder -> holder.bind(it as FirstCampaignItem)
                is TimeCampaignViewHolder -> holder.bind(it as TimeCampaignItem)
            }
        }
    }

    // Shows an incremental campaign by passing its payload data to the custom campaign view inside
    // the layout.
    class IncrementalViewHolder(
        private val binding: ItemIncrementalCampaignBinding,
        val cashbackPercentageClicked: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IncrementalViewItem) {
            with(binding.campaign) {
                // The payload's discount list and current offset are assigned to the campaign
                // view's entries and offset properties.
                entries = item.campaignIncrementalPayload.discounts
                offset = item.campaignIncrementalPayload.current_offset
            }
            // Holders are recycled, so the listener is set again on each bind and replaces the
            // earlier one.
            binding.root.setOnClickListener { cashbackPercentageClicked.invoke() }
        }
    }

    // Shows a minimum-amount campaign as a percentage badge and a description built from a string
    // resource.
    class CampaignMinimumAmountViewHolder(
        private val binding: ItemAmountCampaignBinding,
        val cashbackPercentageClicked: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CampaignMinimumAmountItem) {
            with(binding) {
                // The discount value gets a percent sign, so a discount of 10 is shown as "10%".
                this.discount.text = "${item.campaignMinimalAmountPayload.discount}%"
                // The formatted amount is placed into the resource string, and the result is
                // passed through fromHtml before it is set as the text.
                this.descr.text =
                    descr.context.getString(
                        R.string.campaign_minimal_amount_description,
                        item.campaignMinimalAmountPayload.formattedAmount
                    ).fromHtml()
                root.setOnClickListener { cashbackPercentageClicked.invoke() }
            }
        }
    }

    class TargetCampaignViewHolder(
        private val binding: ItemTargetCampaignBinding,
        val cashbackPercentageClicked: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the click callback is attached here; the item's payload is not read.
         */
        fun bind(item: CampaignTargetItem) {
            binding.root.setOnClickListener { cashbackPercentageClicked.invoke() }
        }
    }

    class ClassicCampaignViewHolder(
        private val binding: ItemClassicCampaignBinding,
        val cashbackPercentageClicked: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CampaignClassicItem) {
            // The same "N%" string fills both the badge and the description's format argument, so
            // the two always match.
            val discount = "${item.campaignClassicPayload.discount}%"
            with(binding) {
                this.discount.text = discount
                this.descr.text =
                    root.context.getString(R.string.campaign_classic_description, discount)
                root.setOnClickListener { cashbackPercentageClicked.invoke() }
            }
        }
    }

    class TimeCampaignViewHolder(
        private val binding: ItemTimeCampaignBinding,
        val cashbackPercentageClicked: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TimeCampaignItem) {
            with(binding.recyclerView) {
                // A new TimeCampaignsAdapter is created on every bind and filled with this item's
                // range list, so the nested list never keeps rows from a recycled item.
                adapter = TimeCampaignsAdapter()
                    .apply {
                        submitList(item.rangeWrapperList)
                    }

                // Decorations stay on the RecyclerView when the holder is recycled, so the divider
                // is added only on the first bind; without this check, every rebind would stack
                // another divider.
                if (itemDecorationCount == 0) addItemDecoration(
                    DividerItemDecorator(
                        ShapeDrawable()
                            .apply {
                                // The divider is a plain ShapeDrawable with an intrinsic height of
                                // 1 pixel, painted in the default border divider color.
                                this.intrinsicHeight = 1
                                this.paint.color =
                                    ContextCompat.getColor(
                                        binding.recyclerView.context,
                                        R.color.brd_divider_default
                                    )
                            })
                )

                binding.root.setOnClickListener { cashbackPercentageClicked.invoke() }
            }
        }
    }

    // Shows the first-purchase campaign, which switches to a greyed-out style once the discount
    // has been used.
    class FirstCampaignViewHolder(
        private val binding: ItemFirstCampaignBinding,
        val cashbackPercentageClicked: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FirstCampaignItem) {
            // Despite its name, this holds the root view's Context, which is used for both colors
            // and strings below.
            val resources = binding.root.context
            // The discount text stays empty when the discount was already used: a discount of 15
            // becomes "15%" if it is unused and "" if it is used, in both the badge and the
            // description.
            var discount = ""
            val alreadyUsed = item.campaignFirstPayload.discount_already_used

            if (!alreadyUsed) {
                discount = "${item.campaignFirstPayload.discount}%"
            }

            with(binding) {
                // When the discount is used, the background, title color and description color all
                // switch to their disabled variants together.
                root.setBackgroundResource(
                    if (alreadyUsed) R.drawable.bg_border_disabled_campaign
                    else R.drawable.bg_card_secondary_radius1
                )

                root.setOnClickListener { cashbackPercentageClicked.invoke() }

                campaignFirstPurchaseTitle.setTextColor(
                    ContextCompat.getColor(
                        resources,
                        if (alreadyUsed) R.color.txt_copy_placeholder else R.color.txt_action_secondary
                    )
                )

                descr.text =
                    resources.getString(
                        R.string.campaign_first_purchase_title_description,
                        discount
                    )

                descr.setTextColor(
                    ContextCompat.getColor(
                        resources,
                        if (alreadyUsed) R.color.txt_copy_placeholder else R.color.txt_copy_paragraph
                    )
                )

                this.discount.text = discount
                // The already-used marker is given the same flag, so it is passed true only in the
                // used state.
                campaignFirstPurchaseAlreadyUsed.show(alreadyUsed)
            }

        }
    }
}
