/*
 * Describes an activity with text fields, a nested category and images; every field is nullable.
 */
package com.ralvivel.shared.flexben.impl.models

import com.ralvivel.shared.core.impl.models.ImageDataDto

data class FlexbenActivityDto(
    val id: String?,
    val label: String?,
    val description: String?,
    val category: FlexbenCategoryDto?,
    val images: List<ImageDataDto>?
)
