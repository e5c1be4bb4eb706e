/*
 * Picks the invite-campaign banner for the home screen from an InviteCampaign: a countdown banner
 * while the countdown flag is on, otherwise the promo-code banner when its flag is on, and
 * otherwise nothing. The countdown variant puts the formatted promo amount into an HTML title and
 * counts down to endTime, calling onFinish when the countdown ends. Each variant reports taps
 * through its own click callback. A preview draws both variants stacked.
 */
package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.banner.CountdownBanner
import com.ralvivel.consumer.composables.banner.SecondaryPromoCodeBanner
import com.ralvivel.consumer.composables.countdown.rememberCountdownState
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.core.api.models.InviteCampaign

@Composable
fun CampaignBanner(
    campaignState: InviteCampaign,
    onInviteClick: () -> Unit,
    onCountDownClick: () -> Unit,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when takes the first match, so when both flags are true only the countdown shows; when
    // both are false nothing is drawn and no space is taken.
    when {
        // The formatted amount is placed into the countdown title's string resource before the
        // HTML is parsed, so markup in that resource shapes the title.
        campaignState.showCountdown ->
            CountdownBanner(
                modifier = modifier,
                title = AnnotatedString.fromHtml(
                    stringResource(
                        id = R.string.invite_main_title_countdown,
                        campaignState.promoFormattedAmount
                    )
                ),
                message = stringResource(id = R.string.invite_main_subtitle_countdown),
                countdownState = rememberCountdownState(
                    targetTime = campaignState.endTime,
                ),
                onFinish = onFinish,
                onClick = onCountDownClick,
            )

        // Here the title is plain text, and only the message, which carries the promo code, is
        // parsed as HTML.
        campaignState.showBanner ->
            SecondaryPromoCodeBanner(
                modifier = modifier,
                title = stringResource(
                    id = R.string.invite_banner_title_with_reward_cgm,
                    campaignState.promoFormattedAmount
                ),
                message = AnnotatedString.fromHtml(
                    stringResource(
                        id = R.string.invite_banner_message_v2,
                        campaignState.promoCode,
                    )
                ),
                onClick = onInviteClick,
            )
    }
}


/**
 * Preview on the app background with a spacing between the banners: the promo-code banner first,
 * then the countdown.
 */
@Composable
@Preview(showBackground = true)
private fun CampaignBannerItemWithBannerPreview() {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.background))
            .padding(dimensionResource(id = R.dimen.spacing_4)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_4)),
    ) {
        // Only showBanner is set, so the promo code fills the HTML message.
        CampaignBanner(
            campaignState = InviteCampaign(
                showCountdown = false,
                showBanner = true,
                promoCode = "INVITE123",
                promoFormattedAmount = "€5.00",
            ),
            onInviteClick = {},
            onCountDownClick = {},
            onFinish = {},
        )

        // Only showCountdown is set, and no endTime is given, so the countdown uses
        // InviteCampaign's default for it.
        CampaignBanner(
            campaignState = InviteCampaign(
                showCountdown = true,
                showBanner = false,
                promoFormattedAmount = "€10.00",
            ),
            onInviteClick = {},
            onCountDownClick = {},
            onFinish = {},
        )
    }
}
