/*
 * Holds the profile screen's display values as one immutable snapshot; every field has a default,
 * so ProfileUiState() builds an empty state and later changes are made with copy.
 */
package com.ralvivel.consumer.profile.models

import com.ralvivel.customer.usecase.required_actions.RequiredActionsUiState
import com.ralvivel.shared.core.api.models.InviteCampaign
import com.ralvivel.shared.settings.api.models.WelfareEmployer

/**
 * Only overpaymentAmount is nullable, so a missing amount differs from the empty-string defaults
 * used by the other text fields.
 */
internal data class ProfileUiState(
    val imageUrl: String = "",
    val name: String = "",
    val notificationsCount: Int = 0,
    val overpaymentAmount: String? = null,
    val campaignState: InviteCampaign = InviteCampaign(),
    val showLoyaltyButton: Boolean = false,
    val loyaltyPoints: String = "",
    val requiredActionsUiState: RequiredActionsUiState = RequiredActionsUiState(),
    val isRalvivelPlusUser: Boolean = false,
    val flexbenPairingEmployers: List<WelfareEmployer> = emptyList()
)
