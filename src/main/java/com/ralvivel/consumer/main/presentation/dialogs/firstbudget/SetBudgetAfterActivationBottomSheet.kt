/*
 * Shows a bottom sheet where the user picks a first budget amount from a wheel and confirms it,
 * sending each choice as an action to a fragment-scoped SetBudgetViewModel. The Compose content
 * reads that model's uiState and reacts to its one-shot events by dismissing the sheet, sometimes
 * with a toast. Dependencies are injected in onAttach, before onCreateDialog uses them. Cancelling
 * tells the sheet's own model, and every dismissal tells the activity-scoped MainViewModel, so a
 * cancel reaches both. The companion's show skips adding the sheet when one with the same tag is
 * already in the fragment manager.
 */
package com.ralvivel.consumer.main.presentation.dialogs.firstbudget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralvivel.base.BaseBottomSheetDialogFragment
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.main.di.DaggerMainComponent
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.model.SetBudgetAction
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.model.SetBudgetEvent
import com.ralvivel.consumer.main.presentation.dialogs.firstbudget.model.SetBudgetUiState
import com.ralvivel.consumer.main.presentation.main.MainViewModel
import com.ralvivel.consumer.main.presentation.main.models.MainAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.budget.ui.composables.BudgetWheelPicker
import com.ralvivel.shared.budget.ui.models.TopUpItemType
import com.ralvivel.shared.loyalty.ui.composables.RoundedLoyaltyIcon
import com.ralvivel.shared.preferences.api.PreferencesDataSource

import javax.inject.Inject

class SetBudgetAfterActivationBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Built on first access, forcing the sheet fully expanded and skipping the collapsed state. It
     * casts the current dialog, so it must only be read once the dialog exists, since casting a
     * null dialog throws.
     */
    val behavior: BottomSheetBehavior<FrameLayout> by lazy {
        (dialog as BottomSheetDialog).behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Set by the Dagger injection in onAttach, so it is ready by the time the dialog and content
     * are built.
     */
    @Inject
    lateinit var analytics: SetBudgetFirstAnalytics

    @Inject
    lateinit var preferences: PreferencesDataSource

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Counts how many times the first budget sheet has been shown
        preferences.setFirstBudgetCounter += 1
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerMainComponent.factory().create((context.applicationContext as App).appComponent).inject(this)
    }

    /**
     * onCancel only fires for user cancels such as back or a tap outside, not for dismiss() called
     * from code; onDismiss below fires in both cases.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onUser(SetBudgetAction.OnBSDismissed)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including those from the DismissBS and ShowConfirmationToast
        // events.
        mainViewModel.onUser(MainAction.DialogDismissed())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        SatisTheme {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()

            // Events are handled once each while the lifecycle is active, unlike uiState, which is
            // re-read on every recomposition.
            viewModel.events.CollectEventsWithLifecycle {
                when (it) {
                    is SetBudgetEvent.DismissBS -> dismiss()
                    is SetBudgetEvent.ShowConfirmationToast -> {
                        // The sheet is closed first; the toast uses the activity, so it still
                        // shows once the sheet is gone.
                        dismiss()
                        requireActivity().showToast(
                            getString(R.string.topup_changed_notification_title),
                            getString(R.string.topup_changed_notification_account_not_active_message),
                        )
                    }
                }
            }

            SetBudgetContent(
                uiState = uiState,
            )
        }
    }

    @Composable
    fun SetBudgetContent(uiState: SetBudgetUiState) {
        // The flag is nullable, so null counts as hidden, just like false.
        if (uiState.showConfirmationDialog == true) {
            // The Unit key fires the tracking once each time the dialog enters composition; hiding
            // and reshowing it tracks again.
            LaunchedEffect(Unit) {
                analytics.trackSetAlertAppears(SetBudgetFirstAnalytics.Origin.ACTIVATION_BOTTOMSHEET)
            }

            SatisDialog(
                title = stringResource(R.string.generic_confirm),
                description = stringResource(R.string.confirm_budget_alert_subtitle),
                confirmationText = stringResource(R.string.generic_confirm),
                dismissText = stringResource(R.string.generic_cancel),
                onDismiss = {
                    analytics.trackActionOnAlert(SetBudgetFirstAnalytics.Identifier.CANCEL)
                    viewModel.onUser(SetBudgetAction.HideConfirmationDialog)
                },
                onConfirmation = {
                    analytics.trackActionOnAlert(SetBudgetFirstAnalytics.Identifier.CONFIRM)
                    uiState.selectedValue?.let {
                        // With no selected value the confirm tap only logs analytics and the
                        // dialog stays open.
                        viewModel.onUser(SetBudgetAction.ConfirmBudget(it))
                    }
                },
            )
        }

        StandardBottomSheetContent {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = AnnotatedString.fromHtml(stringResource(R.string.suggested_balance_title)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("suggested_balance_title"),
                    style = SatisTheme.typography.headlineMedium,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_3)))
                Text(
                    text = stringResource(R.string.suggested_balance_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                        .maestroTag("suggested_balance_subtitle"),
                    style = SatisTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                // Tapping a TopUpItem sends two actions in order, first the value with its wheel
                // position, then the chosen amount; RequestTopUpIncrease entries are ignored here.
                BudgetWheelPicker(
                    uiState = uiState.toBudgetWheel(promotionThreshold),
                    onItemSelected = {
                        when (it) {
                            is TopUpItemType.TopUpItem -> {
                                viewModel.onUser(SetBudgetAction.OnItemSelected(it.value, it.itemValue.position))
                                viewModel.onUser(SetBudgetAction.AmountBeenChosen(it.value))
                            }
                            is TopUpItemType.RequestTopUpIncrease -> Unit
                        }
                    },
                ) {
                    RoundedLoyaltyIcon()
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_4)))
                StandardPrimaryButton(
                    text = stringResource(R.string.generic_confirm),
                    modifier = Modifier
                        .fillMaxWidth()
                        .maestroTag("generic_confirm"),
                    enabled = uiState.isButtonEnabled == true,
                ) {
                    // Confirming only opens the confirmation dialog; the budget is sent from that
                    // dialog's confirm callback.
                    viewModel.onUser(SetBudgetAction.ShowConfirmationDialog)
                }
                // Two equal spacers give twice the button-group gap above the disclaimer.
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_button_group)))
                Spacer(Modifier.height(dimensionResource(R.dimen.spacing_button_group)))
                Text(
                    text = stringResource(R.string.generic_disclaimer_fee),
                    modifier = Modifier.maestroTag("generic_disclaimer_fee"),
                    textAlign = TextAlign.Center,
                    style = SatisTheme.typography.labelSmall,
                )
            }
        }
    }

    /**
     * Scoped to this fragment and built lazily by the factory, which is handed the exception
     * handler as a function reference.
     */
    private val viewModel by viewModels<SetBudgetViewModel> {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            SetBudgetViewModel::class.java,
        )
    }

    /**
     * Scoped to the host activity, so it is the same instance the main screen uses and outlives
     * this sheet.
     */
    private val mainViewModel by activityViewModels<MainViewModel> {
        DefaultViewModelFactory(
            ::archExceptionHandler,
            MainViewModel::class.java,
        )
    }

    private val promotionThreshold by lazy {
        // Read once per fragment instance; with no promotionV2 config the threshold falls back to
        // 0.
        SessionVariables.instance.config.topUp.promotionV2?.threshold ?: 0L
    }

    @Composable
    private fun LiveSelfieHelpContentPreview() {
        SatisTheme {
            Box(
                modifier = Modifier
                    .background(colorResource(id = R.color.bg_app_bottomsheet)),
                contentAlignment = Alignment.TopStart,
            ) {
                SetBudgetContent(
                    uiState = SetBudgetUiState(
                        budgetOptionsValue = listOf(500L, 1000L, 1500L),
                    ),
                )
            }
        }
    }

    companion object {
        private const val TAG = "SetBudgetAfterActivationBottomSheet"

        /**
         * The tag lookup stops a second sheet only when the first one is already registered with
         * the fragment manager.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(fragmentManager, TAG)
            }
        }

        private fun newInstance() = SetBudgetAfterActivationBottomSheet()
    }
}
