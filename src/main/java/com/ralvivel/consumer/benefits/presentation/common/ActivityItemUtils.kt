/*
 * Maps an activity's type, and for icons also its expiry, to the resources and the money value
 * used to display it. Callers pass these results into UI code.
 */
package com.ralvivel.consumer.benefits.presentation.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralvivel.consumer.benefits.domain.models.ActivityType
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R

@StringRes
internal fun getTitle(type: ActivityType) = when (type) {
    ActivityType.FRINGE -> R.string.welfare_title_top_up_fringe
    ActivityType.MEAL_VOUCHER -> R.string.welfare_meal_vouchers_block_item_title
}

@DrawableRes
internal fun getIcon(
    type: ActivityType,
    isExpired: Boolean
) = when {
    type == ActivityType.FRINGE && isExpired -> R.drawable.ic_placeholder_shopping_benefits_disabled
    type == ActivityType.FRINGE && !isExpired -> R.drawable.ic_placeholder_shopping_benefits

    type == ActivityType.MEAL_VOUCHER && isExpired -> R.drawable.ic_placeholder_fork_knife_meal_vouchers_disabled
    type == ActivityType.MEAL_VOUCHER && !isExpired -> R.drawable.ic_placeholder_fork_knife_meal_vouchers

    else -> R.drawable.ic_placeholder_shopping_benefits
}

/**
 * Fringe activities show their amountUnit, while meal voucher activities show their totalAmount.
 * The when has no else branch, so a new type must be handled here before it compiles.
 */
internal fun getAmount(activityItem: BenefitsActivity): Money =
    when (activityItem.type) {
        ActivityType.FRINGE -> activityItem.amountUnit
        ActivityType.MEAL_VOUCHER -> activityItem.totalAmount
    }
