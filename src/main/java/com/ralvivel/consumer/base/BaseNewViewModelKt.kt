package com.ralvivel.consumer.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts a coroutine from the view model that posts loading, data and error updates to the
 * given ResourceModel. On failure the error is posted together with an action that retries the load.
 */
fun <T> ViewModel.launchDataLoad(
    resource: ResourceModel<T>,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
): Job {
    // The failed coroutine has already ended, so errors are posted from a new coroutine. HIDE is
    // posted here because the one after block() never runs.
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(dispatcher) {
            resource.postLoading(LoadingState.HIDE)
            // The retry starts a new load, which also becomes the resource's last job.
            resource.postError(throwable to { -> launchDataLoad(resource, dispatcher, block) })
        }
    }

    return viewModelScope.launch(exceptionHandler) {
        withContext(dispatcher) {
            resource.postLoading(LoadingState.SHOW)
            resource.postData(block())
            resource.postLoading(LoadingState.HIDE)
        }
    }
        .also { resource.setLastJob(it) }
}
