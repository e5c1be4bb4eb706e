/*
 * Drives the screen where a user picks which identity document to upload during a periodic review.
 * The constructor injects its own dependencies, then fills the state with three document options.
 * The UI sends user actions to `onAction`, which either toggles the contact-us bottom sheet in
 * `state` or sends a one-time navigation event through `events`. Picking a document marks the
 * repository so the document flow is known to come from the periodic review. When that flow
 * reports success, the profile review decides whether the user moves on to confirmation or
 * returns.
 */
package com.ralvivel.consumer.periodicreview.presentation.uploaddocument

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.consumer.periodicreview.presentation.uploaddocument.model.DocumentTypeItem
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.extensions.areAllPersonalDetailsUpdatedOrConfirmed
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class UploadDocumentViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by the Dagger component in `init`, so it is unset until the constructor's first step
     * has run.
     */
    @Inject lateinit var profileRepository: ProfileRepository

    private val _state = MutableStateFlow(UploadDocumentState())
    val state: StateFlow<UploadDocumentState> = _state.asStateFlow()

    /**
     * A default `Channel` has no buffer, so `send` waits until a collector of `events` takes the
     * event. Through `receiveAsFlow`, each event goes to only one collector.
     */
    private val _events = Channel<UploadDocumentEvent>()
    val events: Flow<UploadDocumentEvent> = _events.receiveAsFlow()

    /**
     * The first read happens inside the state update in `init`, after injection has finished.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    init {
        // This must stay first in `init`, because `profileRepository` is a `lateinit` field and
        // reading it before injection throws.
        DaggerPeriodicReviewComponent.factory().create(applicationComponent).inject(this)

        // The options appear in list order: ID card front, driving licence front, then passport.
        // Each option pairs a localized label with the `DocumentType` that its click sends back.
        _state.update { state ->
            state.copy(
                options = listOf(
                    DocumentTypeItem(
                        text = appContext.getString(R.string.identity_document_type_state),
                        type = DocumentType.IdCardFront,
                    ),
                    DocumentTypeItem(
                        text = appContext.getString(R.string.signup_driving_license),
                        type = DocumentType.DriversLicenseFront,
                    ),
                    DocumentTypeItem(
                        text = appContext.getString(R.string.signup_passport),
                        type = DocumentType.Passport,
                    ),
                )
            )
        }
    }

    private fun openContactUsBottomSheet() {
        _state.update { it.copy(showContactUsBottomSheet = true) }
    }

    private fun closeContactUsBottomSheet() {
        _state.update { it.copy(showContactUsBottomSheet = false) }
    }

    /**
     * Every action either changes `state` (the bottom sheet flag) or sends one event. None of them
     * reads the current state.
     */
    fun onAction(action: UploadDocumentAction) {
        when (action) {
            UploadDocumentAction.OnBackClick -> navigateBack()

            UploadDocumentAction.OnContactUsBottomSheetCancelClick -> closeContactUsBottomSheet()

            UploadDocumentAction.OnContactUsClick -> navigateToContactUs()

            is UploadDocumentAction.OnDocumentClick -> navigateToUpdateDocument(action.type)

            UploadDocumentAction.OnDocumentFlowSuccess -> onDocumentFlowSuccess()

            UploadDocumentAction.OnHelpClick -> navigateToHelpCenter()

            UploadDocumentAction.OnNeedHelpClick -> openContactUsBottomSheet()
        }
    }

    private fun navigateToUpdateDocument(documentType: DocumentType) = run(viewModelScope) {
        // The flag is set before the event is sent, so it is already true when the document flow
        // begins.
        profileRepository.documentFlowFromPeriodicReview = true
        _events.send(UploadDocumentEvent.StartDocumentFlow(documentType))
    }

    private fun navigateBack() = run(viewModelScope) {
        _events.send(UploadDocumentEvent.NavigateBack)
    }

    private fun navigateToContactUs() = run(viewModelScope) {
        _events.send(UploadDocumentEvent.NavigateToContactUs)
    }

    private fun navigateToHelpCenter() = run(viewModelScope) {
        _events.send(UploadDocumentEvent.NavigateToHelpCenter)
    }

    private fun navigateToConfirmation() = run(viewModelScope) {
        _events.send(UploadDocumentEvent.NavigateToConfirmation)
    }

    /**
     * This fetches the latest profile review. If every personal detail is updated or confirmed, it
     * sends `NavigateToConfirmation`. Otherwise it sends `NavigateBack`, so the user returns to
     * finish the review.
     */
    private fun onDocumentFlowSuccess() {
        run(viewModelScope) {
            val profileReview = profileRepository.getProfileReview()

            if (profileReview.areAllPersonalDetailsUpdatedOrConfirmed()) {
                navigateToConfirmation()
            } else {
                navigateBack()
            }
        }
    }
}
