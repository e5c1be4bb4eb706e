/*
 * Calls getHOTPKeysUseCase with the application context from applicationComponent.
 */
package com.ralvivel.consumer.main.presentation.main

private suspend fun MainViewModel.fetchHotpKeys() {
    getHOTPKeysUseCase(applicationComponent.applicationContext())
}
