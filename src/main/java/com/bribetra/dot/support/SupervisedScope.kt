package com.bribetra.dot.support

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * A coroutine scope with a supervisor job.
 *
 * The supervisor job is the context of all coroutines started within this scope.
 */
class SupervisedScope : CoroutineScope {
    val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job
}
