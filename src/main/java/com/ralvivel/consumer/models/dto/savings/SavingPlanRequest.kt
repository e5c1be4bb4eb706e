/*
 * Describes a saving plan to send, with the target amount serialized by Gson under
 * target_amount_unit. Its companion builds the configuration list from three plain inputs.
 */
package com.ralvivel.consumer.models.dto.savings

import com.google.gson.annotations.SerializedName

data class SavingPlanRequest(
    val type: String? = null,
    val name: String?,
    val description: String?,
    val active: Boolean,
    val currency: String,
    val configurations: List<SavingPlanConfiguration>,
    @SerializedName("target_amount_unit")
    val targetAmountUnit: Long?,
    val override: Boolean,
) {

    companion object {

        fun buildConfiguration(
            spare: Boolean,
            cashback: Boolean,
            scheduled: SavingPlanScheduledRule?,
        ): List<SavingPlanConfiguration> {
            // The list always has three entries, in this order: spare change, cashback, scheduled.
            // Only the scheduled entry carries a rule, and it is enabled exactly when one is
            // passed, so null gives enabled false.
            return listOf(
                SavingPlanConfiguration(
                    SavingPlanRule.SPARE_CHANGE,
                    spare,
                    null
                ),
                SavingPlanConfiguration(
                    SavingPlanRule.CASHBACK,
                    cashback,
                    null
                ),
                SavingPlanConfiguration(
                    SavingPlanRule.SCHEDULED,
                    scheduled != null,
                    scheduled
                )
            )
        }
    }
}
