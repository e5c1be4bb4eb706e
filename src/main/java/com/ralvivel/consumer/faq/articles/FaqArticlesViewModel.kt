/*
 * Loads the articles of one FAQ section and chooses where a support request leads. The screen
 * sends FaqArticleAction values to onUser. InitData resolves the section from saved state,
 * publishes its name as the title, then fills the state flow with its articles. NavigateToSupport
 * emits a one-off navigation event on the channel. The repositories are injected in init, before
 * any action can use them.
 */
package com.ralvivel.consumer.faq.articles

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.faq.data.FaqRepository
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.shared.config.api.ConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import zendesk.support.Section

class FaqArticlesViewModel constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var repository: FaqRepository

    /**
     * Both keys may be absent; then the section stays null, the title becomes empty and the
     * article list is empty.
     */
    private val sectionRetrieved: Section? = savedStateHandle["EXTRA_CATEGORY"]
    private val sectionIdRetrieved: Long? = savedStateHandle["EXTRA_CATEGORY_ID"]
    private val _state = MutableStateFlow(FaqArticleState())

    val state = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen collects the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<FaqArticlesEvents>()
    val events = _events.receiveAsFlow()

    /**
     * This fills the lateinit repositories; reading them before this runs would throw
     * UninitializedPropertyAccessException.
     */
    init {
        DaggerFaqComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: FaqArticleAction) {
        when (action) {
            FaqArticleAction.InitData -> {
                run(
                    viewModelScope,
                    {
                        // The section passed in wins; otherwise it is loaded by its id
                        val section = sectionRetrieved ?: sectionIdRetrieved?.let {
                            repository.getSection(sectionId = it)
                        }
                        _state.update { it.copy(isLoading = true, title = section?.name.orEmpty()) }

                        // If there is no section, or the section has no id, the list is empty and
                        // the repository is not called.
                        val result = section?.id?.let {
                            repository.getSectionArticles(sectionId = it)
                        } ?: emptyList()
                        _state.update { it.copy(isLoading = false, articles = result) }
                    },
                    {
                        // Clearing the loading flag keeps the screen from staying in a loading
                        // state after a failure; the exception then goes to the hosting activity.
                        _state.update { it.copy(isLoading = false) }
                        activityErrorHandler.invoke(BaseViewModel.ExceptionData(it))
                    }
                )
            }
            is FaqArticleAction.NavigateToSupport -> {
                run(viewModelScope) {
                    if (configRepository.chatBotSupport) {
                        _events.send(FaqArticlesEvents.NavigateToChatBot)
                    } else {
                        _events.send(FaqArticlesEvents.NavigateToGeneralSupport)
                    }
                }
            }
        }
    }
}
