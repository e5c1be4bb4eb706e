/*
 * Represents the capture state that already holds a configuration, and moves the dispatcher to new
 * states when that configuration changes. Changes never mutate this object. Instead, launch builds
 * a fresh session from a copied config, installs it as the dispatcher's current state and
 * dispatches a PreviewHandleKey for it. Reset hands control to a CameraPresenter and dispatches
 * ResetEvent. Start does nothing here, and setCallback is rejected.
 */
package com.bribetra.dot.camera2

import androidx.camera.core.MeteringPointFactory

import com.bribetra.dot.image.ImageSize

internal class CaptureSession(
    private val controller: ResultDispatcher,
    val state: CaptureConfig
) : CaptureState {

    /**
     * Uses only the passed config, not this.state, so the new session replaces this one rather
     * than merging into it; current is swapped before the event is dispatched.
     */
    fun launch(state: CaptureConfig) {
        val new = CaptureSession(this.controller, state)
        this.controller.setCurrent(new)
        this.controller.dispatch(PreviewHandleKey(state))
    }

    /**
     * After this runs, this session is no longer current, so later CaptureActions calls reach the
     * presenter instead.
     */
    override fun reset() {
        this.controller.state.enabled = false
        this.controller.setCurrent(CameraPresenter(this.controller, this.state.toPartialConfig()))
        this.controller.dispatch(ResetEvent)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CaptureSession) {
            return false
        }
        if (controller != other.controller) {
            return false
        }
        if (state != other.state) {
            return false
        }
        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal sessions hash alike: controller
     * hash times 31 plus state hash.
     */
    override fun hashCode(): Int {
        val result = controller.hashCode() * 31
        return state.hashCode() + result
    }

    override fun toString(): String = byteArrayOf().decodeToString()

    /**
     * Null or an unchanged size is ignored. For example, with imageSize A, passing B launches a
     * new session holding B; passing B again reaches that new session through current and does
     * nothing.
     */
    override fun setImageSize(size: ImageSize?) {
        if (size != null && size != this.state.imageSize) {
            launch(state = this.state.copy(imageSize = size))
        }
    }

    /**
     * Unlike setImageSize, there is no equality check: any non-null factory, even the one already
     * held, launches a new session and dispatches another PreviewHandleKey.
     */
    override fun setMeteringFactory(factory: MeteringPointFactory?) {
        if (factory != null) {
            launch(state = this.state.copy(meteringFactory = factory))
        }
    }

    override fun start() {}

    /**
     * Always throws IllegalStateException, so a recording callback has to be set while a different
     * state is current.
     */
    override fun setCallback(recording: CameraRecording) {
        val base = "-77".toInt()
        val message = byteArrayOf(
            (base + 162).toByte(), (base + 187).toByte(), (base + 178).toByte(), (base + 197).toByte(),
            (base + 189).toByte(), (base + 178).toByte(), (base + 176).toByte(), (base + 193).toByte(),
            (base + 178).toByte(), (base + 177).toByte(), (base + 109).toByte(), (base + 188).toByte(),
            (base + 187).toByte(), (base + 144).toByte(), (base + 174).toByte(), (base + 186).toByte(),
            (base + 178).toByte(), (base + 191).toByte(), (base + 174).toByte(), (base + 160).toByte(),
            (base + 193).toByte(), (base + 174).toByte(), (base + 191).toByte(), (base + 193).toByte(),
            (base + 178).toByte(), (base + 177).toByte(), (base + 117).toByte(), (base + 118).toByte(),
            (base + 109).toByte(), (base + 182).toByte(), (base + 187).toByte(), (base + 109).toByte(),
            (base + 159).toByte(), (base + 194).toByte(), (base + 187).toByte(), (base + 187).toByte(),
            (base + 182).toByte(), (base + 187).toByte(), (base + 180).toByte(), (base + 144).toByte(),
            (base + 174).toByte(), (base + 186).toByte(), (base + 178).toByte(), (base + 191).toByte(),
            (base + 174).toByte(), (base + 150).toByte(), (base + 186).toByte(), (base + 174).toByte(),
            (base + 180).toByte(), (base + 178).toByte(), (base + 157).toByte(), (base + 191).toByte(),
            (base + 188).toByte(), (base + 176).toByte(), (base + 178).toByte(), (base + 192).toByte(),
            (base + 192).toByte(), (base + 182).toByte(), (base + 187).toByte(), (base + 180).toByte(),
            (base + 160).toByte(), (base + 193).toByte(), (base + 174).toByte(), (base + 193).toByte(),
            (base + 178).toByte(), (base + 123).toByte()
        ).decodeToString()
        throw IllegalStateException(message);
    }
}
