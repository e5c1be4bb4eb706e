/*
 * Drives a document camera screen: it binds a back-camera preview and image capture to a
 * lifecycle, captures photos that are rotated by EXIF, cropped to an A4-shaped area and rewritten
 * as JPEG, and then asks the UI to open a preview. On save, it turns the repository's image files
 * into a multi-page PDF in a cache directory, stores that file's FileProvider URI in the
 * repository and navigates back. Screen state is kept in a MutableStateFlow exposed read-only,
 * while one-off navigation goes through a Channel read as a Flow. The injected fields are set in
 * init, and imageCapture stays null until bindCameraToLifecycle has run, so capture does nothing
 * before that.
 */
package com.ralvivel.consumer.flexben.presentation.camera.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.scaleToFitPage
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Errors are reported through the activityErrorHandler member of BaseViewModel, which receives the
 * constructor's handler.
 */
internal class FlexbenCameraViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Set by the component in init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    /**
     * Lazy, so the application component is asked for the context only on first use, which may
     * already happen while the title below is initialised.
     */
    private val appContext: Context by lazy {
        applicationComponent.applicationContext()
    }

    /**
     * Replaced with a new instance on every bind, so capture uses whichever camera session was
     * bound last.
     */
    private var imageCapture: ImageCapture? = null

    private val _uiState = MutableStateFlow(FlexbenCameraState())
    val uiState: StateFlow<FlexbenCameraState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen collects the event, and
     * each event reaches only one collector.
     */
    private val _events = Channel<FlexbenCameraEvent>()
    val events: Flow<FlexbenCameraEvent> = _events.receiveAsFlow()

    /**
     * Each of these four reads decodes the Camera route from the saved state again.
     */
    private val fromBeneficiaries = savedStateHandle.toRoute<FlexbenDestination.Camera>().fromBeneficiaries
    private val isMultiPhotoMode = savedStateHandle.toRoute<FlexbenDestination.Camera>().isMultiPhotoMode
    /**
     * When the route has no title, a string resource is used, which is what first touches
     * appContext.
     */
    private val title = savedStateHandle.toRoute<FlexbenDestination.Camera>().title
        ?: appContext.getString(R.string.flexben_camera_title)
    private val previewTitle = savedStateHandle.toRoute<FlexbenDestination.Camera>().previewTitle

    /**
     * Built once and reused across binds; each new SurfaceRequest goes into state so the UI can
     * attach its preview surface.
     */
    private val cameraPreviewUseCase = Preview.Builder().build().apply {
        setSurfaceProvider { newSurfaceRequest ->
            Timber.d("SurfaceProvider: newSurfaceRequest received: $newSurfaceRequest")
            _uiState.update { it.copy(surfaceRequest = newSurfaceRequest) }
        }
    }

    /**
     * Field initialisers above run before this block and do not use the injected fields, which
     * only become usable from here on.
     */
    init {
        DaggerFlexbenComponent.factory().create(applicationComponent).inject(this)
        _uiState.update { it.copy(title = title) }
    }

    /**
     * Init copies the repository's current image list into state, so photos captured earlier show
     * up again when the screen returns.
     */
    fun onUser(action: FlexbenCameraAction) = when (action) {
        FlexbenCameraAction.Init -> {
            _uiState.update { it.copy(imagesFiles = flexbenRepository.imageFiles) }
        }

        // Leaving discards the session: the stored document URI and all captured images are
        // cleared before NavigateBack is sent.
        FlexbenCameraAction.BackPressed -> {
            run(viewModelScope) {
                flexbenRepository.deleteDocumentUri()
                flexbenRepository.cleanImageFiles()
                _events.send(FlexbenCameraEvent.NavigateBack)
            }
        }

        FlexbenCameraAction.GalleryClicked -> {
            run(viewModelScope) {
                analytics.trackFlexbenReimbursementCameraExpanded(fromBeneficiaries)
                _events.send(
                    FlexbenCameraEvent.NavigateToGallery(flexbenRepository.imageFiles)
                )
            }
        }

        // The shutter is tracked even when capturePhoto returns early because no camera is bound.
        FlexbenCameraAction.PhotoCaptured -> {
            analytics.trackFlexbenReimbursementCameraShutter(fromBeneficiaries)
            capturePhoto()
        }

        FlexbenCameraAction.OnSavedPressed -> {
            analytics.trackFlexbenReimbursementCameraSaved(fromBeneficiaries)
            createOutputContentUriFromCapturedFiles()
        }
    }

    /**
     * Suspends for as long as the camera should stay bound; the caller releases the camera by
     * cancelling its coroutine. The appContext parameter hides the property of the same name.
     */
    suspend fun bindCameraToLifecycle(
        appContext: Context,
        lifecycleOwner: LifecycleOwner
    ) {
        try {
            val cameraProvider =
                ProcessCameraProvider.awaitInstance(appContext)

            // Asks for 16:9 output and lets CameraX choose the closest ratio when the device lacks
            // it.
            val aspectRatioStrategy = AspectRatioStrategy(
                AspectRatio.RATIO_16_9,
                AspectRatioStrategy.FALLBACK_RULE_AUTO
            )
            val resolutionSelector = ResolutionSelector.Builder()
                .setAspectRatioStrategy(aspectRatioStrategy)
                .build()
            imageCapture = ImageCapture.Builder()
                .setResolutionSelector(resolutionSelector)
                .build()


            // Unbinding first releases use cases from an earlier bind, including the shared
            // preview, so the same preview can be bound again.
            cameraProvider.unbindAll()

            cameraProvider.bindToLifecycle(
                lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, cameraPreviewUseCase, imageCapture
            )

            // Keep the camera bound until the calling coroutine is cancelled
            try {
                awaitCancellation()
            } finally {
                // Runs on cancellation, so the camera is released whenever the caller's scope
                // ends.
                cameraProvider.unbindAll()
            }
        } catch (e: Exception) {
            // Cancellation is not reported as an error, and because it is caught here, execution
            // goes on to clear the surface request below.
            if (e !is CancellationException) activityErrorHandler(ExceptionData(e))
        }

        // Clears the surface request after a cancel or failure so the UI no longer holds one from
        // a released camera.
        _uiState.update { it.copy(surfaceRequest = null) }
    }

    /**
     * Builds the PDF from all captured images, publishes its URI and navigates back, with the
     * loader shown throughout.
     */
    fun createOutputContentUriFromCapturedFiles() {
        run(viewModelScope) {
            _uiState.update { it.copy(isLoading = true) }
            // The context and the file list are read before the switch to the IO dispatcher, so
            // later list changes do not affect this PDF.
            val contextToUse = appContext
            val imageFiles = flexbenRepository.imageFiles
            // Only IOException reaches this catch; other failures come back from
            // createPdfFromImageFiles as null.
            val pdfFile = try {
                withContext(Dispatchers.IO) {
                    createPdfFromImageFiles(contextToUse, imageFiles)
                }
            } catch (e: IOException) {
                _uiState.update { it.copy(isLoading = false) }
                activityErrorHandler(ExceptionData(e))
                return@run
            }

            // When no PDF is produced, the captured images are still deleted, and no event is sent, so the
            // screen stays open with nothing to save.
            if (pdfFile == null) {
                run(this) {
                    _uiState.update { it.copy(isLoading = false) }
                    flexbenRepository.cleanImageFiles()
                }
                return@run
            }

            // getUriForFile throws unless a provider with this authority declares a path that
            // covers the chosen cache directory.
            val uri = FileProvider.getUriForFile(
                contextToUse,
                contextToUse.packageName + ".fileprovider",
                pdfFile
            )

            _uiState.update { it.copy(isLoading = false) }
            flexbenRepository.cleanImageFiles()

            // The captured images are already deleted at this point, so the PDF file is the only
            // copy of the pages.
            flexbenRepository.setDocumentUri(uri.toString())
            _events.send(FlexbenCameraEvent.NavigateBack)
        }
    }

    /**
     * Returns null for an empty list, when every file is missing or undecodable, when no cache dir
     * exists, or on any exception other than an IOException, which is thrown to the caller.
     */
    private fun createPdfFromImageFiles(appContext: Context, imageFiles: List<File>): File? {
        if (imageFiles.isEmpty()) return null

        val pdfDocument = PdfDocument()
        try {
            // Page numbers follow the list index, so skipped files leave gaps: if the first file
            // is missing, the second image becomes page 2.
            for ((index, imageFile) in imageFiles.withIndex()) {
                if (!imageFile.exists()) continue

                val decodedBitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
                    ?: continue

                // Rotate the bitmap if needed based on EXIF
                val rotatedBitmap = Bitmap.createBitmap(
                    decodedBitmap,
                    0,
                    0,
                    decodedBitmap.width,
                    decodedBitmap.height,
                    getRotationMatrix(imageFile),
                    true
                )
                // createBitmap can return the source object itself, so it is recycled only when a
                // new bitmap was made.
                if (decodedBitmap != rotatedBitmap) {
                    decodedBitmap.recycle()
                }

                // The same check applies to scaling, so the bitmap about to be drawn is never
                // recycled.
                val bitmap = rotatedBitmap.scaleToFitPage(PAGE_WIDTH, PAGE_HEIGHT)
                if (rotatedBitmap != bitmap) {
                    rotatedBitmap.recycle()
                }

                val pageInfo = PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, index + 1).create()
                val page = pdfDocument.startPage(pageInfo)
                val canvas = page.canvas

                // Centres the image on the page: a 500-pixel-wide bitmap on a 595-wide canvas gets
                // left = 47.5.
                val left = (canvas.width - bitmap.width) / 2f
                val top = (canvas.height - bitmap.height) / 2f
                canvas.drawBitmap(bitmap, left, top, null)

                bitmap.recycle()
                pdfDocument.finishPage(page)
            }

            // No pages means every file was missing or undecodable.
            if (pdfDocument.pages.isEmpty()) return null

            // The external cache is preferred and the internal cache is the fallback.
            val cacheDir = appContext.externalCacheDir ?: appContext.cacheDir ?: return null
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            val outputPdf = File(cacheDir, "flexben_document_${System.currentTimeMillis()}.pdf")
            FileOutputStream(outputPdf).use { outputStream ->
                pdfDocument.writeTo(outputStream)
            }

            return outputPdf
        } catch (e: IOException) {
            // Rethrown so the caller can hide the loader and report the error; every other
            // exception becomes null.
            throw e
        } catch (_: Exception) {
            return null
        } finally {
            // Closing releases the document's native resources on every path, including the early
            // returns.
            pdfDocument.close()
        }
    }

    /**
     * Builds a matrix that undoes the EXIF orientation; an unreadable file or an unknown value
     * gives the identity matrix.
     */
    private fun getRotationMatrix(imageFile: File): Matrix {
        val matrix = Matrix()
        try {
            val exif = FileInputStream(imageFile).use { ExifInterface(it) }
            val orientation: Int = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> return matrix.apply {
                    postRotate(180f)
                }

                ExifInterface.ORIENTATION_ROTATE_90 -> return matrix.apply {
                    postRotate(90f)
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> return matrix.apply {
                    postRotate(270f)
                }

                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> return matrix.apply {
                    preScale(-1f, 1f)
                }

                ExifInterface.ORIENTATION_FLIP_VERTICAL -> return matrix.apply {
                    preScale(1f, -1f)
                }

                // preScale applies before the existing rotation, so these two cases flip
                // vertically first and then rotate.
                ExifInterface.ORIENTATION_TRANSPOSE -> return matrix.apply {
                    postRotate(90f)
                    preScale(1f, -1f)
                }

                ExifInterface.ORIENTATION_TRANSVERSE -> return matrix.apply {
                    postRotate(270f)
                    preScale(1f, -1f)
                }

                else -> return matrix
            }
        } catch (_: Exception) {

        }
        return matrix
    }

    // Crops a centred A4-shaped area, at most 90% of the bitmap width
    private fun cropBitmapToOverlayShape(bitmap: Bitmap): Bitmap {
        val targetWidth = bitmap.width * 0.9f
        val targetHeight = targetWidth * A4_ASPECT_RATIO
        // If the A4 height would overflow, height becomes the limit instead: for 1000x1200, 900
        // wide needs 1272.6 high, so height is 1200, width is about 848.7 and startX is 75; for
        // 1000x2000 the crop is 900x1272 from (50, 363).
        val finalHeight = if (targetHeight > bitmap.height) {
            bitmap.height.toFloat()
        } else {
            targetHeight
        }
        val finalWidth = if (targetHeight > bitmap.height) {
            finalHeight / A4_ASPECT_RATIO
        } else {
            targetWidth
        }
        val startX = ((bitmap.width - finalWidth) / 2).toInt()
        val startY = ((bitmap.height - finalHeight) / 2).toInt()
        
        return Bitmap.createBitmap(
            bitmap,
            startX,
            startY,
            finalWidth.toInt(),
            finalHeight.toInt()
        )
    }

    private fun capturePhoto() {
        // The button is disabled before capture and enabled again only after the preview event is
        // sent. It stays disabled if capture fails.
        if (imageCapture == null) return
        _uiState.update { it.copy(enableButton = false) }
        val contextToUse = appContext

        // If neither cache directory exists, this returns with the button still disabled.
        val outputDirectory = contextToUse.externalCacheDir ?: contextToUse.cacheDir ?: return
        if (!outputDirectory.exists()) {
            outputDirectory.mkdirs()
        }

        val newImageFile = File(
            outputDirectory,
            "image_${System.currentTimeMillis()}.jpg"
        )

        // CameraX writes the JPEG straight to this file, which is overwritten again after
        // processing.
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(newImageFile).build()

        // Callbacks run on the main thread; onImageSaved moves the bitmap work to IO itself.
        imageCapture?.takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(contextToUse),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    // The button stays disabled on this path.
                    activityErrorHandler(ExceptionData(exception))
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    run(viewModelScope) {
                        withContext(Dispatchers.IO) {
                            try {
                                // If decoding returns null, reading its width throws, which the
                                // catch below only logs.
                                val bitmap = BitmapFactory.decodeFile(newImageFile.absolutePath)
                                
                                val rotatedBitmap = Bitmap.createBitmap(
                                    bitmap,
                                    0,
                                    0,
                                    bitmap.width,
                                    bitmap.height,
                                    getRotationMatrix(newImageFile),
                                    true
                                )
                                if (bitmap != rotatedBitmap) {
                                    bitmap.recycle()
                                }
                                
                                val croppedBitmap = cropBitmapToOverlayShape(rotatedBitmap)
                                if (rotatedBitmap != croppedBitmap) {
                                    rotatedBitmap.recycle()
                                }

                                // The processed JPEG replaces the original file in place, so the
                                // preview URI below points to the cropped image.
                                FileOutputStream(newImageFile).use { out ->
                                    croppedBitmap.compress(
                                        Bitmap.CompressFormat.JPEG,
                                        IMAGE_COMPRESSION_QUALITY,
                                        out
                                    )
                                }
                                croppedBitmap.recycle()
                            } catch (e: Exception) {
                                Timber.e(e, "Error saving image")
                            }
                        }

                        // savedUri can be null for file outputs, so a file URI built from the path
                        // is used instead.
                        _events.send(
                            FlexbenCameraEvent.NavigateToPreview(
                                uri = (output.savedUri ?: Uri.fromFile(newImageFile)).toString(),
                                isFromBeneficiaries = fromBeneficiaries,
                                isMultiPhotoMode = isMultiPhotoMode,
                                title = previewTitle
                            )
                        )
                        // Enabled only after send returns, which waits until the screen has
                        // received the event.
                        _uiState.update { it.copy(enableButton = true) }
                    }
                }
            }
        )
    }

    companion object {
        /**
         * JPEG quality on the 0 to 100 scale that Bitmap.compress takes.
         */
        private const val IMAGE_COMPRESSION_QUALITY = 90
        /**
         * PdfDocument measures page sizes in PostScript points, 1/72 inch each.
         */
        private const val PAGE_WIDTH = 595
        private const val PAGE_HEIGHT = 842
        /**
         * Height over width: a crop 900 wide becomes about 1272 high.
         */
        const val A4_ASPECT_RATIO = 1.414f
    }
}
