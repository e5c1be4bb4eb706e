/*
 * Renders the stores list's sticky header: a filter row stacked above a divider that animates in
 * and out. The column is painted with the theme background so the header is opaque over whatever
 * lies behind it. Filter clicks go to the view model together with the clicked filter. The
 * divider's visibility comes from a shared Boolean `State` supplied by the caller. Because that
 * state is read during composition, changing it recomposes this header.
 */
package com.ralvivel.consumer.stores.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.home.models.StoresState
import com.ralvivel.consumer.theme.SatisTheme

internal class StoresStickyHeaderItem(
    private val fragment: StoresFragment,
    private val uiState: StoresState,
    private val showHeaderDivider: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        stickyHeader: LazyItemScope,
        index: Int,
    ) {
        with(fragment) {
            Column(
                modifier = Modifier.background(SatisTheme.colorScheme.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The tooltip flag and the filter list come straight from the stores state passed
                // in at construction.
                StoreFilterList(
                    showTooltip = uiState.showBnplToolTip,
                    filters = uiState.filters,
                    onFiltersClick = {
                        viewModel.onUser(StoreAction.FilterClicked(it))
                    },
                )
                // Reading `.value` here ties the divider to the state. Each change fades or slides
                // it instead of making it appear or vanish abruptly.
                AnimatedVisibility(
                    visible = showHeaderDivider.value,
                ) {
                    // Its spacing_4 horizontal inset matches the dividers between store rows.
                    SatisDivider(
                        modifier =
                            Modifier.padding(
                                horizontal = dimensionResource(R.dimen.spacing_4),
                            ),
                    )
                }
            }
        }
    }
}
