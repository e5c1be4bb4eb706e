/*
 * Hosts a Compose screen of meal voucher activities inside SatisTheme, with content supplied by
 * MealVouchersActivitiesContent. User actions such as Refresh and InfoButtonPressed go to the view
 * model through onUser. onEvent turns each MealVouchersActivitiesEvent into FAQ navigation, a
 * detail bottom sheet or a scroll to the top. Its callers pass in the sheet and scroll callbacks,
 * because the sheet and list state live in the composition. ActivitiesScreen wraps a Scaffold in a
 * modal bottom sheet and passes pull-refresh, list and UI state down to ActivitiesListContent.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvivel.base.BaseActivity
import com.ralvivel.commons.ArchViewModelFactory
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.benefits.presentation.common.ActivityDetailBottomSheet
import com.ralvivel.consumer.composables.appbar.SatisAppBar
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.button.SmallInfoNavButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.iconbutton.BackNavIconButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

internal class MealVouchersActivitiesActivity : BaseActivity() {

    /**
     * The viewModels delegate creates the view model on first access and keeps it across
     * configuration changes, so the factory lambda runs only when no instance exists yet.
     */
    internal val viewModel by viewModels<MealVouchersActivitiesViewModel> {
        ArchViewModelFactory(
            application,
            this,
            ::archExceptionHandler,
            MealVouchersActivitiesViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SatisTheme {
                // The content object is built with this activity and then called as a function,
                // which emits the composable tree.
                MealVouchersActivitiesContent(this)()
            }
        }
    }

    internal fun onEvent(
        event: MealVouchersActivitiesEvent,
        showBottomSheetDetails: (BenefitsActivity) -> Unit,
        scrollToTop: () -> Unit,
    ) {
        when (event) {
            MealVouchersActivitiesEvent.NavigateToInfo -> {
                // The intent comes from the FAQ router, and the category extra is set on it before
                // it is started.
                val detailArticle = junction.faqRouter.detailArticle
                // FAQ category opened by the info button
                detailArticle.putExtra("EXTRA_CATEGORY_ID", 18312102991773L)
                startActivity(detailArticle)
            }
            is MealVouchersActivitiesEvent.ShowMVDetails -> {
                // Only the caller can show the sheet, since it holds the selected item and the
                // sheet state, so the benefit is handed back through this callback.
                showBottomSheetDetails(event.benefit)
            }
            is MealVouchersActivitiesEvent.ScrollToTop -> {
                scrollToTop()
            }
        }
    }

    @Composable
    internal fun ActivitiesScreen(
        uiState: MealVouchersActivitiesUiState,
        selectedItem: MutableState<BenefitsActivity?>,
        bottomSheetState: ModalBottomSheetState,
        listState: LazyListState,
    ) {
        val isRefreshing = uiState.isRefreshing
        // Keying remember on the activity keeps the same lambda across recompositions, so the
        // pull-refresh state is not given a new callback on every frame.
        val onRefresh = remember(this) {
            { viewModel.onUser(MealVouchersActivitiesAction.Refresh) }
        }
        // The indicator follows uiState.isRefreshing, so it stays visible until the view model
        // clears that flag.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = onRefresh,
        )
        StandardBottomSheet(
            sheetState = bottomSheetState,
            sheetContent = {
                selectedItem.value?.let {
                    // With no selected item, the sheet still gets content: an empty Box with 200
                    // dp padding on each side, at least 400 dp wide and tall.
                    ActivityDetailBottomSheet(it)
                } ?: Box(
                    Modifier.padding(200.dp)
                )
            },
        ) {
            // The Scaffold's content parameter is its inner padding, which is forwarded so the
            // list is laid out below the top bar.
            Scaffold(
                topBar = {
                    SatisAppBar(
                        modifier = Modifier.maestroTag("welfare_fringe_activities_title"),
                        title = stringResource(R.string.welfare_fringe_activities_title),
                        navigationIcon = {
                            val close = remember(this@MealVouchersActivitiesActivity) { { finish() } }
                            BackNavIconButton(
                                onClick = close,
                            )
                        },
                    ) {
                        // The info button only reports an action to the view model; the FAQ screen
                        // is opened in onEvent when NavigateToInfo arrives.
                        val showInfo = remember(this@MealVouchersActivitiesActivity) {
                            { viewModel.onUser(MealVouchersActivitiesAction.InfoButtonPressed) }
                        }
                        SmallInfoNavButton(onClick = showInfo)
                    }
                },
            ) {
                ActivitiesListContent(
                    innerPadding = it,
                    refreshState = pullRefreshState,
                    listState = listState,
                    uiState = uiState,
                    activity = this@MealVouchersActivitiesActivity,
                )
            }
        }
    }

    /**
     * Renders the screen with a default UI state, a hidden sheet that skips the half-expanded
     * position, and a fresh list state.
     */
    @Composable
    private fun PreviewMealVoucherActivitiesScreen() {
        SatisTheme {
            val bottomSheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true,
            )
            val listState = rememberLazyListState()
            val uiState = MealVouchersActivitiesUiState()
            // The selection starts as null, so the sheet shows the padded placeholder Box until an
            // item is chosen.
            val selectedBenefitsActivity = remember { mutableStateOf<BenefitsActivity?>(null) }

            ActivitiesScreen(
                uiState,
                selectedBenefitsActivity,
                bottomSheetState,
                listState,
            )
        }
    }
}
