/*
 * Backs a periodic-review screen that lists the user's personal details and lets them confirm or
 * edit those details. On creation it loads the profile review from ProfileRepository and turns it
 * into PersonalDetail items held in a StateFlow. UI actions either change dialog or sheet flags in
 * that state, or send one-time navigation events through a channel. Confirming loads the review
 * again, sends the stored details back to the repository, and then either goes back or marks the
 * review done. Each suspending block is passed to BaseViewModel's run with viewModelScope, and
 * failures go to activityErrorHandler.
 */
package com.ralvivel.consumer.periodicreview.presentation.personaldetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.extensions.capitalizeWords
import com.ralvivel.consumer.extensions.countryName
import com.ralvivel.consumer.periodicreview.di.DaggerPeriodicReviewComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.profile.api.ProfileRepository
import com.ralvivel.shared.profile.api.extensions.isDocumentRequested
import com.ralvivel.shared.profile.api.models.ProfileReview
import com.ralvivel.shared.profile.ui.periodic_review.PersonalDetail
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal class PersonalDetailsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var activeRepository: ActiveRepository

    /**
     * These fields are filled by the inject call in init, which must run before getProfileReview
     * reads them.
     */
    @Inject
    lateinit var profileRepository: ProfileRepository

    private val _state = MutableStateFlow(PersonalDetailsState())
    val state = _state.asStateFlow()

    /**
     * This is a rendezvous channel read through receiveAsFlow, so each event reaches one collector
     * only once and send suspends until it is collected, unlike state, which always keeps its
     * latest value.
     */
    private val _events = Channel<PersonalDetailsEvent>()
    val events = _events.receiveAsFlow()

    init {
        // Injection has to come first, because getProfileReview reads the lateinit
        // profileRepository and would throw if it were still unset.
        DaggerPeriodicReviewComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
        getProfileReview()
    }

    fun onAction(action: PersonalDetailsAction) {
        when (action) {
            // Init runs the same load that the init block already started, so it is used to
            // reload.
            PersonalDetailsAction.Init -> getProfileReview()

            PersonalDetailsAction.HideFieldNotEditableDialog -> {
                _state.update { it.copy(showFieldNotEditableDialog = false) }
            }

            PersonalDetailsAction.ShowFieldNotEditableDialog -> {
                _state.update { it.copy(showFieldNotEditableDialog = true) }
            }

            PersonalDetailsAction.OnBackClick -> navigateBack()

            is PersonalDetailsAction.OnConfirmClick -> onConfirmClick()

            PersonalDetailsAction.OnContactUsClick -> {
                run(viewModelScope) {
                    _events.send(PersonalDetailsEvent.NavigateToContactUs)
                }
            }

            is PersonalDetailsAction.OnPersonalDetailClick -> {
                // NAME maps to null, so tapping it sends no event and no edit screen is opened for
                // the name.
                val event = when (action.type) {
                    PersonalDetail.Type.PHONE_NUMBER -> PersonalDetailsEvent.NavigateToEditPhone
                    PersonalDetail.Type.EMAIL -> PersonalDetailsEvent.NavigateToEditEmail
                    PersonalDetail.Type.CITIZENSHIP -> PersonalDetailsEvent.NavigateToEditCitizenship
                    PersonalDetail.Type.ADDRESS -> {
                        // The repository flag is set right away, before the event is sent in the
                        // run block below.
                        profileRepository.addressFlowFromPeriodicReview = true
                        PersonalDetailsEvent.NavigateToEditAddress
                    }

                    PersonalDetail.Type.NAME -> null
                }
                // A null event from the NAME case is skipped, so nothing is sent.
                run(viewModelScope) {
                    event?.let {
                        _events.send(it)
                    }
                }
            }

            PersonalDetailsAction.OnContactUsBottomSheetCancelClick -> {
                _state.update {
                    it.copy(showContactUsBottomSheet = false)
                }
            }

            PersonalDetailsAction.OnNeedHelpClick -> {
                _state.update {
                    it.copy(
                        showContactUsBottomSheet = true
                    )
                }
            }

            PersonalDetailsAction.OnHelpClick -> {
                run(viewModelScope) {
                    _events.send(PersonalDetailsEvent.NavigateToHelpCenter)
                }
            }
        }
    }

    private fun updatePersonalDetails(profileReview: ProfileReview) {
        // Name and surname are shown as one entry; differing statuses count as requested
        val nameWithConfirmationStatus = PersonalDetail(
            personalDetailType = PersonalDetail.Type.NAME,
            text = profileReview.name.value + " " + profileReview.surname.value,
            confirmationStatus = if (profileReview.name.confirmationStatus == profileReview.surname.confirmationStatus) {
                // Equal statuses are kept as they are, and two null statuses become CONFIRMED. For
                // example, CONFIRMED with null gives REQUESTED. The other fields fall back to
                // NOT_NEEDED instead.
                profileReview.name.confirmationStatus ?: ProfileReview.ConfirmationStatus.CONFIRMED
            } else ProfileReview.ConfirmationStatus.REQUESTED
        )
        // The text is built as "<address> <streetNumber> \n<zipCode> <city>", which puts street
        // and number on one line with a trailing space, and zip and city on the next line.
        val addressWithConfirmationStatus = (profileReview.address.address.capitalizeWords() + " " + profileReview.address.streetNumber + " " + "\n" + profileReview.address.zipCode + " " + profileReview.address.city.capitalizeWords()).let {
            PersonalDetail(
                personalDetailType = PersonalDetail.Type.ADDRESS,
                text = it,
                confirmationStatus = profileReview.address.confirmationStatus
                    ?: ProfileReview.ConfirmationStatus.NOT_NEEDED
            )
        }
        val emailConfirmationStatus = PersonalDetail(
            personalDetailType = PersonalDetail.Type.EMAIL,
            text = profileReview.email.value,
            confirmationStatus = profileReview.email.confirmationStatus
                ?: ProfileReview.ConfirmationStatus.NOT_NEEDED
        )
        val phoneNumberConfirmationStatus = PersonalDetail(
            personalDetailType = PersonalDetail.Type.PHONE_NUMBER,
            text = profileReview.phoneNumber.value,
            confirmationStatus = profileReview.phoneNumber.confirmationStatus
                ?: ProfileReview.ConfirmationStatus.NOT_NEEDED
        )
        // The screen shows countryName() of the stored value, while onConfirmClick sends the raw
        // citizenship value.
        val citizenshipConfirmationStatus = PersonalDetail(
            personalDetailType = PersonalDetail.Type.CITIZENSHIP,
            text = profileReview.citizenship.value.countryName(),
            confirmationStatus = profileReview.citizenship.confirmationStatus
                ?: ProfileReview.ConfirmationStatus.NOT_NEEDED
        )
        // The list order is the order of the rows shown. Name and surname are kept out of the list
        // and stored separately as nameAndSurnameItem.
        val list = listOf(
            addressWithConfirmationStatus,
            emailConfirmationStatus,
            phoneNumberConfirmationStatus,
            citizenshipConfirmationStatus
        )

        _state.update {
            it.copy(
                nameAndSurnameItem = nameWithConfirmationStatus,
                personalDetails = list
            )
        }
    }

    /**
     * Sets isLoading, fetches the review, maps it into state and clears isLoading. The failure
     * lambda also clears isLoading so the screen does not stay in its loading state, and then
     * passes the error to activityErrorHandler.
     */
    private fun getProfileReview() {
        run(viewModelScope, {
            _state.update {
                it.copy(
                    isLoading = true
                )
            }
            val profileReview = profileRepository.getProfileReview()
            updatePersonalDetails(profileReview)
            _state.update {
                it.copy(
                    isLoading = false
                )
            }
        }) { throwable ->
            _state.update {
                it.copy(
                    isLoading = false
                )
            }
            activityErrorHandler(BaseViewModel.ExceptionData(throwable))
        }
    }

    /**
     * The send suspends, so it is wrapped in its own run block and can be called from plain code
     * as well as from inside other run blocks.
     */
    private fun navigateBack() {
        run(viewModelScope) {
            _events.send(PersonalDetailsEvent.NavigateBack)
        }
    }

    /**
     * Fetches the review again rather than reading state, and writes back the repository's own
     * address, email, phone and citizenship values unchanged.
     */
    private fun onConfirmClick() {
        run(viewModelScope, {
            _state.update {
                it.copy(
                    isLoading = true
                )
            }

            val profileReview = profileRepository.getProfileReview()
            profileRepository.updatePersonalDetails(
                reviewId = profileReview.id,
                address = profileReview.address,
                email = profileReview.email.value,
                phone = profileReview.phoneNumber.value,
                citizenship = profileReview.citizenship.value
            )
            // When a document is requested, the review is not marked done and the user is only
            // sent back. navigateBack starts a separate run block, so this block goes on at once
            // to clear isLoading.
            if (profileReview.isDocumentRequested()) navigateBack()
            else {
                profileRepository.updateProfileReviewStatusToDone(reviewId = profileReview.id)
                // Marking the review done comes before this event, so the confirmation screen is
                // only reached after that call succeeds. Because send waits for a collector,
                // isLoading is cleared only after the event has been received.
                _events.send(PersonalDetailsEvent.NavigateToConfirmation)
            }
            _state.update {
                it.copy(
                    isLoading = false
                )
            }
        }) { throwable ->
            _state.update {
                it.copy(
                    isLoading = false
                )
            }
            // Any failure along the confirm path, whether in fetching, updating or marking done,
            // ends here with loading cleared and no navigation event sent.
            activityErrorHandler(BaseViewModel.ExceptionData(throwable))
        }
    }
}
