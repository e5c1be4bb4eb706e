/*
 * A creditor record in which every field is nullable except actor_type, and the profile pictures
 * come wrapped in a GenericListResponse.
 */
package com.ralvivel.consumer.models

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.images.ProfilePictureResponse

data class Creditor(
    val id: String?,
    val name: String?,
    val surname: String?,
    val profile_pictures: GenericListResponse<ProfilePictureResponse>?,
    val phone_number: String?,
    val actor_type: String
)
