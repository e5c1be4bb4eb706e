package com.ralvivel.consumer.budget.presentation.set_budget

import android.os.Bundle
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
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import com.ralvivel.consumer.composables.appbar.SatisAppBar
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

@Suppress("TooManyFunctions")
internal class SetBudgetActivity : BaseActivity(true) {

    internal val viewModel: SetBudgetViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            SetBudgetViewModel::class.java,
        )
    }

    /**
     * Registered as a property initializer, because the Activity Result API forbids registering
     * after the activity is started. A cancelled result shows nothing.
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
        // Injection must run before setContent. The lazy viewModel factory reads junction, and
        // viewModel is first accessed inside the composition.
        DaggerBudgetComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)
        setContent {
            SatisTheme {
                // rememberSaveable keeps these flags across configuration changes and recreation.
                // Any stored type, such as ProfileIban, must be storable in a Bundle.
                var showBottomSheet by rememberSaveable {
                    mutableStateOf(false)
                }
                var showSelectIban by rememberSaveable {
                    mutableStateOf(false)
                }
                // Clears both flags so the next opening starts from a known state instead of
                // reusing the previous sheet's content.
                val hideBottomSheet = remember {
                    {
                        showBottomSheet = false
                        showSelectIban = false
                    }
                }
                // Both flags are set in one call so the sheet opens directly on the IBAN picker
                // rather than the quit content.
                val showSelectIbanBottomSheet = remember {
                    {
                        showSelectIban = true
                        showBottomSheet = true
                    }
                }
                // showSelectIban is cleared first so the else branch, the quit content, is the one
                // rendered.
                val showQuitBottomSheet = remember {
                    {
                        showSelectIban = false
                        showBottomSheet = true
                    }
                }

                var showWarningBottomSheet by rememberSaveable { mutableStateOf(false) }
                var firstLoading by rememberSaveable { mutableStateOf(true) }
                var diffIban: ProfileIban? by rememberSaveable { mutableStateOf(null) }

                var existingProfileIban: ProfileIban? by rememberSaveable { mutableStateOf(null) }

                // Remembered once so the lambda keeps the same identity across recompositions. It
                // records the IBAN shown as the existing one in the warning.
                val showWarning =
                    remember {
                        { profileIban: ProfileIban ->
                            showWarningBottomSheet = true
                            existingProfileIban = profileIban
                        }
                    }

                val navigateBack = remember { { finish() } }

                val state by viewModel.state.collectAsStateWithLifecycle()

                // Restarts whenever the IBAN list or the active IBAN changes. diffIban is only
                // refreshed when there is more than one IBAN; with zero or one it keeps its
                // previous value.
                LaunchedEffect(
                    key1 = state.multiIbans,
                    key2 = state.ibanActive,
                    block = {
                        if (state.multiIbans.size > 1) {
                            // Picks the first IBAN whose id differs from the active one. A null
                            // ibanActive matches no id, so the first IBAN in the list is taken.
                            diffIban =
                                state.multiIbans.firstOrNull { it.id != state.ibanActive?.id }
                                    ?.toProfileIban()
                        }
                        if (firstLoading) {
                            // Exits the effect without showing anything when no IBAN other than
                            // the active one is known.
                            showWarning(diffIban ?: return@LaunchedEffect)
                        } else {
                            firstLoading = false
                        }
                    },
                )

                EventHandler(viewModel) { event ->
                    onEvent(
                        event = event,
                        showSelectIbanBottomSheet = showSelectIbanBottomSheet,
                        showQuitBottomSheet = showQuitBottomSheet,
                        hideBottomSheet = hideBottomSheet,
                        navigateBack = navigateBack,
                        showWarning = showWarning,
                    )
                }

                SatisBottomSheetScaffold(
                    showBottomSheet = showBottomSheet,
                    bottomSheetContent = {
                        when {
                            // The warning takes precedence over the IBAN picker and the quit
                            // sheet. This branch checks showWarningBottomSheet, which
                            // hideBottomSheet does not clear.
                            showWarningBottomSheet -> {
                                // showWarning sets only showWarningBottomSheet, so this renders
                                // nothing while the sheet itself is closed.
                                if (showBottomSheet.not()) return@SatisBottomSheetScaffold
                                BudgetWarningBottomSheetContent(
                                    newProfileIban = diffIban,
                                    oldProfileIban = existingProfileIban,
                                    hide = hideBottomSheet,
                                    viewModel = viewModel,
                                )
                            }

                            showSelectIban -> {
                                SelectIbanContent(
                                    ibans = state.multiIbans,
                                    selectedIban = state.ibanActive,
                                    hide = hideBottomSheet,
                                    viewModel = viewModel,
                                )
                            }

                            else -> {
                                QuitBottomSheetContent(hide = hideBottomSheet)
                            }
                        }
                    },
                    onDismissRequest = hideBottomSheet,
                    content = {
                        SetBudgetScreen(state)
                    },
                )
            }
        }
    }

    /**
     * Maps each one-shot event from the view model to a sheet change, navigation or result. The
     * sheet callbacks are passed in because their state lives in the composition.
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
                budgetIncreaseRequest.launch(junction.budget.increase)
            }

            SetBudgetEvent.ShowQuitBottomSheet -> showQuitBottomSheet()

            SetBudgetEvent.HideBottomSheet -> hideBottomSheet()

            SetBudgetEvent.NavigateBack -> {
                navigateBack()
            }

            SetBudgetEvent.BudgetUpdated -> {
                // The result is set before finishing so the caller receives RESULT_OK.
                setResult(RESULT_OK)
                navigateBack()
            }

            SetBudgetEvent.NavigateToChangeRules -> navigateToBudgetRules()

            is SetBudgetEvent.ShowWarning -> {
                showWarning(event.iban)
            }
        }
    }

    /**
     * Invoked only by the preview tooling, hence the unused suppression.
     */
    @Suppress("unused")
    @Composable
    @Preview(showBackground = true)
    private fun PreviewSetBudgetScreen() {
        SatisTheme {
            SetBudgetScreen(
                SetBudgetUiState(
                    budgetWheel = BudgetWheel(

                        disclaimer = stringResource(
                            R.string.loyalty_extra_budget_picker_disclaimer,
                            "20",
                        ),
                    ),
                ),
            )
        }
    }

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
                            SetBudgetScreenNavigationIcon(viewModel)
                        },
                        actions = {
                            SetBudgetScreenActions(viewModel)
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

    /**
     * isV2 selects both the strings and the maestro tags. Each tag equals its resource name, so UI
     * tests can locate the text in either variant.
     */
    @Composable
    internal fun Header(isV2: Boolean) {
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
        // fromHtml renders markup contained in the string resource instead of showing it
        // literally.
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
                // weight(1f) lets the text column take the remaining width so the edit button
                // keeps its natural size.
                Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // A null active IBAN shows empty bank and IBAN lines rather than failing.
                    Text(
                        text = ibanActive?.bank.orEmpty(),
                        style =
                            SatisTheme.typography.bodySmall
                                .copy(color = colorResource(id = R.color.txt_copy_title)),
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_1)))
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
                    viewModel.onUser(SetBudgetAction.EditIbanPressed)
                }
            }
        }
    }

    private fun navigateToInfo() {
        val intent =
            junction.faqRouter.detail.apply {
                putExtra("UID", 14189100967197L)
            }
        startActivity(intent)
    }

    private fun navigateToBudgetRules() {
        startActivity(junction.budget.budgetRules)
    }
}
