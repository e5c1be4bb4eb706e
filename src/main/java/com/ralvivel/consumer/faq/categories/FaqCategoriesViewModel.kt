/*
 * Turns FAQ screen actions into a stream of states and one-off navigation events. The init block
 * fills the lateinit dependencies, so they are set before any onUser call. InitData emits Loading,
 * loads the sections for a fixed category id from the repository, then emits SuccessData with
 * them. NavigateToSupport records analytics, then sends a chatbot or a general-support event
 * depending on a config flag. Both branches do their suspending work through the inherited run
 * helper on viewModelScope.
 */
package com.ralvivel.consumer.faq.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.faq.FaqAnalytics
import com.ralvivel.consumer.faq.data.FaqRepository
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

class FaqCategoriesViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: FaqRepository

    @Inject
    lateinit var analytics: FaqAnalytics

    @Inject
    lateinit var configRepository: ConfigRepository


    /**
     * It has no replay, so a state emitted while nothing collects is dropped, and a late collector
     * waits for the next emission.
     */
    private val _state = MutableSharedFlow<FaqCategoryState>()
    val state: SharedFlow<FaqCategoryState> = _state.asSharedFlow()

    /**
     * A default rendezvous channel: send suspends until a collector receives, and receiveAsFlow
     * gives each event to just one collector.
     */
    private val _events = Channel<FaqCategoryEvents>()
    val events: Flow<FaqCategoryEvents> = _events.receiveAsFlow()


    init {
        DaggerFaqComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: FaqCategoryAction) {
        when (action) {
            is FaqCategoryAction.InitData -> run(viewModelScope) {
                _state.emit(FaqCategoryState.Loading)
                val sectionList = repository.getSections(CATEGORY_ID)
                _state.emit(FaqCategoryState.SuccessData(sectionList))
            }

            is FaqCategoryAction.NavigateToSupport -> {
                analytics.contactUsClicked()
                run(viewModelScope) {
                    if (configRepository.chatBotSupport) {
                        _events.send(FaqCategoryEvents.NavigateToChatBot)
                    } else {
                        _events.send(FaqCategoryEvents.NavigateToGeneralSupport)
                    }
                }
            }
        }
    }


    companion object {
        private const val CATEGORY_ID = 8611753990045L
    }

}
