package com.ralvivel.consumer.settings.viewmodels

import kotlinx.coroutines.CoroutineScope

// Failures of the welfare settings check are ignored.
private suspend fun CoroutineScope.checkForWelfareSettingsError(cause: Throwable) {
}
