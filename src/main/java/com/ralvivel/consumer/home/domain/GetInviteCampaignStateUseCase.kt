/*
 * Works out which invite campaign the home screen shows. It reads the session profile, fetches the
 * promo through `retry` on the IO dispatcher, and compares the profile's friend reward with the
 * store campaign amount. Any exception is logged and returned as a failed Result, so callers never
 * see it thrown.
 */
package com.ralvivel.consumer.home.domain

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.extensions.retry
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse
import com.ralvivel.consumer.models.dto.promo.PromoResponse
import com.ralvivel.consumer.models.promo.CgmCampaign
import com.ralvivel.customer.appdata.active.ActiveRepository
import com.ralvivel.shared.core.api.models.InviteCampaign
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetInviteCampaignStateUseCase @Inject constructor(
    private val activeRepository: ActiveRepository,
    private val sessionVariables: SessionVariables
) {
    suspend operator fun invoke(cgm: CgmCampaign): Result<InviteCampaign> =
        withContext(Dispatchers.IO) {
            try {
                val profile = sessionVariables.profile.current
                // With no profile in the session, a default InviteCampaign is returned as success
                // and the repository is never called.
                if (profile == null) {
                    return@withContext Result.success(InviteCampaign())
                }

                val promoCampaign = retry {
                    activeRepository.getPromo()
                }

                val campaign = calculateCampaignState(
                    cgm = cgm,
                    profile = profile,
                    promoCampaign = promoCampaign
                )

                Result.success(campaign)
            } catch (e: Exception) {
                Timber.e(e, "Failed to get invite campaign state")
                Result.failure(e)
            }
        }

    private fun calculateCampaignState(
        cgm: CgmCampaign,
        profile: ProfileMeResponse,
        promoCampaign: PromoResponse
    ): InviteCampaign {
        // if both FMI & CGM exist, get higher payout
        var amount = Money(
            amountInCents = profile.promo?.rewardAmount ?: 0L,
            currencyCode = profile.promo?.rewardCurrency ?: "EUR"
        )
        val cgmAmount = Money(
            amountInCents = cgm.amount ?: 0L,
            currencyCode = cgm.amountCurrency ?: "EUR"
        )
        // Ties go to FRIEND. A friend reward of 500 against a store amount of 500 gives FRIEND, 0
        // against 300 gives STORE, and 0 against 0 gives NONE.
        val type = when {
            (amount.isMoreThanZero() && amount >= cgmAmount) -> InviteCampaign.CampaignType.FRIEND
            (cgmAmount.isMoreThanZero() && cgmAmount > amount) -> InviteCampaign.CampaignType.STORE
            else -> InviteCampaign.CampaignType.NONE
        }
        // credit amount based on campaign type
        when (type) {
            InviteCampaign.CampaignType.STORE -> amount = cgmAmount
            // For NONE, the amount is reset to zero before it is formatted.
            InviteCampaign.CampaignType.NONE -> amount = Money(0L)
            else -> {
                // do nothing, already set to friend campaign amount
            }
        }

        // endTime falls back to 0 when campaignEndDate is null. The banner also needs
        // profile.promo to be present, so a STORE result for a profile without a promo hides the
        // banner.
        return InviteCampaign(
            type = type,
            endTime = promoCampaign.campaignEndDate?.time ?: 0L,
            showCountdown = when {
                // The countdown shows only for FRIEND when remainingTime converts to fewer than 30
                // whole days. DAYS.convert truncates, so 29.9 days becomes 29 and shows, while
                // exactly 30 days does not.
                type == InviteCampaign.CampaignType.FRIEND && promoCampaign.remainingTime > 0 && TimeUnit.DAYS.convert(
                    promoCampaign.remainingTime, TimeUnit.MILLISECONDS
                ) < 30 -> true
                else -> false
            },
            showBanner = (type == InviteCampaign.CampaignType.STORE || type == InviteCampaign.CampaignType.FRIEND) && profile.promo != null,
            promoCode = profile.promo?.code ?: "",
            promoFormattedAmount = amount.toStringWithDecimalsIfAny()
        )
    }
}
