/*
 * Holds the add-money screen's whole state as one immutable data class. Every field has a default,
 * so AddMoneyState() is a valid empty starting value, and an update can be made with copy() by
 * naming only the fields that change.
 */
package com.ralvivel.consumer.budget.presentation.add_money.models

import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod
import com.ralvivel.consumer.models.TopUpDetailsResponse
import com.ralvivel.consumer.models.config.ConfigTopUp
import com.ralvivel.shared.profile.api.models.ProfileIban

/**
 * Wallet loading has its own flag apart from isLoading. maxAmountValue is kept next to its display
 * text maxAmountFormatted. topUpMethods maps each TopUpMethod key to its entry, and
 * selectedTopUpMethod is held apart from that map.
 */
data class AddMoneyState(
    val isLoading: Boolean = false,
    val isLoadingWallet: Boolean = false,
    val topUpDetails: TopUpDetailsResponse? = null,
    val topUpConfig: ConfigTopUp? = null,
    val currencyCode: String = "EUR",
    val selectedTopUpMethod: AddMoneyTopUpMethod? = null,
    val showTooltipChangeTopUpMethod: Boolean = false,
    val topUpMethods: Map<TopUpMethod, AddMoneyTopUpMethod> = emptyMap(),
    val isRalvivelPlusEnabled: Boolean = false,
    val isRalvivelPlusZeroFeeEnabled: Boolean = false,
    val ibanList: List<ProfileIban> = emptyList(),
    val selectedIban: ProfileIban? = null,
    val businessDaysForInvestTopUp: String = "",
    val ibanText: String = "",
    val maxAmountValue: Long = 0,
    val maxAmountFormatted: String = "",
    val showMaxAmountExceededMessage: Boolean = false,
)
