/*
 * Reports StoreCarouselScrolled for its store type each time a true scroll flag arrives. False
 * flags send nothing.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import kotlinx.coroutines.flow.FlowCollector

internal class StoreCarouselScrolledCollector(
    private val activity: FringeHomeActivity,
    private val type: StoreTypeUi,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.viewModel.onUser(FringeHomeAction.StoreCarouselScrolled(type))
        }
    }
}
