/*
 * Shows one fund's details in Compose and turns the user's taps into DetailsFundraisingAction
 * calls to the view model, which answers with two state flows and a stream of one-off events.
 * DetailsFundraisingContent collects both states, owns the bottom-sheet and list state, and
 * handles each DetailsGroupCollectionEvent by finishing, building and opening a PDF, sharing,
 * showing a sheet or launching another screen. Screens opened through refreshOnReturnLauncher
 * report back, and a RESULT_OK return triggers a refresh and sets refreshInBackNavigation. That
 * flag later decides whether NavigateBack finishes with RESULT_OK. Injection in onCreate must come
 * before setContent, because composable callbacks read analytics.
 */
package com.ralvivel.consumer.fundraising.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.commons.getWhatsAppIntent
import com.ralvivel.commons.openTelegramUserPage
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.iconbutton.ArchiveNavIconButton
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.extensions.shareAppLink
import com.ralvivel.consumer.fundraising.FundAnalytics
import com.ralvivel.consumer.fundraising.composables.FundPrivacyInfoBottomSheet
import com.ralvivel.consumer.fundraising.composables.GroupCollectionDetailFooter
import com.ralvivel.consumer.fundraising.composables.GroupCollectionDetailHeader
import com.ralvivel.consumer.fundraising.composables.GroupCollectionTransactionList
import com.ralvivel.consumer.fundraising.composables.ShareFundBottomSheet
import com.ralvivel.consumer.fundraising.contribute.ContributeBottomSheetType
import com.ralvivel.consumer.fundraising.detail.model.DetailGroupCollectionState
import com.ralvivel.consumer.fundraising.detail.model.DetailsFundraisingAction
import com.ralvivel.consumer.fundraising.detail.model.DetailsGroupCollectionEvent
import com.ralvivel.consumer.fundraising.detail.model.GroupCollectionTransactionState
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.fundraising.generatePdfFile
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.fundraising.model.UiGroupCollectionTransaction
import com.ralvivel.consumer.models.dto.fundraising.GroupCollectionRole
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * One fund: its header, transactions, add-money and withdraw footer, the share and privacy
 * sheets, archiving, and the screens it opens for a result (payment, editing, privacy).
 */
@OptIn(ExperimentalMaterialApi::class)
class DetailsFundraisingActivity : BaseActivity(false) {

    /**
     * Set by the Dagger component in onCreate; as a lateinit property, reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: FundAnalytics

    /**
     * Written only by refreshOnReturnLauncher's callback and read when NavigateBack arrives. Each
     * RESULT_OK return overwrites it, so the last returning screen wins: a payment returning
     * REFRESH=true followed by an edit returning without the extra leaves it false.
     */
    internal var refreshInBackNavigation = false
    /**
     * Created lazily on first access through ArchViewModelFactory, which receives
     * archExceptionHandler; viewModels keeps the same instance across configuration changes.
     */
    internal val viewModel: DetailsFundraisingViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, DetailsFundraisingViewModel::class.java)
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity reaches STARTED as the Activity Result API requires. Payment, fund creation and
     * privacy settings all return through this one callback.
     */
    internal val refreshOnReturnLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Unlike pull-to-refresh, which uses Refresh's defaults, a return from another screen
            // asks for refreshProfile = true.
            viewModel.onUser(DetailsFundraisingAction.Refresh(refreshProfile = true))
            // A missing data intent or a missing extra gives false; a non-OK result, such as
            // backing out with RESULT_CANCELED, changes neither the data nor this flag.
            refreshInBackNavigation = result.data?.getBooleanExtra("REFRESH", false) == true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Casts applicationContext to App to reach its appComponent, so the application class must
        // be App or a subclass, or this throws ClassCastException.
        DaggerFundComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setContent {
            SatisTheme {
                DetailsFundraisingContent()
            }
        }
    }

    @Composable
    private fun DetailsFundraisingContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
        // recomposes on each new value.
        val groupState by viewModel.groupState.collectAsStateWithLifecycle()
        val transactionState by viewModel.transactionState.collectAsStateWithLifecycle()
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        // With skipHalfExpanded set, show() goes straight to the expanded state instead of
        // stopping halfway.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        // Only ShowBottomSheet changes it, so the sheet shows the content of the last request.
        var bottomSheetType by remember { mutableStateOf(ContributeBottomSheetType.SHARE) }

        // Each time the list scrolls near its end, LoadMore goes to the view model, which holds
        // the paging state.
        InfiniteListHandler(listState = listState) { viewModel.onUser(DetailsFundraisingAction.LoadMore) }
        // Back first closes an open sheet, and reaches the view model as BackPressed only when no
        // sheet is visible. It runs in a coroutine because hide() suspends.
        BackHandler {
            scope.launch {
                if (sheetState.isVisible) sheetState.hide()
                else viewModel.onUser(DetailsFundraisingAction.BackPressed)
            }
        }
        CollectEventsWithLifecycle(viewModel.events) { event ->
            when (event) {
                DetailsGroupCollectionEvent.NavigateBack -> {
                    // An activity that never calls setResult returns RESULT_CANCELED, so the
                    // caller is told to refresh only when a returning screen asked for it.
                    if (refreshInBackNavigation) setResult(Activity.RESULT_OK)
                    finish()
                }

                is DetailsGroupCollectionEvent.CloseScreen -> {
                    // Unlike NavigateBack, CloseScreen carries its own result code, which is
                    // passed to the caller as is.
                    setResult(event.result)
                    finish()
                }

                is DetailsGroupCollectionEvent.GeneratePdfFile -> scope.launch {
                    // The PDF is built inside the composition's coroutine scope, so leaving
                    // composition cancels it. The view model only learns of the file through
                    // PdfFileGenerated, and can then ask for the reader screen.
                    val file = generatePdfFile(
                        event.fund.title,
                        event.fund.imageUrl,
                        event.fund.qrCodeIdentifier,
                        getString(R.string.group_collections_qrcode_print_footnote_message),
                    )
                    viewModel.onUser(DetailsFundraisingAction.PdfFileGenerated(file))
                }

                is DetailsGroupCollectionEvent.OpenPdfReaderScreen -> scope.launch {
                    // hide() suspends until the sheet is gone, so the reader opens after it.
                    sheetState.hide()
                    startActivity(ReceiptPdfReaderActivity.newIntent(this@DetailsFundraisingActivity, event.file))
                }

                is DetailsGroupCollectionEvent.ShareWithWhatsApp ->
                    startActivity(getWhatsAppIntent("", event.message))

                is DetailsGroupCollectionEvent.ShareWithTelegram -> openTelegramUserPage(this, event.message)

                is DetailsGroupCollectionEvent.ShareWithOther -> shareAppLink(event.message)

                is DetailsGroupCollectionEvent.ShowBottomSheet -> scope.launch {
                    // The sheet content is selected before the sheet is shown.
                    bottomSheetType = event.type
                    // Runs after the content switch, and show() suspends until the expand
                    // animation ends.
                    sheetState.show()
                }

                is DetailsGroupCollectionEvent.NavigateToFundCreation -> navigateToFundCreation(event.uiFund)

                is DetailsGroupCollectionEvent.NavigateToPrivacySettings ->
                    refreshOnReturnLauncher.launch(
                        junction.fundraising.contributorPrivacySettings.apply {
                            // The cast selects the Parcelable overload of putExtra and throws
                            // ClassCastException if UiFund is not Parcelable. This screen's result
                            // comes back through refreshOnReturnLauncher, like payment and
                            // creation.
                            putExtra("extra_edit_fund", event.uiFund as Parcelable)
                        }
                    )

                is DetailsGroupCollectionEvent.NavigateToPaymentScreen ->
                    navigateToPayment(event.paymentInfo, event.isContributor)
            }
        }

        DetailsFundraisingScreen(
            detail = groupState,
            transaction = transactionState,
            sheet = sheetState,
            type = bottomSheetType,
            listState = listState
        )
    }

    /**
     * Takes all state as parameters, so the preview can call it with fixed data. It keeps only the
     * archive dialog flag and a coroutine scope of its own, and sends every user action through
     * viewModel.onUser.
     */
    @Composable
    internal fun DetailsFundraisingScreen(
        detail: DetailGroupCollectionState,
        transaction: GroupCollectionTransactionState,
        sheet: ModalBottomSheetState,
        type: ContributeBottomSheetType,
        listState: LazyListState
    ) {
        // Scope for the suspending sheet.hide() in the privacy-settings callback.
        val scope = rememberCoroutineScope()
        // A pull-to-refresh sends Refresh with its default arguments. The spinner follows
        // transaction.isRefreshing, not this callback.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = transaction.isRefreshing,
            onRefresh = { viewModel.onUser(DetailsFundraisingAction.Refresh()) }
        )
        // Kept with remember rather than rememberSaveable, so an open dialog is lost when the
        // activity is recreated.
        var isShowingArchiveDialog by remember { mutableStateOf(false) }

        // The sheet content is picked from type on each recomposition, so it follows the last
        // ShowBottomSheet event.
        StandardBottomSheet(
            sheetState = sheet,
            sheetContent = {
                when (type) {
                    ContributeBottomSheetType.PRIVACY -> FundPrivacyInfoBottomSheet()
                    ContributeBottomSheetType.SHARE -> ShareFundBottomSheet(
                        fund = detail.uiFund,
                        isPrintLoading = detail.isPrintButtonLoading,
                        onOptionClick = { option ->
                            viewModel.onUser(DetailsFundraisingAction.ShareMenuOptionPressed(option))
                        },
                        onVisibilitySettingsClick = {
                            scope.launch {
                                // Tracks the tap, waits for the sheet to finish hiding, then opens
                                // fund creation with editPrivacy = true. This path skips the view
                                // model, unlike NavigateToPrivacySettings, which opens a different
                                // screen.
                                analytics.trackPrivacySettingsTapped("bottom_sheet")
                                sheet.hide()
                                navigateToFundCreation(detail.uiFund, editPrivacy = true)
                            }
                        },
                    )
                }
            },
        ) {
            // The loading box is added while detail.isLoading is true, but the column below is
            // composed either way.
            if (detail.isLoading) LoadingBox(modifier = Modifier.fillMaxSize())
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(state = pullRefreshState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The back icon sends the same BackPressed action as the system back, but it does
                // not close an open sheet first.
                SatisAppBar(
                    title = stringResource(R.string.group_collections_title),
                    navigationIcon = {
                        BackNavIconButton(onClick = { viewModel.onUser(DetailsFundraisingAction.BackPressed) })
                    },
                    actions = {
                        // Only the owner can archive a fund.
                        if (detail.uiFund.role == GroupCollectionRole.OWNER) {
                            ArchiveNavIconButton(onArchiveClicked = {
                                analytics.trackArchiveTappedInDetail()
                                isShowingArchiveDialog = true
                            })
                        }
                    }
                )
                // The Box stacks its children, so the list, footer and refresh indicator share one
                // area.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The header gets viewModel::onUser directly, so its controls send their own
                    // actions. The loading row at the end of the list shows only while
                    // transaction.isPaginating is true.
                    GroupCollectionTransactionList(
                        headerContent = {
                            GroupCollectionDetailHeader(detail.uiFund, viewModel::onUser)
                        },
                        items = transaction.transactions,
                        listState = listState,
                        showFooter = transaction.isPaginating,
                        onEyeClicked = { viewModel.onUser(DetailsFundraisingAction.TransactionEyeButtonPressed) }
                    )
                    // Aligned to the bottom of the Box, the footer overlaps the end of the list.
                    // The opaque background hides rows scrolling beneath it.
                    GroupCollectionDetailFooter(
                        fund = detail.uiFund,
                        addMoneyClicked = { viewModel.onUser(DetailsFundraisingAction.AddMoneyButtonPressed) },
                        withdrawClicked = { viewModel.onUser(DetailsFundraisingAction.WithdrawMoneyButtonPressed) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .background(color = SatisTheme.colorScheme.background)
                            .navigationBarsPadding()
                    )
                    // Placed last in the Box so it draws over the list and footer.
                    PullRefreshIndicator(
                        refreshing = transaction.isRefreshing,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        contentColor = SatisTheme.colorScheme.primary,
                    )
                }
            }
        }

        // The dialog sits outside the sheet and screen content. Confirming sends ArchivePressed
        // and then closes it; dismissing only closes it.
        if (isShowingArchiveDialog) SatisDialog(
            title = "",
            description = stringResource(R.string.group_collections_archive_alert_description),
            confirmationText = stringResource(R.string.generic_yes),
            dismissText = stringResource(R.string.generic_no),
            onDismiss = { isShowingArchiveDialog = false },
            onConfirmation = {
                viewModel.onUser(DetailsFundraisingAction.ArchivePressed)
                isShowingArchiveDialog = false
            }
        )
    }


    /**
     * The cast selects the Serializable overload of putExtra, so PaymentInfo must implement
     * Serializable or this throws ClassCastException. A RESULT_OK return refreshes the fund.
     */
    internal fun navigateToPayment(paymentInfo: PaymentInfo, isContributor: Boolean) {
        refreshOnReturnLauncher.launch(
            junction.fundraising.payment.apply {
                putExtra("PAYMENT_INFO", paymentInfo as Serializable)
                putExtra("IS_CONTRIBUTOR", isContributor)
            }
        )
    }

    /**
     * editPrivacy is false when reached from the NavigateToFundCreation event and true from the
     * share sheet's visibility-settings link. The fund goes as a Parcelable extra, with the same
     * cast rule as the privacy-settings launch.
     */
    internal fun navigateToFundCreation(fund: UiFund, editPrivacy: Boolean = false) {
        refreshOnReturnLauncher.launch(
            junction.fundraising.creation.apply {
                putExtra("extra_edit_fund", fund as Parcelable)
                putExtra("extra_edit_privacy", editPrivacy)
            }
        )
    }

    /**
     * The fund's role is OWNER, so the preview also shows the archive button; the sheet starts
     * hidden, so the SHARE content is not visible.
     */
    @Preview
    @Composable
    private fun DetailsFundraisingActivityPreview() {
        // Two rows, one with a plus symbol and one with a minus symbol, so both kinds of
        // transaction are shown.
        val transactions = listOf(
            UiGroupCollectionTransaction(
                id = "1",
                amount = 70000L,
                phoneNumber = "+39 0000000001",
                contributorName = "Anna Esempio",
                date = "01/01/2024",
                operationSymbol = OperationSymbol.Plus()
            ),
            UiGroupCollectionTransaction(
                id = "2",
                amount = 60000L,
                phoneNumber = "+39 0000000002",
                contributorName = "Lucia Esempio",
                date = "02/01/2024",
                operationSymbol = OperationSymbol.Minus()
            ),
        )

        val sheetState: ModalBottomSheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )

        SatisTheme {
            DetailsFundraisingScreen(
                detail = DetailGroupCollectionState(uiFund = UiFund(title = "Fund", role = GroupCollectionRole.OWNER)),
                transaction = GroupCollectionTransactionState(transactions = transactions),
                sheet = sheetState,
                type = ContributeBottomSheetType.SHARE,
                listState = rememberLazyListState()
            )
        }
    }

    // Calls onLoadMore once the last visible item is within `buffer` items of the end of the list.
    @Composable
    fun InfiniteListHandler(
        listState: LazyListState,
        buffer: Int = 5,
        onLoadMore: () -> Unit
    ) {
        // Remembered without keys, so it keeps reading the first listState passed in.
        // derivedStateOf recomputes when the layout info it reads changes, but notifies readers
        // only when the Boolean flips.
        val loadMore = remember {
            derivedStateOf {

                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                val totalItemsCount = listState.layoutInfo.totalItemsCount

                // With 20 items and buffer 5, the threshold is index 14, so a last visible index
                // of 14 or more gives true. An empty list, or a list with nothing laid out, gives
                // false.
                lastVisibleItem != null &&
                        lastVisibleItem.index >= totalItemsCount - 1 - buffer
            }
        }

        // The key never changes, so the effect starts once. distinctUntilChanged with the filter
        // calls onLoadMore once per false-to-true change, not on every scroll frame. If a page
        // grows the list to 30, index 14 drops back to false, and load-more fires again only once
        // index 24 is reached.
        LaunchedEffect(loadMore) {
            snapshotFlow { loadMore.value }
                .distinctUntilChanged()
                .filter { shouldLoadMore -> shouldLoadMore }
                .collect { onLoadMore() }
        }
    }
}
