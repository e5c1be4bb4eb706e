/*
 * Turns captured photos into one PDF document and hands its content URI to the repository. Preview
 * actions either delete the shown photo or keep it in the repository. In multi-photo mode, keeping
 * a photo only navigates back; otherwise every stored image is combined. The build runs on the IO
 * dispatcher: each image is decoded, corrected for its EXIF orientation, scaled to the page,
 * centred and written to a cache file. State carries the title and loading flag, and a channel
 * carries one-shot navigation events.
 */
package com.ralvivel.consumer.flexben.presentation.camera.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.pdf.PdfDocument
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.scaleToFitPage
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import java.io.File
import javax.inject.Inject
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION", "HardCodedStringLiterals")
internal class PreviewFileViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    companion object {

        /**
         * Page size in PostScript points, the unit PdfDocument.PageInfo uses; both page building
         * and image scaling read these constants.
         */
        private const val PAGE_WIDTH = 595
        private const val PAGE_HEIGHT = 842
    }

    private val appContext by lazy { applicationComponent.applicationContext() }
    private val isFromBeneficiaries = savedStateHandle.toRoute<FlexbenDestination.Preview>().fromBeneficiaries
    private val isMultiPhotoMode = savedStateHandle.toRoute<FlexbenDestination.Preview>().isMultiPhotoMode
    /**
     * Read from the Camera route rather than Preview; when that title is null, the string resource
     * is used.
     */
    private val title =
        savedStateHandle.toRoute<FlexbenDestination.Camera>().title
            ?: appContext.getString(com.ralvivel.consumer.resources.R.string.flexben_document_clear_quetion)

    private val _state = MutableStateFlow(PreviewFileState())
    val state = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen collects; receiveAsFlow
     * delivers each event to a single collector.
     */
    private val _events = Channel<PreviewFileEvent>()
    val events = _events.receiveAsFlow()

    init {
        // Injection must run here, before any onUser call, because the lateinit analytics and
        // repository fields are used there.
        DaggerFlexbenComponent.factory().create(applicationComponent).inject(this)
        _state.update { it.copy(title = title) }
    }

    fun onUser(action: PreviewFileAction) {
        when (action) {
            is PreviewFileAction.DeletePhotoPressed -> {
                analytics.trackFlexbenReimbursementPhotoRetry(isFromBeneficiaries)
                // The file is removed from the repository before navigating back, so it never
                // reaches the PDF.
                flexbenRepository.deleteImageFile(action.file)
                run(viewModelScope) { _events.send(PreviewFileEvent.NavigateBack) }
            }

            is PreviewFileAction.SavePhotoPressed -> {
                analytics.trackFlexbenReimbursementPhotoConfirm(isFromBeneficiaries)
                flexbenRepository.addImageFile(action.file)
                // Multi-photo mode returns to the camera to capture more; single mode builds the
                // PDF at once from everything stored.
                if (isMultiPhotoMode) {
                    run(viewModelScope) { _events.send(PreviewFileEvent.NavigateBack) }
                } else
                    createOutputContentUriFromCapturedFiles()
            }
        }
    }

    fun createOutputContentUriFromCapturedFiles() {
        run(viewModelScope) {
            _state.update { it.copy(isLoading = true) }

            // The list is read on the calling context, then passed to the IO work.
            val capturedFiles = flexbenRepository.imageFiles
            val pdfFile = withContext(Dispatchers.IO) {
                createPdfFromImageFiles(appContext, capturedFiles)
            }

            // On failure, loading stops and stored images are cleared, but no event is sent, so
            // the screen stays where it is.
            if (pdfFile == null) {
                run(this) {
                    _state.update { it.copy(isLoading = false) }
                    flexbenRepository.cleanImageFiles()
                }
                return@run
            }

            // The authority is the package name plus ".fileprovider"; getUriForFile throws
            // IllegalArgumentException if the file lies outside the provider's configured paths.
            val uri = FileProvider.getUriForFile(
                appContext,
                appContext.packageName + ".fileprovider",
                pdfFile
            )

            // Images are cleared only after the PDF file exists, then the URI is stored before
            // navigating so the entry point can read it.
            _state.update { it.copy(isLoading = false) }
            flexbenRepository.cleanImageFiles()
            flexbenRepository.setDocumentUri(uri.toString())
            _events.send(PreviewFileEvent.NavigateToEntryPoint)
        }
    }

    /**
     * Maps the EXIF orientation tag to a matrix; NORMAL, unknown values or a read error leave it
     * as identity. For example, ROTATE_90 on a 4000x3000 bitmap yields a 3000x4000 result in
     * createBitmap.
     */
    private fun getRotationMatrix(file: File): Matrix {
        val matrix = Matrix()
        try {
            val exif = file.inputStream().use { ExifInterface(it) }
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix.preScale(-1f, 1f)
                }

                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.postRotate(180f)
                }

                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix.preScale(1f, -1f)
                }

                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.postRotate(90f)
                    // preScale applies the vertical flip before the 90° rotation, which postRotate
                    // already placed in the matrix.
                    matrix.preScale(1f, -1f)
                }

                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.postRotate(90f)
                }

                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.postRotate(270f)
                    matrix.preScale(1f, -1f)
                }

                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.postRotate(270f)
                }
            }
        } catch (_: Exception) {
            // Ignore rotation issues and keep the original image.
        }
        return matrix
    }

    @Suppress("NestedBlockDepth")
    private fun createPdfFromImageFiles(appContext: Context, imageFiles: List<File>): File? {
        if (imageFiles.isEmpty()) return null

        val pdfDocument = PdfDocument()

        try {
            // Page numbers come from the list index, so a skipped file still uses up its number.
            imageFiles.forEachIndexed { index, imageFile ->
                if (!imageFile.exists()) return@forEachIndexed

                // Missing or undecodable files produce no page instead of failing the whole
                // document.
                val original = BitmapFactory.decodeFile(imageFile.absolutePath) ?: return@forEachIndexed
                val oriented = Bitmap.createBitmap(
                    original,
                    0,
                    0,
                    original.width,
                    original.height,
                    getRotationMatrix(imageFile),
                    true
                )
                // createBitmap can return the same instance when the matrix is identity, so the
                // original is recycled only when a new bitmap was made.
                if (original != oriented) original.recycle()
                val scaled = oriented.scaleToFitPage(PAGE_WIDTH, PAGE_HEIGHT)
                if (oriented != scaled) oriented.recycle()

                val pageInfo = PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, index + 1).create()
                val page = pdfDocument.startPage(pageInfo)

                val canvas = page.canvas
                // Centres the scaled image. For example, a 595x400 bitmap gets left 0 and top
                // (842-400)/2 = 221.
                val left = (canvas.width - scaled.width) / 2f
                val top = (canvas.height - scaled.height) / 2f
                canvas.drawBitmap(scaled, left, top, null)

                scaled.recycle()
                pdfDocument.finishPage(page)
            }

            // If every file was skipped, no PDF is written.
            if (pdfDocument.pages.isEmpty()) return null

            // The external cache is preferred, with the internal cache as fallback.
            val outputDir = appContext.externalCacheDir ?: appContext.cacheDir ?: return null
            if (!outputDir.exists()) outputDir.mkdirs()

            // The millisecond timestamp keeps each output name apart from earlier ones.
            val pdfFile = File(outputDir, "flexben_document_${System.currentTimeMillis()}.pdf")
            pdfFile.outputStream().use { pdfDocument.writeTo(it) }
            return pdfFile
        } catch (_: Exception) {
            return null
        } finally {
            // Runs on every path, including the early returns and the catch, so the document's
            // native resources are always released.
            pdfDocument.close()
        }
    }
}
