/*
 * Loads one fund's privacy settings and lets the user toggle anonymity and amount visibility, then
 * save them. On creation it injects its use cases, takes the fund from saved state and either asks
 * the screen to navigate back or fetches the fund's current settings into the state flow. Each
 * toggle writes the new flag into state first and then sends that single change through the
 * privacy use case. Save sends both stored flags together and then emits a one-shot
 * back-navigation event. Failures clear the loading flag and go to the activity error handler.
 */
package com.ralvivel.consumer.fundraising.privacy

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.fundraising.usecase.ContributorUpdatePrivacyUseCase
import com.ralvivel.consumer.fundraising.usecase.GetGroupCollectionUseCase
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

@Suppress("VariableNaming")
class PrivacySettingsViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Filled by the component injection in init, so reading it earlier throws an uninitialized
     * property exception.
     */
    @Inject
    lateinit var getGroupCollectionUseCase: GetGroupCollectionUseCase

    @Inject
    lateinit var contributorUpdatePrivacyUseCase: ContributorUpdatePrivacyUseCase

    private val _uiState = MutableStateFlow(PrivacySettingsState())
    val uiState = _uiState.asStateFlow()

    /**
     * Navigation is delivered as a one-shot event rather than state, so it is not replayed from
     * the state flow; receiveAsFlow hands each event to a single collector.
     */
    private val _uiEvents = Channel<PrivacySettingsEvent>()
    val uiEvents = _uiEvents.receiveAsFlow()

    init {
        // Must run before the load below, because loading calls the injected use case.
        DaggerFundComponent.factory().create(applicationComponent).inject(this)
        getGroupCollection(savedStateHandle.get<UiFund>("extra_edit_fund"))
    }

    private fun getGroupCollection(fund: UiFund?) {
        run(
            viewModelScope,
            {
                // Without a fund there is nothing to load, so the screen is asked to close
                // instead.
                if (fund == null) {
                    _uiEvents.send(PrivacySettingsEvent.NavigateBack)
                    return@run
                }

                _uiState.update { it.copy(isLoading = true) }
                val fundWithPrivacySettings = getGroupCollectionUseCase(fund.id)
                _uiState.update { it.copy(isLoading = false, fund = fundWithPrivacySettings) }
            },
            { throwable ->
                Timber.e(throwable)
                _uiState.update { it.copy(isLoading = false) }
                activityErrorHandler(ExceptionData(throwable))
            },
        )
    }

    fun onUser(action: PrivacySettingsAction) {
        when (action) {
            is PrivacySettingsAction.StayAnonymous -> {
                run(
                    viewModelScope,
                    {
                        _uiState.update {
                            // The checkbox means the opposite of the stored flag: checking stay
                            // anonymous (isChecked true) stores publicName false.
                            it.copy(fund = it.fund.copy(publicName = !action.isChecked))
                        }

                        // Read after the update so the id comes from the fund already held in
                        // state.
                        val fundId = uiState.value.fund.id
                        contributorUpdatePrivacyUseCase.stayAnonymous(fundId, action.isChecked)
                    },
                    { throwable ->
                        _uiState.update { it.copy(isLoading = false) }
                        activityErrorHandler(ExceptionData(throwable))
                    },
                )
            }
            is PrivacySettingsAction.HideAmount -> {
                run(
                    viewModelScope,
                    {
                        // Same inversion: checking hide amount stores publicAmount false.
                        _uiState.update { it.copy(fund = it.fund.copy(publicAmount = !action.isChecked)) }

                        val fundId = uiState.value.fund.id
                        contributorUpdatePrivacyUseCase.hideAmount(fundId, action.isChecked)
                    },
                    { throwable ->
                        _uiState.update { it.copy(isLoading = false) }
                        activityErrorHandler(ExceptionData(throwable))
                    },
                )
            }
            PrivacySettingsAction.Save -> {
                run(
                    viewModelScope,
                    {
                        _uiState.update { it.copy(isLoading = true) }

                        val fundId = uiState.value.fund.id
                        // A flag that was never loaded or toggled counts as public, so a null
                        // publicAmount is sent as true.
                        val isPublic = uiState.value.fund.publicAmount ?: true
                        val publicName = uiState.value.fund.publicName ?: true
                        contributorUpdatePrivacyUseCase.updatePrivacySettings(fundId, isPublic, publicName)

                        // Loading is cleared before navigating back; on failure the handler clears
                        // it instead and no navigation is sent.
                        _uiState.update { it.copy(isLoading = false) }
                        _uiEvents.send(PrivacySettingsEvent.NavigateBack)
                    },
                    { throwable ->
                        _uiState.update { it.copy(isLoading = false) }
                        activityErrorHandler(ExceptionData(throwable))
                    },
                )
            }
        }
    }
}
