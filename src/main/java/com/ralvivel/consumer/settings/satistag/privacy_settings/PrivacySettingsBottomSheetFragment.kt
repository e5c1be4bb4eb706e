/*
 * Shows the Satistag privacy settings as a bottom sheet whose Compose content renders the view
 * model's UI state and sends edit and preferences-toggle taps to it as actions. NavigateToEdit
 * events collected from the view model open the edit screen and then close the sheet. Injection
 * runs in onAttach, before the view is built.
 */
package com.ralvivel.consumer.settings.satistag.privacy_settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.settings.di.DaggerSettingsComponent
import com.ralvivel.consumer.settings.myCode.MyCodeActivity
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class PrivacySettingsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "PrivacySettingsBottomSheetFragment"
    }

    /**
     * Built on first access and scoped to this fragment; the factory is given archExceptionHandler
     * and the class to create.
     */
    private val viewModel: SatistagPrivacySettingsViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, SatistagPrivacySettingsViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Builds the settings component on the application's component and injects this fragment.
        // The cast throws if the application is not an App.
        super.onAttach(context)
        DaggerSettingsComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, not to window
        // detachment.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            SatisTheme {
                // Collects only while the lifecycle is at least STARTED, and recomposes on each
                // new state.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                val events = viewModel.events
                // Keyed on the fragment and this ComposeView, so the handler survives
                // recomposition.
                val onEvent = remember(this@PrivacySettingsBottomSheetFragment, this) {
                    { event: SatistagPrivacySettingsEvent ->
                        when (event) {
                            SatistagPrivacySettingsEvent.NavigateToEdit -> {
                                val act = activity
                                // Inside MyCodeActivity the edit screen opens through its
                                // editSatistagLauncher; any other host uses a plain startActivity.
                                if (act is MyCodeActivity) {
                                    act.editSatistagLauncher.launch(junction.settings.editSatistag)
                                } else {
                                    startActivity(junction.settings.editSatistag)
                                }
                                // Runs on both branches, so the sheet always closes after
                                // navigating.
                                dismiss()
                            }
                        }
                    }
                }
                CollectEventsWithLifecycle(events, onEvent)

                PrivacySettingsBottomSheetContent(
                    state = uiState,
                    onEditClick = remember(this@PrivacySettingsBottomSheetFragment) {
                        { viewModel.onUser(SatistagPrivacySettingsAction.OnEditClick) }
                    },
                    onPreferencesToggleClick = remember(this@PrivacySettingsBottomSheetFragment) {
                        { viewModel.onUser(SatistagPrivacySettingsAction.OnPreferencesClick) }
                    },
                )
            }
        }
    }
}
