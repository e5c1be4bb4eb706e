package com.bribetra.dot.camera2

class LifecycleAdapter(
    private val source: CaptureActions
) : Startable2 {

    override fun start() {
        source.start()
    }

    override fun stop() {
        source.reset()
    }
}
