/*
 * Describes one saving plan rule, its active flag and optional schedule, and builds a localized
 * display name from them.
 */
package com.ralvivel.consumer.models.dto.savings

import android.content.Context

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.resources.R

import java.io.Serializable

data class SavingPlanConfiguration(
    val rule: SavingPlanRule?,
    val active: Boolean?,
    @SerializedName("scheduled_rule")
    val scheduledRule: SavingPlanScheduledRule?
): Serializable {
    /**
     * Yields null for a null rule or any rule not matched below.
     */
    fun nameFormatted(context: Context) = when (rule) {
        SavingPlanRule.CASHBACK -> context.getString(R.string.saving_cashback_plan_name)
        SavingPlanRule.SPARE_CHANGE -> context.getString(R.string.saving_spare_change_plan_name)
        // SCHEDULED appends the schedule description in parentheses when scheduledRule is present;
        // otherwise it returns the plain scheduled name.
        SavingPlanRule.SCHEDULED -> scheduledRule?.let {
            context.getString(R.string.saving_scheduled_plan_name) + " (${it.descriptionFormatted(context)})"
        } ?: context.getString(R.string.saving_scheduled_plan_name)
        else -> null
    }
}
