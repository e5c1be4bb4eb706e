/*
 * Patch body for a saving plan; every field is nullable, and by default Gson omits null fields
 * when serializing.
 */
package com.ralvivel.consumer.models.dto.savings

import com.google.gson.annotations.SerializedName

data class SavingPlanPatchRequest(
    val name: String?,
    val description: String?,
    val active: Boolean?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("target_amount_unit")
    val targetAmountUnit: Long?,
    val configurations: List<SavingPlanConfiguration>?,
    val override: Boolean?,
    @SerializedName("deposit_multiplier")
    val depositMultiplier: DepositMultiplier?
)
