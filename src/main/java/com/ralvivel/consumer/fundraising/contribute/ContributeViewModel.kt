/*
 * Drives the contribute screen for one fund. On creation it injects its use cases through a fund
 * component, reads the fund id from saved state and loads that fund into the state flow. User
 * actions arrive through onUser. The privacy toggles update state at once, call the use case, then
 * roll back if it fails. Contribute sends a one-off event carrying payment info built from the
 * loaded fund, and every failure is passed to the activity error handler.
 */
package com.ralvivel.consumer.fundraising.contribute

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.fundraising.contribute.ContributeAction.Contribute
import com.ralvivel.consumer.fundraising.contribute.ContributeAction.HideAmount
import com.ralvivel.consumer.fundraising.contribute.ContributeAction.Refresh
import com.ralvivel.consumer.fundraising.contribute.ContributeAction.StayAnonymous
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.fundraising.usecase.ContributorUpdatePrivacyUseCase
import com.ralvivel.consumer.fundraising.usecase.GetGroupCollectionUseCase
import com.ralvivel.consumer.models.payment.PaymentData
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.models.payment.PaymentOptions
import com.ralvivel.consumer.models.payment.PaymentType
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class ContributeViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Set by fundComponent.inject(this) in init, not by constructor injection, so it cannot be
     * read before that call.
     */
    @Inject
    lateinit var contributorUpdatePrivacyUseCase: ContributorUpdatePrivacyUseCase

    @Inject
    lateinit var getGroupCollectionUseCase: GetGroupCollectionUseCase

    private val _uiState = MutableStateFlow(ContributeState())
    val uiState = _uiState.asStateFlow()

    /**
     * The channel has no buffer, so send suspends until a collector takes the event. Through
     * receiveAsFlow, each event goes to a single collector once, unlike the replayed state flow.
     */
    private val _events = Channel<ContributeEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Declared above init, so it is already read from saved state when init runs.
     */
    private val fundId: String? = savedStateHandle[FUND_ID]

    init {
        val fundComponent =
            DaggerFundComponent.factory().create(applicationComponent)
        // Injection has to come before initData, which reads getGroupCollectionUseCase.
        fundComponent.inject(this)

        // With no id in saved state nothing is loaded, and the state stays at its ContributeState
        // defaults.
        if (fundId != null) {
            initData(fundId)
        }
    }

    internal fun onUser(action: ContributeAction) {
        when (action) {
            // The payment info is built inside the coroutine, so it reflects the fund held in
            // state at the moment the user taps.
            Contribute -> run(
                scope = viewModelScope,
                action = {
                    _events.send(ContributeEvent.Contribute(getPaymentInfo(fundId ?: "")))
                }
            )

            Refresh -> {
                // Reloads the fund and resets both checkboxes from the server flags. A missing id
                // falls back to an empty string here rather than skipping the load.
                initData(fundId ?: "")
            }

            is HideAmount -> {
                // Captured before the optimistic update so onError can restore it. For example, if
                // hideChecked is false and the user checks it, true shows at once; if hideAmount
                // throws, it returns to false.
                val previousHide = _uiState.value.hideChecked
                run(
                    scope = viewModelScope,
                    action = {
                        _uiState.update {
                            it.copy(
                                isLoading = true,
                                hideChecked = action.hide
                            )
                        }
                        contributorUpdatePrivacyUseCase.hideAmount(fundId ?: "", action.hide)
                        _uiState.update { it.copy(isLoading = false) }
                    },
                    onError = {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                hideChecked = previousHide
                            )
                        }
                        activityErrorHandler(ExceptionData(it))
                    }
                )
            }

            is StayAnonymous -> {
                // Same optimistic-then-rollback pattern as HideAmount, applied to
                // anonymousChecked.
                val previousAnonymous = _uiState.value.anonymousChecked
                run(
                    scope = viewModelScope,
                    action = {
                        _uiState.update {
                            it.copy(
                                isLoading = true,
                                anonymousChecked = action.anonymous
                            )
                        }
                        contributorUpdatePrivacyUseCase.stayAnonymous(
                            fundId ?: "",
                            action.anonymous
                        )
                        _uiState.update { it.copy(isLoading = false) }
                    },
                    onError = {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                anonymousChecked = previousAnonymous
                            )
                        }
                        activityErrorHandler(ExceptionData(it))
                    }
                )
            }
        }
    }

    private fun initData(id: String) {
        run(
            scope = viewModelScope,
            action = {
                _uiState.update {
                    it.copy(
                        isLoading = true
                    )
                }

                val fund = getGroupCollectionUseCase.invoke(id)

                _uiState.update {
                    // The checkboxes invert the public flags. Only an explicit false checks them,
                    // so a null or true publicAmount or publicName leaves them unchecked.
                    it.copy(
                        isLoading = false,
                        hideChecked = fund.publicAmount == false,
                        anonymousChecked = fund.publicName == false,
                        fund = fund
                    )
                }
            },
            onError = {
                _uiState.update {
                    it.copy(
                        isLoading = false
                    )
                }
                activityErrorHandler(ExceptionData(it))
            }
        )
    }

    /**
     * PaymentData takes positional arguments, so this order of id, title, description, image and
     * kind must match its constructor.
     */
    private fun getPaymentInfo(planId: String): PaymentInfo {
        return PaymentInfo(
            type = PaymentType.GroupCollection,
            options = PaymentOptions(),
            data = PaymentData(
                planId,
                uiState.value.fund.title,
                uiState.value.fund.description,
                uiState.value.fund.imageUrl,
                "DEPOSIT"
            )
        )
    }

    companion object {
        /**
         * Saved-state key under which the navigation argument holding the fund id is stored.
         */
        private const val FUND_ID = "FUND_ID"
    }
}
