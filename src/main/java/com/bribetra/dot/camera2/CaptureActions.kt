/*
 * Forwards capture commands to whichever capture state the result dispatcher holds, wrapping each
 * one in a block handed to the poster's post call. Each posted block reads target.current only
 * when it runs, so a state swap made by an earlier block is seen by the blocks that run after it.
 */
package com.bribetra.dot.camera2

import androidx.camera.core.MeteringPointFactory

import com.bribetra.dot.image.ImageSize

class CaptureActions internal constructor(
    private val dispatcher: MainThreadPoster,
    private val target: ResultDispatcher
) {

    fun setImageSize(size: ImageSize?) = dispatcher.run {
        post { applySize(size) }
    }

    fun reset() = dispatcher.run {
        post { applyReset() }
    }

    fun setCallback(recording: CameraRecording) = dispatcher.run {
        post { applyListener(recording) }
    }

    fun setMeteringFactory(factory: MeteringPointFactory?) = dispatcher.run {
        post { applyMeteringFactory(factory) }
    }

    fun start() = dispatcher.run {
        post { applyStart() }
    }

    /**
     * These helpers run no checks of their own; null sizes and factories pass straight through,
     * and the current state decides whether to ignore them.
     */
    private fun CaptureActions.applySize(size: ImageSize?) {
        target.current.setImageSize(size)
    }

    private fun CaptureActions.applyReset() {
        target.current.reset()
    }

    private fun CaptureActions.applyListener(recording: CameraRecording) {
        target.current.setCallback(recording)
    }

    private fun CaptureActions.applyMeteringFactory(factory: MeteringPointFactory?) {
        target.current.setMeteringFactory(factory)
    }

    private fun CaptureActions.applyStart() {
         target.current.start()
    }
}
