/*
 * Sealed set of store-category actions; the data objects carry no payload, while ToggleCategory
 * carries the affected CategoryItem.
 */
package com.ralvivel.consumer.stores.categories

sealed interface StoreCategoriesAction {
    data object OnViewCreated : StoreCategoriesAction

    data object Confirm : StoreCategoriesAction

    data object Reset : StoreCategoriesAction

    data class ToggleCategory(val category: CategoryItem) : StoreCategoriesAction
}
