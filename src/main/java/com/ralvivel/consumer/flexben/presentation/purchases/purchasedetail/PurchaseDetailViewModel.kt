/*
 * Backs the purchase detail screen for one flexben activity that arrives as a JSON string in the
 * navigation route. Construction decodes that activity, injects the repository through a Dagger
 * component built from the application component, and seeds the state with the activity's label,
 * description and image. The UI sends PurchaseDetailAction values to onAction. It updates the
 * StateFlow for the loading and empty wallet dialog flags, and it sends one-shot
 * PurchaseDetailEvent values over a channel for navigation and for opening the redirect URL. The
 * continue path first checks the profile's available credit, and it shows the empty wallet dialog
 * instead of redirecting when that check fails.
 */
package com.ralvivel.consumer.flexben.presentation.purchases.purchasedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.flexben.di.DaggerFlexbenComponent
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.models.Money
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.flexben.api.FlexbenRepository
import com.ralvivel.shared.flexben.api.extension.getOriginalImageUrl
import com.ralvivel.shared.flexben.api.models.FlexbenActivity
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

class PurchaseDetailViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    /**
     * Set by the inject call in init; reading it before then throws because it is lateinit.
     */
    @Inject
    lateinit var repository: FlexbenRepository

    /**
     * Decoded once from the route and reused through its id by every redirect request.
     */
    val activity: FlexbenActivity

    /**
     * With no capacity given, send suspends until the screen collects, and receiveAsFlow hands
     * each event to a single collector, so navigation happens once instead of replaying like
     * state.
     */
    private val _events = Channel<PurchaseDetailEvent>()
    val events: Flow<PurchaseDetailEvent> = _events.receiveAsFlow()

    private val _state = MutableStateFlow(PurchaseDetailState())
    val state: StateFlow<PurchaseDetailState> = _state.asStateFlow()

    init {
        // The route argument is a JSON string, so construction fails here if it does not decode to
        // a FlexbenActivity.
        val activityData = savedStateHandle.toRoute<FlexbenDestination.PurchaseDetail>().activity
        activity = Json.decodeFromString<FlexbenActivity>(activityData)
        DaggerFlexbenComponent
            .factory()
            .create(applicationComponent)
            .inject(this)
        // Must come after the decode because it reads activity; isLoading and the dialog flag keep
        // their defaults.
        _state.update {
            it.copy(
                title = activity.label,
                description = activity.description,
                imageUrl = activity.getOriginalImageUrl()
            )
        }
    }

    fun onAction(action: PurchaseDetailAction) {
        when (action) {
            PurchaseDetailAction.OnBackClick -> {
                run(
                    viewModelScope,
                    action = {
                        _events.send(PurchaseDetailEvent.NavigateBack)
                    }
                )
            }

            PurchaseDetailAction.OnContinueClick -> {
                // Turns the spinner on, then loads the profile. A missing credit becomes 0 cents
                // in EUR, and the redirect is requested only when the resulting amount passes
                // isMoreThanZero; otherwise the dialog is raised.
                run(
                    viewModelScope,
                    action = {
                        _state.update { it.copy(isLoading = true) }
                        val currentProfile = repository.getProfile()
                        val remainingAmount = Money(
                            amountInCents = currentProfile.credit?.availableAmountUnit ?: 0L,
                            currencyCode = currentProfile.credit?.currency ?: "EUR"
                        )
                        if (remainingAmount.isMoreThanZero()) {
                            // If this call or getProfile throws, the onError block below clears
                            // loading and forwards the exception to activityErrorHandler.
                            val requestActivitySession =
                                repository.getActivityRedirectUrl(activity.id)
                            _events.send(
                                PurchaseDetailEvent.OpenWebViewCustomTab(
                                    requestActivitySession.redirectUrl
                                )
                            )
                            // Cleared only after send returns, so the spinner stays on until the
                            // screen has received the event.
                            _state.update { it.copy(isLoading = false) }
                        } else {
                            _state.update { it.copy(isLoading = false, showEmptyWallettDialog = true) }
                        }
                    },
                    onError = {
                        _state.update { it.copy(isLoading = false) }
                        activityErrorHandler(ExceptionData(it))
                    }
                )
            }

            PurchaseDetailAction.OnFaqClick -> {
                // The FAQ id is a fixed literal passed on unchanged.
                run(
                    viewModelScope,
                    action = {
                        _events.send(PurchaseDetailEvent.NavigateToFaq(30778342666141L))
                    }
                )
            }

            PurchaseDetailAction.OnEmptyWalletDialogCloseClick -> {
                // Runs without a coroutine because it only flips the flag.
                _state.update { it.copy(showEmptyWallettDialog = false) }
            }

            PurchaseDetailAction.OnEmptyWalletDialogContinueClick -> {
                // Skips the credit check the user was just warned about and requests the redirect
                // anyway; the dialog is hidden in the same update that turns the spinner on.
                run(
                    viewModelScope,
                    action = {
                        _state.update { it.copy(isLoading = true, showEmptyWallettDialog = false) }
                        val requestActivitySession =
                            repository.getActivityRedirectUrl(activity.id)
                        _events.send(
                            PurchaseDetailEvent.OpenWebViewCustomTab(
                                requestActivitySession.redirectUrl
                            )
                        )
                        _state.update { it.copy(isLoading = false) }
                    },
                    onError = {
                        _state.update { it.copy(isLoading = false) }
                        activityErrorHandler(ExceptionData(it))
                    }
                )
            }
        }
    }
}
