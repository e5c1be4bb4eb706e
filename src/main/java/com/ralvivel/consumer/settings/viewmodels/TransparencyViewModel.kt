/*
 * Fetches transparency documents through an injected repository and publishes Loading, Empty,
 * Documents or Error states on a shared flow. A screen sends the Download action to onUser, which
 * runs the fetch in viewModelScope through the base class's run helper. The second lambda given to
 * run emits Error. Dagger injection happens in init, so activeRepository is set before any action
 * can be handled.
 */
package com.ralvivel.consumer.settings.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.settings.actions.TransparencyAction
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.states.TransparencyState
import com.ralvivel.customer.appbase.di.ApplicationComponent
import com.ralvivel.customer.appdata.active.ActiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class TransparencyViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    @Suppress("UnusedPrivateProperty") savedStateHandle: SavedStateHandle
) : BaseViewModel(activityErrorHandler) {

    init {
        DaggerSettingsComponent.factory().create(applicationComponent).inject(this)
    }

    /**
     * With replay = 1, a collector that subscribes late still receives the latest state.
     */
    private val _sharedFlow = MutableSharedFlow<TransparencyState>(replay = 1)
    val sharedFlow: SharedFlow<TransparencyState>
        get() = _sharedFlow

    @Inject
    lateinit var activeRepository: ActiveRepository

    internal fun onUser(action: TransparencyAction) {
        when (action) {
            TransparencyAction.Download -> run(viewModelScope, {
                _sharedFlow.emit(TransparencyState.Loading)
                val response = activeRepository.getDocuments("TRANSPARENCY")
                val items = response.data

                if (items == null) {
                    run(this) { _sharedFlow.emit(TransparencyState.Empty) }
                } else {
                    val groupedByType = items.groupBy { it.type }
                    // Preferred format per document type: HTML first, then PDF, then anything else
                    val formatPriority = mapOf("HTML" to 0, "PDF" to 1)

                    // Each type keeps only the document with the lowest priority. For example, a
                    // type with PDF and DOCX entries yields the PDF. The !! holds because groupBy
                    // never produces an empty group.
                    val best = groupedByType.values.map { group ->
                        group.minByOrNull { formatPriority[it.format] ?: 2 }!!
                    }

                    // A non-null but empty list reaches this branch, so it also ends as Empty.
                    _sharedFlow.emit(
                        if (items.isEmpty()) TransparencyState.Empty else TransparencyState.Documents(best)
                    )
                }
            }, { _, _ ->
                viewModelScope.launch { _sharedFlow.emit(TransparencyState.Error) }
                true
            })
        }
    }
}
