package com.ralvivel.consumer.home.presentation.models

import com.ralvivel.consumer.contentcard.models.ContentCardUiState
import com.ralvivel.consumer.models.WalletType
import com.ralvivel.consumer.transactions.presentation.model.RecentTransactionsUiState
import com.ralvivel.customer.usecase.required_actions.RequiredActionsUiState
import com.ralvivel.shared.core.api.models.InviteCampaign
import com.ralvivel.shared.settings.api.models.WelfareEmployer

/**
 * Every property has a default, so HomeUiState() is a complete starting state, and copy() can
 * change single fields. Note that isRalvivelPlusUser and isSatistagFeatureActive start true while
 * the other flags start false, and overpaymentAmount alone defaults to null rather than an empty
 * string.
 */
data class HomeUiState(
    val imageUrl: String = "",
    val name: String = "",
    val notificationsCount: Int = 0,
    val isRalvivelPlusUser: Boolean = true,
    val overpaymentAmount: String? = null,
    val campaignState: InviteCampaign = InviteCampaign(),
    val showLoyaltyButton: Boolean = false,
    val loyaltyTooltipTitle: String = "",
    val loyaltyTooltipMessage: String = "",
    val loyaltyPoints: String = "",
    val tooltips: List<Pair<String, HomeTooltip>> = emptyList(),
    val tooltipTotalCount: Int = 0,
    val showNewChangesBottomSheet: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isAddMoneyLoading: Boolean = false,
    val isUserUnderage: Boolean = false,
    val walletAmountsVisibleMap: Map<WalletType, Boolean> = emptyMap(),
    val walletCards: List<WalletCardData> = emptyList(),
    val initialWalletPage: Int = 0,
    val contentCardUiState: ContentCardUiState = ContentCardUiState(),
    val transactionsUiState: RecentTransactionsUiState = RecentTransactionsUiState(),
    val requiredActionsUiState: RequiredActionsUiState = RequiredActionsUiState(),
    val isSatistagFeatureActive: Boolean = true,
    val flexbenPairingEmployers: List<WelfareEmployer> = emptyList(),
)
