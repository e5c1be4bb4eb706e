/*
 * Fills a bottom sheet whose details button reports the selected online store's website URL to the
 * view model. The caller-owned selectedOnlineStore state is read when the button is pressed, not
 * at composition, so the remembered handler sees later selections.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.benefits.presentation.fringe.home.FringeBenefitsOnlineStoreBottomSheet

class StoresScreenBottomSheetContent(
    private val selectedOnlineStore: MutableState<Affiliate?>,
    private val activity: FringeStoresActivity
) {

    @Composable
    operator fun ColumnScope.invoke() {
        FringeBenefitsOnlineStoreBottomSheet(
            onShowDetailsButtonPressed = remember(selectedOnlineStore, activity) {
                {
                    // Nothing is sent when no store is selected or the selected store has no
                    // website URL.
                    selectedOnlineStore.value?.let { selectedStore ->
                        selectedStore.websiteUrl?.let { selectedStoreWebsiteUrl ->
                            activity.viewModel.onUser(
                                FringeStoresAction.ShowOnlineStoreDetailsButtonPressed(selectedStoreWebsiteUrl)
                            )
                        }
                    }
                }
            }
        )
    }
}
