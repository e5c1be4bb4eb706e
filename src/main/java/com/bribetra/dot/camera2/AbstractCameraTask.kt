/*
 * Base for camera tasks whose scheduleRun passes a TriggerAction wrapping this task to
 * settings.stopAsync, while subclasses supply run().
 */
package com.bribetra.dot.camera2

import java.util.concurrent.Executor

import kotlinx.coroutines.CoroutineScope

abstract class AbstractCameraTask(
    control: PreviewControl,
    scope: CoroutineScope,
    executor: Executor,
) : CameraCaptureController(control, scope, executor), Startable {

    override fun scheduleRun() {
        settings.stopAsync(TriggerAction(this))
    }

    abstract fun run()

}
