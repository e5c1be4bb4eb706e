/*
 * Turns a stream of scroll flags into view model actions. Each true value reports
 * GiftCardCarouselScrolled, and false values are ignored.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import kotlinx.coroutines.flow.FlowCollector

internal class FringeHomeActivityGiftCardCarouselCollector(private val activity: FringeHomeActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.viewModel.onUser(
                FringeHomeAction.GiftCardCarouselScrolled,
            )
        }
    }
}
