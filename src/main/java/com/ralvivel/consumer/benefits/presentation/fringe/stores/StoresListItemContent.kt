/*
 * Renders one store row in a lazy list and turns a tap on it into a view-model action chosen by
 * the store's type. The row is flagged as last when its index equals the list's last index. The
 * click handler is remembered per store, activity and index.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.benefits.domain.models.AffiliateType

/**
 * storesList is read only to compare index with its lastIndex, so in a list of 5 only index 4 is
 * last.
 */
class StoresListItemContent(
    private val activity: FringeStoresActivity,
    private val storeItem: Affiliate,
    private val index: Int,
    private val storesList: List<Affiliate>
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        activity.StoreItem(
            store = storeItem,
            modifier = Modifier.fillMaxWidth(),
            lastItem = index == storesList.lastIndex,
            onEvent = remember(storeItem, activity, index) {
                {
                    // Physical stores pass only their id and online stores pass the whole
                    // Affiliate, along with the row index; any other type ignores the tap.
                    when (storeItem.type) {
                        AffiliateType.PHYSICAL -> activity.viewModel.onUser(
                            FringeStoresAction.PhysicalStoreSelected(
                                affiliateId = storeItem.id,
                                index = index
                            )
                        )

                        AffiliateType.ONLINE -> activity.viewModel.onUser(
                            FringeStoresAction.OnlineStoreSelected(
                                store = storeItem,
                                index = index
                            )
                        )

                        else -> {}
                    }
                }
            }
        )
    }
}
