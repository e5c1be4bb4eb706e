/*
 * Shows a bottom sheet dialog, built with Compose, that asks the user to activate a personal IBAN.
 * User taps go to the view model as actions. The view model replies with one-off events, which the
 * fragment turns into dismissal or navigation. Dependencies are injected in onAttach, which runs
 * before onCreateView first touches the lazily created view model. A companion helper prevents a
 * second sheet from being shown under the same tag.
 */
package com.ralvivel.consumer.budget.banktransfertopup.personal_iban

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.budget.di.BudgetComponent
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.PersonalIbanActivationBottomSheet
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import java.io.File

class PersonalIbanBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes;
     * the factory receives a reference to archExceptionHandler along with the view model class.
     */
    private val viewModel: PersonalIbanActivationViewModel by viewModels {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            PersonalIbanActivationViewModel::class.java
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the activity is null or the application object is not an App.
        DaggerBudgetComponent.factory()
            .create((activity?.applicationContext as App).appComponent)
            .inject(this)
    }

    /**
     * Forces the expanded state so the dialog opens at full height instead of stopping at its peek
     * height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        SatisTheme {
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            // Skipping the partially expanded state keeps the Compose sheet consistent with the
            // dialog forced to expanded in onCreateDialog.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            CollectEventsWithLifecycle(viewModel.events) { event ->
                when (event) {
                    // Dismiss closes only this sheet and leaves the host activity running.
                    PersonalIbanActivationEvent.Dismiss -> dismiss()
                    PersonalIbanActivationEvent.NavigateToPersonalIbanDetail -> {
                        // The sheet is dismissed first, then the detail screen is opened and the
                        // host finished.
                        dismiss()
                        navigateToPersonalIbanDetail()
                    }

                    is PersonalIbanActivationEvent.NavigateToTermsAndConditions ->
                        navigateToTermsAndConditions(
                            file = event.file,
                            fileName = event.fileName
                        )
                }
            }

            PersonalIbanActivationBottomSheet(
                sheetState = sheetState,
                isLoading = state.isLoading,
                termsUrl = viewModel.termsUrl,
                onConfirmAction = { viewModel.onUser(PersonalIbanActivationAction.ConfirmActivation) },
                onTermsClick = { viewModel.onUser(PersonalIbanActivationAction.TermsClicked) },
                onDismiss = { viewModel.onUser(PersonalIbanActivationAction.Dismiss) }
            )
        }
    }

    /**
     * Does nothing when the fragment is detached; otherwise finishing the host means back
     * navigation from the detail screen skips it.
     */
    private fun navigateToPersonalIbanDetail(){
        activity?.let {
            startActivity(junction.personalIban.personalDetail)
            it.finish()
        }
    }

    private fun navigateToTermsAndConditions(file: File, fileName: String) {
        // Returns early when the fragment is no longer attached, since an event can arrive after
        // detachment and the intent needs a context.
        val context = context ?: return
        startActivity(
            ReceiptPdfReaderActivity.newIntent(
                context = context,
                file = file,
                name = fileName
            )
        )
    }

    companion object {
        private const val TAG = "PERSONAL_IBAN_ACTIVATION_BOTTOM_SHEET"

        private fun newInstance(): PersonalIbanBottomSheetFragment {
            return PersonalIbanBottomSheetFragment()
        }

        fun show(fragmentManager: FragmentManager) {
            // Checking the tag stops repeated calls, such as a double tap, from stacking duplicate
            // sheets.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }
    }
}
