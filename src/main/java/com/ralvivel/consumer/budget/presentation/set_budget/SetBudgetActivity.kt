/*
 * Hosts the budget-setting screen in Compose and turns view-model events into sheet, dialog and
 * navigation changes. onCreate injects dependencies and then builds the UI. It renders uiState and
 * collects events, passing each one to onEvent together with lambdas that drive a single modal
 * bottom sheet, the IBAN confirmation dialog and finish(). User input (back press, Edit,
 * confirming an IBAN) goes back to the view model through onUser, so the activity only reacts to
 * what the view model emits. Two remembered flags decide what the sheet shows and are shared by
 * the event lambdas and the sheet content. The budget-increase flow returns through an activity
 * result that shows a toast on success.
 */
package com.ralvivel.consumer.budget.presentation.set_budget

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.budget.di.DaggerBudgetComponent
import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetAction
import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetEvent
import com.ralvivel.consumer.budget.presentation.set_budget.models.SetBudgetUiState
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.button.PrimaryTextButton
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.extensions.mask
import com.ralvivel.consumer.models.MultiIbanResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.budget.ui.models.BudgetWheel
import com.ralvivel.shared.profile.api.models.ProfileIban
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class SetBudgetActivity : BaseActivity(true) {

    /**
     * The viewModels delegate creates the view model on first access and keeps it across
     * configuration changes. The factory also receives the activity's archExceptionHandler as a
     * function reference.
     */
    internal val viewModel: SetBudgetViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            SetBudgetViewModel::class.java,
        )
    }

    /**
     * Registered as a field initializer, so it runs during construction, before the activity is
     * started, as the Activity Result API requires. Only RESULT_OK shows the notification toast; a
     * cancelled or any other result is ignored.
     */
    private val budgetIncreaseRequest =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                showToast(
                    getString(R.string.budget_increase_title_notification),
                    getString(R.string.budget_increase_message_notification),
                )
            }
        }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate but before setContent, so injected members are ready
        // before the composition or any event handler can use them. The cast throws
        // ClassCastException if the application object is not App.
        DaggerBudgetComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContent {
            SatisTheme {
                val coroutineScope = rememberCoroutineScope()
                // Kept as a State holder rather than unwrapped with by. The sheet content gets the
                // holder itself and so reads the latest value, while the screen reads .value.
                // Collection pauses while the lifecycle is below STARTED.
                val uiState = viewModel.uiState.collectAsStateWithLifecycle()
                // With skipHalfExpanded set, the sheet moves straight between hidden and fully
                // expanded and never rests half open.
                val sheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                    skipHalfExpanded = true,
                )
                // The two flags choose what the sheet shows; the quit content wins over the IBAN
                // picker when both are set.
                val isShowEditIbanBottomSheet = remember { mutableStateOf(false) }
                val isShowQuitBudgetBottomSheet = remember { mutableStateOf(false) }
                // A non-null IBAN shows the alert that confirms switching to it.
                var warningIban by remember { mutableStateOf<ProfileIban?>(null) }

                // Overrides the system back press to run the custom back navigation.
                BackHandler {
                    // Nothing here finishes the activity directly; closing depends on the events
                    // the view model emits in response.
                    viewModel.onUser(SetBudgetAction.BackNavigationRequested)
                }

                // Each sheet lambda launches in the composition's coroutine scope, so the sheet
                // animates without blocking event collection. The scope is cancelled when this
                // composition leaves.
                CollectEventsWithLifecycle(viewModel.events) { event ->
                    onEvent(
                        event = event,
                        showSelectIbanBottomSheet = {
                            coroutineScope.launch { showEditIbanBottomSheet(sheetState, isShowEditIbanBottomSheet) }
                        },
                        showQuitBottomSheet = {
                            coroutineScope.launch { ShowQuitBudgetSheet(sheetState, isShowQuitBudgetBottomSheet) }
                        },
                        hideBottomSheet = {
                            coroutineScope.launch {
                                // Gets both flags together with the sheet state, so hiding can
                                // cover whichever content is currently showing.
                                HideBudgetBottomSheets(sheetState, isShowEditIbanBottomSheet, isShowQuitBudgetBottomSheet)
                            }
                        },
                        navigateBack = { finish() },
                        showWarning = { warningIban = it },
                    )
                }

                // Gets the mutable flag holders and the uiState holder rather than their current
                // values, so the content it returns follows later changes. The returned function
                // is then called with the sheet's own receiver.
                val sheetContent = StandardBottomSheetContent(
                    this@SetBudgetActivity,
                    isShowQuitBudgetBottomSheet,
                    uiState,
                    isShowEditIbanBottomSheet,
                )
                // The screen is recomposed with the current uiState value, and the sheet content
                // is drawn over it when the sheet is shown.
                StandardBottomSheet(
                    sheetState = sheetState,
                    sheetContent = { sheetContent(this) },
                    screenContent = { SetBudgetScreen(uiState.value) },
                )
                // The local copy allows a smart cast on the delegated var. Both buttons clear it,
                // which removes the dialog; dismissing also hides the sheet.
                val selectedIban = warningIban
                if (selectedIban != null) {
                    // Only the confirm button forwards the IBAN to the view model, as
                    // IbanSelected; the dismiss button never changes the selection.
                    SatisDialog(
                        title = stringResource(R.string.error_generic_title),
                        description = stringResource(
                            R.string.multi_iban_select_iban_alert_message,
                            selectedIban.iban,
                        ),
                        confirmationText = stringResource(R.string.generic_confirm),
                        dismissText = stringResource(R.string.generic_not_now),
                        onDismiss = {
                            coroutineScope.launch { HideSheet(sheetState) }
                            warningIban = null
                        },
                        onConfirmation = {
                            viewModel.onUser(SetBudgetAction.IbanSelected(selectedIban))
                            warningIban = null
                        },
                    )
                }
            }
        }
    }

    /**
     * Maps each event to one effect. Effects that need Compose state (the sheet, the warning,
     * finishing) arrive as lambdas from the composition, while navigation that only needs the
     * activity calls its own methods directly. The when has no else branch, so a new event type
     * has to be handled here before the code compiles.
     */
    internal fun onEvent(
        event: SetBudgetEvent,
        showSelectIbanBottomSheet: () -> Unit,
        showQuitBottomSheet: () -> Unit,
        hideBottomSheet: () -> Unit,
        navigateBack: () -> Unit,
        showWarning: (ProfileIban) -> Unit,
    ) {
        when (event) {
            SetBudgetEvent.NavigateToInfo -> navigateToInfo()

            SetBudgetEvent.ShowSelectIban -> showSelectIbanBottomSheet()

            SetBudgetEvent.RequestBudgetIncrease -> {
                // Starting the intent through the registered launcher sends its result back to the
                // budgetIncreaseRequest callback rather than being lost.
                budgetIncreaseRequest.launch(junction.budget.increase)
            }

            SetBudgetEvent.ShowQuitBottomSheet -> showQuitBottomSheet()

            SetBudgetEvent.HideBottomSheet -> hideBottomSheet()

            SetBudgetEvent.NavigateBack -> {
                // No result is set on this path, so the caller sees the default RESULT_CANCELED
                // unless a result was set earlier.
                navigateBack()
            }

            SetBudgetEvent.BudgetUpdated -> {
                // setResult has to come before finish, because a result set after the activity
                // finishes does not reach the caller.
                setResult(RESULT_OK)
                navigateBack()
            }

            SetBudgetEvent.NavigateToChangeRules -> navigateToBudgetRules()

            is SetBudgetEvent.ShowWarning -> {
                // Storing the IBAN in warningIban brings up the confirmation dialog on the next
                // recomposition.
                showWarning(event.iban)
            }
        }
    }

    /**
     * Used only by the IDE preview, hence the unused suppression. It renders the screen from a
     * default state with a fixed disclaimer argument of "20".
     */
    @Suppress("unused")
    @Composable
    @Preview(showBackground = true)
    private fun PreviewSetBudgetScreen() {
        SatisTheme {
            SetBudgetScreen(
                SetBudgetUiState(
                    budgetWheel = BudgetWheel(
                        disclaimerFooterText = stringResource(
                            R.string.loyalty_extra_budget_picker_disclaimer,
                            "20",
                        ),
                    ),
                ),
            )
        }
    }

    /**
     * Draws only what the passed state holds. The app bar icons and the content also receive the
     * activity, so they can reach the view model and its resources.
     */
    @Composable
    internal fun SetBudgetScreen(
        state: SetBudgetUiState,
    ) {
        Scaffold(
            topBar = {
                Column {
                    SatisAppBar(
                        title = stringResource(id = R.string.generic_budget),
                        navigationIcon = {
                            SetBudgetBackNavIcon(this@SetBudgetActivity)
                        },
                        actions = {
                            SetBudgetInfoNavIcon(this@SetBudgetActivity)
                        },
                    )
                    SatisDivider()
                }
            },
            containerColor = colorResource(id = R.color.background),
            content = {
                SetBudgetScreenContent(innerPadding = it, uiState = state, activity = this@SetBudgetActivity)
            },
        )
    }

    @Composable
    internal fun Header(isV2: Boolean) {
        // isV2 chooses both the title and the message from one pair of resources. Both strings are
        // parsed as HTML into AnnotatedString, so markup in the resources is shown as styling.
        // Each test tag is the name of the string shown, so UI tests can tell which copy is on
        // screen.
        val title =
            if (isV2) {
                stringResource(id = R.string.wallet_size_picker_title_format_v2)
            } else {
                stringResource(id = R.string.wallet_size_picker_title_budget_first_format)
            }
        val message =
            if (isV2) {
                stringResource(id = R.string.wallet_size_picker_message_default_v2)
            } else {
                stringResource(id = R.string.wallet_size_picker_message_format)
            }
        Text(
            text = AnnotatedString.fromHtml(title),
            modifier =
                Modifier.maestroTag(
                    if (isV2) {
                        "wallet_size_picker_title_format_v2"
                    } else {
                        "wallet_size_picker_title_budget_first_format"
                    },
                ),
            textAlign = TextAlign.Center,
            style = SatisTheme.typography.headlineSmall,
        )
        // The spacing keeps the title and message apart; for example spacing_3 sits between them.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
        Text(
            text = AnnotatedString.fromHtml(message),
            modifier =
                Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_2))
                    .maestroTag(
                        if (isV2) {
                            "wallet_size_picker_message_default_v2"
                        } else {
                            "wallet_size_picker_message_format"
                        },
                    ),
            textAlign = TextAlign.Center,
            style =
                SatisTheme.typography.labelLarge
                    .copy(color = colorResource(id = R.color.txt_copy_title)),
        )
    }

    @Composable
    internal fun BankSelectedCard(ibanActive: MultiIbanResponse?) {
        SatisCard(
            modifier =
                Modifier.fillMaxWidth(),
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.spacing_4),
                            vertical = dimensionResource(id = R.dimen.spacing_2),
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the column only the width left after the Edit button, so a long
                // bank name cannot push the button off the card.
                Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // A null ibanActive or bank shows an empty line instead of failing.
                    Text(
                        text = ibanActive?.bank.orEmpty(),
                        style =
                            SatisTheme.typography.bodySmall
                                .copy(color = colorResource(id = R.color.txt_copy_title)),
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
                    // mask is applied only when an IBAN is present; a null response or null IBAN
                    // shows an empty string.
                    Text(
                        text = ibanActive?.iban?.mask(4, 2).orEmpty(),
                        style =
                            SatisTheme.typography.labelSmall,
                    )
                }
                PrimaryTextButton(
                    text = stringResource(id = R.string.generic_edit),
                    modifier = Modifier.maestroTag("generic_edit"),
                ) {
                    // Edit only reports EditIbanPressed. Opening the IBAN picker is left to the
                    // view model, which replies through events such as ShowSelectIban.
                    viewModel.onUser(SetBudgetAction.EditIbanPressed)
                }
            }
        }
    }

    /**
     * apply changes the intent returned by faqRouter.detail, adding a fixed Long UID extra, before
     * it is started.
     */
    private fun navigateToInfo() {
        val intent =
            junction.faqRouter.detail.apply {
                putExtra("UID", 14189100967197L)
            }
        startActivity(intent)
    }

    /**
     * Opens the budget rules screen without expecting a result, so nothing comes back to this
     * activity.
     */
    private fun navigateToBudgetRules() {
        startActivity(junction.budget.budgetRules)
    }
}
