package com.ralvivel.consumer.fundraising.home

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.button.ShareMenuOption
import com.ralvivel.consumer.fundraising.FundAnalytics
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.fundraising.home.model.FundAction
import com.ralvivel.consumer.fundraising.home.model.FundState
import com.ralvivel.consumer.fundraising.model.UiFund
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity(enableThemeRepo = false) {

    @Inject
    lateinit var analytics: FundAnalytics

    /**
     * Created lazily on first access. The factory receives this activity as the saved-state owner.
     */
    internal val viewModel: HomeViewModel by viewModels {
        return@viewModels ArchViewModelFactory(
            application = application,
            savedStateRegistryOwner = this,
            argsFn = ViewModelArgsFunction(this),
            cls = HomeViewModel::class.java
        )
    }

    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires. Only RESULT_OK triggers a refresh, so cancelling or
     * pressing back leaves the list as it is.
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
        // Injection must finish before setContent, because the sheet callbacks read the lateinit
        // analytics field and would throw if it were still unset.
        DaggerFundComponent.factory()
            .create(appComponent = (applicationContext as App).appComponent)
            .inject(activity = this)

        setContent {
            SatisTheme {
                HomeActivityContent(viewModel = viewModel)
            }
        }
    }

    @Composable
    internal fun HomeContent(
        state: FundState,
        sheetState: ModalBottomSheetState,
        listState: LazyListState
    ) {
        val scope = rememberCoroutineScope()
        val refreshState = rememberPullRefreshState(
            refreshing = state.isRefreshing,
            onRefresh = { viewModel.onUser(FundAction.Refresh) })
        // Holds the fund last reported by HomeBody, and sheet actions act on it. It starts as a
        // default UiFund() until a fund is selected. Because it uses remember rather than
        // rememberSaveable, it resets on configuration change.
        var selectedFund by remember { mutableStateOf(UiFund()) }
        StandardBottomSheet(
            sheetState = sheetState,
            sheetContent = {
                HomeSheetContent(
                    state = state,
                    onShareOptionSelected = { option: ShareMenuOption ->
                        scope.launch {
                            // hide() suspends until the sheet has closed, so the share action is
                            // sent only after the sheet is gone.
                            sheetState.hide()
                            viewModel.onUser(FundAction.ShareOptionPressed(option, selectedFund))
                        }
                    },
                    onPrivacySettingsSelected = {
                        scope.launch {
                            analytics.trackPrivacySettingsTapped("bottom_sheet")
                            // The editor opens on the selected fund with privacy editing
                            // requested, and the sheet is hidden afterwards.
                            refreshOnReturnLauncher.launch(
                                junction.fundraising.creation.apply {
                                    putExtra("extra_edit_fund", selectedFund)
                                    putExtra("extra_edit_privacy", true)
                                }
                            )
                            sheetState.hide()
                        }
                    }
                )
            },
        ) {
            HomeBody(
                state = state,
                viewModel = viewModel,
                refreshState = refreshState,
                listState = listState,
                scope = scope,
                sheetState = sheetState,
                onFundSelected = { selectedFund = it }
            )
        }
    }

    @Preview
    @Composable
    private fun HomeContentPreview() {
        SatisTheme {
            // skipHalfExpanded means the sheet is either hidden or fully expanded.
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            val listState = rememberLazyListState()
            HomeContent(
                state = FundState(
                    showShareDialog = false,
                    feedItems = emptyList()
                ),
                sheetState = sheetState,
                listState = listState
            )
        }
    }
}
