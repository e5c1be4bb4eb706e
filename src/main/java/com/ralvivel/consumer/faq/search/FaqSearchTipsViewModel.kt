/*
 * Runs FAQ article searches for the search screen and publishes Loading, then the results, through
 * a single-replay shared flow. Each query gets an increasing id from an atomic counter. A result
 * is emitted only if no newer search has started in the meantime, so a slow older response cannot
 * overwrite a newer one.
 */
package com.ralvivel.consumer.faq.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.faq.data.FaqRepository
import com.ralvivel.consumer.faq.di.DaggerFaqComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FaqSearchTipsViewModel(
    applicationComponent: ApplicationComponent, activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {

    @Inject
    lateinit var repository: FaqRepository

    private val _state = MutableSharedFlow<FaqSearchTipsState>(replay = 1)
    val state = _state.asSharedFlow()

    /**
     * Id of the most recently started search. It starts at 0, so the first search gets 1.
     */
    private val latestSearch = AtomicInteger(0)


    init {
        DaggerFaqComponent.factory().create(applicationComponent).inject(this)
    }

    fun onUser(action: FaqSearchTipsAction) {
        when (action) {
            is FaqSearchTipsAction.OnSearch -> {
                searchFaqArticles(action.query)
            }
        }
    }

    private fun searchFaqArticles(query: String) {
        // The id is taken before launching, so it marks the order in which searches were
        // requested.
        val searchId = latestSearch.incrementAndGet()
        run(viewModelScope,
            {
                _state.emit(FaqSearchTipsState.Loading)
                val loaded = repository.searchArticles(query)
                // Example: searches A (id 1) and B (id 2) overlap. When A finishes, the counter
                // reads 2, so A's results are dropped. Both searches still emit Loading.
                if (searchId == latestSearch.get()) {
                    _state.emit(FaqSearchTipsState.FaqSearchResult(loaded))
                }
            })
    }
}
