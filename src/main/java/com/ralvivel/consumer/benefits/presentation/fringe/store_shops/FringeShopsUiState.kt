/*
 * Immutable screen state whose defaults mean an empty shop list, with every loading and location
 * flag false.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.store_shops

import com.ralvivel.consumer.models.stores.Store

data class FringeShopsUiState(
  val storeShops: List<Store> = emptyList(),
  val isLoading: Boolean = false,
  val isPaginating: Boolean = false,
  val isLocationRequired: Boolean = false
)
