/*
 * Shows a Compose onboarding bottom sheet, opened fully expanded, and turns its two button taps
 * into view model actions. The view model answers with events that are collected while the view is
 * alive. NavigateToEdit starts the edit screen and then dismisses the sheet, and Dismiss only
 * dismisses it. Any dismissal reaches onDismiss, which reports OnDismiss to the view model and
 * posts a fragment result under the companion keys.
 */
package com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App

internal class SatistagOnboardingBottomSheetFragment : BaseBottomSheetDialogFragment() {
    private val viewModel: SatistagOnboardingViewModel by viewModels {
        DefaultViewModelFactory(::archExceptionHandler, SatistagOnboardingViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the component from the application's App component on each attach, so the
        // application class must be App or the cast throws.
        DaggerMainComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Setting the sheet to expanded at creation shows the whole sheet at once, instead of the
        // collapsed peek height that is the behavior's default.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onUser(SatistagOnboardingAction.OnDismiss)
        // The result carries true on every path, including the dismiss that follows
        // NavigateToEdit, so a listener cannot tell a skip from an edit.
        setFragmentResult(REQUEST_KEY_SATISTAG_DISMISSED, bundleOf(RESULT_KEY_DISMISSED to true))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        SatisTheme {
            CollectEventsWithLifecycle(viewModel.events, onEvent = {
                when (it) {
                    SatistagOnboardingEvent.NavigateToEdit -> {
                        // The activity starts before dismiss(), and dismiss() then still runs
                        // onDismiss with its action and result.
                        startActivity(junction.settings.editSatistag)
                        dismiss()
                    }
                    SatistagOnboardingEvent.Dismiss -> dismiss()
                }
            })

            OnboardingBottomSheet(
                onEditSatisTag = { viewModel.onUser(SatistagOnboardingAction.OnConfirmClicked) },
                onNotNowClicked = { viewModel.onUser(SatistagOnboardingAction.OnNotNowClicked) }
            )
        }
    }

    companion object {
        const val REQUEST_KEY_SATISTAG_DISMISSED = "satistag_dismissed"
        const val RESULT_KEY_DISMISSED = "dismissed"
    }
}
