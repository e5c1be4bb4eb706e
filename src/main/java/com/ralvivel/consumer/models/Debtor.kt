/*
 * Holds a debtor's id, name, surname, phone number, actor type and a list of profile pictures;
 * every field is nullable, so readers must handle missing values.
 */
package com.ralvivel.consumer.models

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.images.ProfilePictureResponse

data class Debtor(
    val id: String?,
    val name: String?,
    val surname: String?,
    val profile_pictures: GenericListResponse<ProfilePictureResponse>?,
    val phone_number: String?,
    val actor_type: String?
)
