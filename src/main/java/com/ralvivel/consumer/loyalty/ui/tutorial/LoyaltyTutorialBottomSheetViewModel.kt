/*
 * Holds the tutorial bottom sheet's state and turns the sheet's actions into state changes or
 * one-shot navigation events. The fragment sends actions through onAction. It reads state from the
 * StateFlow and events from the Channel-backed flow, where each event is received once. Asking for
 * the terms fetches a document template through the injected repository, with the loading flag set
 * around the call, and emits the template's pre-signed URL. A failure clears the flag and passes
 * the exception to the activity error handler.
 */
package com.ralvivel.consumer.loyalty.ui.tutorial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.loyalty.ui.tutorial.model.LoyaltyTutorialBottomSheetAction
import com.ralvivel.consumer.loyalty.ui.tutorial.model.LoyaltyTutorialBottomSheetEvent
import com.ralvivel.consumer.loyalty.ui.tutorial.model.LoyaltyTutorialBottomSheetState
import com.ralvivel.consumer.models.LocaleUtils
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.loyalty.api.LoyaltyRepository

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class LoyaltyTutorialBottomSheetViewModel(
    private val applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    /**
     * Set by the Dagger call in init; reading it before injection throws.
     */
    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    private val _state = MutableStateFlow(LoyaltyTutorialBottomSheetState())
    val state: StateFlow<LoyaltyTutorialBottomSheetState> = _state.asStateFlow()

    /**
     * Unbuffered channel: send suspends until the fragment collects, and each event reaches only
     * one collector.
     */
    private val _events = Channel<LoyaltyTutorialBottomSheetEvent>()
    val events: Flow<LoyaltyTutorialBottomSheetEvent> = _events.receiveAsFlow()

    init {
        DaggerLoyaltyComponent.factory().create(applicationComponent).inject(this)
    }

    fun onAction(action: LoyaltyTutorialBottomSheetAction) {
        when (action) {
            LoyaltyTutorialBottomSheetAction.GoToTermsAndCondition -> navigateToTermsAndConditions()
            // The shown code only ever sets this flag to true, so once every page has been seen it
            // stays set.
            LoyaltyTutorialBottomSheetAction.OnLastImageSeen -> _state.update { it.copy(isLastPageSeen = true) }
            LoyaltyTutorialBottomSheetAction.OnCloseClick -> Unit
        }
    }

    private fun navigateToTermsAndConditions() {
        // The loading flag is cleared only after send returns, so it stays true while no collector
        // is receiving events.
        run(
            viewModelScope,
            action = {
                _state.update { it.copy(isLoadingTermsAndConditions = true) }
                val templateTC =
                    loyaltyRepository.getDocumentTemplateId(LocaleUtils.languageSupportedIso6391)
                _events.send(
                    LoyaltyTutorialBottomSheetEvent.NavigateToTermsAndConditions(templateTC.preSignedUrl)
                )
                _state.update { it.copy(isLoadingTermsAndConditions = false) }
            },
            onError = { exception ->
                _state.update { it.copy(isLoadingTermsAndConditions = false) }
                activityErrorHandler.invoke(BaseViewModel.ExceptionData(exception))
            }
        )
    }
}
