/*
 * An immutable capture state that collects image size, metering factory and recording callback.
 * Each setter builds a new CameraPresenter from a copied snapshot and installs it through
 * actions.setCurrent, leaving this instance unchanged. start launches capture once the snapshot is
 * complete. Otherwise it moves to a StateAction that carries the same snapshot. Equality depends
 * only on actions and snapshot.
 */
package com.bribetra.dot.camera2

import androidx.camera.core.MeteringPointFactory
import com.bribetra.dot.image.ImageSize

internal class CameraPresenter(
    val actions: ResultDispatcher,
    val snapshot: PartialCaptureConfig
) : CaptureState {

    /**
     * Passing null clears the stored size in the new snapshot.
     */
    override fun setImageSize(size: ImageSize?) {
        actions.setCurrent(CameraPresenter(actions, snapshot.copy(imageSize = size)))
    }

    override fun setMeteringFactory(factory: MeteringPointFactory?) {
        actions.setCurrent(CameraPresenter(actions, snapshot.copy(meteringFactory = factory)))
    }

    override fun setCallback(callback: CameraRecording) {
        actions.setCurrent(CameraPresenter(actions, snapshot.copy(options = callback)))
    }

    override fun start() {
        // The !! below assume isComplete implies imageSize, options and meteringFactory are all
        // non-null. Any that is null throws.
        if (snapshot.isComplete) {
            CaptureLauncher.launch(
                actions,
                CaptureConfig(
                    imageSize = snapshot.imageSize!!,
                    options = snapshot.options!!,
                    meteringFactory = snapshot.meteringFactory!!
                )
            )
        } else {
            actions.setCurrent(StateAction(actions, snapshot))
        }

    }

    override fun reset() {
        actions.dispatch(ResetEvent)
    }

    override fun equals(other: Any?) = if (this === other)
        true
    else when (other) {
        !is CameraPresenter -> false
        else -> when {
            actions != other.actions -> false
            snapshot != other.snapshot -> false
            else -> true
        }
    }

    /**
     * Combines the same two fields that equals compares, so equal presenters hash equally.
     */
    override fun hashCode(): Int {
        var result = actions.hashCode()
        result = 31 * result + snapshot.hashCode()
        return result
    }

    override fun toString(): String {
        return ""
    }
}
