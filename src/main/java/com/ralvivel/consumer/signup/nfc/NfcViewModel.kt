package com.ralvivel.consumer.signup.nfc

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.signup.DocumentType
import com.ralvivel.consumer.signup.SignupAnalytics
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.signup.domain.usecases.ConfirmIdentityDocumentsUseCase
import com.ralvivel.consumer.signup.domain.usecases.GetAutofillExtractionsUseCase
import com.ralvivel.consumer.signup.domain.usecases.StoreAutofillExtractedDataUseCase
import com.ralvivel.consumer.signup.domain.usecases.UploadIdentityDocumentsUseCase
import com.ralvivel.consumer.signup.main.SignupViewModel
import com.ralvivel.customer.appbase.RegistrationVariables
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.customer.fastsignup.model.PersonDetails
import com.ralvivel.customer.utils.GeocoderUtils
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.profile.api.ProfileRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The NFC step of the signup: the details read from the document's chip, or the manual way when
 * the scan is given up, end with the identity documents uploaded and confirmed.
 */
class NfcViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var sessionVariables: SessionVariables

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var registrationVariables: RegistrationVariables

    @Inject
    lateinit var analytics: SignupAnalytics

    @Inject
    lateinit var geocoderUtils: GeocoderUtils

    @Inject
    lateinit var uploadIdentityDocumentsUseCase: UploadIdentityDocumentsUseCase

    @Inject
    lateinit var confirmIdentityDocumentsUseCase: ConfirmIdentityDocumentsUseCase

    @Inject
    lateinit var getAutofillExtractionsUseCase: GetAutofillExtractionsUseCase

    @Inject
    lateinit var storeAutofillExtractedDataUseCase: StoreAutofillExtractedDataUseCase

    @Inject
    lateinit var preferences: PreferencesDataSource

    private val _events = Channel<NfcEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Throws if the saved state has no documentType.
     */
    private val documentType: DocumentType by lazy { savedStateHandle["documentType"]!! }

    init {
        DaggerSignupComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: NfcAction) {
        when (action) {
            is NfcAction.SavePersonalInfo -> run(viewModelScope, { savePersonalInfo(action.personDetails) }) { e ->
                _events.send(NfcEvent.ShowNfcError(e))
            }

            NfcAction.ProceedManuallyPressed -> run(viewModelScope, { proceedManually() }) { e ->
                _events.send(NfcEvent.ShowNfcError(e))
            }
        }
    }

    /**
     * The chip's details fill the fields of the next steps; the document is confirmed with its
     * photos, and the flow goes on to the first step that the profile still requires.
     */
    private suspend fun savePersonalInfo(personDetails: PersonDetails) {
        preferences.apply {
            profilePersonName = personDetails.name
            profilePersonSurname = personDetails.surname
            profileTaxCode = personDetails.taxCode
            profileBirthGender = personDetails.gender
            profileBirthCitizen = personDetails.nationality
            profileBirthPlace = personDetails.birthCity
            profileAddressLine1 = personDetails.street
            profileAddressCity = personDetails.city
        }
        confirmDocuments()
        if (closeForPeriodicReview()) return

        val requiredActions = activeRepository.getProfileMe(true).requiredActions
        preferences.profileRequiredActions = requiredActions
        val (destinationId, clearBackStack) = SignupViewModel.getNextStep(requiredActions)
        _events.send(NfcEvent.GoToNextStep(destinationId, clearBackStack))
    }

    /**
     * Without the chip, the document photos go through the autofill extraction, as on the document
     * photo step, and the user checks the details from the name on.
     */
    private suspend fun proceedManually() {
        analytics.trackProceedManually()
        registrationVariables.forceManualSign = true
        confirmDocuments()
        if (closeForPeriodicReview()) return

        getAutofillExtractionsUseCase().firstOrNull()?.extractedData?.let {
            storeAutofillExtractedDataUseCase(it)
        }
        _events.send(NfcEvent.GoToPersonalDetails)
    }

    private suspend fun confirmDocuments() {
        // Every confirm uploads under a new onboarding id.
        val identityDocuments = uploadIdentityDocumentsUseCase(UUID.randomUUID().toString())
        confirmIdentityDocumentsUseCase(documentType, identityDocuments)
    }

    /**
     * A periodic review only renews the document: its flag is cleared and the screen closes.
     */
    private suspend fun closeForPeriodicReview(): Boolean {
        if (!profileRepository.documentFlowFromPeriodicReview) return false
        profileRepository.documentFlowFromPeriodicReview = false
        _events.send(NfcEvent.Close)
        return true
    }
}
