/*
 * Shows the archived funds as a Compose screen driven by FundsArchiveViewModel. onCreate injects
 * dependencies, collects the view model's uiState and one-shot uiEvents, and turns user gestures
 * into FundsArchiveAction values sent through onUser: reaching the list end, back, pull to refresh
 * and the unarchive tap. The collected state flows down into FundsArchiveContent, which draws the
 * app bar, the pull-to-refresh list and a loading or empty overlay. Events come back the other way
 * and either scroll the list to the top or set the activity result and finish.
 */
package com.ralvivel.consumer.fundraising.archive

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.composables.list.EmptyListView
import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.fundraising.archive.list.ArchiveFundList
import com.ralvivel.consumer.fundraising.archive.model.FundsArchiveAction
import com.ralvivel.consumer.fundraising.archive.model.FundsArchiveEvent
import com.ralvivel.consumer.fundraising.archive.model.FundsArchiveState
import com.ralvivel.consumer.fundraising.di.DaggerFundComponent
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.consumer.fundraising.R as FundraisingR
import com.ralvivel.consumer.resources.R
import kotlinx.coroutines.launch

class FundsArchiveActivity : BaseActivity() {
    /**
     * Created lazily by ArchViewModelFactory, with archExceptionHandler passed as the handler. It
     * is first read inside setContent, which runs after the injection call below.
     */
    private val viewModel by viewModels<FundsArchiveViewModel> {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            FundsArchiveViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is built from the application's appComponent, so applicationContext must
        // be an App. A different Application class would fail this cast with a ClassCastException.
        DaggerFundComponent.factory().create((applicationContext as App).appComponent).inject(this)
        setContent {
            SatisTheme {
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                val scrollState = rememberLazyListState()
                // The list has reached its end when it can no longer scroll forward
                val scrolledToBottom by remember { derivedStateOf { !scrollState.canScrollForward } }
                val scope = rememberCoroutineScope()

                // Keyed on the boolean, so the effect restarts only when the value flips and
                // LoadMore is sent once per arrival at the bottom, not on every scroll frame. A
                // list whose content fits without scrolling already reports that it cannot scroll
                // forward, so LoadMore is sent on the first composition.
                LaunchedEffect(scrolledToBottom) {
                    if (scrolledToBottom) {
                        viewModel.onUser(FundsArchiveAction.LoadMore)
                    }
                }
                // System back is routed to the view model instead of closing the screen. The
                // activity finishes only from the Finish event handler below. Remembering the
                // lambda per activity keeps the same instance across recompositions.
                BackHandler(onBack = remember(this@FundsArchiveActivity) { { viewModel.onUser(FundsArchiveAction.BackPressed) } })
                CollectEventsWithLifecycle(
                    viewModel.uiEvents,
                    remember(scope, scrollState, this@FundsArchiveActivity) {
                        {
                            when (it) {
                                // animateScrollToItem suspends, so it runs in the composition's
                                // coroutine scope, which is cancelled when this content leaves
                                // composition.
                                FundsArchiveEvent.ScrollToTop -> scope.launch {
                                    scrollState.animateScrollToItem(0)
                                }

                                is FundsArchiveEvent.Finish -> {
                                    // The result is set before finish() so the caller receives it
                                    // when the activity closes.
                                    setResult(it.result)
                                    finish()
                                }
                            }
                        }
                    }
                )

                FundsArchiveContent(
                    state = state,
                    scrollState = scrollState
                )
            }
        }
    }

    @Composable
    internal fun FundsArchiveContent(
        state: FundsArchiveState,
        scrollState: LazyListState
    ) {
        val refreshing = state.isRefreshing

        // The indicator follows state.isRefreshing, so the spinner keeps showing until the view
        // model clears that flag after a Refresh.
        val refreshState = rememberPullRefreshState(
            refreshing = refreshing,
            onRefresh = remember(this@FundsArchiveActivity) { { viewModel.onUser(FundsArchiveAction.Refresh) } }
        )
        Scaffold(
            topBar = {
                Column {
                    SatisAppBar(
                        title = stringResource(id = R.string.group_collections_archive_appbar_title),
                        navigationIcon = {
                            BackNavIconButton(
                                onClick = remember(
                                    this@FundsArchiveActivity
                                ) {
                                    { viewModel.onUser(FundsArchiveAction.BackPressed) }
                                }
                            )
                        }
                    )
                    SatisDivider()
                }
            },
            containerColor = colorResource(id = R.color.bg_app_fields)
        ) { innerPadding ->
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
                    .pullRefresh(refreshState)
            ) {
                // The list is composed only when there are funds. isPaginating adds an extra
                // trailing item, which is shown while the next page is loading.
                if (state.funds.isNotEmpty()) {
                    ArchiveFundList(
                        funds = state.funds,
                        listState = scrollState,
                        showExtraItem = state.isPaginating,
                        onArchiveClick = remember(this@FundsArchiveActivity) {
                            { viewModel.onUser(FundsArchiveAction.UnarchiveFund(it)) }
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }
                // The indicator is drawn whether or not the list exists and stays aligned to the
                // top of the padded box.
                PullRefreshIndicator(
                    refreshing = state.isRefreshing,
                    state = refreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = SatisTheme.colorScheme.primary
                )
            }
        }

        // These overlays are emitted after the Scaffold, so they are drawn on top of it. Loading
        // takes precedence: with isLoading true and no funds, only the loader shows. With
        // isLoading false and an empty list, the empty view covers the screen, even while a
        // refresh is in progress.
        if (state.isLoading) {
            LoadingBox(modifier = Modifier.fillMaxSize())
        } else if (state.funds.isEmpty()) {
            EmptyListView(
                image = painterResource(id = FundraisingR.drawable.img_fundraising_empty),
                title = stringResource(id = R.string.group_collections_archive_empty_title),
                message = stringResource(id = R.string.group_collections_archive_empty_description),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(id = R.dimen.spacing_4))
            )
        }
    }

    @Preview
    @Composable
    fun FundsArchiveContentPreview() {
        // Previews the content with a default-constructed FundsArchiveState and a fresh list
        // state.
        SatisTheme {
            FundsArchiveContent(
                state = FundsArchiveState(
                ),
                scrollState = rememberLazyListState()
            )
        }
    }
}
