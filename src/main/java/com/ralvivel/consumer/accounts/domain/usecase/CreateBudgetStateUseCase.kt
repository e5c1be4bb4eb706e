/*
 * Maps a possibly null profile and the session's scheduled top-up configuration to a BudgetState.
 * A profile with underage status ENABLED gives Teen. Otherwise a positive current amount gives
 * Set, an account that has set a budget before gives Zero, and anything else gives NotSet.
 */
package com.ralvivel.consumer.accounts.domain.usecase

import com.ralvivel.consumer.accounts.presentation.composables.BudgetState
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.models.Money
import com.ralvivel.shared.profile.api.models.Profile

import javax.inject.Inject

class CreateBudgetStateUseCase @Inject constructor(
    private val sessionVariables: SessionVariables
) {
    operator fun invoke(profile: Profile?): BudgetState {
        return when {
            profile?.underage?.status == Profile.UnderageStatus.ENABLED -> BudgetState.Teen

            else -> {
                val configuration =
                    sessionVariables.topUpDetails?.iban_to_wallet_scheduled?.configuration
                val frequency = configuration?.restore?.frequency
                val rate = frequency?.rate
                // Currency falls back to EUR when the profile or its account is missing. For
                // example, a null profile with a current amount of 500 yields Set(Money(500,
                // "EUR"), rate).
                val currency = profile?.account?.currency ?: "EUR"

                val currentBalance = configuration?.current_amount_unit

                when {
                    // A zero, negative or missing amount falls through, so Set is only produced
                    // for positive balances.
                    currentBalance != null && currentBalance > 0 -> {
                        BudgetState.Set(Money(currentBalance, currency), rate)
                    }

                    // Zero always carries an amount of 0 in the resolved currency. Its rate, like
                    // Set's, stays null when no restore frequency is configured.
                    profile?.account?.hasEverSetBudget == true -> {
                        BudgetState.Zero(Money(0L, currency), rate)
                    }

                    else -> BudgetState.NotSet
                }
            }
        }
    }
}
