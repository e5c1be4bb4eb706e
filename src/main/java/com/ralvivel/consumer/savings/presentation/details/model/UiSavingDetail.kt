package com.ralvivel.consumer.savings.presentation.details.model

import com.ralvivel.consumer.composables.appbar.HeaderPopupOption
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail
import com.ralvivel.shared.invest.ui.model.InvestMethod

/**
 * UI model for the saving detail screen.
 */
data class UiSavingDetail(
    val name: String = "",
    val amountUnit: Long = 0L,
    val imageUrl: String = "",
    val goalAmountUnit: Long = 0L,
    val currency: String = "",
    val progress: Float? = 0F,
    val profitAllTime: Long = 0L,
    val profitLastMonth: Long = 0L,
    val isRegularPlan: Boolean = false,
    val recurringAmount: RecurringAmountData? = null,
    val annualPercentageYield: String = "",
    val placeholderRes: Int = 0,
    val boostSwitchChecked: Boolean = true,
    val selectedBoostMultiplier: Int = 1,
    val showPopupMenuOptions: Boolean = false,
    val showShareButton: Boolean = false,
    val showGoal: Boolean = false,
    val showRecurringDeposit: Boolean = false,
    val spareChangeEnabled: Boolean = false,
    val showRecurringBankDeposit: Boolean = false,
    val savingsMethods: List<InvestMethod> = emptyList(),
    val multiplierAmounts: List<Int> = emptyList(),
    val transactions: List<TransactionInfo> = emptyList(),
    val popupOptions: List<HeaderPopupOption> = emptyList(),
    val selectedTransactionDetail: InvestTransactionDetail? = null,
    val showLoadingButtonReceipt: Boolean = false,
    val showLoadingBoost: Boolean = false,
    val showBoostError: Boolean = false,
    val showLoadingTransaction: Boolean = false,
    val isRefresh: Boolean = false,
    val isLoadingWallet: Boolean = false,
    val isLoadingSpareChange: Boolean = false,
    val amountsVisible: Boolean = true,
)
