/*
 * Runs a paged walkthrough screen. It reads its config from saved state, exposes screen state as a
 * StateFlow, sends one-off navigation events through a channel and reports each user action to
 * WalkthroughEventBus. User input arrives through onUser. Button actions send a page or close
 * event to the UI, and a PageSelected action later reports the page actually shown, which updates
 * currentPage and the state. The two pressed flags carry over from the first step to the second,
 * so a page change caused by a button is not reported again as a swipe.
 */
package com.ralvivel.consumer.walkthrough.ui

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.walkthrough.WalkthroughEventBus
import com.ralvivel.consumer.walkthrough.model.WalkthroughAction
import com.ralvivel.consumer.walkthrough.model.WalkthroughConfig
import com.ralvivel.consumer.walkthrough.model.WalkthroughEvent
import com.ralvivel.consumer.walkthrough.model.WalkthroughGlobalEvent
import com.ralvivel.consumer.walkthrough.model.WalkthroughState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WalkthroughViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _state = MutableStateFlow(
        value = WalkthroughState()
    )
    val state = _state.asStateFlow()

    /**
     * A Channel created with no arguments has rendezvous capacity, so send suspends until a
     * collector takes the event, and each event reaches only one collector.
     */
    private val _events = Channel<WalkthroughEvent>()
    val events = _events.receiveAsFlow()

    private val config = savedStateHandle.get<WalkthroughConfig>(
        key = "CONFIG_EXTRA_KEY"
    )

    /**
     * Without a config the page list is empty, so getLastPage returns -1.
     */
    private val pages = config?.pages ?: emptyList()

    /**
     * For example, three pages give a last index of 2.
     */
    private fun getLastPage(): Int {
        return pages.size - 1
    }

    private var currentPage = 0

    // These two flags are used to check if the next (or back) button has been pressed
    // This prevents the `OnSwipeRight` (or `OnSwipeLeft`) for triggering twice (once for the `pageSelected` and once for the `nextButton` press)
    private var nextButtonPressed = false
    private var backButtonPressed = false

    /**
     * Only pages and faqTextRes are filled here; showBackButton, isLastPage and buttonTextRes keep
     * their WalkthroughState defaults until the first PageSelected.
     */
    init {
        _state.update { currentState ->
            currentState.copy(
                pages = pages,
                faqTextRes = config?.faqText
            )
        }
    }

    fun onUser(action: WalkthroughAction) {
        when (action) {
            WalkthroughAction.ButtonPressed -> viewModelScope.launch {
                // On the last page, for example currentPage 2 of three pages, the button closes
                // with RESULT_OK instead of advancing. With no pages the last index is -1, so the
                // button always closes.
                if (currentPage < getLastPage()) {
                    // The flag is set before NextPage is sent, so the PageSelected that follows
                    // sees it and skips OnSwipeRight.
                    nextButtonPressed = true
                    _events.send(
                        element = WalkthroughEvent.NextPage
                    )
                    WalkthroughEventBus.emit(
                        event = WalkthroughGlobalEvent.OnNextPressed
                    )
                } else {
                    _events.send(
                        element = WalkthroughEvent.Close(
                            result = Activity.RESULT_OK
                        )
                    )
                    WalkthroughEventBus.emit(
                        event = WalkthroughGlobalEvent.OnActionButtonPressed
                    )
                }
            }

            WalkthroughAction.ClosePressed -> viewModelScope.launch {
                _events.send(
                    element = WalkthroughEvent.Close(
                        result = Activity.RESULT_CANCELED
                    )
                )
                WalkthroughEventBus.emit(
                    event = WalkthroughGlobalEvent.OnClosePressed
                )
            }

            WalkthroughAction.FaqPressed -> viewModelScope.launch {
                // Without a faqArticle in the config, nothing is sent or emitted.
                config?.faqArticle?.let { faqArticle ->
                    _events.send(
                        element = WalkthroughEvent.OpenFaq(articleId = faqArticle)
                    )
                    WalkthroughEventBus.emit(
                        event = WalkthroughGlobalEvent.OnFaqPressed
                    )
                }
            }

            WalkthroughAction.BackPressed -> viewModelScope.launch {
                // On the first page, back does nothing and the flag stays unset, because no
                // PreviousPage will be sent.
                if (currentPage != 0) {
                    backButtonPressed = true
                    _events.send(
                        element = WalkthroughEvent.PreviousPage
                    )
                    WalkthroughEventBus.emit(
                        event = WalkthroughGlobalEvent.OnBackPressed
                    )
                }
            }

            is WalkthroughAction.PageSelected -> viewModelScope.launch {
                val oldPage = currentPage
                currentPage = action.position

                // For example, with nextButtonPressed true and a move from page 0 to 1, no swipe
                // is emitted and the flag is cleared. Any selection that is not a forward move
                // also clears the flag.
                if (currentPage > oldPage && !nextButtonPressed) {
                    WalkthroughEventBus.emit(event = WalkthroughGlobalEvent.OnSwipeRight)
                } else {
                    nextButtonPressed = false
                }

                if (currentPage < oldPage && !backButtonPressed) {
                    WalkthroughEventBus.emit(event = WalkthroughGlobalEvent.OnSwipeLeft)
                } else {
                    backButtonPressed = false
                }

                // Because isLastPage uses >=, an empty page list (last index -1) still counts as
                // the last page. The button text falls back to generic_next when the page has no
                // buttonText or the position is out of range.
                _state.update { currentState ->
                    currentState.copy(
                        showBackButton = currentPage != 0,
                        isLastPage = currentPage >= getLastPage(),
                        buttonTextRes = pages.getOrNull(currentPage)?.buttonText
                            ?: R.string.generic_next
                    )
                }
            }
        }
    }
}
