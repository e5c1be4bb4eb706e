/*
 * Renders the saving-details screen for SavingDetailsActivity by reading the view model's UI
 * state, drawing the main content and showing two modal sheets: an order sheet and a
 * transaction-detail sheet. Each sheet is gated by its own saveable local flag. Taps from the
 * sheets and back presses go to the view model as DetailInvestmentUserAction values. The view
 * model answers with DetailInvestmentEvent values, collected at the end, which either change the
 * transaction-sheet flag or start another screen with extras built here. The order sheet is
 * requested through the activity's mutable showOrderBottomSheet field, which this code copies into
 * local state and then clears, so the activity and this composable share that flag.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.activity.compose.BackHandler
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentEvent
import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentUserAction
import com.ralvivel.consumer.transactions.presentation.detail.saving.InvestmentTransactionBottomSheet
import com.ralvivel.shared.invest.ui.components.InvestOrderBottomSheet
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Keeps only a reference to the activity, through which the composable reaches the view model, the
 * order-sheet fields, the junction intents, the result launchers and the navigation helpers.
 */
internal class SavingDetailsOnCreateContent(
    private val activity: SavingDetailsActivity,
) {
    /**
     * As an operator invoke, an instance can be called with function-call syntax inside the
     * activity's composition.
     */
    @Composable
    operator fun invoke() {
        // Lifecycle-aware collection stops reading the flow while the activity is below the
        // started state. Every later read goes through uiState.value, so each branch uses the
        // latest state at recomposition.
        val uiState = activity.viewModel.uiState.collectAsStateWithLifecycle()

        // With skipPartiallyExpanded set to true, both sheets open straight to full height with no
        // half-expanded stop.
        val transactionSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val orderSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val context = LocalContext.current
        // rememberSaveable keeps both open/closed flags across configuration changes, so a sheet
        // that was open is drawn again after, for example, a rotation.
        var showTransactionSheet by rememberSaveable { mutableStateOf(false) }
        var showOrderSheet by rememberSaveable { mutableStateOf(false) }

        // Keyed on the activity flag, so the effect reruns whenever that value changes. On true,
        // the request moves into local saveable state and the activity flag is reset at once.
        // Trace: activity sets true, the effect sets showOrderSheet true and the flag false, then
        // the rerun with false does nothing. A later true from the activity triggers the effect
        // again.
        LaunchedEffect(
            activity.showOrderBottomSheet,
        ) {
            if (activity.showOrderBottomSheet) {
                showOrderSheet = true
                activity.showOrderBottomSheet = false
            }
        }

        // The image and placeholder come from the current UI state, and the title comes from the
        // activity. All three close paths (timeout, details and dismiss) clear both the local flag
        // and the activity flag.
        if (showOrderSheet) {
            val placeholderRes = uiState.value.placeholderRes
            val imageUrl = uiState.value.imageUrl
            val title = activity.orderBottomSheetTitle
            InvestOrderBottomSheet(
                sheetState = orderSheetState,
                placeholderRes = placeholderRes,
                imageUrl = imageUrl,
                title = title,
                onTimeout = {
                    showOrderSheet = false
                    activity.showOrderBottomSheet = false
                },
                onClickDetails = {
                    showOrderSheet = false
                    activity.showOrderBottomSheet = false
                    if (activity.transactionId.isNotEmpty()) {
                        // An empty transactionId means the sheet only closes. Otherwise the view
                        // model is asked to handle the transaction. The transaction sheet is not
                        // opened here directly; only a ShowDetailTransactions event below opens
                        // it.
                        activity.viewModel.onUser(
                            DetailInvestmentUserAction.TransactionClicked(activity.transactionId),
                        )
                    }
                },
                onDismiss = {
                    showOrderSheet = false
                    activity.showOrderBottomSheet = false
                },
            )
        }

        // Brings the activity into scope as an implicit receiver for the SavingDetailsContent
        // call, which gets the whole current UI state.
        with(activity) {
            SavingDetailsContent(
                detail = uiState.value,
            )
        }

        // System back is intercepted and handed to the view model instead of finishing the
        // activity here. The screen closes only when a NavigateBack event reaches
        // activity.navigateBack.
        BackHandler {
            activity.viewModel.onUser(DetailInvestmentUserAction.NavigateBackPressed)
        }

        // Drawing needs both the flag and a non-null selectedTransactionDetail. If the flag is
        // true while no detail is selected, nothing is shown and the flag stays true, so the sheet
        // appears as soon as a detail arrives in state.
        if (showTransactionSheet) {
            uiState.value.selectedTransactionDetail?.let {
                val showLoadingButtonReceipt = uiState.value.showLoadingButtonReceipt
                val regularPlan = uiState.value.isRegularPlan
                // Only onDismiss closes this sheet locally. The other callbacks only forward
                // actions to the view model, and the sheet stays open unless an event clears the
                // flag.
                InvestmentTransactionBottomSheet(
                    sheetState = transactionSheetState,
                    transaction = it,
                    onDismiss = {
                        showTransactionSheet = false
                    },
                    onSeeAllMultipleTransactionsClick = {
                        activity.viewModel.onUser(
                            DetailInvestmentUserAction.GroupedTransactionsClicked,
                        )
                    },
                    onViewOrderConfirmationClick = {
                        activity.viewModel.onUser(
                            DetailInvestmentUserAction.ViewOrderConfirmationClicked(it),
                        )
                    },
                    onLearnMoreClick = {
                        activity.viewModel.onUser(
                            DetailInvestmentUserAction.LearnMoreLinkClicked,
                        )
                    },
                    onOrderFailed = {
                        activity.viewModel.onUser(
                            DetailInvestmentUserAction.OrderFailedClicked,
                        )
                    },
                    showLoadingButtonReceipt = showLoadingButtonReceipt,
                    isRegularPlan = regularPlan,
                )
            }
        }

        // Each event is handled once, as it arrives, while the lifecycle allows collection. Extra
        // keys are plain string literals, so a mismatch with the receiving screen's key is not
        // caught at compile time.
        activity.viewModel.events.CollectEventsWithLifecycle { event ->
            when (event) {
                // This branch is the only place that sets showTransactionSheet to true.
                DetailInvestmentEvent.ShowDetailTransactions -> {
                    showTransactionSheet = true
                }

                is DetailInvestmentEvent.NavigateToListTransactions -> {
                    // Opens the transaction list with the saving's id, name, total amount,
                    // currency and regular-plan flag as separate extras.
                    activity.startActivity(
                        activity.junction.invest.savingsTransactions.apply {
                            putExtra("SAVING_ID", event.savingId)
                            putExtra("SAVING_NAME", event.name)
                            putExtra("TOTAL_AMOUNT", event.totalAmount)
                            putExtra("TOTAL_CURRENCY", event.totalCurrency)
                            putExtra("IS_REGULAR_PLAN", event.isRegularPlan)
                        },
                    )
                }

                is DetailInvestmentEvent.NavigateToSettings -> {
                    // Settings is launched through the activity's result launcher rather than
                    // startActivity, so its result comes back to the activity. This branch and the
                    // next differ only in the OPEN_EDIT_GOAL value.
                    activity.activityResultLauncher.launch(
                        activity.junction.savings.settings.apply {
                            putExtra("SETTINGS_DETAIL", event.savingJson)
                            putExtra("OPEN_EDIT_GOAL", false)
                        },
                    )
                }

                is DetailInvestmentEvent.NavigateToSettingsOpenGoal -> {
                    // Same settings intent and saving JSON as above, but with OPEN_EDIT_GOAL set
                    // to true.
                    activity.activityResultLauncher.launch(
                        activity.junction.savings.settings.apply {
                            putExtra("SETTINGS_DETAIL", event.savingJson)
                            putExtra("OPEN_EDIT_GOAL", true)
                        },
                    )
                }

                is DetailInvestmentEvent.NavigateToShareConfiguration -> {
                    // The share screen receives the name, image, app link and QR code identifier
                    // from the event, each under its own key.
                    activity.startActivity(
                        activity.junction.savings.share.apply {
                            putExtra(
                                "NAME_SHARING",
                                event.name,
                            )
                            putExtra(
                                "IMAGE_SHARING",
                                event.image,
                            )
                            putExtra(
                                "SAVING_APP_LINK",
                                event.savingAppLink,
                            )
                            putExtra(
                                "QR_CODE_IDENTIFIER",
                                event.qrCodeIdentifier,
                            )
                        },
                    )
                }

                is DetailInvestmentEvent.NavigateToAddMoney -> {
                    // Add-money and withdraw-money go through activity helpers instead of intents
                    // built here, passing the saving JSON and the regular-plan flag.
                    activity.navigateToAddMoney(
                        event.savingJson,
                        event.isRegularPlan,
                    )
                }

                is DetailInvestmentEvent.NavigateToWithdrawMoney -> {
                    activity.navigateToWithdrawMoney(
                        event.savingJson,
                        event.isRegularPlan,
                    )
                }

                is DetailInvestmentEvent.NavigateToFundDetails -> {
                    activity.startActivity(
                        activity.junction.invest.fundDetails.apply {
                            // The product is passed as JSON, and HIDE_CREATE_SAVING_BUTTON is
                            // always true when fund details are opened from this screen.
                            putExtra(
                                "INVEST_PRODUCT",
                                event.productJson,
                            )
                            putExtra(
                                "HIDE_CREATE_SAVING_BUTTON",
                                true,
                            )
                        },
                    )
                }

                is DetailInvestmentEvent.NavigateToFaqCategory -> {
                    // Opens a FAQ detail for the category id carried by the event.
                    activity.startActivity(
                        activity.junction.faqRouter.detail.apply {
                            putExtra("UID", event.categoryId)
                        },
                    )
                }

                is DetailInvestmentEvent.NavigateToLearnMoreLink ->
                    activity.startActivity(
                        activity.junction.faqRouter.detail.apply {
                            // Opens a FAQ detail with a hard-coded UID. Nothing from the event is
                            // used.
                            putExtra(
                                "UID",
                                25794068094749L,
                            )
                        },
                    )

                is DetailInvestmentEvent.NavigateToRecurringDeposit -> {
                    // Scheduling has its own result contract. The nullable serializer lets a null
                    // event.config be encoded as the JSON text null instead of throwing, so SETUP
                    // is always a string.
                    activity.savingsPeriodicSelectionResultContract.launch(
                        activity.junction.invest.schedule.apply {
                            putExtra(
                                "SETUP",
                                Json.encodeToString(
                                    RecurringAmountData.serializer().nullable,
                                    event.config,
                                ),
                            )
                            putExtra("SAVING_IS_INTEREST", event.isInterest)
                            putExtra(
                                "SAVING_PRODUCT_ID",
                                event.id,
                            )
                        },
                    )
                }

                // NavigateToOrderFailed is matched by equality without is, because it is a single
                // object. It opens a FAQ detail with another hard-coded UID.
                DetailInvestmentEvent.NavigateToOrderFailed -> {
                    activity.startActivity(
                        activity.junction.faqRouter.detail.apply {
                            putExtra(
                                "UID",
                                25794318876061L,
                            )
                        },
                    )
                }

                is DetailInvestmentEvent.NavigateToDocuments -> {
                    activity.startActivity(
                        activity.junction.invest.documents.apply {
                            // The documents screen gets both the product id and the saving id.
                            putExtra("PRODUCT_ID", event.productId)
                            putExtra("SAVING_ID", event.savingId)
                        },
                    )
                }

                is DetailInvestmentEvent.NavigateToGroupedTransactions -> {
                    // Clears the sheet flag before leaving, so the saveable flag does not reopen
                    // the sheet on return.
                    showTransactionSheet = false
                    activity.startActivity(
                        activity.junction.invest.savingsTransactions.apply {
                            putExtra("SAVING_ID", event.savingId)
                            // TRANSACTION_ID is read from the current state at event time. If no
                            // detail is selected, it is null.
                            putExtra(
                                "TRANSACTION_ID",
                                uiState.value.selectedTransactionDetail?.id,
                            )
                            putExtra(
                                "LOAD_GROUPED_TRANSACTIONS",
                                true,
                            )
                        },
                    )
                }

                is DetailInvestmentEvent.NavigateToOrderConfirmation -> {
                    // The PDF reader builds its own intent from the composition's context and the
                    // event's document. The file name is then added as an extra before the
                    // activity starts.
                    val intent =
                        ReceiptPdfReaderActivity
                            .newIntent(context, event.document)
                            .apply {
                                putExtra(
                                    "EXTRA_FILE_NAME",
                                    event.fileName,
                                )
                            }
                    activity.startActivity(intent)
                }

                is DetailInvestmentEvent.NavigateBack ->
                    activity.navigateBack(event.refreshSavings)
            }
        }
    }
}
