/*
 * Holds immutable UI state for the stores home screen.
 */
package com.ralvivel.consumer.stores.home.models

import com.ralvivel.shared.core.api.models.InviteCampaign

/**
 * The defaults describe the first frame: isLoading is true, every other flag is false, and the
 * filters and stores are empty. Because all fields are vals, each update needs a new instance, for
 * example through copy.
 */
data class StoresState(
    val isLoading: Boolean = true,
    val locationPermissionGranted: Boolean = false,
    val filters: Map<StoreFilterType, Boolean> = emptyMap(),
    val stores: List<UiStore> = emptyList(),
    val isRefreshing: Boolean = false,
    val isPaginating: Boolean = false,
    val isLoadingCampaigns: Boolean = false,
    val campaignState: InviteCampaign = InviteCampaign(),
    val showEmptyCashback: Boolean = false,
    val showEmptyNearbyStores: Boolean = false,
    val statusBarPadding: Int = 0,
    val showBnplToolTip: Boolean = false
)
