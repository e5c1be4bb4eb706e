/*
 * Shows the user's fund list in Compose. HomeViewModel's uiState drives HomeContent, and its
 * one-off events become side effects here, such as scrolling, building a PDF, opening a PDF reader
 * or sharing to a messaging app. User input goes back to the view model only through onUser with a
 * FundAction. Screens opened through refreshOnReturnLauncher send a Refresh when they return
 * RESULT_OK. One bottom sheet state is created in HomeScreen and shared by the back handler, the
 * event handler and the share sheet. The PDF flow is a round trip: an event supplies the inputs,
 * the activity builds the file and hands it back with PdfFileGenerated, and a separate
 * OpenPdfReaderScreen event carries a file to show.
 */
package com.ralvivel.consumer.fundraising.home

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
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
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.iconbutton.AddNavIconButton
import com.ralvivel.consumer.composables.iconbutton.ArchiveNavIconButton
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.list.EmptyListView
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.extensions.shareAppLink
import com.ralvivel.consumer.fundraising.FundAnalytics
import com.ralvivel.consumer.fundraising.composables.ShareFundBottomSheet
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.fundraising.generatePdfFile
import com.ralvivel.consumer.fundraising.home.list.FundList
import com.ralvivel.consumer.fundraising.home.model.FundAction
import com.ralvivel.consumer.fundraising.home.model.FundEvent
import com.ralvivel.consumer.fundraising.home.model.FundState
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.pdfreader.presentation.ui.ReceiptPdfReaderActivity
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The list of the user's funds: open one, share it, archive it, or create a new one. Detail,
 * creation and archive screens are opened for a result, and a RESULT_OK reloads the list.
 */
@OptIn(ExperimentalMaterialApi::class)
class HomeActivity : BaseActivity(false) {

    /**
     * Filled by DaggerFundComponent in onCreate and read only inside click callbacks, so it is set
     * before any of them can run.
     */
    @Inject
    lateinit var analytics: FundAnalytics

    /**
     * Created lazily on first access through ArchViewModelFactory, which is given the application,
     * this activity and archExceptionHandler. The viewModels delegate keeps the same instance
     * across configuration changes.
     */
    internal val viewModel: HomeViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, HomeViewModel::class.java)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started. Any other result code, such as RESULT_CANCELED from pressing
     * back, leaves the list as it is.
     */
    internal val refreshOnReturnLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onUser(FundAction.Refresh)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before setContent, because the callbacks read the lateinit
        // analytics field and would throw if it were still unset.
        DaggerFundComponent.factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                HomeScreen()
            }
        }
    }

    @Composable
    private fun HomeScreen() {
        // Collection pauses while the lifecycle is below STARTED, so the screen recomposes from
        // new state only while it is visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val listState = rememberLazyListState()
        // True once the list cannot scroll further forward; the next page is asked for then.
        val atBottom by remember { derivedStateOf { !listState.canScrollForward } }
        // Hoisted here rather than into HomeContent so that BackHandler and the event handler can
        // hide the same sheet. With skipHalfExpanded, show() goes straight to fully expanded.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        val scope = rememberCoroutineScope()

        // Keyed on the boolean, so the effect restarts only when it changes. Reaching the end
        // sends one LoadMore, scrolling up sends nothing, and reaching the end again sends
        // another. A list too short to scroll is at the bottom at once, so LoadMore is also sent
        // on first composition.
        LaunchedEffect(atBottom) {
            if (atBottom) viewModel.onUser(FundAction.LoadMore)
        }
        // On back, a visible sheet is hidden first, and the activity finishes only when no sheet
        // is showing.
        BackHandler {
            scope.launch { if (sheetState.isVisible) sheetState.hide() else finish() }
        }

        // Each event is handled as it arrives. Work that suspends is launched in scope, so the
        // handler returns without waiting for it.
        CollectEventsWithLifecycle(viewModel.events) { event ->
            when (event) {
                FundEvent.ScrollToTop -> scope.launch { listState.animateScrollToItem(0) }
                is FundEvent.GeneratePdfFile -> scope.launch {
                    // The footnote is resolved here because the activity holds the string
                    // resources. The file goes back to the view model instead of being opened
                    // directly.
                    val file = generatePdfFile(
                        event.title,
                        event.imageUrl,
                        event.qrCodeIdentifier,
                        getString(R.string.group_collections_qrcode_print_footnote_message)
                    )
                    viewModel.onUser(FundAction.PdfFileGenerated(file))
                }
                is FundEvent.OpenPdfReaderScreen -> scope.launch {
                    // hide() suspends until the sheet has finished closing, so the reader activity
                    // starts only after the sheet is gone.
                    sheetState.hide()
                    startActivity(ReceiptPdfReaderActivity.newIntent(this@HomeActivity, event.file))
                }
                is FundEvent.ShareWithWhatsApp -> startActivity(getWhatsAppIntent("", event.message))
                is FundEvent.ShareWithTelegram -> openTelegramUserPage(this, event.message)
                is FundEvent.ShareWithOther -> shareAppLink(event.message)
            }
        }

        HomeContent(uiState, sheetState, listState)
    }

    @Composable
    internal fun HomeContent(
        state: FundState,
        sheetState: ModalBottomSheetState,
        listState: LazyListState
    ) {
        // A separate scope tied to HomeContent's composition; the sheet callbacks and the share
        // click launch their suspending calls in it.
        val scope = rememberCoroutineScope()
        // The spinner follows state.isRefreshing only. A pull just sends Refresh, and the
        // indicator shows or stops as the view model changes that flag.
        val refreshState = rememberPullRefreshState(
            refreshing = state.isRefreshing,
            onRefresh = { viewModel.onUser(FundAction.Refresh) })
        // The fund that the share sheet acts on; set before the sheet is shown.
        var selectedFund by remember { mutableStateOf(UiFund()) }
        StandardBottomSheet(
            sheetState = sheetState,
            sheetContent = {
                ShareFundBottomSheet(
                    fund = selectedFund,
                    isPrintLoading = state.isPrintButtonLoading,
                    onOptionClick = { option ->
                        scope.launch {
                            // The sheet is closed before the option is sent, so whatever the
                            // option triggers happens with the sheet already hidden. selectedFund
                            // still holds the fund that was shown.
                            sheetState.hide()
                            viewModel.onUser(FundAction.ShareOptionPressed(option, selectedFund))
                        }
                    },
                    onVisibilitySettingsClick = {
                        scope.launch {
                            // The privacy extra opens the creation screen in edit mode for the
                            // selected fund. A RESULT_OK on return reloads the list through
                            // refreshOnReturnLauncher.
                            analytics.trackPrivacySettingsTapped("bottom_sheet")
                            refreshOnReturnLauncher.launch(
                                junction.fundraising.creation.apply {
                                    putExtra("extra_edit_fund", selectedFund)
                                    putExtra("extra_edit_privacy", true)
                                }
                            )
                            // The sheet is hidden only after the screen has been launched, so it
                            // closes while the next screen opens.
                            sheetState.hide()
                        }
                    }
                )
            },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .background(colorResource(R.color.bg_app_fields)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The nav icon calls finish directly, so unlike BackHandler it does not close an
                // open sheet first.
                SatisAppBar(
                    title = stringResource(R.string.group_collections_title),
                    navigationIcon = { BackNavIconButton(onClick = ::finish) },
                    actions = {
                        AddNavIconButton(onAddClicked = {
                            analytics.trackCreateFund()
                            refreshOnReturnLauncher.launch(junction.fundraising.creation)
                        })
                        ArchiveNavIconButton(onArchiveClicked = {
                            refreshOnReturnLauncher.launch(junction.fundraising.archive)
                        })
                    }
                )
                SatisDivider()
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(refreshState),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The list is built only when funds exist. The pull-refresh indicator below is
                    // drawn in every case.
                    if (state.funds.isNotEmpty()) {
                        FundList(
                            funds = state.funds,
                            listState = listState,
                            showHeader = true,
                            onAddPressed = {
                                analytics.trackCreateFundBig()
                                refreshOnReturnLauncher.launch(junction.fundraising.creation)
                            },
                            onDetailsClick = { fund ->
                                analytics.trackMoneyBoxTapped()
                                refreshOnReturnLauncher.launch(
                                    junction.fundraising.detail.apply {
                                        // The detail screen gets both the whole fund and its id as
                                        // separate extras.
                                        putExtra("extra_edit_fund", fund)
                                        putExtra("FUND_ID", fund.id)
                                    }
                                )
                            },
                            onShareClick = { fund ->
                                scope.launch {
                                    analytics.trackShareButtonTapped("main_list")
                                    // Set before show() so the sheet never opens with a stale fund.
                                    selectedFund = fund
                                    sheetState.show()
                                }
                            },
                            onArchiveClick = { fund -> viewModel.onUser(FundAction.ArchiveFund(fund)) },
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                    PullRefreshIndicator(
                        refreshing = state.isRefreshing,
                        state = refreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        contentColor = SatisTheme.colorScheme.primary
                    )
                }
            }
            // Drawn after the Column within the sheet content, so the loader or empty view sits
            // over the list area. Loading wins: with isLoading true and no funds, only the loader
            // shows, and the empty view appears only once loading is false.
            if (state.isLoading) {
                LoadingBox(Modifier.fillMaxSize())
            } else if (state.funds.isEmpty()) {
                // This button opens creation for a result like the app bar add button, but it
                // sends no analytics event.
                EmptyListView(
                    image = painterResource(com.ralvivel.consumer.fundraising.R.drawable.img_fundraising_empty),
                    title = stringResource(R.string.group_collections_empty_title),
                    message = stringResource(R.string.group_collections_empty_description),
                    modifier = Modifier.fillMaxSize(),
                    buttonText = stringResource(R.string.group_collections_empty_button),
                    onButtonClick = { refreshOnReturnLauncher.launch(junction.fundraising.creation) }
                )
            }
        }
    }

    /**
     * Renders HomeContent with a default FundState and a hidden sheet, so what appears depends on
     * FundState's defaults for isLoading and funds.
     */
    @Preview
    @Composable
    private fun HomeContentPreview() {
        SatisTheme {
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            val listState = rememberLazyListState()
            HomeContent(
                state = FundState(),
                sheetState = sheetState,
                listState = listState
            )
        }
    }
}
