/*
 * Keeps the store category selection in shared session variables and turns user actions into
 * screen states. Each action reads or flips flags in sessionVariables.categories, then republishes
 * the sorted list as OnData or emits FinishWithResult with the selected count. The component
 * injection in init must run before sessionVariables is read.
 */
package com.ralvivel.consumer.stores.categories

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.stores.di.DaggerStoresComponent
import com.ralvivel.customer.appbase.di.ApplicationComponent
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class StoreCategoriesViewModel @Inject constructor(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(activityErrorHandler) {
    @Inject
    lateinit var sessionVariables: SessionVariables

    /**
     * Replay of one hands a late collector, such as a recreated view, the latest state at once.
     */
    private val _state = MutableSharedFlow<StoreCategoriesState>(replay = 1)
    val state: SharedFlow<StoreCategoriesState> = _state.asSharedFlow()

    init {
        DaggerStoresComponent.factory()
            .create(applicationComponent)
            .inject(this)
    }

    fun onUser(action: StoreCategoriesAction) {
        when (action) {
            StoreCategoriesAction.Reset -> {
                viewModelScope.launch {
                    // With every flag cleared, the reported count is zero; false marks a reset
                    // rather than a confirmation.
                    sessionVariables.categories.onEach { it.selected = false }
                    updateItems()
                    _state.emit(StoreCategoriesState.FinishWithResult(
                        sessionVariables.categories.filter { it.selected }.size,
                        false
                    ))
                }
            }
            StoreCategoriesAction.OnViewCreated -> updateItems()
            is StoreCategoriesAction.ToggleCategory -> {
                viewModelScope.launch {
                    // Flags flip on the existing objects, so every category whose name matches the
                    // tapped one is toggled in place.
                    sessionVariables.categories = sessionVariables.categories.map {
                        if (it.name.orEmpty() == action.category.name) {
                            it.selected = !it.selected
                        }
                        it
                    }
                    updateItems()
                }
            }
            StoreCategoriesAction.Confirm -> {
                viewModelScope.launch {
                    // True marks confirmation; the count is how many categories are selected at
                    // this moment.
                    _state.emit(StoreCategoriesState.FinishWithResult(
                        sessionVariables.categories.filter { it.selected }.size,
                        true
                    ))
                }
            }
        }
    }

    private fun updateItems() {
        viewModelScope.launch {
            // Lowercasing under Locale.ROOT keeps the order independent of device language;
            // categories with a null name sort first.
            sessionVariables.categories
                .sortedBy { it.name?.lowercase(Locale.ROOT) }
                .map { it.toCategoryItem() }
                .let { _state.emit(StoreCategoriesState.OnData(it)) }
        }
    }
}
