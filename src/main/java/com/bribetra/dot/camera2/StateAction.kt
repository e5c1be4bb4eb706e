/*
 * Collects capture settings one at a time in an immutable state. Each setter copies the settings
 * with one field replaced. If the copy is complete, it launches capture through CaptureLauncher;
 * otherwise it installs a new StateAction holding the copy as the dispatcher's current state.
 * reset switches to a CameraPresenter with the same settings, then dispatches ResetEvent.
 */
package com.bribetra.dot.camera2

import androidx.camera.core.MeteringPointFactory

import com.bribetra.dot.image.ImageSize

internal data class StateAction(val dispatcher: ResultDispatcher, private val settings: PartialCaptureConfig) : CaptureState {

    override fun setImageSize(imageSize: ImageSize?) {
        val updatedSettings = settings.copy(imageSize = imageSize)

        if (updatedSettings.isComplete) {
            // The !! unwraps rely on isComplete meaning that all three fields are non-null; if it
            // does not, this call throws.
            CaptureLauncher.launch(dispatcher, CaptureConfig(updatedSettings.imageSize!!, updatedSettings.options!!, updatedSettings.meteringFactory!!))
        } else {
            dispatcher.setCurrent(StateAction(dispatcher, updatedSettings))
        }
    }

    override fun setCallback(callback: CameraRecording) {
        val updatedSettings = settings.copy(options = callback)

        if (updatedSettings.isComplete) {
            CaptureLauncher.launch(dispatcher, CaptureConfig(updatedSettings.imageSize!!, updatedSettings.options!!, updatedSettings.meteringFactory!!))
        } else {
            dispatcher.setCurrent(StateAction(dispatcher, updatedSettings))
        }
    }

    override fun setMeteringFactory(factory: MeteringPointFactory?) {
        val updatedSettings = settings.copy(meteringFactory = factory)

        if (updatedSettings.isComplete) {
            CaptureLauncher.launch(dispatcher, CaptureConfig(updatedSettings.imageSize!!, updatedSettings.options!!, updatedSettings.meteringFactory!!))
        } else {
            dispatcher.setCurrent(StateAction(dispatcher, updatedSettings))
        }
    }

    /**
     * Nothing to start; this state only waits for the remaining settings.
     */
    override fun start() = Unit

    override fun reset() {
        dispatcher.setCurrent(CameraPresenter(dispatcher, settings))
        dispatcher.dispatch(ResetEvent)
    }

    override fun toString(): String = ""
}
