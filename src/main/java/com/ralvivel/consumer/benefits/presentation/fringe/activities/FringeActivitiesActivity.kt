/*
 * Shows a list of benefits activities with pull-to-refresh, paging as the user nears the end, and
 * a modal bottom sheet with one activity's details. onCreate creates the sheet state, list state
 * and selected-activity holder once, then hands the same objects both to the event collector and
 * to ActivitiesScreen, so handlers and UI act on one shared state. One-off events from the view
 * model go through onEvent, which shows the sheet, scrolls to the top or opens an FAQ article.
 * User gestures go back to the view model as actions through onUser.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.activities

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.benefits.presentation.common.ActivityDetailBottomSheet
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.button.SmallInfoNavButton
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.launch

class FringeActivitiesActivity : BaseActivity() {

    /**
     * Created lazily on first access; the factory receives the application, this activity, the
     * archExceptionHandler reference and the view model class.
     */
    internal val viewModel: FringeActivitiesViewModel by viewModels {
        ArchViewModelFactory(application, this, ::archExceptionHandler, FringeActivitiesViewModel::class.java)
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SatisTheme {
                // With skipHalfExpanded set, show() opens the sheet fully rather than stopping
                // half-way.
                val bottomSheetState =
                    rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
                val listState = rememberLazyListState()
                val coroutineScope = rememberCoroutineScope()

                // Null until the first ShowFringeDetails event; hiding the sheet does not clear
                // it, so the sheet keeps its last content.
                val selectedActivity = remember {
                    mutableStateOf<BenefitsActivity?>(null)
                }
                // Back closes the activity's sheet while it shows, and leaves the screen otherwise.
                BackHandler {
                    // hide() suspends, so it runs in the composition's coroutine scope instead of
                    // directly in the back callback.
                    coroutineScope.launch { if (bottomSheetState.isVisible) bottomSheetState.hide() else finish() }
                }

                // Keyed on Unit, so collection starts once when this content enters composition
                // and is cancelled when it leaves.
                LaunchedEffect(Unit) {
                    viewModel.events.collect { event ->
                        onEvent(
                            event = event,
                            showBottomSheetDetails = { activity ->
                                selectedActivity.value = activity
                                coroutineScope.launch { bottomSheetState.show() }
                            },
                            scrollToTop = {
                                coroutineScope.launch { listState.scrollToItem(0) }
                            }
                        )
                    }
                }

                // Collects the state flow only while the lifecycle is active, so the screen
                // recomposes from its latest value.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                ActivitiesScreen(
                    uiState = uiState,
                    selectedItem = selectedActivity,
                    sheetState = bottomSheetState,
                    listState = listState
                )
            }
        }
    }

    /**
     * Composable-bound work, such as setting the selection, showing the sheet and scrolling, comes
     * in as callbacks from setContent, while navigation that needs the activity itself happens
     * here.
     */
    internal fun onEvent(
        event: FringeActivitiesEvent,
        showBottomSheetDetails: (BenefitsActivity) -> Unit,
        scrollToTop: () -> Unit
    ) {
        // The selection is set before show() is launched, so the sheet composes with the new
        // activity rather than the previous one.
        when (event) {
            is FringeActivitiesEvent.ShowFringeDetails -> showBottomSheetDetails(event.benefit)
            is FringeActivitiesEvent.ScrollToTop -> scrollToTop()
            FringeActivitiesEvent.NavigateToInfo -> {
                // The FAQ router supplies the intent; a category id is added as a Long extra
                // before the article screen starts.
                val detailArticle = junction.faqRouter.detailArticle
                detailArticle.putExtra("EXTRA_CATEGORY_ID", 19085042185501L)
                startActivity(detailArticle)
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun ActivitiesScreen(
        uiState: FringeActivitiesUiState,
        selectedItem: MutableState<BenefitsActivity?>,
        sheetState: ModalBottomSheetState,
        listState: LazyListState
    ) {
        // The refresh indicator follows uiState.isRefreshing, and a pull sends Refresh to the view
        // model.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = uiState.isRefreshing,
            onRefresh = { viewModel.onUser(FringeActivitiesAction.Refresh) }
        )
        // The next page is asked for each time the list can no longer scroll forward, and again
        // when a page arrives while the list is still at its end.
        val endOfListReached by remember { derivedStateOf { !listState.canScrollForward } }
        LaunchedEffect(key1 = endOfListReached, key2 = uiState.activities) {
            // On an empty list canScrollForward is false, so LoadMore is sent as soon as the
            // screen first composes.
            if (endOfListReached) viewModel.onUser(FringeActivitiesAction.LoadMore)
        }
        StandardBottomSheet(
            sheetContent = {
                selectedItem.value?.let {
                    // With no selection, a Box padded 200dp on every side still gives the sheet
                    // about 400dp of height.
                    ActivityDetailBottomSheet(it)
                } ?: Box(modifier = Modifier.padding(200.dp))
            },
            sheetState = sheetState
        ) {
            // The app bar's back button finishes at once, even with the sheet open, unlike the
            // system back handler.
            Scaffold(
                topBar = {
                    SatisAppBar(
                        title = stringResource(id = R.string.welfare_fringe_activities_title),
                        navigationIcon = {
                            BackNavIconButton(
                                onClick = { finish() }
                            )
                        },
                        actions = {
                            SmallInfoNavButton(
                                onClick = { viewModel.onUser(FringeActivitiesAction.InfoButtonPressed) }
                            )
                        }
                    )
                }
            ) { paddingValues ->
                ActivitiesContent(
                    innerPadding = paddingValues,
                    refreshState = pullRefreshState,
                    listState = listState,
                    uiState = uiState,
                    activity = this@FringeActivitiesActivity,
                )
            }
        }
    }

    /**
     * Renders the screen with a default FringeActivitiesUiState, a hidden sheet and no selected
     * activity.
     */
    @Preview
    @Composable
    private fun PreviewFringeActivitiesActivity() {
        SatisTheme {
            @OptIn(ExperimentalMaterialApi::class)
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )

            val listState = rememberLazyListState()

            ActivitiesScreen(
                uiState = FringeActivitiesUiState(),
                selectedItem = remember { mutableStateOf<BenefitsActivity?>(null) },
                listState = listState,
                sheetState = sheetState
            )
        }
    }
}
