/*
 * Suspending wrapper that calls the view model's shouldShowHomeTooltips.
 */
package com.ralvivel.consumer.main.presentation.main

private suspend fun MainViewModel.runShouldShowHomeTooltips() {
    shouldShowHomeTooltips()
}
