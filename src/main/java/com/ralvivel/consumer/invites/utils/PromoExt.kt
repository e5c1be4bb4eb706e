/*
 * Extension helpers for invite promos: they pick a step entry out of a step map by status and
 * choose the text color for a reward amount.
 */
package com.ralvivel.consumer.invites.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.ralvivel.consumer.invites.model.UiPromoStep
import com.ralvivel.consumer.invites.model.UiPromoStepStatus
import com.ralvivel.consumer.invites.model.UiPromoStepType
import com.ralvivel.consumer.models.dto.promo.PromoMatchReward
import com.ralvivel.consumer.resources.R

/**
 * The search follows the map's iteration order, so "first" and "last" here and in the two
 * functions below mean insertion order only for ordered maps.
 */
internal fun Map<UiPromoStepType, UiPromoStep>.firstPendingOrNull(): Map.Entry<UiPromoStepType, UiPromoStep>? {
    return entries.firstOrNull { it.value.status == UiPromoStepStatus.PENDING }
}

internal fun Map<UiPromoStepType, UiPromoStep>.lastExpiredOrNull(): Map.Entry<UiPromoStepType, UiPromoStep>? {
    return entries.findLast { it.value.status == UiPromoStepStatus.EXPIRED }
}

internal fun Map<UiPromoStepType, UiPromoStep>.lastDoneOrNull(): Map.Entry<UiPromoStepType, UiPromoStep>? {
    return entries.findLast { it.value.status == UiPromoStepStatus.DONE }
}

/**
 * A null reward or an amountUnit of zero or less gets the paragraph color, while an amountUnit of
 * 5 gets g_sys_1.
 */
internal fun PromoMatchReward?.getAmountColor(context: Context): Int = ContextCompat.getColor(
    context,
    if ((this?.amountUnit ?: 0L) > 0L) R.color.g_sys_1 else R.color.txt_copy_paragraph
)
