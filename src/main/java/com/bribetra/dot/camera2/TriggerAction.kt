/*
 * Adapts an AbstractCameraTask into a plain function; invoking it calls run.
 */
package com.bribetra.dot.camera2

class TriggerAction(private val task: AbstractCameraTask) : () -> Unit {
    override fun invoke() {
        task.run()
    }
}
