/*
 * Posts runnables onto one background thread, and both properties refer to the same executor.
 */
package com.bribetra.dot.camera2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SerialExecutor : MainThreadPoster {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val serialExecutor: ExecutorService = executor
    override fun post(runnable: Runnable) {
        // Once the executor is shut down, later posts are dropped without an error.
        if (!executor.isShutdown) {
            executor.execute(runnable)
        }
    }
}
