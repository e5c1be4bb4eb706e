/*
 * Shows a screen of loyalty point movements that loads page by page. The activity injects its
 * dependencies, then collects the view model's paged movements into Compose and passes them to
 * TransactionsContent. TransactionsContent reads the Paging load states to choose between skeleton
 * rows, a pull-to-refresh spinner and an appended loading block. The system back button and the
 * app bar arrow both close the activity.
 */
package com.ralvivel.consumer.loyalty.transactions

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.DefaultViewModelFactory
import com.ralvivel.consumer.composables.appbar.StandardTopAppBar
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.MediumSecondaryIconButton
import com.ralvivel.consumer.composables.indicator.PullToRefreshIndicator
import com.ralvivel.consumer.loyalty.di.DaggerLoyaltyComponent
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.appbase.App
import com.ralvivel.shared.loyalty.ui.composables.MovementItem
import com.ralvivel.shared.loyalty.ui.mock.mockedMovementsList
import com.ralvivel.shared.loyalty.ui.models.LoyaltyMovementUIItem
import kotlinx.coroutines.flow.flowOf

class LoyaltyTransactionsActivity : BaseActivity() {

    /**
     * The view model is created lazily by the given factory. Its first read is in setContent, so
     * creation happens after the Dagger injection below has run.
     */
    private val viewModel by viewModels<LoyaltyTransactionsViewModel>(factoryProducer = {
        DefaultViewModelFactory(this::archExceptionHandler, LoyaltyTransactionsViewModel::class.java)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This builds the loyalty component from the application's app component, so
        // applicationContext must be an App or the cast throws.
        DaggerLoyaltyComponent
            .factory()
            .create((applicationContext as App).appComponent)
            .inject(this)

        setContent {
            SatisTheme {
                // This collects the paged flow into LazyPagingItems, which is remembered in
                // composition and updates whenever pages load.
                val movements = viewModel.movements.collectAsLazyPagingItems()

                // This gives the system back action the same result as the app bar arrow: it
                // finishes the activity.
                BackHandler {
                    finish()
                }

                TransactionsContent(movements)
            }
        }
    }

    @Composable
    fun TransactionsContent(movements: LazyPagingItems<LoyaltyMovementUIItem>) {
        val pullToRefreshState = rememberPullToRefreshState()
        val loadState = movements.loadState
        // A refresh counts as a pull-to-refresh only when rows already exist. For example, refresh
        // Loading with 20 items shows the spinner and keeps the 20 rows on screen.
        val isRefreshing =
            loadState.refresh is LoadState.Loading && movements.itemCount > 0
        // With refresh Loading and 0 items, the spinner stays hidden and skeleton rows fill the
        // list instead, so the two flags are never true together.
        val isInitialLoading =
            loadState.refresh is LoadState.Loading && movements.itemCount == 0
        Scaffold(
            topBar = {
                Column {
                    StandardTopAppBar(
                        modifier = Modifier.maestroTag("general_activities"),
                        title = stringResource(R.string.general_activities),
                        containerColor = colorResource(id = R.color.bg_card_neutral),
                        navigationIcon = {
                            MediumSecondaryIconButton(
                                icon = {
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                        contentDescription = null
                                    )
                                },
                                modifier = Modifier.padding(dimensionResource(R.dimen.spacing_3))
                            ) {
                                finish()
                            }
                        }
                    )
                    SatisDivider()
                }
            },
            containerColor = SatisTheme.colorScheme.background,
            contentWindowInsets = WindowInsets.statusBars,
            content = { innerPadding ->
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = movements::refresh,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            top = innerPadding.calculateTopPadding(),
                        ),
                    state = pullToRefreshState,
                    indicator = {
                        PullToRefreshIndicator(
                            isRefreshing = isRefreshing,
                            state = pullToRefreshState
                        )

                    },
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = dimensionResource(R.dimen.spacing_4)
                        )
                    ) {
                        if (isInitialLoading) {
                            item {
                                MovementItemSkeletonList()
                            }
                        }
                        // The item count includes placeholder slots for pages that have not loaded
                        // yet. Indexing into movements also tells Paging which positions are
                        // visible, which triggers loading of further pages.
                        items(movements.itemCount) { index ->
                            val movement = movements[index] ?: return@items
                            MovementItem(movement = movement)
                            // A divider goes only between rows. With 5 items, dividers follow
                            // indices 0 to 3, and none follows the last row.
                            if (movements.itemCount - 1 != index) {
                                SatisDivider()
                            }
                        }
                        // While the next page loads, a skeleton block sits at the end of the list.
                        // Otherwise a fixed 80dp gap closes the list.
                        if (loadState.append is LoadState.Loading) {
                            item {
                                MovementItemSkeletonList()
                            }
                        } else {
                            item {
                                Spacer(modifier = Modifier.height(80.dp))
                            }
                        }
                    }
                }
            }
        )
    }

    @Composable
    private fun TransactionsContentPreview() {
        // This wraps the mocked movements in a single static PagingData. The load states are never
        // Loading, so no skeleton or spinner appears.
        val movements = flowOf(PagingData.from(mockedMovementsList)).collectAsLazyPagingItems()
        SatisTheme {
            TransactionsContent(movements)
        }
    }
}

/** Placeholder rows shown while the first page or the next one loads. */
@Composable
private fun MovementItemSkeletonList() {
    Column {
        // Each skeleton block is three loading rows with no movement data.
        repeat(3) {
            MovementItem(movement = null, isLoading = true)
        }
    }
}
