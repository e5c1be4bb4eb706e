package com.ralvivel.consumer.profile

import androidx.lifecycle.ViewModel
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.promo.CgmCampaign
import com.ralvivel.shared.core.api.models.InviteCampaign
import com.ralvivel.shared.core.api.models.InviteCampaign.CampaignType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal class ProfileViewModel() : ViewModel() {

    // other code
    private suspend fun setCampaignData(cgm: CgmCampaign) = coroutineScope {
        // Both loads start before either is awaited, so they run concurrently. If either throws,
        // coroutineScope cancels the other and the function throws, leaving uiState unchanged.
        val profileDeferred = async { competitionRepository.loadProfile() }
        val promoDeferred = async { promoRepository.fetchCampaignServiceData() }
        val promoResponse = promoDeferred.await()
        val campaignResult = profileDeferred.await() // TODO: create Either to manage error state
        // A missing promo gives a zero reward, so the FRIEND branch cannot be picked.
        var userReward = Money(campaignResult.promo?.rewardAmount ?: 0, campaignResult.promo?.rewardCurrency ?: "EUR")
        val storeReward = Money(cgm.amount ?: 0, cgm.amountCurrency ?: "EUR"
        )
        val campaignType = when {
            // FRIEND wins a tie. Equal amounts, e.g. 5 and 5, give FRIEND, and STORE needs
            // strictly more.
            userReward.isMoreThanZero() && userReward >= storeReward -> CampaignType.FRIEND
            storeReward.isMoreThanZero() && storeReward > userReward -> CampaignType.STORE
            else -> CampaignType.NONE
        }
        // Reassigned so the banner text shows the reward that won, or zero for NONE.
        userReward = when (campaignType) {
            CampaignType.FRIEND -> userReward
            CampaignType.STORE -> storeReward
            CampaignType.NONE -> Money("0")
        }
        // remainingTime is read as milliseconds, and convert truncates. For example, 2,591,999,999
        // ms gives 29 days and shows the countdown, while exactly 2,592,000,000 ms gives 30 and
        // does not.
        val isUserCountdown = campaignType == CampaignType.FRIEND
                && promoResponse.remainingTime > 0
                && TimeUnit.DAYS.convert(promoResponse.remainingTime, TimeUnit.MILLISECONDS) < 30  // less than 30 days

        // A STORE campaign also needs the user's promo, because promoCode comes from it.
        val goToMyCodeAction = (campaignType == CampaignType.STORE || campaignType == CampaignType.FRIEND)
                && campaignResult.promo != null
        _uiState.update { currentState ->
            currentState.copy(
                inviteCampaign = InviteCampaign(
                    campaignType = campaignType,
                    campaignEndDate = promoResponse.campaignEndDate?.time ?: 0,
                    isUserCountdown = isUserCountdown,
                    goToMyCodeAction = goToMyCodeAction,
                    promoCode = campaignResult.promo?.code ?: "",
                    bannerTextCondition = userReward.toStringWithDecimalsIfAny()
                )
            )
        }
    }
    // other code
}
