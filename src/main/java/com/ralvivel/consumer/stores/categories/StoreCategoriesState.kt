/*
 * States the category sheet renders: list data, or a final count with dismissal flag.
 */
package com.ralvivel.consumer.stores.categories

sealed interface StoreCategoriesState {
    data class OnData(val list: List<CategoryItem>) : StoreCategoriesState
    data class FinishWithResult(val size: Int, val hasToDismiss: Boolean) : StoreCategoriesState
}
