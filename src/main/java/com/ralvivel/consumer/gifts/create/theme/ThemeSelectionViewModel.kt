/*
 * Drives the theme picker. At creation it restores a previously chosen theme id from the saved
 * state, injects session data, and publishes the usable themes from config as a read-only state
 * flow. Card taps then replace the selected id, and the button is enabled exactly when that id is
 * non-empty.
 */
package com.ralvivel.consumer.gifts.create.theme

import androidx.lifecycle.SavedStateHandle
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.gifts.di.DaggerRedEnvelopComponents
import com.ralvivel.consumer.models.config.ConfigRedEnvelopeLayout
import com.ralvivel.customer.appbase.di.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ThemeSelectionViewModel(
    applicationComponent: ApplicationComponent,
    activityErrorHandler: (BaseViewModel.ExceptionData) -> Unit,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(
    activityErrorHandler = activityErrorHandler,
) {

    @Inject
    lateinit var sessionVariables: SessionVariables

    private val _state: MutableStateFlow<ThemeSelectionState> = MutableStateFlow(
        value = ThemeSelectionState(),
    )
    val state: StateFlow<ThemeSelectionState> = _state.asStateFlow()
    private var selectedTheme: String

    /**
     * Computed on first read, which must come after the injection in init, otherwise the lateinit
     * session variables would throw; missing config or layouts yield an empty list.
     */
    private val items: List<ThemeItem> by lazy {
        sessionVariables.config.redEnvelopeV3?.layouts?.toThemeItems() ?: emptyList()
    }

    init {

        // A restored non-empty id starts the screen with the button already enabled.
        selectedTheme = savedStateHandle.get<String>("SELECTED_THEME") ?: ""

        DaggerRedEnvelopComponents.factory().create(appComponent = applicationComponent)
            .inject(themeSelectionViewModel = this)

        _state.update {
            it.copy(
                items = items,
                selectedTheme = selectedTheme,
                isButtonEnabled = selectedTheme.isNotEmpty(),
            )
        }
    }

    /**
     * Keeps only layouts with a non-empty value and preview URL, so the !! below cannot fail; for
     * example, three layouts with one lacking an image give two items.
     */
    private fun List<ConfigRedEnvelopeLayout>.toThemeItems(): List<ThemeItem> {
        return this.filter {
            !it.value.isNullOrEmpty() && !it.previewImage?.url.isNullOrEmpty()
        }.map {
            ThemeItem(
                id = it.value!!,
                imageUrl = it.previewImage!!.url!!,
            )
        }
    }

    fun onUser(action: ThemeSelectionAction) = when (action) {
        is ThemeSelectionAction.ThemeCardSelected -> {
            _state.update {
                it.copy(
                    selectedTheme = action.id,
                    isButtonEnabled = action.id.isNotEmpty(),
                )
            }
        }
    }
}
