/*
 * Builds the bottom navigation items from the configured tab list, starting from the templates in
 * MainBottomNavDefaults and adjusting them per user. buildNavItems walks
 * configRepository.mainNavigationTabs in order, so the bar keeps the config's order. For each
 * destination it adds a template, adds a template with a badge or promo icons, or adds nothing
 * when the user doesn't qualify. Loyalty checks read sessionVariables, while badge counts, invest
 * data and invite amounts come from the arguments.
 */
package com.ralvivel.consumer.main.presentation.tabs.navigation

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.main.R
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.promo.CgmCampaign
import com.ralvivel.shared.config.api.ConfigRepository
import com.ralvivel.shared.core.api.models.InvestProfile
import com.ralvivel.shared.core.api.models.RootDestination
import javax.inject.Inject

class BottomNavBuilderImpl @Inject constructor(
    private val configRepository: ConfigRepository,
    private val sessionVariables: SessionVariables
) : BottomNavBuilder {
    override fun buildNavItems(
        serviceCount: Int,
        notificationsCount: Int,
        profile: ProfileMeResponse?,
        cgm: CgmCampaign?,
        invest: InvestProfile?
    ): List<MainBottomNavItem> {

        // Items are appended in config order with no deduplication, so a tab listed twice in the
        // config appears twice.
        val seen = mutableListOf<MainBottomNavItem>()
        val tabs = configRepository.mainNavigationTabs
        // True only when the user is marked not eligible yet the loyalty config still carries ECB
        // terms and conditions.
        val hasLoyaltyEcbTerms = sessionVariables.profile.getUserNotEligibleForLoyaltyProgram() &&
                sessionVariables.config.loyaltyProgram?.ecbLoyaltyTermsAndConditions != null

        tabs.forEach { tab ->
            when (tab) {
                RootDestination.HOME -> seen += MainBottomNavDefaults.homeItem
                RootDestination.ACCOUNTS -> seen += MainBottomNavDefaults.accountsItem
                RootDestination.SAVINGS -> seen += MainBottomNavDefaults.savingsItem
                RootDestination.INVEST -> {
                    // With no invest profile the tab is hidden; otherwise it needs invest products
                    // (null counts as false) or some required missing data.
                    if(invest != null) {
                        if(invest.hasInvestProducts == true ||
                            invest.requiredMissingData.isNullOrEmpty().not()
                        ) {
                            seen += MainBottomNavDefaults.investItem
                        }
                    }
                }

                // The badge shows only for a positive count.
                RootDestination.SERVICES -> seen += MainBottomNavDefaults.servicesItem.copy(
                    showBadge = serviceCount > 0
                )

                RootDestination.PROFILE -> {
                    // Example: two required actions plus three notifications give 5, so the badge
                    // shows; a null profile or null actions count as 0.
                    val totalNotifications = (profile?.requiredActions?.count() ?: 0) + notificationsCount
                    seen += MainBottomNavDefaults.profileItem.copy(showBadge = totalNotifications > 0)
                }

                RootDestination.INVITES -> {
                    val amount = getInviteAmount(profile, cgm)
                    // A non-empty amount swaps both icons for promo drawables that carry the
                    // amount as text.
                    seen += if (amount.isNotEmpty()) {
                        val icons = IconSource.Local(R.drawable.ic_tab_invite_promo_unselected, amount)
                        val selectedIcons = IconSource.Local(R.drawable.ic_tab_invite_promo_selected, amount)
                        MainBottomNavDefaults.inviteItem.copy(
                            unselectedIcon = icons,
                            selectedIcon = selectedIcons
                        )
                    } else {
                        MainBottomNavDefaults.inviteItem
                    }
                }

                RootDestination.LOYALTY -> {
                    if (sessionVariables.profile.userEnabledForLoyaltyProgram == true ||
                        sessionVariables.profile.userEligibleForLoyaltyProgram == true ||
                        hasLoyaltyEcbTerms
                    ) {
                        seen += MainBottomNavDefaults.loyaltyItem
                    }
                }

                else -> Unit
            }
        }

        return seen
    }

    /**
     * Returns empty unless the profile has a promo code and either amount is non-zero; then the
     * larger raw amount wins, with ties going to the reward, and it is formatted with its own
     * currency (default EUR) and stripped of all whitespace. Example: campaign 500 beats reward
     * 300, giving Money(500, campaignCurrency).
     */
    private fun getInviteAmount(
        profile: ProfileMeResponse?,
        cgm: CgmCampaign?
    ): String {
        val rewardAmount = profile?.promo?.rewardAmount ?: 0L
        val rewardCurrency = profile?.promo?.rewardCurrency ?: "EUR"
        val campaignCurrency = cgm?.amountCurrency ?: "EUR"
        val campaignAmount = cgm?.amount ?: 0L

        return if ((campaignAmount != 0L || rewardAmount != 0L) && profile?.promo?.code != null) {
            if (campaignAmount > rewardAmount) {
                 Money(campaignAmount, campaignCurrency).toStringWithDecimalsIfAny()
            } else {
                Money(rewardAmount, rewardCurrency).toStringWithDecimalsIfAny()
            }
        } else {
            ""
        }.filterNot {
            it.isWhitespace()
        }
    }

}
