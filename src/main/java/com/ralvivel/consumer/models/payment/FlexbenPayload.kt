/*
 * Carries payment details as an ActorPayload subtype, with snake_case JSON keys mapped to
 * properties by Gson's SerializedName and Serializable added for Java serialization.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Every property is nullable, but the last three have no default, so Kotlin callers must pass
 * activityId, providerId and orderDescription, even if only as null.
 */
data class FlexbenPayload(
        @SerializedName(value = "pension_fund_id") val pensionFundId : String? = null,
        @SerializedName(value = "pension_fund_name") val pensionFundName : String? = null,
        @SerializedName(value = "credit_id") val creditId: String? = null,
        @SerializedName(value = "payment_date") val paymentDate: Date? = null,
        val type: String? = null,
        val beneficiary: Beneficiary? = null,
        @SerializedName(value = "reimbursement_id") val reimbursementId: String? = null,
        @SerializedName(value = "activity_id") val activityId: String?,
        @SerializedName(value = "provider_id") val providerId: String?,
        @SerializedName(value = "order_description") val orderDescription: String?
): ActorPayload(), Serializable
