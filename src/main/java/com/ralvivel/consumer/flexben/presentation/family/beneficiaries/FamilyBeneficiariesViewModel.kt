/*
 * Backs the family beneficiaries screen. At creation it injects its dependencies, puts the user's
 * name, surname, tax code and a credit-blocked flag into uiState, then opens the gate that lets
 * the paged beneficiary list start. User actions come in through onUser, which records analytics,
 * stores the chosen beneficiary id in uiState and sends one-shot events over a channel. Injection
 * must finish before the gate opens, because the paging flow reads flexbenRepository only once the
 * gate is true.
 */
package com.ralvivel.consumer.flexben.presentation.family.beneficiaries

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.FamilyBeneficiariesAction
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.FamilyBeneficiariesEvent
import com.ralvivel.consumer.flexben.presentation.family.beneficiaries.models.FamilyBeneficiariesState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.models.FlexbenBeneficiary
import com.ralvivel.shared.flexben.api.models.FlexbenCredit

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class FamilyBeneficiariesViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (exceptionData: BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by the Dagger component in init, so it must not be read from a property initializer
     * that runs eagerly.
     */
    @Inject
    lateinit var analytics: FlexbenAnalytics

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var repository: ActiveRepository

    /**
     * Acts as a one-way gate; because a StateFlow drops equal values, setting it to true again
     * does not restart paging.
     */
    private val shouldLoadBeneficiaries = MutableStateFlow(false)

    // Paging starts only once loading has been enabled
    @OptIn(ExperimentalCoroutinesApi::class)
    val beneficiaries: Flow<PagingData<FlexbenBeneficiary>> = shouldLoadBeneficiaries
        .filter { it }
        .flatMapLatest {
            // Requests beneficiaries in four statuses: approved, pending, rejected and created.
            // cachedIn keeps loaded pages in viewModelScope, so a new collector sees them without
            // reloading, and stateIn starts sharing only at the first collector, emitting empty
            // paging data until then.
            flexbenRepository.getBeneficiaries(
                listOf(
                    FlexbenBeneficiary.Status.APPROVED,
                    FlexbenBeneficiary.Status.PENDING,
                    FlexbenBeneficiary.Status.REJECTED,
                    FlexbenBeneficiary.Status.CREATED
                )
            ).cachedIn(viewModelScope)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = PagingData.empty()
        )

    private val _uiState = MutableStateFlow(FamilyBeneficiariesState())
    val uiState: StateFlow<FamilyBeneficiariesState> = _uiState.asStateFlow()

    /**
     * With a rendezvous channel, send suspends until a collector takes the event, and each event
     * reaches only one collector.
     */
    private val _events = Channel<FamilyBeneficiariesEvent>(Channel.RENDEZVOUS)
    val events: Flow<FamilyBeneficiariesEvent> = _events.receiveAsFlow()

    init {
        DaggerFlexbenComponent
            .factory()
            .create(applicationComponent)
            .inject(this)

        run(viewModelScope) {
            val profileV3 = repository.getProfileMe()

            // The suspended check fetches the profile again and only runs when the credit is not closed
            val isUserBlocked = flexbenRepository.getProfile().credit?.status == FlexbenCredit.Status.CLOSED
            // A missing credit counts as not blocked. For example, with a SUSPENDED credit,
            // isUserBlocked is false and the second check makes isBlocked true.
            val isBlocked = isUserBlocked ||
                flexbenRepository.getProfile().credit?.status == FlexbenCredit.Status.SUSPENDED

            // orEmpty turns a null name, surname or tax code into an empty string.
            _uiState.update {
                it.copy(
                    name = profileV3.name.orEmpty(),
                    surname = profileV3.surname.orEmpty(),
                    taxCode = profileV3.taxCode.orEmpty(),
                    isCreditSuspend = isBlocked
                )
            }
        }

        // Kept after the inject call so the paging lambda never reaches an uninitialized
        // repository.
        shouldLoadBeneficiaries.value = true
    }

    fun onUser(action: FamilyBeneficiariesAction) {
        when (action) {
            FamilyBeneficiariesAction.AddNewBeneficiaryClicked -> run(viewModelScope) {
                // The analytics call comes before the navigation event, which may suspend until
                // the UI collects it.
                analytics.trackFlexbenBeneficiaryAddNew()
                _events.send(FamilyBeneficiariesEvent.NavigateToNewMemberInfo)
            }

            FamilyBeneficiariesAction.Init -> run(viewModelScope) {
                // Reads any pending family-member id from a deep link. The id is cleared even when
                // it is null, so a later Init does not open the sheet again.
                val beneficiaryId = flexbenRepository.deeplinkFamilyMemberIdToOpen
                if (beneficiaryId != null) {
                    _uiState.update { it.copy(beneficiaryId = beneficiaryId) }
                    _events.send(FamilyBeneficiariesEvent.ShowBottomSheet)
                }
                flexbenRepository.deeplinkFamilyMemberIdToOpen = null
            }

            is FamilyBeneficiariesAction.BeneficiaryClicked -> run(viewModelScope) {
                // The id is stored before the event so the bottom sheet can read it from uiState
                // when it opens.
                _uiState.update { it.copy(beneficiaryId = action.beneficiaryId) }
                _events.send(FamilyBeneficiariesEvent.ShowBottomSheet)
            }
        }
    }
}
