/*
 * Builds the UI state for a budget-based loyalty bonus. It fetches bonuses from the loyalty
 * repository, keeps the first enabled BUDGET bonus in a field, and derives the user's budget
 * status from the session profile. getUserBudgetStatus reads that stored bonus, so
 * fetchBonusesData must assign it before computing status. joinLoyaltyExtra activates the bonus,
 * then refetches with a network profile refresh. The remaining methods map statuses to component
 * labels and forward clicks to analytics.
 */
package com.ralvivel.consumer.loyalty.ui.enabled.manager

import android.content.Context
import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.models.ComponentLabel
import com.ralvivel.shared.core.api.models.OriginPage
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics
import com.ralvivel.shared.loyalty.api.LoyaltyRepository
import com.ralvivel.shared.loyalty.api.models.BudgetBonus
import com.ralvivel.shared.loyalty.api.models.BudgetBonus.BonusFeatureEnum
import com.ralvivel.shared.loyalty.api.models.BudgetBonus.BonusStatusEnum
import com.ralvivel.shared.loyalty.api.models.BudgetBonus.Tier
import com.ralvivel.shared.loyalty.ui.models.BudgetBonusUIState
import com.ralvivel.shared.loyalty.ui.models.UserBudgetStatus
import com.ralvivel.shared.loyalty.ui.utils.LoyaltyServiceHelper
import javax.inject.Inject

class BudgetBonusManager @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val activeRepository: ActiveRepository,
    private val sessionVariables: SessionVariables,
    private val loyaltyAnalytics: LoyaltyAnalytics,
    private val context: Context,
) {
    /**
     * Replaced on every fetchBonusesData call and null when no enabled BUDGET bonus is returned,
     * in which case getUserBudgetStatus yields UNKNOWN.
     */
    private var bonus: BudgetBonus? = null

    private fun getTopUpBalance(): Long = sessionVariables.profile.current?.account?.topUpBalance ?: 0L
    /**
     * Falls back to "WEEKLY" when the profile or account is missing; this value selects which
     * bonuses getBudgetBonuses returns.
     */
    private fun getTopUpBalanceFrequency() = sessionVariables.profile.current?.account?.topUpBalanceFrequency ?: "WEEKLY"
    private fun getBudgetStatus() = sessionVariables.profile.current?.loyalty?.bonusFeatures?.budgetStatus ?: "UNKNOWN"

    suspend fun fetchBonusesData(forceProfile: Boolean = false, forceRefresh: Boolean = false): BudgetBonusUIState {
        val budgetBonuses =
            loyaltyRepository.getBudgetBonuses(getTopUpBalanceFrequency(), forceRefresh)
        bonus = budgetBonuses.firstOrNull {
            it.status == BonusStatusEnum.ENABLED && it.feature == BonusFeatureEnum.BUDGET
        }
        val budgetLimit = bonus?.limitations?.maximumMonthlyPayments ?: 0L
        val tiers = bonus?.tiers ?: emptyList()
        // Sorted ascending by reward, so the last element is the highest-reward tier; the UI state
        // still receives the unsorted list.
        val tiersSorted = tiers.sortedBy {
            it.rewardAmount
        }
        // Must run after bonus is assigned above, because getUserBudgetStatus reads that field
        // rather than a parameter.
        val budgetStatus = getUserBudgetStatus(forceProfile)
        return BudgetBonusUIState(
            tiers = tiers,
            userBudget = getTopUpBalance(),
            userBudgetStatusEnum = budgetStatus,
            maximumMonthlyPayments = budgetLimit,
            userIsOnLastLevel = tiersSorted.lastOrNull()?.youAreHere ?: false,
            // Reward of the highest tier whose threshold the current budget reaches
            rewardAmount = tiersSorted.lastOrNull { tier ->
                val threshold = tier.lowerThreshold
                // Example: tiers (threshold 100, reward 5) and (threshold 200, reward 10) with
                // balance 250 both match, and the last one gives 10. With balance 50 neither
                // matches, so the value falls back to 1.
                threshold != null && getTopUpBalance() >= threshold
            }?.rewardAmount ?: 1L
        )
    }

    suspend fun activateBonus() {
        loyaltyRepository.bonusActivate("BUDGET")
    }

    fun shouldShowWidget(
        userBudgetStatus: UserBudgetStatus, tiers: List<Tier>
    ): Boolean {
        // The widget stays hidden with no tiers, or when the status is UNKNOWN or NOT_ALLOWED.
        return (tiers.isNotEmpty() && userBudgetStatus != UserBudgetStatus.UNKNOWN && userBudgetStatus != UserBudgetStatus.NOT_ALLOWED)
    }

    fun getComponentLabel(status: UserBudgetStatus, includeJoinLabel: Boolean = false): ComponentLabel? {
        return when (status) {
            UserBudgetStatus.SHOULD_SET_FIRST_BUDGET, UserBudgetStatus.SHOULD_INCREASE_BUDGET -> ComponentLabel.SET_BUDGET
            // JOIN is only returned on request; trackCtaClicked requests it just for LOYALTY_TAB,
            // so a CAN_JOIN click from the bottom sheet sends no event.
            UserBudgetStatus.CAN_JOIN -> if (includeJoinLabel) ComponentLabel.JOIN else null
            UserBudgetStatus.HAS_JOINED -> ComponentLabel.EARN_MORE
            else -> null
        }
    }

    fun trackCtaClicked(originPage: OriginPage, status: UserBudgetStatus) {
        getComponentLabel(status, originPage == OriginPage.LOYALTY_TAB)?.let {
            loyaltyAnalytics.extraBonusCtaClicked(originPage, it)
        }
    }

    fun trackBannerClicked() {
        loyaltyAnalytics.extraBonusBannerClicked()
    }

    fun trackEventFromTiersBottomSheet(status: UserBudgetStatus) {
        trackCtaClicked(OriginPage.LOYALTY_EXTRA_BOTTOM_SHEET, status)
    }

    fun trackEventFromButton(status: UserBudgetStatus) {
        // For joined users the button is tracked as a banner click instead of a CTA.
        if (status == UserBudgetStatus.HAS_JOINED) {
            trackBannerClicked()
        } else {
            trackCtaClicked(OriginPage.LOYALTY_TAB, status)
        }
    }

    suspend fun joinLoyaltyExtra(): BudgetBonusUIState {
        activateBonus()
        // forceProfile is true so the status is recomputed from a profile reloaded after
        // activation.
        return fetchBonusesData(true)
    }

    private suspend fun getUserBudgetStatus(fetchProfileFromNetwork: Boolean): UserBudgetStatus {
        val bonus = bonus ?: return UserBudgetStatus.UNKNOWN
        val tiers = bonus.tiers ?: emptyList()
        // Smallest tier lower threshold, unlike maximumMonthlyPayments in fetchBonusesData; it is
        // 0 when no tier has a threshold, so any balance reaches it.
        val budgetLimit = tiers.mapNotNull { it.lowerThreshold }.minOrNull() ?: 0L
        if (fetchProfileFromNetwork) activeRepository.getProfileMe(true)
        LoyaltyServiceHelper(context).setUserPosition(tiers, getTopUpBalance())
        val profile = sessionVariables.profile.current
        return if (profile?.account == null) {
            UserBudgetStatus.UNKNOWN
        } else with(profile) {
            // Inside with(profile), status is read from the profile; any value other than "ENABLE"
            // gives UNKNOWN.
            if (status == "ENABLE") {
                // Order matters. With limit 100 and budget status DISABLED, balance 150 gives
                // CAN_JOIN, but balance 0 skips that branch and gives SHOULD_SET_FIRST_BUDGET.
                // With limit 0, a zero balance already matches CAN_JOIN.
                when {
                    getBudgetStatus() == "NOT_ALLOWED" -> UserBudgetStatus.NOT_ALLOWED
                    getBudgetStatus() == "DISABLED" && getTopUpBalance() >= budgetLimit -> UserBudgetStatus.CAN_JOIN
                    getBudgetStatus() == "ENABLED" && getTopUpBalance() >= budgetLimit -> UserBudgetStatus.HAS_JOINED
                    getTopUpBalance() == 0L -> UserBudgetStatus.SHOULD_SET_FIRST_BUDGET
                    getTopUpBalance() < budgetLimit -> UserBudgetStatus.SHOULD_INCREASE_BUDGET
                    else -> UserBudgetStatus.UNKNOWN
                }
            } else UserBudgetStatus.UNKNOWN
        }
    }
}
