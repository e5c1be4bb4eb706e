/*
 * Converts a CategoryResponse into a CategoryItem, copying tag and selected as they are.
 */
@file:JvmName("CategoryItemKt")

package com.ralvivel.consumer.stores.categories

import com.ralvivel.consumer.models.CategoryResponse

fun CategoryResponse.toCategoryItem() = CategoryItem(
    name = name.orEmpty(),
    tag = tag,
    selected = selected,
)
