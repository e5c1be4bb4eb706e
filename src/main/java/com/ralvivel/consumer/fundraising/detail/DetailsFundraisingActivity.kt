package com.ralvivel.consumer.fundraising.detail

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.dialog.SatisDialog
import com.ralvivel.consumer.composables.text.OperationSymbol
import com.ralvivel.consumer.fundraising.FundAnalytics
import com.ralvivel.consumer.fundraising.contribute.ContributeBottomSheetType
import com.ralvivel.consumer.fundraising.detail.model.DetailGroupCollectionState
import com.ralvivel.consumer.fundraising.detail.model.DetailsFundraisingAction
import com.ralvivel.consumer.fundraising.detail.model.GroupCollectionTransactionState
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.fundraising.model.UiGroupCollectionTransaction
import com.ralvivel.consumer.models.payment.PaymentInfo
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

class DetailsFundraisingActivity : BaseActivity(false) {

    @Inject
    lateinit var analytics: FundAnalytics

    internal var refreshInBackNavigation = false
    internal val viewModel: DetailsFundraisingViewModel by viewModels {
        ArchViewModelFactory(
            application = application,
            handle = this,
            initializer = detailsViewModelInitializer(activity = this),
            viewModelClass = DetailsFundraisingViewModel::class.java
        )
    }

    /**
     * The launcher is registered as a property so it exists before the activity is started, which
     * registerForActivityResult requires. Any result other than RESULT_OK leaves the screen and
     * the flag untouched.
     */
    internal val refreshOnReturnLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.onUser(DetailsFundraisingAction.Refresh(withLoading = true))
            // Replaced on every successful return. If the result has no data or no REFRESH extra,
            // it becomes false.
            refreshInBackNavigation = result.data?.getBooleanExtra("REFRESH", false) == true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run after super.onCreate and before setContent, because analytics is lateinit and
        // composables may read it.
        DaggerFundComponent.factory().create((applicationContext as App).appComponent).inject(this)

        setContent {
            SatisTheme {
                DetailsFundraisingContent(activity = this)
            }
        }
    }


    @ExperimentalMaterialApi
    @Composable
    internal fun DetailsFundraisingScreen(
        detail: DetailGroupCollectionState,
        transaction: GroupCollectionTransactionState,
        sheet: ModalBottomSheetState,
        type: ContributeBottomSheetType,
        listState: LazyListState
    ) {
        val coroutineScope = rememberCoroutineScope()
        // A pull-to-refresh sends Refresh with its default arguments. The spinner follows
        // detail.isRefreshing, not this callback.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = detail.isRefreshing,
            onRefresh = { viewModel.onUser(DetailsFundraisingAction.Refresh()) }
        )
        // Kept with remember rather than rememberSaveable, so the dialog comes back hidden after
        // the activity is recreated.
        val isShowingArchiveDialog = remember { mutableStateOf(false) }

        StandardBottomSheet(
            sheetContent = detailsFundraisingSheet(
                type = type,
                detail = detail,
                sheetState = sheet,
                coroutineScope = coroutineScope,
                activity = this
            ),
            sheetState = sheet,
            content = detailsFundraisingBody(
                detail = detail,
                pullRefreshState = pullRefreshState,
                activity = this,
                isShowingArchiveDialog = isShowingArchiveDialog,
                transaction = transaction,
                listState = listState
            )
        )

        // Both confirming and dismissing hide the dialog. On confirm, the archive action is sent
        // before the dialog is hidden.
        if (isShowingArchiveDialog.value) SatisDialog(
            text = stringResource(R.string.group_collections_archive_alert_description),
            positiveButton = stringResource(R.string.generic_yes),
            negativeButton = stringResource(R.string.generic_no),
            onDismissRequest = { isShowingArchiveDialog.value = false },
            onClickedPositiveButton = {
                viewModel.onUser(DetailsFundraisingAction.ArchivePressed)
                isShowingArchiveDialog.value = false
            }
        )
    }


    internal fun navigateToPayment(paymentInfo: PaymentInfo, isContributor: Boolean) {
        // Going through refreshOnReturnLauncher means a RESULT_OK from the payment screen reloads
        // the details with a loading indicator.
        refreshOnReturnLauncher.launch(
            junction.fundraising.payment.apply {
                // The cast picks the Serializable overload of putExtra, so the receiver has to
                // read the extra as Serializable.
                putExtra("PAYMENT_INFO", paymentInfo as Serializable)
                putExtra("IS_CONTRIBUTOR", isContributor)
            }
        )
    }

    internal fun navigateToFundCreation(fund: UiFund, editPrivacy: Boolean = false) {
        refreshOnReturnLauncher.launch(
            junction.fundraising.creation.apply {
                // The cast picks the Parcelable overload, so the receiver has to read the extra as
                // Parcelable.
                putExtra("extra_edit_fund", fund as Parcelable)
                putExtra("extra_edit_privacy", editPrivacy)
            }
        )
    }

    @ExperimentalMaterialApi
    @Composable
    private fun DetailsFundraisingActivityPreview() {

        val transactions = listOf(
            UiGroupCollectionTransaction(
                amount = 70000L,
                icon = "+39 0000000001",
                name = "Anna Esempio",
                date = "01/01/2024",
                isIn = OperationSymbol.Plus()
            ),
            UiGroupCollectionTransaction(
                amount = 60000L,
                icon = "+39 0000000002",
                name = "Lucia Esempio",
                date = "02/01/2024",
                isIn = OperationSymbol.Minus()
            ),
            UiGroupCollectionTransaction(
                amount = 56000L,
                icon = "+39 0000000003",
                name = "Elena Esempio",
                date = "data 3",
                isIn = OperationSymbol.Plus()
            ),
            UiGroupCollectionTransaction(
                amount = 7000L,
                icon = "+39 0000000004",
                name = "Lucia Esempio",
                date = "data 4",
                isIn = OperationSymbol.Minus()
            ),
            UiGroupCollectionTransaction(
                amount = 88000L,
                icon = "+39 0000000004",
                name = "Lucia Esempio",
                date = "data 5",
                isIn = OperationSymbol.Minus()
            ),
            UiGroupCollectionTransaction(
                amount = 6000L,
                icon = "+39 0000000004",
                name = "Lucia Esempio",
                date = "data 6"
            ),
            UiGroupCollectionTransaction(
                amount = 3000L,
                icon = "+39 0000000004",
                name = "Lucia Esempio",
                date = "data 7"
            )
        )

        // The preview sheet starts hidden. skipHalfExpanded makes it open straight to full height.
        val sheetState: ModalBottomSheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )

        SatisTheme {
            detailsFundraisingPreviewContent(
                transactions = transactions,
                activity = this,
                sheetState = sheetState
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
        // derivedStateOf lets scrolling invalidate readers only when the boolean changes, not on
        // every layout pass.
        val loadMore = remember {
            derivedStateOf {

                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                val totalItemsCount = listState.layoutInfo.totalItemsCount

                // With 20 items and the default buffer of 5, this turns true once the last visible
                // index reaches 14. An empty or not-yet-laid-out list has no visible items, so it
                // stays false.
                lastVisibleItem != null &&
                        lastVisibleItem.index >= totalItemsCount - 1 - buffer
            }
        }

        LaunchedEffect(loadMore) {
            // onLoadMore fires only when the flag goes from false to true, not on every frame
            // spent near the end. Appending items pushes the threshold back and drops the flag to
            // false, so the next approach to the end fires again.
            snapshotFlow { loadMore.value }
                .distinctUntilChanged()
                .filter { shouldLoadMore -> shouldLoadMore }
                .collect { onLoadMore() }
        }
    }
}
