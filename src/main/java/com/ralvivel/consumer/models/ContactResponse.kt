/*
 * One contact as returned: every field is nullable, property names match snake_case keys, and the
 * profile pictures come wrapped in a GenericListResponse.
 */
package com.ralvivel.consumer.models

import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import com.ralvivel.consumer.models.images.ProfilePictureResponse

data class ContactResponse(
    val id: String?,
    val phone_number: String?,
    val name: String?,
    val surname: String?,
    val profile_pictures: GenericListResponse<ProfilePictureResponse>?,
    val satistag: String?
)
