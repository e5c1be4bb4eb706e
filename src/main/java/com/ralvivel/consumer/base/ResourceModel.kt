package com.ralvivel.consumer.base

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds the data, error and loading updates of a loaded resource, together with the last job
 * that loaded it.
 */
open class ResourceModel<T>(
    open val data: MutableSharedFlow<T> = MutableSharedFlow(),
    private val errorActions: MutableSharedFlow<Pair<Throwable, () -> Any?>> = MutableSharedFlow(),
    private val loading: MutableSharedFlow<LoadingState> = MutableSharedFlow()
) {

    private var job: Job? = null

    fun successUpdates() = data
    fun failureUpdates() = errorActions
    fun loadingUpdates() = loading

    /**
     * With the default flows (no replay, no buffer), emit suspends until every collector takes the
     * value, and the value is dropped when none collect.
     */
    suspend fun postData(d: T) = data.emit(d)
    suspend fun postError(pair: Pair<Throwable, () -> Any?>) = errorActions.emit(pair)
    suspend fun postLoading(l: LoadingState) = loading.emit(l)

    fun setLastJob(lastJob: Job) {
        job = lastJob
    }

    /**
     * Waits until the job has finished, and does nothing if no job was set.
     */
    suspend fun cancelLastJob() {
        job?.cancelAndJoin()
    }
}
