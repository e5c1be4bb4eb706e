/*
 * Runs a document camera screen. Every user and analyzer action comes in through onUser, which
 * updates private detection flags, pushes UI changes into a StateFlow and sends one-off results
 * through a Channel. The document type read from saved state decides three things: whether the
 * camera button shows at first, which MRZ analyzer StartCamera installs, and which registration
 * picture slot gets the photo. Init must come before StartCamera, because canUseFastSignup stays
 * false until Init sets it and StartCamera returns early while it is false. A capture runs
 * CameraButtonPressed → captureImage, which shrinks the photo and stores it, waits briefly for any
 * MRZ scan still running, then emits OnImageCaptured.
 */
package com.ralvivel.commons.camerax.documents

import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.commons.camerax.documents.models.DocumentScannerAction
import com.ralvivel.commons.camerax.documents.models.DocumentScannerEvent
import com.ralvivel.commons.camerax.documents.models.DocumentScannerState
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.compressToByteArray
import com.ralvivel.consumer.extensions.resize
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.models.signup.imageFileName
import com.ralvivel.consumer.models.signup.isFront
import com.ralvivel.consumer.models.signup.isNfcEnabled
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.scanner.camerax.CameraManager
import com.ralvivel.consumer.scanner.camerax.ScannerFragment
import com.ralvivel.consumer.scanner.camerax.documents.overlay.DocumentCutout
import com.ralvivel.customer.analytics.AnalyticsTracker
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class DocumentScannerViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Null when the key is absent. In that case nfcEnabled is false, StartCamera only logs, and
     * the photo goes into the back picture slot.
     */
    private val documentType: DocumentType? = savedStateHandle["DOC_TYPE"]
    private val _state = MutableStateFlow(DocumentScannerState())
    val state: StateFlow<DocumentScannerState> = _state.asStateFlow()

    /**
     * A default Channel() is rendezvous, so send suspends until a collector receives the event,
     * and each event reaches only one collector of receiveAsFlow.
     */
    private val _events = Channel<DocumentScannerEvent>()
    val events: Flow<DocumentScannerEvent> = _events.receiveAsFlow()

    /**
     * Written only by the Init action.
     */
    private var canUseFastSignup: Boolean = false
    /**
     * True only when fast signup is allowed, a type is present and that type supports NFC. It is
     * read only to decide whether the manual-photo analytics event fires.
     */
    private val nfcEnabled: Boolean get() = (canUseFastSignup && documentType != null && documentType.isNfcEnabled)

    private val appContext by lazy { applicationComponent.applicationContext() }

    private var documentDetected = false
    /**
     * When true, DocumentDetected treats any document report as not detected.
     */
    private var blurDetected = false
    /**
     * Latches to true on the first accepted MRZ and is never cleared, so later MRZ results are
     * ignored.
     */
    private var mrzDetected = false
    /**
     * Set by MrzDetectionStarted and cleared by MrzDetected or MrzFailed. The capture wait loop
     * polls it.
     */
    private var mrzDetectionInProgress = false

    init {
        // Injection has to run first so the lateinit fields exist before any action uses them.
        applicationComponent.inject(this)
        // showCameraButton starts true for every type except IdCardBack. Init and
        // MrzDetectionStarted can later set it to true.
        _state.update { it.copy(showCameraButton = documentType != DocumentType.IdCardBack) }
    }

    fun onUser(action: DocumentScannerAction) {
        when (action) {
            is DocumentScannerAction.Init -> {
                canUseFastSignup = action.canUseFastSignup
                Timber.d("MRZ: Init called with canUseFastSignup=$canUseFastSignup")
                // Without fast signup no MRZ scan will start, so the back-of-ID button is shown at
                // once. With fast signup it stays hidden until MrzDetectionStarted.
                if (!canUseFastSignup && documentType == DocumentType.IdCardBack)
                    _state.update { it.copy(showCameraButton = true) }
            }
            is DocumentScannerAction.StartCamera -> {
                Timber.d("MRZ: StartCamera called, canUseFastSignup=$canUseFastSignup, documentType=$documentType")
                if (!canUseFastSignup) {
                    Timber.d("MRZ: StartCamera returning early because canUseFastSignup=false")
                    return
                }
                // Only IdCardBack and Passport get an MRZ analyzer. Other types keep whatever
                // analyzer the camera already has.
                when (documentType) {
                    DocumentType.IdCardBack -> {
                        Timber.d("MRZ: Setting up IdCardBack analyzer")
                        action.cameraManager.changeAnalyzer(
                            scannerType = ScannerFragment.SCANNER_TYPES_ID_CARD_BACK,
                            documentType = DocumentType.IdCardBack
                        )
                    }
                    DocumentType.Passport -> {
                        Timber.d("MRZ: Setting up Passport analyzer")
                        action.cameraManager.changeAnalyzer(
                            scannerType = ScannerFragment.SCANNER_TYPES_PASSPORT,
                            documentType = DocumentType.Passport
                        )
                    }
                    else -> {
                        Timber.d("MRZ: documentType=$documentType not supported for MRZ")
                    }
                }
            }
            is DocumentScannerAction.CameraButtonPressed -> {
                // captureImage launches its own coroutine, so this block returns right away.
                // showLoading is cleared later by captureImage's finally block.
                run(viewModelScope) {
                    _state.update { it.copy(showLoading = true) }
                    if (nfcEnabled)
                        analytics.fireEvent("fast_signup_mrz_manual_photo")
                    captureImage(action.cameraManager)
                }
            }
            is DocumentScannerAction.DocumentDetected -> {
                // Blur overrides a positive report. For example, detected=true while
                // blurDetected=true gives detected=false, so the no-document warning and the IDLE
                // cutout are shown.
                val detected = action.detected && !blurDetected
                documentDetected = detected
                _state.update {
                    // These positional arguments follow DocumentScannerState's constructor order,
                    // so reordering its properties silently changes what gets set. The sixth
                    // argument is true exactly when the warning texts are non-empty.
                    it.copy(
                        it.showLoading,
                        if (!detected) appContext.getString(R.string.signup_document_warning_no_doc_title) else "",
                        if (!detected) appContext.getString(R.string.signup_document_warning_no_doc_text) else "",
                        false,
                        false,
                        !detected,
                        if (detected) DocumentCutout.State.SUCCESS else DocumentCutout.State.IDLE
                    )
                }
            }
            is DocumentScannerAction.BlurDetected -> {
                // State changes only when the blur flag flips, so repeated identical reports do
                // nothing. When blur clears, the cutout keeps its previous state rather than being
                // reset.
                if (blurDetected != action.detected) {
                    blurDetected = action.detected
                    _state.update {
                        it.copy(
                            it.showLoading,
                            appContext.getString(R.string.signup_document_warning_blur_title),
                            appContext.getString(R.string.signup_document_warning_blur_text),
                            false,
                            false,
                            action.detected,
                            if (action.detected) DocumentCutout.State.IDLE else it.cutoutState
                        )
                    }
                }
            }
            DocumentScannerAction.MrzDetectionStarted -> {
                mrzDetectionInProgress = true
                _state.update { it.copy(showCameraButton = true) }
            }
            is DocumentScannerAction.MrzDetected -> {
                mrzDetectionInProgress = false
                // A result is accepted only once, only with a non-empty list, and only when the
                // first entry fits the document. IdCardBack rejects a passport MRZ and Passport
                // requires one; other types accept any. For example, with Passport and
                // mrzList[0].isPassPort=false, the result is dropped and mrzDetected stays false.
                if (!mrzDetected && action.mrzList.isNotEmpty() &&
                    ((documentType != DocumentType.IdCardBack || !action.mrzList[0].isPassPort) &&
                    (documentType != DocumentType.Passport || action.mrzList[0].isPassPort))) {
                    mrzDetected = true
                    analytics.fireEvent("fast_signup_mrz_scan_success")
                    // Every entry in the list is stored, not just the first, each with a clone()
                    // of its BAC key.
                    registrationVariables.keyFastSignup = action.mrzList.map {
                        Triple(it.mrzString, it.getBACKey().clone(), it.countryCodeField.value)
                    }.toMutableList()
                }
            }
            DocumentScannerAction.MrzFailed -> {
                // Leaves mrzDetected untouched, but ends any capture wait loop on its next tick.
                mrzDetectionInProgress = false
            }
        }
    }

    private fun captureImage(cameraManager: CameraManager) {
        viewModelScope.launch {
            try {
                // The same file receives the raw capture and is later overwritten with the shrunk
                // payload.
                val file = File(appContext.filesDir, documentType?.imageFileName ?: "")

                val uri = cameraManager.captureImage(file)

                // A null uri sends no event. showLoading is still reset in finally.
                if (uri != null) {
                    // The full file is decoded, resized within IMAGE_MAX_WIDTH × IMAGE_MAX_HEIGHT
                    // and compressed with IMAGE_MAX_SIZE as the limit. Writing the result back
                    // replaces the raw capture on disk.
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    val payload = bitmap
                        .resize(IMAGE_MAX_WIDTH, IMAGE_MAX_HEIGHT)
                        .compressToByteArray(IMAGE_MAX_SIZE)
                    file.outputStream().use { it.write(payload) }

                    sessionVariables.documentPhoto = payload
                    // A null type or a non-front type both land in pictureBack.
                    if (documentType?.isFront == true)
                        registrationVariables.pictureFront = payload
                    else
                        registrationVariables.pictureBack = payload
                    registrationVariables.documentImage = bitmap

                    // Wait 2 seconds for MRZ detection if in progress
                    var waitCount = 8 // 8 * 250ms = 2 seconds
                    // The loop ends when an MRZ is accepted, when detection stops, or after 8
                    // ticks. For example, if a scan succeeds 1 s into the wait, the loop exits at
                    // the next 250 ms tick and the event carries true. If no scan is in progress,
                    // it never waits.
                    while (!mrzDetected && mrzDetectionInProgress && waitCount > 0) {
                        delay(250)
                        waitCount--
                    }

                    // Because the Channel is rendezvous, this suspends until the screen collects
                    // the event, so the loading reset in finally waits too.
                    _events.send(DocumentScannerEvent.OnImageCaptured(mrzDetected, Bundle()))
                }
            } catch (e: Exception) {
                // Any failure in capture, decoding, resizing or the file write ends up here as a
                // generic toast.
                _events.send(
                    DocumentScannerEvent.ShowShortToast(
                        appContext.getString(
                            R.string.error_generic
                        )
                    )
                )
            } finally {
                // Runs on success, on failure and for a null uri, so loading never stays on.
                _state.update { it.copy(showLoading = false) }
            }
        }
    }

    companion object {
        /**
         * The resize bounds are 3840 × 2160 pixels. The size limit, 5 * 1024 * 1024, is 5,242,880
         * bytes.
         */
        private const val IMAGE_MAX_WIDTH = 3840
        private const val IMAGE_MAX_HEIGHT = 2160
        private const val IMAGE_MAX_SIZE = 5 * 1024 * 1024L
    }

}
