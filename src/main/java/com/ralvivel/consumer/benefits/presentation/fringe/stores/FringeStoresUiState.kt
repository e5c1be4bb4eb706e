/*
 * Screen state: the stores list plus separate loading and paginating flags, defaulting to empty
 * and false.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import com.ralvivel.consumer.benefits.domain.models.Affiliate

data class FringeStoresUiState(

    val stores: List<Affiliate> = emptyList(),

    val isLoading: Boolean = false,

    val isPaginating: Boolean = false,
)
