/*
 * Hosts the Satistag signup step: the component graph injects the fragment on attach, a
 * ComposeView renders SatistagScreen from the view model's state, and each screen callback becomes
 * a SatistagAction passed to onAction. One-off SatistagEvents, collected once the view exists,
 * drive navigation away from the screen.
 */
package com.ralvivel.consumer.signup.satistag

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.ralvivel.base.BaseFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.extensions.collectFlowImmediate
import com.ralvivel.consumer.signup.R
import com.ralvivel.consumer.signup.di.DaggerSignupComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

class SatistagFragment : BaseFragment() {

    /**
     * The factory gets archExceptionHandler as a function reference along with the view model
     * class it must build.
     */
    private val viewModel by viewModels<SatistagRegistrationViewModel> {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            SatistagRegistrationViewModel::class.java,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before onCreateView, so injected members are ready when the
        // view is built; the cast requires the application context to be an App.
        DaggerSignupComponent.factory()
            .create((context.applicationContext as App).appComponent)
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, which ties
        // it to the fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Each new state emission recomposes the screen with the latest values.
            val state by viewModel.state.collectAsState()
            SatisTheme {
                SatistagScreen(
                    state = state,
                    onTagValueChanged = { viewModel.onAction(SatistagAction.UpdateTag(it)) },
                    onTagSelected = { viewModel.onAction(SatistagAction.SelectSuggestion(it)) },
                    onNotNowClicked = { viewModel.onAction(SatistagAction.NotNow) },
                    onNextClicked = { viewModel.onAction(SatistagAction.NextClicked) },
                    onCancelClicked = { viewModel.onAction(SatistagAction.OnCancel) },
                    onContactClicked = { viewModel.onAction(SatistagAction.ContactClicked) },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events start flowing only after the view is created, and each one is handled by onEvent.
        collectFlowImmediate(viewModel.events, ::onEvent)
    }

    /**
     * Destination navigation pops up to the graph's start destination inclusively, clearing the
     * back stack so Back cannot return into this flow.
     */
    private fun onEvent(event: SatistagEvent) = when (event) {
        is SatistagEvent.NavigateToDestination -> findNavController().navigate(
            event.destId,
            null,
            NavOptions.Builder()
                .setPopUpTo(findNavController().graph.startDestinationId, true)
                .build(),
        )

        // The help dialog is pushed on top without popping anything, so dismissing it returns to
        // this screen.
        SatistagEvent.NavigateToContact -> findNavController().navigate(
            R.id.signupHelpDialogFragment,
        )
    }
}
