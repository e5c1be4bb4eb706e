/*
 * Declares the closed set of actions for the add-money screen: eleven are payload-free singletons,
 * and two carry a selected ProfileIban or AddMoneyTopUpMethod.
 */
package com.ralvivel.consumer.budget.presentation.add_money.models

import com.ralvivel.shared.profile.api.models.ProfileIban

/**
 * Because the interface is sealed, a when over it can be exhaustive, so each new action must then
 * be handled wherever actions are matched.
 */
sealed interface AddMoneyAction {

    data object BackButtonPressed : AddMoneyAction
    data object InfoButtonPressed : AddMoneyAction
    data object SetInitialAmount : AddMoneyAction
    data class SelectIban(val iban: ProfileIban) : AddMoneyAction
    data object SendPayment : AddMoneyAction
    data object TrackCompleted : AddMoneyAction
    data object AddNewIbanClicked : AddMoneyAction
    data object ShowIbanBottomSheet : AddMoneyAction
    data object HideSelectIbanBottomSheet : AddMoneyAction
    data object MaxAmountExceededMessageClicked : AddMoneyAction
    data object OptionalResetTopUpMethod : AddMoneyAction
    data object TooltipChangeMethodDismissed : AddMoneyAction
    data class TopUpMethodOptionClicked(val topUpMethod: AddMoneyTopUpMethod) : AddMoneyAction
}
