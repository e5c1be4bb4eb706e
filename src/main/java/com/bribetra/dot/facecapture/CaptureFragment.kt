/*
 * Base camera fragment. Subclasses supply a controller factory, which is used both for the camera
 * frame listener and for the tilt-angle handler that feeds a tilt sensor.
 */
package com.bribetra.dot.facecapture

import android.os.Bundle
import android.view.View
import com.bribetra.dot.camera.CameraPreviewFragmentObserver
import com.bribetra.dot.camera2.CameraFragment
import com.bribetra.dot.camera2.FrameListener
import com.bribetra.dot.support.TiltSensorProvider

abstract class CaptureFragment(layoutId: Int) : CameraFragment(layoutId) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the superclass setup, when the fragment is attached and requireContext
        // succeeds.
        setupCamera()
    }

    final override fun createPresenter(): FrameListener = createController()

    abstract fun createController(): FrameProcessor

    private fun setupCamera() {
        val provider = TiltSensorProvider
        val context = requireContext()
        val handler = TiltAnglesHandler(createController())
        val sensor = provider.createTiltSensor(context, handler)
        // The sensor goes to an observer registered on this fragment's lifecycle, so that observer
        // receives the fragment's lifecycle events.
        lifecycle.addObserver(CameraPreviewFragmentObserver(sensor))
    }
}
