package com.bribetra.dot.camera2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SerialExecutor : MainThreadPoster {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val serialExecutor: ExecutorService = executor
    override fun post(runnable: Runnable) {
        if (!executor.isShutdown) {
            executor.execute(runnable)
        }
    }
}
