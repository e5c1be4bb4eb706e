package com.ralvivel.consumer.stores.home

import android.location.Location
import com.ralvivel.consumer.models.stores.Store

class StoresPageLoader(
    private val viewModel: StoresViewModel,
    private val userLocation: Location,
) {
        suspend operator fun invoke(): Pair<List<Store>, Boolean> {
            // Page size: small on first load, bigger with an active filter, otherwise from config
            val limit = when {
                // This check comes first, so the first page stays at 10 stores even with a filter
                // selected.
                viewModel.stores.value.isEmpty() -> 10
                viewModel.selectedFilter.value != null -> 50
                else -> viewModel.sessionVariables.config.storesResultCount ?: 20
            }
            return viewModel.getStoresUseCase(userLocation, limit, viewModel.startingAfter)
        }
    }
