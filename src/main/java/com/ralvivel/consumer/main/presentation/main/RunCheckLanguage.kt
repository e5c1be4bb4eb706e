/*
 * Suspending wrapper that calls the view model's checkLanguage.
 */
package com.ralvivel.consumer.main.presentation.main

private suspend fun MainViewModel.runCheckLanguage() {
    checkLanguage()
}
