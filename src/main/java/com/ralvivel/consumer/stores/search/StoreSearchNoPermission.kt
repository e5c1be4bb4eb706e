/*
 * Renders the prompt shown when location permission is missing, offering either a permission
 * request or a way to system settings. The denial flag comes from a MutableState the caller owns,
 * so a change to it recomposes this item.
 */
package com.ralvivel.consumer.stores.search

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ralvivel.consumer.stores.search.components.NoLocationPermission
import com.ralvivel.consumer.stores.search.models.StoreSearchAction

/**
 * The launcher and the MutableState are created by the caller and are only read or launched here.
 */
internal class StoreSearchNoPermission(
    private val onAction: (StoreSearchAction) -> Unit,
    private val requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val isPermissionDenied: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Settings navigation goes through onAction, while the permission request is launched
        // directly with fine location as the single requested permission.
        NoLocationPermission(
            isPermissionDenied = isPermissionDenied.value,
            onRequestSettings = { onAction(StoreSearchAction.NavigateToSettings) },
            onRequestPermission = {
                requestPermissionLauncher.launch(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        )
    }
}
