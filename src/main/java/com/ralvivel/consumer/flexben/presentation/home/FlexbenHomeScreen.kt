/*
 * Renders the Flexben home screen. FlexbenHomeScreen gets a FlexbenHomeViewModel, collects its UI
 * state and two paged lists, and passes them to FlexbenHomeContent. FlexbenHomeContent draws the
 * amount header, the tab strip and the content of the selected tab. User input goes one way, as
 * FlexbenHomeAction values sent to viewModel.onUser. The view model answers through its events
 * stream, which the screen turns into navigation, activity launches or flags that open bottom
 * sheets. The screen keeps only the two sheet-visibility flags itself; which transaction a sheet
 * shows comes from uiState.selectedTransaction.
 */
package com.ralvivel.consumer.flexben.presentation.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.base.BaseViewModel
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.flexben.presentation.composables.FlexbenTabs
import com.ralvivel.consumer.flexben.presentation.home.components.FlexbenAmount
import com.ralvivel.consumer.flexben.presentation.home.components.HomeTopBar
import com.ralvivel.consumer.flexben.presentation.home.components.TicketDialog
import com.ralvivel.consumer.flexben.presentation.home.components.activitiesTabContent
import com.ralvivel.consumer.flexben.presentation.home.components.discoverTabContent
import com.ralvivel.consumer.flexben.presentation.home.components.reimbursementTabContent
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeAction
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeEvent
import com.ralvivel.consumer.flexben.presentation.home.model.FlexbenHomeState
import com.ralvivel.consumer.flexben.presentation.models.TicketDialogType
import com.ralvivel.consumer.flexben.presentation.navigation.FlexbenDestination
import com.ralvivel.consumer.linking.routing.Junction
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.models.FlexbenActivity
import com.ralvivel.shared.flexben.api.models.FlexbenTransaction
import com.ralvivel.shared.flexben.ui.components.bottomsheet.ConversionToFringeDetailsBottomSheet
import com.ralvivel.shared.flexben.ui.components.bottomsheet.ExpirationWarningBottomSheet
import com.ralvivel.shared.flexben.ui.components.bottomsheet.PensionFundDetailsBottomSheet
import com.ralvivel.shared.flexben.ui.components.bottomsheet.ProviderDetailsBottomSheet
import com.ralvivel.shared.flexben.ui.components.bottomsheet.ReimbursementDetailsBottomSheet
import com.ralvivel.shared.flexben.ui.components.bottomsheet.TopUpDetailsBottomSheet
import kotlinx.serialization.json.Json

/**
 * Stateful entry point that wires the view model to the stateless content below and handles every
 * view-model event. It also owns the system back press and the two bottom sheets.
 */
@Composable
fun FlexbenHomeScreen(
    navController: NavHostController,
    junction: Junction,
    onArchError: (BaseViewModel.ExceptionData) -> Unit,
) {
    // DefaultViewModelFactory receives onArchError together with the view model class. viewModel()
    // scopes the instance to the current ViewModelStoreOwner, so it outlives recomposition and
    // configuration changes.
    val viewModel: FlexbenHomeViewModel = viewModel(
        factory = DefaultViewModelFactory(
            onArchError,
            FlexbenHomeViewModel::class.java,
        ),
    )
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Both paged lists are collected here at screen level and handed down, so the tab content
    // below only reads them and never starts collection itself.
    val transactionsPagingItems = viewModel.getTransactions().collectAsLazyPagingItems()
    val reimbursementsPagingItems = viewModel.getReimbursements().collectAsLazyPagingItems()
    val activity = LocalActivity.current
    val context = LocalContext.current
    val selectedTransaction = uiState.selectedTransaction

    // rememberSaveable keeps an open sheet open after activity recreation. The details sheet also
    // needs a non-null selectedTransaction from state before it draws.
    var showDetailsSheet by rememberSaveable { mutableStateOf(false) }
    var showExpirationSheet by rememberSaveable { mutableStateOf(false) }

    // skipPartiallyExpanded = true makes each sheet move straight between hidden and fully
    // expanded. The two sheets have separate states so they animate independently.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val expirationSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // System back does not pop the nav back stack here; it finishes the whole activity with
    // RESULT_OK. When there is no activity, back does nothing.
    BackHandler {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    if (showDetailsSheet && selectedTransaction != null) {
        // Dismissing a sheet only clears the flag, and selectedTransaction stays in state. A
        // product type without a branch draws no sheet even though the flag is true.
        when (selectedTransaction.type) {
            // The benefit button sends BenefitClicked and closes the sheet itself, so the sheet is
            // not left open behind whatever the view model does next.
            FlexbenTransaction.ProductType.CONVERSION_TO_FRINGE -> ConversionToFringeDetailsBottomSheet(
                state = sheetState,
                onDismiss = { showDetailsSheet = false },
                transaction = selectedTransaction,
                goToBenefitSection = {
                    viewModel.onUser(FlexbenHomeAction.BenefitClicked)
                    showDetailsSheet = false
                },
            )

            // The sheet stays open while isLoadingDocuments drives its loading display. Opening
            // the documents happens later, through the NavToViewDocuments event.
            FlexbenTransaction.ProductType.REIMBURSEMENT -> ReimbursementDetailsBottomSheet(
                sheetState = sheetState,
                onDismiss = { showDetailsSheet = false },
                transaction = selectedTransaction,
                onViewDocuments = {
                    viewModel.onUser(FlexbenHomeAction.ViewDocumentsClicked(false))
                },
                isLoadingDocuments = uiState.isLoadingDocuments,
            )

            FlexbenTransaction.ProductType.TOPUP -> TopUpDetailsBottomSheet(
                sheetState = sheetState,
                onDismiss = { showDetailsSheet = false },
                transaction = selectedTransaction,
            )

            FlexbenTransaction.ProductType.PROVIDER -> ProviderDetailsBottomSheet(
                sheetState = sheetState,
                onDismiss = { showDetailsSheet = false },
                transaction = selectedTransaction,
            )

            FlexbenTransaction.ProductType.PENSION_FUND -> PensionFundDetailsBottomSheet(
                sheetState = sheetState,
                onDismiss = { showDetailsSheet = false },
                transaction = selectedTransaction,
            )

            else -> {
            }
        }
    }

    // The title and message depend on the status. ACTIVE_EXPIRATION picks the expiration texts,
    // and every other status picks the suspension texts. statusDate is passed as a format argument
    // to the message string.
    if (showExpirationSheet) {
        ExpirationWarningBottomSheet(
            sheetState = expirationSheetState,
            onDismiss = { showExpirationSheet = false },
            onButtonClick = { showExpirationSheet = false },
            title = stringResource(
                id = if (uiState.status == FlexbenHomeState.Status.ACTIVE_EXPIRATION) {
                    R.string.flexben_order_info_expiration_title
                } else {
                    R.string.flexben_order_info_suspension_title
                },
            ),
            description = stringResource(
                id = if (uiState.status == FlexbenHomeState.Status.ACTIVE_EXPIRATION) {
                    R.string.flexben_order_info_expiration_message
                } else {
                    R.string.flexben_order_info_suspension_message
                },
                uiState.statusDate,
            ),
        )
    }

    // LaunchedEffect(Unit) sends Init once each time this composable enters composition. After
    // activity recreation it enters again, so Init is sent again to the same retained view model.
    LaunchedEffect(Unit) {
        viewModel.onUser(FlexbenHomeAction.Init)
    }

    // Events are collected with lifecycle awareness, and each one is mapped to exactly one UI
    // reaction. Every branch is either navigation inside the nav graph, an external activity
    // launch, or flipping a sheet flag.
    viewModel.events.CollectEventsWithLifecycle { event ->
        when (event) {
            is FlexbenHomeEvent.NavigateToActivityDetail -> {
                // The activity is passed to the destination as a JSON string. It is encoded with
                // its kotlinx.serialization serializer, because the route takes a String argument.
                val activityJson = Json.encodeToString(FlexbenActivity.serializer(), event.activity)
                navController.navigate(FlexbenDestination.PurchaseDetail(activityJson))
            }

            is FlexbenHomeEvent.NavToBeneficiaries -> navController.navigate(
                FlexbenDestination.FlexbenFamilyProfile,
            )
            FlexbenHomeEvent.NavToBenefits -> {
                // Benefits live outside this nav graph, so an Intent supplied by junction is
                // started instead of navigating.
                context.startActivity(junction.benefits.home)
            }
            is FlexbenHomeEvent.NavToFamilyProfileDiscover -> {
                navController.navigate(FlexbenDestination.FamilyProfileDiscover)
            }
            is FlexbenHomeEvent.NavToFaq -> {
                // The FAQ detail Intent comes from junction, and the article id is attached under
                // the "UID" extra before launch.
                val intent = junction.faqRouter.detail
                intent.putExtra("UID", event.articleId)
                context.startActivity(intent)
            }
            is FlexbenHomeEvent.NavToFringeConversion -> {
                navController.navigate(FlexbenDestination.FringeConversion(event.productId))
            }
            is FlexbenHomeEvent.NavToPensionFund -> {
                navController.navigate(FlexbenDestination.PensionFundDiscover(event.productId))
            }
            FlexbenHomeEvent.NavToReimbursementCategory -> {
                navController.navigate(FlexbenDestination.ReimbursementCategories)
            }
            FlexbenHomeEvent.NavToReimbursementDiscover -> {
                navController.navigate(FlexbenDestination.ReimbursementDiscover)
            }
            is FlexbenHomeEvent.NavToViewDocuments -> {
                // The file list is copied into an ArrayList for
                // ReceiptPdfReaderActivity.newIntent, and the PDF reader is started as a separate
                // activity.
                val intent =
                    ReceiptPdfReaderActivity.newIntent(context, ArrayList(event.files), event.name)
                context.startActivity(intent)
            }
            FlexbenHomeEvent.NavigateToAllPurchases -> {
                navController.navigate(FlexbenDestination.AllPurchases)
            }

            // Unlike the system back press above, NavBack finishes the activity without setting a
            // result.
            FlexbenHomeEvent.NavBack -> activity?.finish()
            is FlexbenHomeEvent.ShowBottomSheet -> showDetailsSheet = true
            is FlexbenHomeEvent.ShowExpirationBottomSheet -> showExpirationSheet = true
        }
    }

    // The content receives only state, paging items and one action callback. This lets the preview
    // below render it with fake data and no view model.
    FlexbenHomeContent(
        uiState = uiState,
        transactions = transactionsPagingItems,
        reimbursements = reimbursementsPagingItems,
        onUser = viewModel::onUser,
    )
}

/**
 * Stateless layout apart from scroll position and title visibility. It shows the header, the tabs
 * and the selected tab's items in a single LazyColumn, and overlays the ticket dialog when state
 * asks for it.
 */
@Composable
fun FlexbenHomeContent(
    uiState: FlexbenHomeState,
    transactions: LazyPagingItems<TransactionInfo>,
    reimbursements: LazyPagingItems<TransactionInfo>,
    onUser: (FlexbenHomeAction) -> Unit,
) {
    val scrollState = rememberLazyListState()
    // FlexbenAmount updates this flag through onTitleVisibilityChanged, and the top bar shows its
    // title only while the flag is false. Plain remember resets it to true after recreation.
    var isTitleVisible by remember { mutableStateOf(true) }

    Scaffold(
        topBar = {
            HomeTopBar(
                showTitle = !isTitleVisible,
                onBackClick = { onUser(FlexbenHomeAction.BackClicked) },
                onFaqClick = { onUser(FlexbenHomeAction.FaqClicked) },
                isBeneficiariesLoading = uiState.areBeneficiariesLoading,
                onAddFamilyMemberClick = { onUser(FlexbenHomeAction.FamilyButtonClicked) },
            )
        },
        containerColor = colorResource(id = R.color.surface_color_base),
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            state = scrollState,
        ) {
            item {
                // zIndex 2f against the tabs' 1f draws the header above the tab strip wherever the
                // two overlap.
                FlexbenAmount(
                    amount = uiState.amount,
                    currency = uiState.currency,
                    isLoadingProfile = uiState.isLoadingProfile,
                    status = uiState.status,
                    statusDate = uiState.statusDate,
                    onChipClick = { onUser(FlexbenHomeAction.ChipClicked) },
                    onTitleVisibilityChanged = { isTitleVisible = it },
                    modifier = Modifier.zIndex(2f),
                )
            }
            item {
                // SERVICES is left out while isCreditSuspend is true. visibleTabs, tabs and
                // tabTags are built with the same conditions in the same order, so position i in
                // each list means the same tab; keep them parallel when adding a tab. Example:
                // when suspended, TRANSACTIONS sits at position 0 and REQUESTS at 1. A
                // selectedTabIndex that matches no visible tab highlights position 0.
                val visibleTabs = buildList {
                    if (!uiState.isCreditSuspend) add(FlexbenHomeState.Tab.SERVICES)
                    add(FlexbenHomeState.Tab.TRANSACTIONS)
                    add(FlexbenHomeState.Tab.REQUESTS)
                }
                // Position of the selected tab among the visible ones, first tab if not found
                val selectedTabPosition = visibleTabs.indexOfFirst { it.index == uiState.selectedTabIndex }
                    .takeIf { it != -1 }
                    ?: 0
                val tabs = buildList {
                    if (!uiState.isCreditSuspend) {
                        add(stringResource(R.string.flexben_first_segment_title))
                    }
                    add(stringResource(R.string.flexben_second_segment_title))
                    add(stringResource(R.string.flexben_third_segment))
                }
                // The tags are fixed, untranslated strings passed as maestroTags, so they stay the
                // same in every locale while the titles change.
                val tabTags = buildList {
                    if (!uiState.isCreditSuspend) {
                        add("flexben_first_segment_title")
                    }
                    add("flexben_second_segment_title")
                    add("flexben_third_segment")
                }
                // onTabClick turns a visual position back into the tab's index through
                // visibleTabs. A position outside the list sends 0.
                FlexbenTabs(
                    modifier = Modifier.zIndex(1f),
                    titles = tabs,
                    selectedIndex = selectedTabPosition,
                    onTabClick = { position ->
                        val tabName = visibleTabs.getOrNull(position)?.index ?: 0
                        onUser(FlexbenHomeAction.CurrentPageChanged(tabName))
                    },
                    maestroTags = tabTags,
                )
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The content is chosen by selectedTabIndex itself, not by the visual position. An
            // index that matches no tab adds no items between the two spacers.
            when (uiState.selectedTabIndex) {
                FlexbenHomeState.Tab.SERVICES.index -> {
                    // discoverTabContent, activitiesTabContent and reimbursementTabContent add
                    // their items straight into this LazyColumn scope rather than nesting their
                    // own lists. The activity click passes both the activity and its position in
                    // the list.
                    discoverTabContent(
                        conversionProducts = uiState.conversionProducts,
                        providerProduct = uiState.providerProduct,
                        providerActivities = uiState.providerActivities,
                        serviceProducts = uiState.serviceProducts,
                        loading = uiState.isLoading,
                        onConversionFringeClick = { onUser(FlexbenHomeAction.ConversionToFringeClicked) },
                        onReimbursementClick = { onUser(FlexbenHomeAction.ReimbursementClicked) },
                        onPensionFundClick = {
                            onUser(FlexbenHomeAction.PensionFundClicked(it))
                        },
                        onSeeAllActivitiesClick = {
                            onUser(FlexbenHomeAction.OnSeeAllActivitiesClick)
                        },
                        onActivityClick = { activity, activityIndex ->
                            onUser(
                                FlexbenHomeAction.OnActivityClick(
                                    activity = activity,
                                    elementIndex = activityIndex,
                                ),
                            )
                        },
                    )
                }

                // The transactions tab reads the paged items collected by the screen, and a click
                // reports only the transaction id.
                FlexbenHomeState.Tab.TRANSACTIONS.index -> {
                    activitiesTabContent(
                        transactions = transactions,
                        onTransactionClick = { transactionId ->
                            onUser(FlexbenHomeAction.TransactionClicked(transactionId))
                        },
                    )
                }

                // The requests tab uses the reimbursement paging items, and a click sends the
                // reimbursement id as ReimbursementTransactionClicked.
                FlexbenHomeState.Tab.REQUESTS.index -> {
                    reimbursementTabContent(
                        reimbursements = reimbursements,
                        onReimbursementTransactionClick = { reimbursementId ->
                            onUser(
                                FlexbenHomeAction.ReimbursementTransactionClicked(
                                    reimbursementId,
                                ),
                            )
                        },
                    )
                }
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        // The dialog shows whenever ticketDialogType is not NONE, and it stays until state
        // changes. A click sends back the type that is currently shown, and a dismiss sends
        // HideTicketDialog.
        if (uiState.ticketDialogType != TicketDialogType.NONE) {
            TicketDialog(
                type = uiState.ticketDialogType,
                backgroundColor = colorResource(id = R.color.bg_app_modals),
                onClick = {
                    onUser(FlexbenHomeAction.OnTicketDialogClick(uiState.ticketDialogType))
                },
                onDismissRequest = { onUser(FlexbenHomeAction.HideTicketDialog) },
            )
        }
    }
}

/**
 * The preview feeds fixed InfoProvider paging data, with activitiesData passed as the
 * reimbursements list. It opens on the SERVICES tab with an ACTIVE_EXPIRATION status.
 */
@Preview(showBackground = true)
@Composable
private fun FlexbenHomeContentPreview() {
    SatisTheme {
        val transactions = InfoProvider.transactionsPagingItemsData.collectAsLazyPagingItems()
        val activities = InfoProvider.activitiesData.collectAsLazyPagingItems()
        FlexbenHomeContent(
            uiState = FlexbenHomeState(
                selectedTabIndex = FlexbenHomeState.Tab.SERVICES.index,
                amount = 1234,
                status = FlexbenHomeState.Status.ACTIVE_EXPIRATION,
                isCreditSuspend = false,
            ),
            transactions = transactions,
            reimbursements = activities,
            onUser = {},
        )
    }
}
