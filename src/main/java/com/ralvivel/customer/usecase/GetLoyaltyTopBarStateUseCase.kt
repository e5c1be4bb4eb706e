/*
 * Turns a loyalty status into top-bar state. The when expression yields a pair of whether to show
 * the button and its label, and the with block reads it as first and second. The button is hidden
 * whenever LOYALTY is already one of the main navigation tabs.
 */
package com.ralvivel.customer.usecase

import android.content.Context

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.LoyaltyStatus
import com.ralvivel.shared.core.api.models.RootDestination
import com.ralvivel.shared.loyalty.api.models.Loyalty

import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

class GetLoyaltyTopBarStateUseCase @Inject constructor(
    private val context: Context,
    private val configRepository: ConfigRepository,
    private val sessionVariables: SessionVariables
) {

    operator fun invoke(profile: Loyalty?): LoyaltyTopBarState = with(
        when (profile?.status) {
            // The balance is formatted with the default locale's grouping, for example 12345
            // becomes "12,345" in US English.
            LoyaltyStatus.ENABLED -> true to
                    NumberFormat.getInstance(Locale.getDefault()).format(profile.balance)

            LoyaltyStatus.ELIGIBLE -> true to
                    context.getString(R.string.loyalty_top_bar_button_no_points)

            // A NOT_ELIGIBLE user sees the no-points label only when the config has non-blank
            // loyalty T&C; a missing program or blank text hides it.
            LoyaltyStatus.NOT_ELIGIBLE -> if (sessionVariables.config.loyaltyProgram
                    ?.ecbLoyaltyTermsAndConditions
                    .isNullOrBlank()
            ) {
                false to ""
            } else {
                true to context.getString(R.string.loyalty_top_bar_button_no_points)
            }

            else -> false to ""
        }
    ) {
        // Example: status ENABLED with LOYALTY in the tabs gives showLoyaltyButton false, yet
        // loyaltyPoints still holds the formatted balance; a null profile falls to the else branch
        // and gives false and "".
        val isButtonActiveInNav = configRepository.mainNavigationTabs.contains(RootDestination.LOYALTY)
        LoyaltyTopBarState(
            showLoyaltyButton = first && !isButtonActiveInNav,
            loyaltyPoints = second
        )
    }
}
