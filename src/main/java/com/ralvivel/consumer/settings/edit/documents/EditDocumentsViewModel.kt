/*
 * Runs an identity-document capture screen: the user reports how many photos were taken and of
 * which document kind, the JPEG files in app storage are uploaded, and a later Update action
 * submits the uploaded images and refreshes the profile. The screen gets state through a replaying
 * shared flow as UpdatePhoto, Loading, Success or Error. picConfirmed, documentType and photosList
 * are shared between the two actions, so PhotoSelected has to come before Update for a submission
 * to carry a document type. The fields are injected through the settings component during init.
 */
package com.ralvivel.consumer.settings.edit.documents

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.IdentityDocumentImage
import com.ralvivel.consumer.models.IdentityDocumentRequest
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.enums.DocumentStep
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.profile.ProfileFlow
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class EditDocumentsViewModel @Inject constructor(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: ((BaseViewModel.ExceptionData) -> Unit),
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: ActiveRepository

    private lateinit var documentType: String
    /**
     * Photo count from the last PhotoSelected, kept so that Update can rerun the upload with the
     * same count.
     */
    private var picConfirmed = 0

    @Inject
    lateinit var profileFlow: ProfileFlow

    /**
     * Created once per view model, so every upload from this instance, retries included, shares
     * one group id.
     */
    private val profileDocGroupId by lazy { UUID.randomUUID().toString() }

    /**
     * Front image: read on every upload and deleted once its upload succeeds.
     */
    private val documentFile1 by lazy {
        File(applicationComponent.applicationContext().filesDir, "doc1.jpg")
    }

    /**
     * Back image: read only when two or more photos are confirmed.
     */
    private val documentFile2 by lazy {
        File(applicationComponent.applicationContext().filesDir, "doc2.jpg")
    }

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Uploaded image references in FRONT then BACK order, cleared at the start of each upload and
     * sent as-is by confirmDocuments.
     */
    private var photosList: MutableList<IdentityDocumentImage> = mutableListOf()

    /**
     * Replay of 3 lets a collector that subscribes late still receive the last three states, such
     * as UpdatePhoto, Loading and then Success or Error. Update clears them first.
     */
    private val _state = MutableSharedFlow<DocumentsState>(replay = 3)
    val state: SharedFlow<DocumentsState> = _state.asSharedFlow()

    /**
     * Injection runs during construction, so repository, profileFlow and sessionVariables are set
     * before any action arrives.
     */
    init {
        DaggerSettingsComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    internal fun onUser(action: DocumentsAction) {
        when (action) {
            is DocumentsAction.PhotoSelected -> {
                picConfirmed = action.picConfirmed
                viewModelScope.launch {
                    // A count of 2 or more shows both files, while 1 or less shows only the front
                    // with a null back.
                    if (action.picConfirmed >= 2) {
                        _state.emit(DocumentsState.UpdatePhoto(
                            documentFile1, documentFile2, action.picConfirmed
                        ))
                    } else {
                        _state.emit(DocumentsState.UpdatePhoto(
                            documentFile1, null, action.picConfirmed
                        ))
                    }
                }

                // An unknown code throws IllegalStateException on the caller's thread, after
                // picConfirmed is stored and the UpdatePhoto emit is launched, but before any
                // upload starts.
                documentType = when (action.docType) {
                    "id_classic" -> "IDENTITY_CARD"
                    "passport_classic" -> "PASSPORT"
                    "id_card" -> "IDENTITY_CARD"
                    "driver_card" -> "DRIVING_LICENSE"
                    else -> error("Unknown ${action.docType}")
                }
                // The upload runs in its own coroutine, so its Loading and Success can reach the
                // screen before or after the UpdatePhoto above.
                uploadDocuments(action.picConfirmed)
            }
            is DocumentsAction.Update ->
                run(viewModelScope, {
                    // The screen answers Success(UPLOAD) with Update, so the replayed states are
                    // dropped: a recreated screen must not get it again and confirm a second time.
                    _state.resetReplayCache()
                    _state.emit(DocumentsState.Loading)

                    // A passport needs one photo, the other documents need front and back
                    if (::documentType.isInitialized) {
                        // Example: a PASSPORT with one stored image goes on to confirm, but an
                        // IDENTITY_CARD with only FRONT stored reruns the upload with the saved
                        // count and stops, so the screen next gets that upload's own result.
                        val picNumber = if (documentType == "PASSPORT") 1 else 2
                        if (photosList.size < picNumber) {
                            uploadDocuments(picConfirmed)
                            return@run
                        }
                    }
                    // Reached with an empty list when no upload has filled it, for example a count
                    // of 0 or a failed front image.
                    if (photosList.isEmpty()) {
                        _state.emit(DocumentsState.Error(null))
                        return@run
                    }

                    repository.confirmDocuments(
                        IdentityDocumentRequest(
                            type = documentType, images = photosList
                        )
                    )

                    // Success(CONFIRM) is emitted only after this wait and the profile fetch, so
                    // the screen stays in Loading for at least three seconds.
                    delay(3000)

                    val profile = repository.getProfileMe(true)
                    // Collectors of profileFlow receive the profile fetched after confirmation.
                    profileFlow.updateProfile(profile)

                    _state.emit(DocumentsState.Success(DocumentStep.CONFIRM))
                })
        }
    }

    /**
     * A count of 2 or more uploads both files and 1 uploads only the front, while 0 or less just
     * clears photosList and emits nothing.
     */
    private fun uploadDocuments(picConfirmed: Int) {
        photosList.clear()
        when {
            picConfirmed >= 2 -> {
                run(viewModelScope, {
                    _state.emit(DocumentsState.Loading)
                    // Both uploads finish before either result is checked, so the back image is
                    // uploaded even when the front reference turns out empty.
                    val tmpPaymentCode1 = repository.uploadWithReason(
                        "IDENTITY_DOCUMENT", profileDocGroupId, "image/jpeg",
                        documentFile1.readBytes()
                    )
                    val tmpPaymentCode2 = repository.uploadWithReason(
                        "IDENTITY_DOCUMENT", profileDocGroupId, "image/jpeg",
                        documentFile2.readBytes()
                    )

                    // Both bucket and key are required. If either is missing, Error(null) is
                    // emitted and the files stay on disk for a retry. Example: a good front with
                    // an empty back key leaves only FRONT in photosList.
                    if (tmpPaymentCode1.bucket.isNullOrEmpty() ||
                        tmpPaymentCode1.key.isNullOrEmpty()
                    ) {
                        _state.emit(DocumentsState.Error(null))
                        return@run
                    } else {
                        photosList.add(
                            IdentityDocumentImage(
                                tmpPaymentCode1.bucket!!,
                                tmpPaymentCode1.key!!,
                                "FRONT"
                            )
                        )
                    }
                    if (tmpPaymentCode2.bucket.isNullOrEmpty() ||
                        tmpPaymentCode2.key.isNullOrEmpty()
                    ) {
                        _state.emit(DocumentsState.Error(null))
                        return@run
                    } else {
                        photosList.add(
                            IdentityDocumentImage(
                                tmpPaymentCode2.bucket!!,
                                tmpPaymentCode2.key!!,
                                "BACK"
                            )
                        )
                    }

                    // The files are removed only after both references are stored, so any failed
                    // step above leaves them in place.
                    documentFile1.delete()
                    documentFile2.delete()

                    _state.emit(DocumentsState.Success(DocumentStep.UPLOAD))
                }, { exception ->
                    Timber.e(exception)
                    // The exception is logged and handed to the screen inside Error.
                    _state.emit(DocumentsState.Error(exception))
                })
            }
            // One photo: only the front file is read and stored as FRONT.
            picConfirmed == 1 -> {
                run(viewModelScope, {
                    _state.emit(DocumentsState.Loading)
                    val tmpPaymentCode1 = repository.uploadWithReason(
                        "IDENTITY_DOCUMENT", profileDocGroupId, "image/jpeg",
                        documentFile1.readBytes()
                    )

                    if (tmpPaymentCode1.bucket.isNullOrEmpty() ||
                        tmpPaymentCode1.key.isNullOrEmpty()
                    ) {
                        _state.emit(DocumentsState.Error(null))
                        return@run
                    } else {
                        photosList.add(
                            IdentityDocumentImage(
                                tmpPaymentCode1.bucket!!,
                                tmpPaymentCode1.key!!,
                                "FRONT"
                            )
                        )
                    }

                    // Only the front file is removed, and any doc2.jpg stays untouched.
                    documentFile1.delete()
                    _state.emit(DocumentsState.Success(DocumentStep.UPLOAD))
                }, { exception ->
                    Timber.e(exception)
                    _state.emit(DocumentsState.Error(exception))
                })
            }
        }
    }
}
