package com.bribetra.dot.camera2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.video.Recorder
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bribetra.dot.camera.CameraPreviewFragmentObserver
import com.bribetra.dot.camera.R
import com.bribetra.dot.image.ImageSize
import com.bribetra.dot.support.TiltSensorProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.Executor

/**
 * A fragment that shows the camera's preview (the view `preview` of its layout) and hands each frame to its
 * [frameAnalyzer], with the frames' capture results, the device's tilt and the frames' size; the camera starts once the
 * preview is laid out, and once it is bound, the analyzer is released to start its capture.
 */
abstract class CameraBaseFragment : Fragment() {

    private lateinit var preview: PreviewView
    private var recorder: Recorder? = null

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) startWhenLaidOut() }

    abstract fun cameraSettings(): CameraSettings

    abstract fun frameAnalyzer(): FrameAnalyzer

    open fun executor(): Executor = frameAnalyzer().executor

    fun previewView(): PreviewView = preview

    fun previewSize(): ImageSize = ImageSize(preview.width, preview.height)

    fun videoCapture(): Recorder? = recorder

    fun scope(): CoroutineScope = lifecycleScope

    fun ensureCameraAccess() {
        check(hasCameraPermission()) { "The camera permission is not granted." }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preview = view.findViewById(R.id.preview)
        preview.scaleType = cameraSettings().scaleType.cameraXScaleType
        if (cameraSettings().isVideoCaptureEnabled) recorder = Recorder.Builder().build()
        if (hasCameraPermission()) startWhenLaidOut() else permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    // The analyzer is made with the preview's size, which is known once the preview is laid out.
    private fun startWhenLaidOut() {
        preview.doOnLayout { startCamera() }
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun startCamera() {
        val analyzer = frameAnalyzer()
        val sensor = TiltSensorProvider.createTiltSensor(requireContext(), TiltSensorAdapter(analyzer))
        viewLifecycleOwner.lifecycle.addObserver(CameraPreviewFragmentObserver(sensor))
        viewLifecycleOwner.lifecycleScope.launch {
            CameraController(requireContext()).startPreview(
                previewView = preview,
                settings = cameraSettings(),
                owner = viewLifecycleOwner,
                handler = analyzer,
                executor = executor(),
                onCaptureResult = analyzer::onCaptureResult,
                onFrame = { recording ->
                    analyzer.setListener(FrameInfoFactory.fromCapturedFrame(recording.spec))
                    analyzer.release()
                },
                recorder = recorder,
            )
        }
    }
}
