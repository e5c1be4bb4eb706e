/*
 * Renders two loyalty payment content blocks for the IDE preview. Both are built from the same
 * sample state, so the only input that differs is the redeemable flag. The first call sits inside
 * a top-aligned, start-aligned Column and passes isRedeemable = true. The second comes after a
 * spacer, omits the flag and so takes the parameter's default. Every callback is an empty lambda,
 * so redeem, skip, points detail, predeem and error actions do nothing here.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.loyalty.ui.models.LoyaltyPaymentState
import com.ralvivel.shared.loyalty.ui.models.PaymentProgressBarState
import com.ralvivel.shared.loyalty.ui.models.RedeemState
import com.ralvivel.shared.loyalty.ui.models.VisibilityState

@Preview("Loyalty Payment Content", showBackground = true)
@Composable
fun LoyaltyPaymentContentPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The sample progress values agree numerically: a credit of 500 is 0.5 of a payment of
        // 1000, matching the multiplier. Redeem is visible and not processing, and the success
        // screen is off.
        LoyaltyPaymentContent(
            loyaltyPaymentState = LoyaltyPaymentState(
                paymentProgressBarState = PaymentProgressBarState(
                    creditMessage = "500",
                    paymentMessage = "1000",
                    multiplier = 0.5F,
                ),
                visibilityState = VisibilityState(
                    isRedeemSuccessScreen = false,
                    isRedeemVisible = true,
                ),
                redeemState = RedeemState(
                    isRedeemProcessing = false,
                ),
            ),
            isRedeemable = true,
            onRedeemClick = {},
            onSkipCheckedChange = {},
            onPointsDetailClicked = {},
            onPredeemEnableClick = {},
            onPredeemDisableClick = {},
            onErrorDriverAction = {},
        )
    }

    // This spacer and the content after it are emitted at the preview function's top level,
    // outside the Column above.
    Spacer(
        modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)),
    )

    // No isRedeemable argument is passed here, so the default declared by LoyaltyPaymentContent
    // applies.
    LoyaltyPaymentContent(
        loyaltyPaymentState = LoyaltyPaymentState(
            paymentProgressBarState = PaymentProgressBarState(
                creditMessage = "500",
                paymentMessage = "1000",
                multiplier = 0.5F,
            ),
            visibilityState = VisibilityState(
                isRedeemSuccessScreen = false,
                isRedeemVisible = true,
            ),
            redeemState = RedeemState(
                isRedeemProcessing = false,
            ),
        ),
        onRedeemClick = {},
        onSkipCheckedChange = {},
        onPointsDetailClicked = {},
        onPredeemEnableClick = {},
        onPredeemDisableClick = {},
        onErrorDriverAction = {},
    )
}
