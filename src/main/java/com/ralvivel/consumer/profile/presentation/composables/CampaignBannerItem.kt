/*
 * Shows at most one invite-campaign banner, chosen from the flags on the given InviteCampaign. A
 * running campaign with a countdown gets a countdown banner that shows the promo amount and counts
 * down to the campaign's end time. Otherwise, if the banner flag is set, a promo-code banner shows
 * the amount and the code. If neither flag is set, nothing is drawn. Clicks and the end of the
 * countdown are passed back through the three callbacks, so the caller decides what happens next.
 */
package com.ralvivel.consumer.profile.presentation.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.ralvivel.consumer.composables.banner.CountdownBanner
import com.ralvivel.consumer.composables.banner.SecondaryPromoCodeBanner
import com.ralvivel.consumer.composables.countdown.rememberCountdownState
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.api.models.InviteCampaign

@Composable
internal fun CampaignBannerItem(
    campaignState: InviteCampaign,
    modifier: Modifier = Modifier,
    onInviteClick: () -> Unit,
    onCountDownClick: () -> Unit,
    onFinish: () -> Unit,
) {
    // Branches are checked in order, so when showCountdown and showBanner are both true only the
    // countdown banner appears.
    when {
        campaignState.showCountdown -> {
            // Only the countdown branch adds this gap. It uses a fresh Modifier, so the caller's
            // modifier applies only to the banner.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // Its title is an HTML-formatted string filled with the promo amount. The countdown
            // state is remembered with the campaign's endTime as its target, and onFinish is
            // passed on so the caller learns when the countdown has run out.
            CountdownBanner(
                modifier = modifier.maestroTag("invite_main_title_countdown"),
                title = AnnotatedString.fromHtml(
                    htmlString = stringResource(
                        R.string.invite_main_title_countdown,
                        campaignState.promoFormattedAmount
                    )
                ),
                message = stringResource(R.string.invite_main_subtitle_countdown),
                countdownState = rememberCountdownState(targetTime = campaignState.endTime),
                onClick = onCountDownClick,
                onFinish = onFinish,
            )
        }

        // Here the title is plain text and only the message, carrying the promo code, is
        // parsed as HTML.
        campaignState.showBanner -> {
            // Here the promo amount fills the title and the promo code fills the message. Like the
            // countdown banner, it is tagged with the name of its title string, and a tap calls
            // onInviteClick.
            SecondaryPromoCodeBanner(
                modifier = modifier.maestroTag("invite_banner_title_with_reward_cgm"),
                title = stringResource(
                    R.string.invite_banner_title_with_reward_cgm,
                    campaignState.promoFormattedAmount,
                ),
                message = AnnotatedString.fromHtml(
                    htmlString = stringResource(
                        R.string.invite_banner_message_v2,
                        campaignState.promoCode,
                    ),
                ),
                onClick = onInviteClick,
            )
        }

        else -> Unit
    }
}
