/*
 * Holds a category's id, name and label, each nullable.
 */
package com.ralvivel.shared.flexben.impl.models

data class FlexbenCategoryDto(
    val id: String?,
    val name: String?,
    val label: String?
)
