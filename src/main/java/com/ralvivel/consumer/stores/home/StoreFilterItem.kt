package com.ralvivel.consumer.stores.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.tooltip.StandardTooltip
import com.ralvivel.consumer.composables.tooltip.rememberTooltipPopupState
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.stores.home.models.StoreFilterType
import com.ralvivel.consumer.stores.presentation.composables.StoreFilter

/**
 * Renders a store filter wrapped in the BNPL filter tooltip.
 */
internal class StoreFilterItem(
    private val items: List<Map.Entry<StoreFilterType, Boolean>>,
    private val showBnplBottomSheet: Boolean,
    private val fragment: StoresFragment,
    private val onFilterClick: (StoreFilterType) -> Unit,
) : (@Composable LazyItemScope.(Int) -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items, or items[index] throws, so the lazy layout must be given
        // this same list.
        val item = items[index]
        // The tooltip is shown only for the BNPL filter, and only while showBnplBottomSheet is
        // true.
        val tooltipPopupState = rememberTooltipPopupState(
            isVisible = item.key == StoreFilterType.BNPL && showBnplBottomSheet,
            horizontalPadding = dimensionResource(R.dimen.spacing_2),
        )
        // On dismiss, the popup is hidden locally first, then the dismissal is reported to the
        // view model.
        StandardTooltip(
            description = stringResource(id = R.string.bnpl_filter_tooltip_message),
            tooltipPopupState = tooltipPopupState,
            afterDismiss = {
                tooltipPopupState.isVisible = false
                fragment.viewModel.onUser(action = StoreAction.BnplTooltipDismissed)
            },
        ) {
            StoreFilter(
                filterType = item.key,
                isActive = item.value,
                onClick = { onFilterClick(item.key) },
            )
        }
    }
}
