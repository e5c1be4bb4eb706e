/*
 * Holds one group collection as Gson reads it from JSON, with snake_case keys mapped to camelCase
 * properties through SerializedName. Every property is nullable with a null default, so a key
 * missing from the payload leaves that property null rather than failing. The role and the two
 * policy fields take their values from the GroupCollectionRole and GroupCollectionPolicy enums.
 */
package com.ralvivel.consumer.models.dto.fundraising

import com.google.gson.annotations.SerializedName

/**
 * Amounts are held as Long and the completion percentage as Int, and nothing here ties them
 * together or bounds their range.
 */
data class GroupCollectionDto(
    val id: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    val name: String? = null,
    @SerializedName("consumer_owner_id")
    val consumerOwnerId: String? = null,
    @SerializedName("amount_unit")
    val amountUnit: Long? = null,
    val currency: String? = null,
    @SerializedName("insert_date")
    val insertDate: String? = null,
    @SerializedName("target_amount_unit")
    val targetAmountUnit: Long? = null,
    @SerializedName("complete_percentage_cents_unit")
    val completePercentageCentsUnit: Int? = null,
    @SerializedName("qr_code_identifier")
    val qrCodeIdentifier: String? = null,
    val description: String? = null,
    val role: GroupCollectionRole? = null,
    val archived: Boolean? = null,
    @SerializedName("transactions_policy")
    val transactionsPolicy: GroupCollectionPolicy? = null,
    @SerializedName("amount_unit_policy")
    val amountUnitPolicy: GroupCollectionPolicy? = null,
    @SerializedName("public_amount")
    val publicAmount: Boolean? = null,
    @SerializedName("public_name")
    val publicName: Boolean? = null,
    @SerializedName("notifications_active")
    val notificationsActive: Boolean? = null
)
