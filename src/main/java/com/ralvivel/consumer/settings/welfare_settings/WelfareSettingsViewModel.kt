/*
 * Drives a welfare settings screen by keeping one immutable UI state in a state flow and sending
 * one-shot navigation and error events through a channel the screen collects. Every screen input
 * enters through onUser, which either edits the state at once or starts work in viewModelScope
 * through the base run helper. Unlinking takes two steps: a click picks the employer and fills
 * employerToUnlink for a confirmation dialog, and ConfirmUnlink then calls the repositories and
 * updates the list. The repository fields are filled in init, so they can be used only after
 * construction.
 */
package com.ralvivel.consumer.settings.welfare_settings

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.dto.benefit.mealvoucher.PrimaryWalletType
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.ui.errors.ApiError
import com.ralvivel.shared.core.ui.errors.WallyError
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import com.ralvivel.shared.settings.api.SettingsRepository
import com.ralvivel.shared.settings.api.models.WelfareEmployer

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class WelfareSettingsViewModel @Inject constructor(
    val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var activeRepository: ActiveRepository

    @Inject
    lateinit var flexbenRepository: FlexbenRepository

    @Inject
    lateinit var preferences: PreferencesDataSource

    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Lazy, so the context is taken from applicationComponent only on the first string lookup in
     * getPrimaryWalletDescription.
     */
    private val appContext: Context by lazy { applicationComponent.applicationContext() }

    private val _uiState = MutableStateFlow(WelfareSettingsUiState())
    val uiState: StateFlow<WelfareSettingsUiState> = _uiState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so each send suspends until the screen receives
     * it. receiveAsFlow hands each event to one collector only.
     */
    private val _events = Channel<WelfareSettingsEvent>()
    val events: Flow<WelfareSettingsEvent> = _events.receiveAsFlow()

    init {
        // Fills every lateinit field above. Reading any of them before this block ends would throw
        // UninitializedPropertyAccessException.
        DaggerSettingsComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
    }

    /**
     * Replaces the whole list and leaves employerToUnlink untouched.
     */
    fun setEmployers(employers: List<WelfareEmployer>) {
        _uiState.update { it.copy(employers = employers) }
    }

    fun onUser(action: WelfareSettingsAction) {
        when (action) {
            is WelfareSettingsAction.Init -> initData()

            is WelfareSettingsAction.NavigateToPreferredWallet -> {
                // The send is launched in a coroutine because send suspends until the screen
                // collects the event.
                run(viewModelScope) {
                    _events.send(WelfareSettingsEvent.NavigateToPreferredWallet)
                }
            }

            is WelfareSettingsAction.NavigateToLinkWelfare -> {
                run(viewModelScope) {
                    _events.send(WelfareSettingsEvent.NavigateToLinkWelfare)
                }
            }

            is WelfareSettingsAction.RefreshEmployers -> {
                refreshEmployers()
            }

            is WelfareSettingsAction.UnlinkWelfareClicked -> {
                val employers = _uiState.value.employers
                // With exactly one employer, the dialog opens directly for it. With zero or
                // several, the bottom sheet event is sent with the whole list, which may be empty.
                if (employers.size == 1) {
                    _uiState.update { it.copy(employerToUnlink = employers.first()) }
                } else {
                    run(viewModelScope) {
                        _events.send(WelfareSettingsEvent.ShowUnlinkBottomSheet(employers))
                    }
                }
            }

            is WelfareSettingsAction.DismissUnlinkDialog -> {
                _uiState.update { it.copy(employerToUnlink = null) }
            }

            is WelfareSettingsAction.ConfirmUnlink -> {
                unpairEmployer(action.employer)
            }

            is WelfareSettingsAction.ShowConfirmationDialog -> {
                // Uses the matching entry from the current list. If the id is no longer there,
                // employerToUnlink becomes null, as on dismiss.
                val selectedEmployer = _uiState.value.employers.find { it.id == action.employer.id }
                _uiState.update { it.copy(employerToUnlink = selectedEmployer) }
            }
        }
    }

    private fun refreshEmployers() {
        run(viewModelScope) {
            // The fetched list replaces the current one wholesale, including any local removals
            // made by unpairEmployer. A null profileUid is passed as orEmpty.
            val refreshedEmployers = settingsRepository.getWelfareEmployers(preferences.profileUid.orEmpty())
            _uiState.update { it.copy(employers = refreshedEmployers) }
        }
    }

    private fun initData() {
        _uiState.update {
            it.copy(
                preferredWallet = getPrimaryWalletDescription(sessionVariables.profile.current?.primaryWallet),
            )
        }
    }

    private fun unpairEmployer(employer: WelfareEmployer) {
        // Clearing employerToUnlink first closes the confirmation dialog before the request
        // starts.
        _uiState.update { it.copy(isLoading = true, employerToUnlink = null) }
        run(
            viewModelScope,
            {
                // These three calls run in order. If any of them throws, the failure branch runs
                // and the employer stays in the list, even if the unpair itself succeeded.
                settingsRepository.unpairWelfareEmployer(preferences.profileUid.orEmpty(), employer.id)
                flexbenRepository.invalidateProfileCache()
                activeRepository.getProfileMe(true)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        employers = it.employers.filterNot { item -> item.id == employer.id },
                    )
                }
                _events.send(WelfareSettingsEvent.UnlinkSuccess)
            },
            { exception ->
                _uiState.update { it.copy(isLoading = false) }

                // Only an ApiError carrying one of these two codes gets its specific title and
                // message, and it does not reach the activity error handler. Any other exception,
                // including one that is not an ApiError, sends UnlinkError and is also passed to
                // the handler.
                when (((exception as? ApiError)?.wallyError)) {
                    WallyError.WELFARE_PENDING_REIMBURSEMENT_REQUESTS -> _events.send(
                        WelfareSettingsEvent.ShowPendingRequestsError(
                        R.string.wally_error_317_title,
                        R.string.wally_error_317_message
                    ))

                    WallyError.WELFARE_PENDING_BENEFICIARIES_REQUESTS -> _events.send(
                        WelfareSettingsEvent.ShowPendingRequestsError(
                        R.string.wally_error_318_title,
                        R.string.wally_error_318_message
                    ))

                    else -> {
                        _events.send(WelfareSettingsEvent.UnlinkError)
                        activityErrorHandler(BaseViewModel.ExceptionData(exception))
                    }
                }
            },
        )
    }

    /**
     * Maps the wallet type to a localized label through the lazily obtained application context.
     */
    private fun getPrimaryWalletDescription(primaryWalletType: PrimaryWalletType?): String {
        return when (primaryWalletType) {
            PrimaryWalletType.E_MONEY -> appContext.getString(R.string.primary_wallet_balance)
            PrimaryWalletType.MEAL_VOUCHER -> appContext.getString(R.string.primary_wallet_meal_vouchers)
            PrimaryWalletType.WELFARE_FRINGE -> appContext.getString(R.string.primary_wallet_welfare_fringe)
            else -> ""
        }
    }
}
