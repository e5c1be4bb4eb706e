/*
 * Shows a savings plan's transactions as a paged list inside an activity. The view model is built
 * lazily through ArchViewModelFactory, and the activity injects itself from DaggerInvestComponent
 * before it composes SavingsTransactionsScreen under SatisTheme. TransactionsContent builds a
 * Scaffold. Its top bar shows the state's title and a back button, and its body renders each paged
 * TransactionListItem as a date header, a divider or a transaction row. Clicks on a row and every
 * resume are passed to the view model as TransactionsUserAction values, while the header total is
 * read from TransactionsState and not from the paged items.
 */
package com.ralvivel.consumer.invest.presentation.transactions

import android.os.Bundle
import com.ralvivel.consumer.composables.iconbutton.MediumTertiaryIconButton
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import androidx.paging.LoadState
import androidx.compose.material3.Icon
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.activity.viewModels
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.transactions.OperationType
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.composables.transactions.TransactionItem
import com.ralvivel.consumer.invest.di.DaggerInvestComponent
import com.ralvivel.consumer.invest.presentation.transactions.model.TransactionListItem
import com.ralvivel.consumer.invest.presentation.transactions.model.TransactionsState
import com.ralvivel.consumer.invest.presentation.transactions.model.TransactionsUserAction
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import kotlinx.coroutines.flow.flowOf

class SavingsTransactionsActivity : BaseActivity(true) {

    /**
     * The view model is created on first access, not when the activity is constructed. The factory
     * receives the application, this activity, archExceptionHandler as a function reference and
     * the class to build.
     */
    internal val viewModel: SavingsTransactionsViewModel by viewModels {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            SavingsTransactionsViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs after super.onCreate and before setContent, so anything injected is set
        // before composition starts. The cast assumes the application object is App, and any other
        // Application type throws ClassCastException here.
        DaggerInvestComponent.factory().create((this.applicationContext as App).appComponent).inject(this)
        setContent {
            SatisTheme {
                // The screen receives the activity itself, which gives it access to the internal
                // viewModel and the public TransactionsContent.
                SavingsTransactionsScreen(this)
            }
        }
    }

    @Composable
    fun TransactionsContent(
        uiState: TransactionsState,
        transactions: LazyPagingItems<TransactionListItem>
    ) {
        // Only status-bar insets reach the content. The list gets no navigation-bar padding, while
        // EmptyTransactionsBox adds navigationBarsPadding for itself.
        Scaffold(
            topBar = {
                TransactionsTopBar(uiState)
            },
            containerColor = SatisTheme.colorScheme.background,
            contentWindowInsets = WindowInsets.statusBars,
            content = { transactionScreenPadding ->
                TransactionsList(transactions, uiState, transactionScreenPadding)
            }
        )
    }

    @Composable
    private fun TransactionsTopBar(uiState: TransactionsState) {
        StandardTopAppBar(
            title = uiState.title,
            navigationIcon = {
                MediumTertiaryIconButton(
                    icon = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3)),
                    onClick = { finish() },
                )
            },
        )
    }

    /**
     * Date headers, dividers and transactions as the view model pages them in; the first header
     * also shows the plan's total. With nothing loaded and nothing loading, the empty message.
     */
    @Composable
    private fun TransactionsList(
        transactions: LazyPagingItems<TransactionListItem>,
        uiState: TransactionsState,
        padding: PaddingValues,
    ) {
        // Both checks are needed. During the first load itemCount is also 0, but refresh is
        // Loading, so an empty LazyColumn shows instead of the message. A failed refresh with no
        // items has refresh as LoadState.Error, so it also gets the empty list rather than the
        // message.
        if (transactions.itemCount == 0 && transactions.loadState.refresh is LoadState.NotLoading) {
            EmptyTransactionsBox()
            return
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // Reading transactions[index] through get, rather than peek, reports the visible
            // position to the paging library, and this is what triggers loading of further pages.
            items(transactions.itemCount) { index ->
                when (val item = transactions[index]) {
                    is TransactionListItem.Header -> TransactionHeader(
                        label = item.date,
                        totalDeposit = uiState.totalAmount,
                        totalDepositCurrency = uiState.totalCurrency,
                        isStickyHeader = item.showAmount,
                    )
                    // Divider is a singleton object, so it is matched by value without an is
                    // check.
                    TransactionListItem.Divider -> SatisDivider()
                    is TransactionListItem.Item -> TransactionItem(
                        info = item.transaction,
                        onClick = { viewModel.onUser(TransactionsUserAction.TransactionClicked(it)) },
                    )
                    // A null entry is a placeholder for an item that is not loaded yet, and it
                    // renders nothing.
                    null -> Unit
                }
            }
        }
    }

    @Composable
    private fun EmptyTransactionsBox() {
        // The box fills the whole content area, so the message sits in its center.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.history_no_transaction_msg),
                modifier = Modifier.maestroTag("history_no_transaction_msg"),
                style = SatisTheme.typography.labelMedium
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Init is sent on every resume, not only on first start. Returning to this screen after a
        // transaction click therefore sends it again.
        viewModel.onUser(TransactionsUserAction.Init)
    }

    @Composable
    private fun TransactionHeader(
        label: String,
        totalDeposit: Long,
        totalDepositCurrency: String,
        isStickyHeader: Boolean
    ) {
        // The background colour covers the dividers and the text row, so each header band stands
        // out from the transaction rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.bg_app_fields)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only headers without the amount get a top divider. The header that shows the total,
            // which per the list comment is the first one, starts directly below the top bar.
            if (isStickyHeader.not()) {
                SatisDivider()
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.spacing_4),
                        vertical = dimensionResource(id = R.dimen.spacing_2)
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    style = SatisTheme.typography.bodySmall,
                )
                if (isStickyHeader) {
                    Spacer(Modifier.width(dimensionResource(id = R.dimen.spacing_2)))
                    Text(
                        text = stringResource(R.string.saving_plan_item_description) + " ",
                        modifier = Modifier.maestroTag("saving_plan_item_description"),
                        style = SatisTheme.typography.bodySmall
                    )
                    Text(
                        text = Money(totalDeposit, totalDepositCurrency).toStringWithDecimals(),
                        style = SatisTheme.typography.displayPaymentMedium.copy(
                            color = colorResource(id = R.color.txt_copy_paragraph)
                        )
                    )
                }
            }
            // Every header gets this closing divider, whether it shows the amount or not.
            SatisDivider()
        }
    }

    @Preview
    @Composable
    private fun SavingsTransactionsActivityPreview() {
        SatisTheme {
            // The sample covers each item kind. It has a header with the amount, two items
            // separated by a Divider, and a later header without the amount whose showAmount is
            // passed positionally as false.
            val items = arrayOf(
                TransactionListItem.Header("14 July", showAmount = true),
                TransactionListItem.Item(
                    TransactionInfo(
                        "",
                        "Deposit",
                        "Manual",
                        amountUnit = 300,
                        currency = "EUR",
                        placeHolderResId = R.drawable.ic_add_plus_48,
                        isFailedStatus = false,
                        operationStatus = "COMPLETED",
                        operationStatusIcon = R.drawable.ic_double_check_16,
                        operationType = OperationType.INCREMENT
                    )
                ),
                TransactionListItem.Divider,
                TransactionListItem.Item(
                    TransactionInfo(
                        "",
                        "Deposit",
                        "Manual",
                        amountUnit = 300,
                        currency = "EUR",
                        placeHolderResId = R.drawable.ic_add_plus_48,
                        isFailedStatus = false,
                        operationStatus = "COMPLETED",
                        operationStatusIcon = R.drawable.ic_double_check_16,
                        operationType = OperationType.INCREMENT
                    )
                ),
                TransactionListItem.Header("13 July", false),
                TransactionListItem.Item(
                    TransactionInfo(
                        "",
                        "Deposit",
                        "Manual",
                        amountUnit = 300,
                        currency = "EUR",
                        placeHolderResId = R.drawable.ic_add_plus_48,
                        isFailedStatus = false,
                        operationStatus = "COMPLETED",
                        operationStatusIcon = R.drawable.ic_double_check_16,
                        operationType = OperationType.INCREMENT
                    )
                ),
                TransactionListItem.Divider
            )

            // A fixed list wrapped in a single-emission flow gives the preview paged items without
            // any data source. The first header shows the amount, and the later one does not.
            val pagingData = PagingData.from(items.toList())

            // The preview calls TransactionsContent directly with a fixed state. The title feeds
            // the top bar, and totalAmount is a Long passed with totalCurrency straight into Money
            // for the first header.
            TransactionsContent(
                uiState = TransactionsState(
                    title = "Road Tax",
                    totalAmount = 50273,
                    totalCurrency = "EUR"
                ),
                flowOf(pagingData).collectAsLazyPagingItems()
            )
        }
    }
}
