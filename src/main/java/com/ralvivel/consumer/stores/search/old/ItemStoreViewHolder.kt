/*
 * Renders one store row in a RecyclerView list: title, address, categories, image, a loyalty
 * multiplier chip and a horizontal row of campaign chips and cashback labels. Holders are
 * recycled, so bind rebuilds the campaign row and resets every view state it changes on each call.
 * Taps on the row go to onItemClick, and taps on the image and campaign views go to onImageClick.
 * Both callbacks get the image paired with "transition_image" for a shared-element transition.
 * Stores with neither a cashback nor the minCashback flag are passed to
 * moveItemHigherInCashbackQueue.
 */
package com.ralvivel.consumer.stores.search.old

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralvivel.consumer.extensions.fromHtml
import com.ralvivel.consumer.extensions.dp
import com.ralvivel.consumer.extensions.loadImage
import com.ralvivel.consumer.extensions.setOnClickListenerThrottle
import com.ralvivel.consumer.extensions.show
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.store.StoreCampaignDto
import com.ralvivel.consumer.models.dto.store.StorePromotionDto
import com.ralvivel.consumer.models.stores.PermissionEnum
import com.ralvivel.consumer.models.stores.StoreEntity
import com.ralvivel.consumer.models.stores.StoreType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.databinding.ItemStoreBinding
import com.ralvivel.consumer.stores.presentation.getAddressWithDistance
import com.ralvivel.consumer.views.tag.CashbackTagView
import com.ralvivel.shared.core.api.models.LoyaltyStatus

/**
 * percentageThreshold is the discount at or above which cashback labels get the highlighted
 * background or bold text. isUnderage with loyaltyStatus decides dimming and which of the loyalty
 * chip and campaign row can show.
 */
class ItemStoreViewHolder(
    private val binding: ItemStoreBinding,
    private val onImageClick: (store: StoreEntity, sharedElements: List<Pair<View, String>>) -> Unit,
    private val onItemClick: (store: StoreEntity, sharedElements: List<Pair<View, String>>) -> Unit,
    private val moveItemHigherInCashbackQueue: ((StoreEntity) -> Unit),
    private val percentageThreshold: Int,
    private val isUnderage: Boolean,
    private val loyaltyStatus: LoyaltyStatus
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Every view touched here is set on both branches, or cleared first, so a recycled holder
     * never keeps state from the store it showed before.
     */
    fun bind(store: StoreEntity) {
        val context = binding.root.context
        val cashbackMargin = context.resources.getDimensionPixelOffset(R.dimen.spacing_2)

        binding.title.text = store.styledName
        // HIDDEN stores get an empty address, which the visibility check below turns into a hidden
        // view.
        binding.address.text = when (store.type) {
            StoreType.ON_THE_MOVE -> context.getString(R.string.generic_on_the_move)
            StoreType.HIDDEN -> ""
            else -> store.getAddressWithDistance()
        }
        binding.address.show(binding.address.text.isNotBlank())
        binding.categories.text = store.styledCategories
        binding.categories.show(!store.styledCategories.isNullOrBlank())
        binding.image.loadImage(store.image?.url, R.drawable.ic_store_front_48, true)

        setupLoyalty(store)

        val permissions = store.permissions
        run {
            // Dims only when the store has permissions and underage is anything other than ALLOW;
            // a store with null permissions stays fully opaque.
            if (isUnderage && permissions != null && permissions.underage != PermissionEnum.ALLOW) {
                binding.textContainer.alpha = 0.3f
                binding.campaignScrollContainer.alpha = 0.3f
                binding.image.alpha = 0.3f
            } else {
                binding.textContainer.alpha = 1f
                binding.campaignScrollContainer.alpha = 1f
                binding.image.alpha = 1f
            }
        }

        val sharedElements = listOf<Pair<View, String>>(
            Pair(binding.image, "transition_image")
        )

        // Without this clear, each rebind of a recycled holder would append another set of chips
        // to the old ones.
        binding.campaignContainer.removeAllViews()

        // One chip per campaign type
        store.campaigns?.data?.distinctBy { it.type }?.forEach { storeCampaign ->
            val chip = CashbackTagView(context)
            chip.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = cashbackMargin
            }
            chip.text = name(storeCampaign, context)
            chip.startIcon = icon(storeCampaign, context)
            // Chips are enabled only when the store has no cashback and minCashback is false, the
            // same case that skips the cashback block below.
            chip.isEnabled = store.cashback == null && !store.minCashback
            chip.setOnClickListenerThrottle {
                onImageClick(store, sharedElements)
            }
            binding.campaignContainer.addView(chip)

            // Adds a percentage label after the MINIMUM_AMOUNT chip only when the store has no
            // cashback and the campaign carries a discount, so the ?: 0 fallback is not reached
            // here.
            if (store.cashback == null && storeCampaign.type == "MINIMUM_AMOUNT" && storeCampaign.payload?.discount != null) {
                val discount = storeCampaign.payload?.discount ?: 0
                val cashbackPercentage = TextView(context)

                // Wraps the discount in a StorePromotionDto so the label is built by the same
                // maxCashbackString call used for store.cashback.
                val maxCashback  = StorePromotionDto(discount, 0)
                // With percentageThreshold 10, a discount of 15 or 0 is highlighted and 5 is not.
                val highlight = discount >= percentageThreshold || discount == 0
                val cashbackText = maxCashback.maxCashbackString(context.getString(R.string.generic_cashback), highlight)

                val chipHeight = 30.dp
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    chipHeight
                ).apply {
                    marginEnd = cashbackMargin
                }
                cashbackPercentage.layoutParams = layoutParams
                cashbackPercentage.gravity = Gravity.CENTER_VERTICAL

                cashbackPercentage.setTextAppearance(R.style.TextAppearance_App_Label_SemiBold_LG)

                if (highlight) {
                    cashbackPercentage.background = ContextCompat.getDrawable(context, R.drawable.bg_secondary_radius_1)
                    cashbackPercentage.setPadding(8.dp, 0, 8.dp, 0)
                }

                cashbackPercentage.text = cashbackText.fromHtml()

                cashbackPercentage.tag = "q"

                cashbackPercentage.setOnClickListenerThrottle {
                    onImageClick(store, sharedElements)
                }

                binding.campaignContainer.addView(cashbackPercentage)
            }
        }

        // The minCashback text is built first, and a StorePromotionDto in cashback then replaces
        // both the text and the highlight flag. If cashback is set to some other type, the text
        // stays as built here or stays empty.
        if (store.cashback != null || store.minCashback) {
            var cashbackText = ""

            var highlight = false

            if (store.minCashback) {
                val minAmount = store.campaigns?.data?.find { it.type == "MINIMUM_AMOUNT" }
                if (minAmount != null) {
                    val discount = minAmount.payload?.discount ?: 0
                    // Unlike the per-campaign label above, a discount of 0 is not highlighted
                    // here.
                    highlight = discount >= percentageThreshold

                    if (highlight)
                        cashbackText = "<strong>${context.getString(R.string.generic_cashback)} ${minAmount.payload?.discount ?: 0}%</strong>"
                    else
                        cashbackText = "${context.getString(R.string.generic_cashback)} ${minAmount.payload?.discount ?: 0}%"
                }
            }

            var isAplus = false

            val promotion = store.cashback
            if (promotion is StorePromotionDto) {
                // Only amounts over 100 get the fixed 30dp height, margin and highlight background
                // below; other labels keep default layout params.
                isAplus = promotion.discountAmount > 100

                // A percentage of 0 with an amount of 50 is still highlighted, while a percentage
                // of 0 with an amount of 0 is not.
                highlight = promotion.discountPercentage >= percentageThreshold || (promotion.discountPercentage == 0 && promotion.discountAmount > 0)

                cashbackText = promotion.maxCashbackString(context.getString(R.string.generic_cashback), highlight)
            }

            // Reuses a child tagged "Cashback" when one exists, otherwise a new TextView is
            // created, and only a view without that tag is added below.
            val cashback = binding.campaignContainer.findViewWithTag<TextView>("Cashback") ?: TextView(context)
            if (isAplus) {
                val chipHeight = 30.dp
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    chipHeight
                ).apply {
                    marginEnd = cashbackMargin
                }
                cashback.layoutParams = layoutParams
                cashback.gravity = Gravity.CENTER_VERTICAL

                if (highlight) {
                    cashback.background = ContextCompat.getDrawable(context, R.drawable.bg_secondary_radius_1)
                    cashback.setPadding(8.dp, 0, 8.dp, 0)
                }
            }
            cashback.setTextAppearance(R.style.TextAppearance_App_Label_SemiBold_LG)
            cashback.setTextColor(ContextCompat.getColor(cashback.context, R.color.txt_action_secondary))
            cashback.text = cashbackText.fromHtml()
            cashback.setOnClickListenerThrottle {
                onImageClick(store, sharedElements)
            }
            if (cashback.tag != "Cashback") {
                binding.campaignContainer.addView(cashback)
            }
        } else {
            moveItemHigherInCashbackQueue(store)
        }

        // The campaign row shows only when it has children and loyalty is neither ENABLED nor
        // ELIGIBLE, so for those two statuses it is always hidden.
        binding.campaignScrollContainer.show(binding.campaignContainer.childCount > 0 && (loyaltyStatus != LoyaltyStatus.ENABLED && loyaltyStatus != LoyaltyStatus.ELIGIBLE))

        binding.root.setOnClickListenerThrottle {
            onItemClick(store, sharedElements)
        }

        binding.image.setOnClickListenerThrottle {
            onImageClick(store, sharedElements)
        }
    }

    /**
     * Text is set only for multipliers above 100. A missing loyalty, a null multiplier or a value
     * of 100 or less gives empty text, and the chip is then hidden even for ELIGIBLE or ENABLED
     * status.
     */
    private fun setupLoyalty(store: StoreEntity) {
        val loyaltyText = store.loyalty?.let { loyalty ->
            val multiplier = loyalty.multiplier?.takeIf { it > 100 }
            multiplier?.let { Money(it).toStringWithoutCurrency() + "x" }
        } ?: ""

        binding.loyaltyChip.text = loyaltyText
        // ELIGIBLE shows the chip disabled, while ENABLED shows it enabled.
        binding.loyaltyChip.isEnabled = loyaltyStatus == LoyaltyStatus.ENABLED
        binding.loyaltyChip.isVisible = (loyaltyStatus == LoyaltyStatus.ELIGIBLE || loyaltyStatus == LoyaltyStatus.ENABLED) && loyaltyText.isNotEmpty()
    }

    /**
     * An unknown campaign type resolves to the transparent color resource, so the chip still gets
     * a drawable with nothing visible.
     */
    private fun icon(storeCampaign: StoreCampaignDto, context: Context): Drawable? {
        return ContextCompat.getDrawable(context, when (storeCampaign.type) {
            "TIME_BASED" -> R.drawable.ic_timer_item_16
            "INCREMENTAL" -> R.drawable.ic_arrow_increment_16
            "MINIMUM_AMOUNT" -> R.drawable.ic_arrow_circle_16
            "FIRST" -> R.drawable.ic_first_medal_16
            "CLASSIC" -> R.drawable.ic_shopping_cart_16
            else -> R.color.transparent
        })
    }

    /**
     * An unknown campaign type yields an empty chip label instead of failing.
     */
    private fun name(storeCampaign: StoreCampaignDto, context: Context): String {
        return when (storeCampaign.type) {
            "TIME_BASED" -> context.getString(R.string.cashback_campaign_hourly)
            "INCREMENTAL" -> context.getString(R.string.cashback_campaign_incremental)
            "MINIMUM_AMOUNT" -> context.getString(R.string.cashback_campaign_min_amount)
            "FIRST" -> context.getString(R.string.cashback_campaign_first)
            "CLASSIC" -> context.getString(R.string.cashback_campaign_classic)
            else -> ""
        }
    }
}
