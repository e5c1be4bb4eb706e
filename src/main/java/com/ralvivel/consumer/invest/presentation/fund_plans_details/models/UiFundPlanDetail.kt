/*
 * Holds the state a fund plan detail screen renders: plan values, the recurring amount,
 * transaction rows, popup options and a selected transaction detail, plus flags that show or hide
 * sections and loading indicators. As a data class with a default for every field, an empty
 * instance can be created up front and later states derived with copy.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details.models

import androidx.annotation.DrawableRes
import com.ralvivel.consumer.composables.appbar.HeaderPopupOption
import com.ralvivel.consumer.composables.transactions.TransactionInfo
import com.ralvivel.consumer.shared.invest.api.model.InvestTransactionDetail

/**
 * The no-argument constructor yields blank strings, zero amounts, a zero placeholderRes, empty
 * lists, and null recurringAmount and selectedTransactionDetail. All flags start false except
 * amountsVisible, which starts true. progress is nullable yet defaults to 0.0f rather than null.
 */
data class UiFundPlanDetail(
    val name: String = "",
    val amountUnit: Long = 0L,
    val imageUrl: String = "",
    val goalAmountUnit: Long = 0L,
    val currency: String = "",
    val progress: Float? = 0.0f,
    val profitAllTime: Long = 0L,
    val profitLastMonth: Long = 0L,
    val isLoadingWallet: Boolean = false,
    val recurringAmount: FundRecurringAmountData? = null,
    val annualPercentageYield: String = "",
    @DrawableRes val placeholderRes: Int = 0,
    val showPopupMenuOptions: Boolean = false,
    val showGoal: Boolean = false,
    val showRecurringDeposit: Boolean = false,
    val showRecurringBankDeposit: Boolean = false,
    val spareChangeEnabled: Boolean = false,
    val transactions: List<TransactionInfo> = emptyList(),
    val popupOptions: List<HeaderPopupOption> = emptyList(),
    val selectedTransactionDetail: InvestTransactionDetail? = null,
    val showLoadingTransaction: Boolean = false,
    val isRefresh: Boolean = false,
    val showLoadingButtonReceipt: Boolean = false,
    val isLoadingSpareChange: Boolean = false,
    val isLoading: Boolean = false,
    val amountsVisible: Boolean = true
)
