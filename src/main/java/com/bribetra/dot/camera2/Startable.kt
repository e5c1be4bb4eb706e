package com.bribetra.dot.camera2

/**
 * A camera task that can be scheduled to run once the preview allows it.
 */
interface Startable {

    fun scheduleRun()
}
