/*
 * Saving-plan details carried as an ActorPayload and Serializable. Gson maps the snake_case JSON
 * keys through SerializedName, while rule and comment use their property names as keys.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.dto.savings.SavingPlanRule
import com.ralvivel.consumer.models.images.ProfilePictureResponse
import java.io.Serializable

data class SavingPlanPayload(
    val rule: SavingPlanRule?,
    @SerializedName("customer_uid") val customerUid: String?,
    @SerializedName("saving_plan_owner_uid") val savingPlanOwnerUid: String?,
    @SerializedName("customer_profile_pictures") val customerProfilePictures: GenericListResponse<ProfilePictureResponse>?,
    val comment: String?,
    @SerializedName("saving_plan_owner_full_name")val savingPlanOwnerFullName: String,
    @SerializedName("customer_full_name") val customerFullName: String,
    @SerializedName("saving_plan_type") val savingPlanType: String?
): ActorPayload(), Serializable
