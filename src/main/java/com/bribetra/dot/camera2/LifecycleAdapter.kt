/*
 * Adapts CaptureActions to StartStoppable, and stopping calls reset on the source.
 */
package com.bribetra.dot.camera2

class LifecycleAdapter(
    private val source: CaptureActions
) : StartStoppable {

    override fun start() {
        source.start()
    }

    override fun stop() {
        source.reset()
    }
}
