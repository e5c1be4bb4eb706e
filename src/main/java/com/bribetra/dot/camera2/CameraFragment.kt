/*
 * Abstract base fragment that connects a CameraX preview to a presenter and settings supplied by
 * subclasses. onCreate gets the presenter and a CameraController. onViewCreated binds the
 * PreviewView, sends its size and stream state to a CaptureActions instance, then either starts
 * the camera or asks for permission. Frames reach the presenter through a GatedAnalyzer that wraps
 * analyzeFrame, and dispatched CameraEvents become presenter calls in handleEvent.
 */
package com.bribetra.dot.camera2

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bribetra.dot.camera.R
import com.bribetra.dot.image.ImageSize
import kotlinx.coroutines.launch

abstract class CameraFragment(layoutId: Int) : Fragment(layoutId) {

    private val executorHolder = SerialExecutor()
    val executors: MainThreadPoster
        get() = executorHolder
    val holder: StartStoppable
    /**
     * Lazy, so createConfig runs on first access in bindPreview, after the subclass is fully
     * built, rather than inside this base constructor.
     */
    private val configLazy = lazy { createConfig() }
    private val config: CameraSettings by configLazy
    private val imageAnalyzer = GatedAnalyzer { analyzeFrame(it) }
    /**
     * Built at construction, but its event callback reaches handleEvent, which uses the lateinit
     * presenter, so events must not arrive before onCreate.
     */
    private val controller = CaptureActions(executorHolder, ResultDispatcher(imageAnalyzer, ::handleEvent))

    private lateinit var previewView: PreviewView
    private lateinit var displayHelper: CameraController
    private lateinit var presenter: FrameListener
    /**
     * AndroidX requires registerForActivityResult before the fragment is created, which is why
     * this is a property initializer.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), createPermissionCallback())

    init {
        holder = LifecycleAdapter(controller)
    }

    abstract fun createConfig(): CameraSettings
    abstract fun createPresenter(): FrameListener
    abstract fun onNoCameraPermission()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any frame or event arrives, because analyzeFrame and handleEvent both
        // read presenter.
        presenter = createPresenter()

        displayHelper = CameraController(requireContext())
    }

    override fun onDestroy() {
        // The controller is reset first, while the executor is still running, and the executor is
        // shut down only after.
        controller.reset()
        executorHolder.executor.shutdown()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPreview(view)
        requestPermissionIfNeeded()
    }

    private fun createPermissionCallback() = ActivityResultCallback<Boolean> { handlePermissionResult(it) }

    private fun hasCameraPermission(): Boolean {
        // Each byte is this base plus an offset. The bytes are decoded as UTF-8 into the
        // permission name checked below.
        val base = Integer.parseInt("18")
        val permission = byteArrayOf(
            (base + 79).toByte(), (base + 92).toByte(), (base + 82).toByte(), (base + 96).toByte(),
            (base + 93).toByte(), (base + 87).toByte(), (base + 82).toByte(), (base + 28).toByte(),
            (base + 94).toByte(), (base + 83).toByte(), (base + 96).toByte(), (base + 91).toByte(),
            (base + 87).toByte(), (base + 97).toByte(), (base + 97).toByte(), (base + 87).toByte(),
            (base + 93).toByte(), (base + 92).toByte(), (base + 28).toByte(), (base + 49).toByte(),
            (base + 47).toByte(), (base + 59).toByte(), (base + 51).toByte(), (base + 64).toByte(),
            (base + 47).toByte()
        ).decodeToString()
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun bindPreview(view: View) {
        previewView = view.findViewById(R.id.preview)
        previewView.scaleType = config.scaleType.cameraXScaleType
        PreviewSizeObserver(previewView, this) { display, screen ->
            val size = if (display > 0 && screen > 0) ImageSize(display, screen) else null
            controller.setImageSize(size)
        }
        previewView.previewStreamState.observe(viewLifecycleOwner) {
            when (it) {
                // The metering factory is set only while streaming and cleared when idle. Any
                // other state keeps the previous value.
                PreviewView.StreamState.STREAMING -> controller.setMeteringFactory(previewView.meteringPointFactory)
                PreviewView.StreamState.IDLE -> controller.setMeteringFactory(null)
                else -> Unit
            }
        }
    }

    private fun handlePermissionResult(granted: Boolean) {
        // A grant starts the camera. A denial is handed to the subclass hook.
        if (granted) startCamera() else onNoCameraPermission()
    }

    private fun requestPermissionIfNeeded() {
        if (hasCameraPermission()) {
            startCamera()
        } else {
            // The same scheme with base 111 and subtracted offsets. The launcher's answer comes
            // back through handlePermissionResult.
            val base = Integer.parseInt("111")
            val permission = byteArrayOf(
                (base - 14).toByte(), (base - 1).toByte(), (base - 11).toByte(), (base + 3).toByte(),
                base.toByte(), (base - 6).toByte(), (base - 11).toByte(), (base - 65).toByte(),
                (base + 1).toByte(), (base - 10).toByte(), (base + 3).toByte(), (base - 2).toByte(),
                (base - 6).toByte(), (base + 4).toByte(), (base + 4).toByte(), (base - 6).toByte(),
                base.toByte(), (base - 1).toByte(), (base - 65).toByte(), (base - 44).toByte(),
                (base - 46).toByte(), (base - 34).toByte(), (base - 42).toByte(), (base - 29).toByte(),
                (base - 46).toByte()
            ).decodeToString()
            permissionLauncher.launch(permission)
        }
    }

    private fun startCamera() {
        // Runs in lifecycleScope, so the coroutine is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            try {
                displayHelper.startPreview(
                    previewView = previewView,
                    settings = config,
                    owner = this@CameraFragment,
                    handler = imageAnalyzer,
                    executor = executorHolder.serialExecutor,
                    onCaptureResult = presenter::onCaptureCompleted,
                    onFrame = controller::setCallback
                )
            } catch (e: Exception) {
                // Failures while starting the camera are ignored.
            }
        }
    }

    private fun handleEvent(event: CameraEvent) {
        // PreviewHandleKey removes a presenter listener, SurfaceHandleKey adds one, and ResetEvent
        // closes the presenter.
        when (event) {
            is PreviewHandleKey -> presenter.removeListener(event.handle)
            is SurfaceHandleKey -> presenter.addListener(event.handle)
            ResetEvent -> presenter.close()
        }
    }

    private fun analyzeFrame(proxy: ImageProxy) {
        // Reached only through imageAnalyzer, the GatedAnalyzer also passed to startPreview as the
        // frame handler.
        presenter.analyzeImage(proxy)
    }
}
