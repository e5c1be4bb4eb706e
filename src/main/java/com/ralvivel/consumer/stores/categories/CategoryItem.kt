/*
 * Immutable category value; name and tag default to empty strings, selected to false.
 */
package com.ralvivel.consumer.stores.categories

data class CategoryItem(
    val name: String = "",
    val tag: String = "",
    val selected: Boolean = false,
)
