/*
 * Shows the detail screen for one bnpl purchase and routes its user input and one-off events.
 * BnplDetailScreen gets BnplDetailViewModel, sends it OnDetailView once, collects its uiState and
 * renders BnplDetailScreenContent with callbacks that turn clicks into BnplDetailAction values.
 * Each BnplDetailEvent from viewModel.events goes to handleBnplDetailEvent, which starts
 * activities, pops navigation or toggles the error-dialog flag. The add-IBAN flow is started in
 * two places, the change-IBAN click and the NavigateToAddIban event, and both use one
 * activity-result launcher, so an OK result always ends in DownloadIban. The IBAN bottom sheet is
 * shown only while state asks for it, and it is expanded and hidden in this screen's coroutine
 * scope.
 */
package com.ralvivel.consumer.bnpl.presentation.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.commons.viewIntent
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailAction
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailEvent
import com.ralvivel.consumer.bnpl.presentation.detail.models.BnplDetailState
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.extensions.showToast
import com.ralvivel.consumer.linking.routing.ChatBotOrigin
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * The view model owns the data and decides what happens. This composable sends it actions and
 * carries out its events, and only it holds the Activity, the NavController and the launcher.
 */
@Composable
fun BnplDetailScreen(
    navController: NavController,
    junction: Junction,
    origin: String,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
    showChatBot: Boolean,
    bnplShowHowRefundWork: () -> Unit,
) {
    // LocalActivity can be null, for example when the screen is not hosted by an Activity, so
    // every use below checks for null and otherwise skips the action.
    val activity = LocalActivity.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // The dialog flag survives configuration changes. Only HideDialog and ShowDialog events change
    // it.
    var showErrorDialog by rememberSaveable { mutableStateOf(false) }

    // viewModel() returns the same instance across recompositions for the current store owner, so
    // the factory only matters on first creation.
    val viewModel =
        viewModel<BnplDetailViewModel>(
            factory = DefaultViewModelFactory(onArchError, BnplDetailViewModel::class.java),
        )
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // With skipPartiallyExpanded the sheet is either fully open or hidden, with no half-height
    // stop.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onUser(
            BnplDetailAction.OnDetailView(
                origin = origin,
            ),
        )
    }

    // The result callback runs after the launched screen returns. A cancelled result does nothing,
    // and RESULT_OK always reloads the IBAN.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A null result intent skips the toast but still reaches DownloadIban below.
                result.data?.let { intent ->
                    if (intent.getBooleanExtra("IBAN_VERIFICATION_IN_PROGRESS", false)) {
                        if (activity != null) {
                            activity.showToast(
                                title =
                                    context.getString(
                                        R.string.multi_iban_verification_in_progress_notification_title,
                                    ),
                                description =
                                    context.getString(
                                        R.string.multi_iban_verification_in_progress_notification_message,
                                    ),
                            )
                        }
                    }
                }
                // Runs for every OK result, whether or not the verification flag was set.
                viewModel.onUser(BnplDetailAction.DownloadIban)
            }
        }

    if (showErrorDialog) {
        // Dismissing only sends DismissDialog. The dialog closes when the view model answers with
        // HideDialog, not here.
        SatisDialog(
            title = stringResource(R.string.error_generic_title),
            description = stringResource(R.string.bnpl_change_iban_alert_message),
            confirmationText = stringResource(R.string.generic_confirm),
            dismissText = stringResource(R.string.generic_cancel),
            onDismiss = { viewModel.onUser(BnplDetailAction.DismissDialog) },
            onConfirmation = {
                uiState.tmpIban?.let {
                    // When tmpIban is null, confirming does nothing and the dialog stays open.
                    viewModel.onUser(BnplDetailAction.ConfirmChangeIban(it))
                }
            },
        )
    }
    // Events are handed over one at a time. The setter lambda lets the plain handler function
    // change the saveable flag.
    CollectEventsWithLifecycle(viewModel.events) { event ->
        handleBnplDetailEvent(
            activity,
            junction,
            context,
            navController,
            launcher,
            showChatBot,
            { showErrorDialog = it },
            event,
        )
    }
    BnplDetailScreenContent(
        sheetState = sheetState,
        uiState = uiState,
        onBackButtonClicked = { viewModel.onUser(BnplDetailAction.BackClicked) },
        ibanChooserSource = uiState.ibanChooserSource,
        onTopUpClicked = {
            viewModel.onUser(BnplDetailAction.OnTopUpClicked("installments_details_page"))
        },
        onChangeIbanClicked = {
            if (uiState.ibanList.isEmpty() || uiState.ibanActive == null) {
                // With no IBAN or no active one, there is nothing to choose from, so this opens
                // the add-IBAN screen directly. It goes through the launcher, so the result comes
                // back to the callback above and reloads the IBAN.
                launcher.launch(junction.settings.addIban)
            } else {
                // The state flag must be set first, because the sheet is composed only while
                // showSelectIbanBottomSheet is true, and expand() needs it on screen.
                viewModel.onUser(BnplDetailAction.ShowIbanBottomSheet(true))
                scope.launch { sheetState.expand() }
            }
        },
        onTermsAndConditionsClicked = {
            val url = uiState.termsConditionsUrl
            val intent = url?.let { Uri.parse(it).viewIntent() }
            if (activity != null &&
                intent?.resolveActivity(activity.packageManager) != null
            ) {
                // Opens only when the URL is non-null and some installed app can handle the
                // intent. Otherwise the click is ignored.
                activity.startActivity(intent)
            }
        },
        onUser = { action ->
            viewModel.onUser(action)
            scope.launch { sheetState.hide() }.also {
                // Every action sent through onUser also closes the sheet. also runs right after
                // launch returns, so ShowIbanBottomSheet(false) is sent while the hide animation
                // is only starting.
                viewModel.onUser(BnplDetailAction.ShowIbanBottomSheet(false))
            }
        },
        onReceiptDownload = { viewModel.onUser(BnplDetailAction.OnReceiptDownload) },
        onRefundInfoClick = {
            bnplShowHowRefundWork()
        },
    )
}

/**
 * A plain function, not a composable. It runs inside the event collector and acts only through the
 * references it is given.
 */
private fun handleBnplDetailEvent(
    activity: Activity?,
    junction: Junction,
    context: Context,
    navController: NavController,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    showChatBot: Boolean,
    setShowErrorDialog: (Boolean) -> Unit,
    event: BnplDetailEvent,
) {
    when (event) {
        is BnplDetailEvent.NavigateToInstantTopUp -> {
            if (activity != null) {
                activity.startActivity(
                    junction.budget.instant.apply {
                        // The payment info must be Serializable to be put in the intent. Otherwise
                        // this cast throws at runtime.
                        this.putExtra("PAYMENT_INFO", event.paymentInfo as Serializable)
                    },
                )
            }
        }

        is BnplDetailEvent.DownloadReceiptComplete -> {
            if (activity != null) {
                activity.startActivity(
                    ReceiptPdfReaderActivity.newIntent(context, event.receipt),
                )
            }
        }

        is BnplDetailEvent.NavigateBack -> {
            // popBackStack returns false when there is nothing left to pop. Then the whole
            // Activity is finished instead.
            if (!navController.popBackStack() && activity != null) {
                activity.finish()
            }
        }

        is BnplDetailEvent.NavigateToAddIban -> {
            // This reuses the screen's launcher, so its result goes through the same callback as
            // the change-IBAN click.
            launcher.launch(junction.settings.addIban)
        }

        BnplDetailEvent.HideDialog -> setShowErrorDialog(false)

        BnplDetailEvent.ShowDialog -> setShowErrorDialog(true)

        BnplDetailEvent.NavigateToChangeIban -> {
            if (activity != null) {
                activity.startActivity(junction.settings.iban)
            }
        }

        BnplDetailEvent.NavigateToContactUs -> {
            if (showChatBot) {
                // With showChatBot set, the chat bot is opened with the bnpl origin. Otherwise the
                // FAQ home is opened.
                activity?.startActivity(junction.faqRouter.chatBot(ChatBotOrigin.BNPL.value))
            } else {
                activity?.startActivity(junction.faqRouter.home)
            }
        }

        BnplDetailEvent.NavigateToIncreaseBudget -> {
            if (activity != null) {
                val intent =
                    junction.budget.setBudget.apply {
                        // Marks the budget screen as opened from this flow.
                        this.putExtra("from_bnpl", true)
                    }
                activity.startActivity(intent)
            }
        }

        BnplDetailEvent.NavigateToLearnMore -> {
            if (activity != null) {
                val intent =
                    junction.faqRouter.detail.apply {
                        this.putExtra(
                            "UID",
                            30087227205021L,
                        )
                    }
                activity.startActivity(intent)
            }
        }
    }
}

/**
 * Stateless content: all behaviour comes in as callbacks. A null sheetState means the IBAN sheet
 * is never shown, whatever the state says.
 */
@Composable
internal fun BnplDetailScreenContent(
    sheetState: SheetState?,
    uiState: BnplDetailState,
    onBackButtonClicked: () -> Unit,
    ibanChooserSource: String,
    onTopUpClicked: () -> Unit,
    onChangeIbanClicked: () -> Unit,
    onTermsAndConditionsClicked: () -> Unit,
    onUser: (BnplDetailAction) -> Unit,
    onReceiptDownload: () -> Unit,
    onRefundInfoClick: () -> Unit,
) {
    val scrollState = rememberLazyListState()

    // Only the status-bar insets are applied to the content. The list gets the scaffold's inner
    // padding below.
    Scaffold(
        topBar = {
            StandardTopAppBar(
                containerColor = colorResource(R.color.surface_color_base),
                navigationIcon = {
                    BackNavButton(
                        onBackButtonClicked = onBackButtonClicked,
                    )
                },
                actions = {
                    ReceiptButton(
                        uiState = uiState,
                        onReceiptDownload = onReceiptDownload,
                    )
                },
            )
        },
        containerColor = colorResource(R.color.surface_color_base),
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding ->
        if (uiState.showSelectIbanBottomSheet == true && sheetState != null) {
            // Closing the sheet sends ShowIbanBottomSheet(false) through onUser, which in the real
            // screen also starts the hide animation.
            StandardModalBottomSheet(
                sheetState = sheetState,
                onDismissRequest = { onUser(BnplDetailAction.ShowIbanBottomSheet(false)) },
                content = {
                    IbanSheet(
                        uiState = uiState,
                        onUser = onUser,
                    )
                },
            )
        }

        // While loading, the spinner replaces the list. The sheet above does not depend on loading
        // and can still show.
        if (uiState.isLoading) {
            LoadingBox(Modifier.fillMaxSize())
        } else {
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
                state = scrollState,
            ) {
                // Items appear in this fixed order from top to bottom. Each one reads the whole
                // uiState rather than selected fields.
                item { BnplShopHeader(uiState) }
                item { BnplDueAmount(uiState) }
                // Items that need no state are passed as ready-made content lambdas.
                item(content = totalLeftItem)
                item { BnplRefundInfo(uiState = uiState, onRefundInfoClick = onRefundInfoClick) }
                // The item content is built from state and callbacks, then invoked at once inside
                // this item's scope.
                item { BnplDetailIbanItem(uiState = uiState, onUser = onUser, onChangeIbanClicked).run { invoke() } }
                item(content = howToPayTitleItem)
                item(content = howToPayDescriptionItem)
                // The content lambda is called with the item scope passed explicitly.
                item { BnplBalanceItem(onTopUpClicked)(this) }
                item { BnplInstallmentsItem(uiState, onUser, onChangeIbanClicked).run { invoke() } }
                item { BnplDetailTermsItem(onTermsAndConditionsClicked).run { invoke() } }
            }
        }
    }
}

@Preview
@Composable
private fun BnplDetailScreenContentPreview() {
    // Renders the prepared preview content inside the app theme.
    SatisTheme {
        genericWithSecondFailedPreviewContent()
    }
}
