/*
 * Renders one filter chip from a map entry (filter type mapped to its selected flag) inside a
 * tooltip wrapper. The tooltip state is remembered as visible only for the BNPL entry while
 * showTooltip is true. Dismissing it hides the popup locally and reports BnplTooltipDismissed to
 * the fragment's view model. A click on the chip forwards only the filter type to onFilterClicked.
 */
package com.ralvivel.consumer.stores.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.tooltip.StandardTooltip
import com.ralvivel.consumer.composables.tooltip.rememberTooltipPopupState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.stores.presentation.composables.StoreFilter

/**
 * Renders a store filter chip wrapped in the BNPL filter tooltip.
 */
@Composable
internal fun StoreFilterItem(
    entry: Map.Entry<StoreFilterType, Boolean>,
    showTooltip: Boolean,
    fragment: StoresFragment,
    onFilterClicked: (StoreFilterType) -> Unit,
) {
    // The tooltip is shown only for the BNPL filter, and only while showTooltip is true.
    val tooltipPopupState = rememberTooltipPopupState(
        visible = entry.key == StoreFilterType.BNPL && showTooltip,
        padding = dimensionResource(R.dimen.spacing_2),
    )
    // Dismissal does two things: it clears the remembered popup state and it notifies the view
    // model. The title text comes from a string resource.
    StandardTooltip(
        title = stringResource(id = R.string.bnpl_filter_tooltip_message),
        tooltipState = tooltipPopupState,
        onDismiss = {
            tooltipPopupState.isVisible = false
            fragment.viewModel.onUser(action = StoreAction.BnplTooltipDismissed)
        },
    ) {
        // The chip's selected flag is the entry's value, and its click handler passes along only
        // entry.key.
        StoreFilter(
            type = entry.key,
            selected = entry.value,
            onItemClick = { onFilterClicked(entry.key) },
        )
    }
}
