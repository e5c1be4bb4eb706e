/*
 * Builds the screen's top-level Scaffold. The top bar comes from SavingDetailsTopBarContent, and
 * the body comes from SavingDetailsRefreshContent, which receives the Scaffold's padding. The
 * scroll and pull-to-refresh states are passed to the body. The status bar height, popup padding,
 * scrolling flag and popup offset state go only to the top bar. Because this class holds all of
 * these values, the caller must keep each state object across recompositions so the two parts see
 * the same instances.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail

@OptIn(ExperimentalMaterial3Api::class)
internal class SavingDetailsScaffoldContent(
    private val uiState: UiSavingDetail,
    private val activity: SavingDetailsActivity,
    private val statusBarHeight: Int,
    private val popupTopPadding: Int,
    private val isScrollingState: State<Boolean>,
    private val popupOffsetState: MutableState<IntOffset>,
    private val pullToRefreshState: PullToRefreshState,
    private val scrollState: LazyListState,
) {
    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = {
                SavingDetailsTopBarContent(
                    activity,
                    uiState,
                    statusBarHeight,
                    popupTopPadding,
                    isScrollingState,
                    popupOffsetState,
                )()
            },
            containerColor = colorResource(R.color.surface_color_base),
            contentWindowInsets = WindowInsets.statusBars,
            content = { innerPadding ->
                with(
                    SavingDetailsRefreshContent(
                        uiState,
                        activity,
                        pullToRefreshState,
                        scrollState,
                    ),
                ) {
                    // This resolves to the member invoke(PaddingValues) of the
                    // SavingDetailsRefreshContent brought into scope by with.
                    invoke(innerPadding)
                }
            },
        )
    }
}
