/*
 * Holds immutable screen state for store invites, split into pending and completed lists.
 */
package com.ralvivel.consumer.invites.main.stores.models

import com.ralvivel.consumer.invites.main.friends.list.StoreInvitesItem

/**
 * Every field has a default, so a no-argument call yields an initial state.
 */
data class InviteStoresUiState(
    val pending: List<StoreInvitesItem> = emptyList(),
    val completed: List<StoreInvitesItem> = emptyList(),
    val hasMore: Boolean = false,
    val pendingNumber: Int = 0,
    val completedAmount: String? = null,
    val singleReward: String? = null,
    val selectedTab: Int = 0,
)
