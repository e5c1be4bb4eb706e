/*
 * Screen state holding only a loading flag, which defaults to false.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories.models

data class ReimbursementCategoriesState(val isLoading: Boolean = false)
