/*
 * Actions the withdraw-money screen passes to the view model's onUser.
 */
package com.ralvivel.consumer.budget.presentation.withdraw_money

sealed interface WithdrawMoneyAction {
    data object TrackPaymentCompleted : WithdrawMoneyAction
}
