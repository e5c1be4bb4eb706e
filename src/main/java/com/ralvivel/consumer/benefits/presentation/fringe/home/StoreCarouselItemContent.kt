/*
 * Renders one store of a horizontal carousel. The row index chooses the store from the list, its
 * padding and the position reported on click. A click is turned into a physical- or online-store
 * selection action and sent to the activity's view model. The card itself is drawn by the
 * activity's StoreItem.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.resources.R

class StoreCarouselItemContent(
    private val stores: List<Affiliate>,
    private val activity: FringeHomeActivity,
    private val type: StoreTypeUi
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, row: Int) {
        // Callers must pass a row within the stores list, or this lookup throws.
        val item = stores[row]

        // Row 0 gets extra start padding and the last row gets extra end padding. For example,
        // with three stores, row 0 gets spacing_4 start and spacing_2 end, row 1 gets spacing_2
        // end, and row 2 gets spacing_4 end. With a single store, row 0 is also the last row, but
        // only the first branch applies.
        val startPadding = when {
            row == 0 -> Modifier.padding(start = dimensionResource(R.dimen.spacing_4), end = dimensionResource(R.dimen.spacing_2))
            row == stores.lastIndex -> Modifier.padding(end = dimensionResource(R.dimen.spacing_4))
            else -> Modifier.padding(end = dimensionResource(R.dimen.spacing_2))
        }
        // The lambda is remembered against row, type, activity and item, so it is rebuilt whenever
        // any of them changes. The clicked string is ignored. Physical stores report only the
        // merchant id, while online stores pass the whole affiliate.
        val onClick: (String) -> Unit = remember(row, type, activity, item) {
            { _ ->
                when (type) {
                    StoreTypeUi.PHYSICAL -> {
                        activity.viewModel.onUser(
                            FringeHomeAction.PhysicalStoreSelected(
                                merchantId = item.id,
                                position = row
                            )
                        )
                    }
                    StoreTypeUi.ONLINE -> {
                        activity.viewModel.onUser(
                            FringeHomeAction.OnlineStoreSelected(
                                affiliate = item,
                                position = row
                            )
                        )
                    }
                }
            }
        }
        activity.StoreItem(
            affiliate = item,
            modifier = startPadding,
            onClick = onClick
        )
    }
}
