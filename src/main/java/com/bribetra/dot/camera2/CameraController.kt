/*
 * Starts the camera in one suspending call: it waits for the camera provider, binds a preview, a
 * frame analysis that also reports each capture result and, with a recorder, a video capture to
 * the lifecycle owner. It then passes the analysis resolution, rotation, bound camera and recorder
 * to onFrame.
 */
package com.bribetra.dot.camera2

import android.content.Context
import android.hardware.camera2.TotalCaptureResult
import androidx.annotation.OptIn
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.camera2.interop.ExperimentalCamera2Interop
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.bribetra.dot.camera.CameraFacing
import com.bribetra.dot.image.ImageSize
import java.util.concurrent.Executor

/**
 * Binds the camera that [CameraFragment] asks for: the preview into its view, the analysis of its frames on the
 * given executor (with the capture results of each frame), the torch and a video recorder as its settings say.
 */
internal class CameraController(private val context: Context) {

    @OptIn(ExperimentalCamera2Interop::class)
    suspend fun startPreview(
        previewView: PreviewView,
        settings: CameraSettings,
        owner: LifecycleOwner,
        handler: ImageAnalysis.Analyzer,
        executor: Executor,
        onCaptureResult: (TotalCaptureResult) -> Unit,
        onFrame: (CameraRecording) -> Unit,
        recorder: Recorder? = if (settings.isVideoCaptureEnabled) Recorder.Builder().build() else null,
    ) {
        val provider = ProcessCameraProvider.awaitInstance(context)
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // Only the view's alpha changes, so the preview use case stays bound and frames still
        // reach analysis.
        if (!settings.isCameraPreviewVisible) previewView.alpha = 0f
        // Keep-only-latest drops frames that arrive while the analyzer is busy, so analysis does
        // not fall behind the camera.
        val analysisBuilder = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        // The callback is set on the builder before build(), and each TotalCaptureResult goes to
        // onCaptureResult.
        Camera2Interop.Extender(analysisBuilder).setSessionCaptureCallback(CaptureResultCallback(onCaptureResult))
        val analysis = analysisBuilder.build()
        analysis.setAnalyzer(executor, handler)
        val selector = when (settings.cameraFacing) {
            CameraFacing.FRONT -> CameraSelector.DEFAULT_FRONT_CAMERA
            CameraFacing.BACK -> CameraSelector.DEFAULT_BACK_CAMERA
        }
        // Unbinding first lets a repeated call bind again without clashing with use cases from an
        // earlier call.
        provider.unbindAll()
        val useCases = listOfNotNull(preview, analysis, recorder?.let { VideoCapture.withOutput(it) })
        val camera = provider.bindToLifecycle(owner, selector, *useCases.toTypedArray())
        if (settings.isTorchEnabled) camera.cameraControl.enableTorch(true)
        // resolutionInfo is null when no resolution is known, and then onFrame is skipped for this
        // call.
        analysis.resolutionInfo?.let {
            onFrame(CameraRecording(FrameSpec(ImageSize(it.resolution.width, it.resolution.height), it.rotationDegrees), camera, recorder))
        }
    }
}
