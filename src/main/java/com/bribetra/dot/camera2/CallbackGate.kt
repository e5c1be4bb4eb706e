package com.bribetra.dot.camera2

import java.util.concurrent.atomic.AtomicBoolean

class CallbackGate : PreviewControl {
    @Volatile
    private var startCallback: (() -> Unit)? = null

    private val startPending = AtomicBoolean()

    @Volatile
    private var stopCallback: (() -> Unit)? = null

    private val stopPending = AtomicBoolean()
    private val paused = AtomicBoolean()

    @Volatile
    private var releaseCallback: (() -> Unit)? = null

    private val releasePending = AtomicBoolean()
    private var invoked = false
    private val ready = AtomicBoolean()

    override fun isStarted(): Boolean = ready.get()

    @Synchronized
    override fun startAsync(onStart: (() -> Unit)?) {
        ready.set(false)
        startPending.set(false)

        if (paused.get()) {
            stopCallback = onStart
            stopPending.set(true)
            return
        }

        onStart?.invoke()
    }

    @Synchronized
    override fun stopAsync(onRelease: () -> Unit) {
        startAsync(null)
        releaseCallback = onRelease
        releasePending.set(true)
    }

    @Synchronized
    override fun resumeAsync(onStart: (() -> Unit)?) {
        startCallback = onStart
        startPending.set(true)
    }

    override fun pauseAsync(onPause: () -> Unit) {
        invokeOnce(onPause)
        runStartCallback()
        runStopCallback()
        runReleaseCallback()
    }

    private fun invokeOnce(callback: () -> Unit) {
        if (invoked) {
            return
        }

        callback.invoke()
        invoked = true
    }

    override fun resume() {
        paused.set(false)
    }

    @Synchronized
    private fun runStartCallback() {
        if (!startPending.compareAndSet(true, false)) {
            return
        }

        startCallback?.let {
            startCallback = null
            it()
        }

        ready.set(true)
    }

    override fun stop() {
        paused.set(true)
    }

    @Synchronized
    private fun runStopCallback() {
        if (!stopPending.compareAndSet(true, false)) {
            return
        }

        stopCallback?.let {
            stopCallback = null
            it()
        }
    }

    @Synchronized
    private fun runReleaseCallback() {
        if (!releasePending.compareAndSet(true, false)) {
            return
        }

        releaseCallback?.let {
            releaseCallback = null
            it()
        }
    }
}
