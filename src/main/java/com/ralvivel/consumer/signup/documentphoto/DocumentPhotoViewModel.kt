/*
 * Handles the screen shown after a document photo is taken. It either sends signup on to reading
 * the document by NFC, or uploads the photos and routes by the autofill extraction results. UI
 * actions come in through onUser. Results go out through a state flow (Success or Error) and a
 * channel of one-shot navigation events. When NFC fast signup is on and the loaded photo reported
 * no MRZ, a background job looks for one in the stored document image, and confirming waits for
 * that job before choosing a path. Init has to come first, since nfcEnabled is set only there and
 * otherwise stays false, which leads to the upload path.
 */
package com.ralvivel.consumer.signup.documentphoto

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.getLowerHalf
import com.ralvivel.consumer.extensions.toGrayScale
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.models.signup.imageFileName
import com.ralvivel.consumer.models.signup.oppositeSide
import com.ralvivel.consumer.models.signup.isNfcEnabled
import com.ralvivel.consumer.scanner.camerax.documents.DocumentTextAnalyzer
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.domain.usecases.ConfirmIdentityDocumentsUseCase
import com.ralvivel.consumer.signup.domain.usecases.GetAutofillExtractionsUseCase
import com.ralvivel.consumer.signup.domain.usecases.StoreAutofillExtractedDataUseCase
import com.ralvivel.consumer.signup.domain.usecases.UploadIdentityDocumentsUseCase
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.models.IdentityDocumentExtraction
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DocumentPhotoViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var confirmIdentityDocumentsUseCase: ConfirmIdentityDocumentsUseCase

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var uploadIdentityDocumentsUseCase: UploadIdentityDocumentsUseCase

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var getAutofillExtractionsUseCase: GetAutofillExtractionsUseCase

    @Inject
    lateinit var storeAutofillExtractedDataUseCase: StoreAutofillExtractedDataUseCase

    @Inject
    lateinit var configRepository: ConfigRepository

    /**
     * Uses no replay and no buffer, so a state emitted while nothing is collecting is dropped, and
     * emit suspends until the current collectors have received it.
     */
    private val _state = MutableSharedFlow<DocumentPhotoState>()
    val state = _state.asSharedFlow()

    /**
     * A rendezvous channel, so send suspends until the UI collects the event. Through
     * receiveAsFlow each event reaches only one collector and is never replayed.
     */
    private val _events = Channel<DocumentPhotoEvent>()
    val events = _events.receiveAsFlow()

    private val appContext: Context by lazy { applicationComponent.applicationContext() }
    /**
     * Read on first use from the saved-state key "documentType"; the !! throws if the key is
     * missing.
     */
    private val documentType: DocumentType by lazy { savedStateHandle["documentType"]!! }
    /**
     * Written by onDocumentPhotoLoaded and joined by onConfirmPressed.
     */
    private var searchMrzJob: Job? = null
    /**
     * Set right away from the loaded photo's flag, and later possibly changed by the background
     * MRZ search.
     */
    private var mrzFound = false
    private var nfcEnabled = false
    /**
     * Kept from the last confirm so that AutofillConfirmPressed can store the first extraction's
     * data later.
     */
    private var extractions = emptyList<IdentityDocumentExtraction>()

    companion object {
        // Used as a count threshold: two or more extractions that all carry warnings send the user
        // to manual entry.
        const val MAX_AUTOFILL_RETRY = 2
    }

    init {
        // Fills every lateinit field above. Using one of them before this point would throw
        // UninitializedPropertyAccessException.
        DaggerSignupComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: DocumentPhotoAction) {
        when (action) {
            is DocumentPhotoAction.Init -> {
                // Worked out once per Init. Changes to settings after that are not picked up until
                // the next Init.
                nfcEnabled = isNfcFastSignupEnabled()
            }
            is DocumentPhotoAction.DocumentPhotoLoaded -> {
                onDocumentPhotoLoaded(action.mrzFound)

            }
            DocumentPhotoAction.ConfirmButtonPressed -> {
                run(
                    viewModelScope,
                    {
                        onConfirmPressed()
                    },
                    { e ->
                        _state.emit(DocumentPhotoState.Error)
                        // On failure, the Error state is emitted before the exception goes to the
                        // activity error handler.
                        activityErrorHandler(ExceptionData(e))
                    }
                )
            }

            is DocumentPhotoAction.AutofillTryAgainPressed -> {
                run(viewModelScope, {
                    // Delete the captured images and restart document photo capturing flow
                    val file = File(appContext.filesDir, documentType.imageFileName)
                    if (file.exists()) {
                        file.delete()
                    }
                    registrationVariables.pictureFront = null
                    registrationVariables.pictureBack = null

                    // An expired or unsupported document needs a different document type. Any
                    // other warning restarts capture from the side given by oppositeSide.
                    when (action.warning) {
                        IdentityDocumentExtraction.Warning.DOCUMENT_EXPIRED,
                        IdentityDocumentExtraction.Warning.DOCUMENT_NOT_SUPPORTED -> {
                            _events.send(DocumentPhotoEvent.NavigateToDocumentChooser)
                        }
                        else -> {
                            _events.send(DocumentPhotoEvent.ResetUi(documentType.oppositeSide))
                        }
                    }

                })
            }

            is DocumentPhotoAction.AutofillConfirmPressed -> {
                run(viewModelScope, {
                    // If no confirm has fetched extractions yet, the list is empty: nothing is
                    // stored, but navigation still happens.
                    val firstExtraction = extractions.firstOrNull()
                    firstExtraction?.extractedData?.let {
                        storeAutofillExtractedDataUseCase(it)
                    }
                    _events.send(DocumentPhotoEvent.NavigateToNameAndSurname)
                })
            }
        }
    }

    private suspend fun onConfirmPressed() {
        if (nfcEnabled && !mrzFound) {
            // Waits for a running MRZ search to finish. When there is no job, the join is skipped.
            // A cancelled job returns at once and leaves mrzFound as it was.
            searchMrzJob?.join()
        }
        // Checked again after the join, because the search job may have set mrzFound to true in
        // the meantime.
        if (nfcEnabled && mrzFound) {
            _state.emit(DocumentPhotoState.Success)
            _events.send(DocumentPhotoEvent.NavigateToNfcIntro)
        } else {
            // Each confirm press makes a fresh random id, so a retry uploads the documents again
            // under a new id.
            val onboardingId = UUID.randomUUID().toString()
            val identityDocuments = uploadIdentityDocumentsUseCase(onboardingId)
            confirmIdentityDocumentsUseCase(documentType, identityDocuments)

            if (!profileRepository.documentFlowFromPeriodicReview) {
                // The result is saved in the field so that a later AutofillConfirmPressed can use
                // it.
                extractions = getAutofillExtractionsUseCase()

                _state.emit(DocumentPhotoState.Success)

                handleAutoFillExtractions(extractions)
            } else {
                // The periodic-review flag is cleared so that a later document flow goes through
                // autofill instead of closing.
                profileRepository.documentFlowFromPeriodicReview = false
                _state.emit(DocumentPhotoState.Success)
                _events.send(DocumentPhotoEvent.Close)
            }
        }
    }

    private fun onDocumentPhotoLoaded(mrzFound: Boolean) {
        // Cancels the search for an earlier photo. Together with ensureActive below, this keeps a
        // late result from overwriting mrzFound for the new photo.
        searchMrzJob?.cancel()
        searchMrzJob = null
        this@DocumentPhotoViewModel.mrzFound = mrzFound
        if (!mrzFound && nfcEnabled) {
            searchMrzJob = viewModelScope.launch(Dispatchers.Default) {
                // With no stored image the job ends and mrzFound stays false.
                val documentBitmap = registrationVariables.documentImage ?: return@launch
                val preparedBitmap = prepareImageForAnalysis(documentBitmap, documentType)
                val codeMrz = DocumentTextAnalyzer.getMrzCode(preparedBitmap, documentType)
                // Stops here if the job was cancelled during the slow MRZ decode, before any
                // shared state is written.
                ensureActive()

                // Only the first MRZ result is checked. For example, an IdCardBack photo whose
                // first MRZ is a passport MRZ is rejected, and so is a Passport photo whose first
                // MRZ is not one.
                val isWrongDocSide = codeMrz.isNotEmpty() && documentType == DocumentType.IdCardBack && codeMrz[0].isPassPort
                val isWrongPassportSide = codeMrz.isNotEmpty() && documentType == DocumentType.Passport && !codeMrz[0].isPassPort

                if (codeMrz.isEmpty() || isWrongDocSide || isWrongPassportSide) {
                    this@DocumentPhotoViewModel.mrzFound = false
                    return@launch
                }

                // Each entry keeps the MRZ string, a cloned copy of its BAC key and its country
                // code, stored for the later NFC step.
                val mrzAndKey = codeMrz.map { Triple(it.mrzString, it.getBACKey().clone(), it.countryCodeField.value) }.toMutableList()
                registrationVariables.keyFastSignup = mrzAndKey

                // Set only after keyFastSignup is filled, so a confirm that sees true after
                // joining finds the keys already stored.
                this@DocumentPhotoViewModel.mrzFound = true
            }
        }
    }

    /**
     * Worked cases: an empty list leads to manual entry. Two or more extractions that all have
     * warnings store the first one's data and lead to manual entry. Otherwise only the first
     * extraction's warning decides: with a warning, the error sheet is shown; without one, its
     * data is stored and the user goes on.
     */
    private suspend fun handleAutoFillExtractions(extractions: List<IdentityDocumentExtraction>) {

        // case in which we assume the previous autofill service didn't work and we forward to name-and-surname screen (manual flow)
        // when the received list is empty
        if (extractions.isEmpty()) {
            _events.send(DocumentPhotoEvent.NavigateToNameAndSurname)
            return
        }

        val firstExtraction = extractions.firstOrNull()

        // case in which we assume the autofill service doesn't work and we forward to name-and-surname screen (manual flow):
        // -> when the received list size is not 1
        // -> and when all the documents in the list have a warning
        if (extractions.size >= MAX_AUTOFILL_RETRY && extractions.all { it.warning != null }) {
            firstExtraction?.extractedData?.let {
                storeAutofillExtractedDataUseCase(it)
            }
            _events.send(DocumentPhotoEvent.NavigateToNameAndSurname)
            return
        }

        // case in which we got the extractions correctly
        // -> in case there are warnings, we show the proper warning screen to restart the photo capture process
        // -> in case there aren't warnings, we store the extracted data and go on to the name-and-surname screen
        val warning = firstExtraction?.warning
        if (warning != null) {
            // A config flag, passed to the error sheet, that decides whether the user may skip the
            // autofill warning.
            val isSkippable = configRepository.autofillSkippableErrorEnabled
            _events.send(DocumentPhotoEvent.ShowAutofillErrorBottomSheet(warning, isSkippable))
            return
        }
        firstExtraction?.extractedData?.let { storeAutofillExtractedDataUseCase(it) }
        _events.send(DocumentPhotoEvent.NavigateToNameAndSurname)
    }

    private fun isNfcFastSignupEnabled(): Boolean {
        // A forced manual signup, or a document type without NFC support, returns false without
        // checking the session or the device.
        val shouldForceManualSignup = registrationVariables.forceManualSign || !documentType.isNfcEnabled

        if (shouldForceManualSignup) {
            return false
        }
        val isFastSignupEnabled = sessionVariables.isFastSignupEnabled(appContext)
        // The device must also report the NFC system feature. Session support alone is not enough.
        val hasSystemFeatureNfc = appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)
        return isFastSignupEnabled && hasSystemFeatureNfc
    }

    /**
     * Converts the image to grayscale before MRZ analysis. For IdCardBack only the lower half is
     * kept; other types are analysed whole.
     */
    private fun prepareImageForAnalysis(image: Bitmap, docType: DocumentType): Bitmap {
        val grayScaleImage = image.toGrayScale()
        return if (docType == DocumentType.IdCardBack) {
            grayScaleImage.getLowerHalf()
        } else {
            grayScaleImage
        }
    }
}
