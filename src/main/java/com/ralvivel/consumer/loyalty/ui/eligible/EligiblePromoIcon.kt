/*
 * Draws the eligible-promo drawable from the shared resources module at its intrinsic size, since
 * no modifier is passed, with a fixed accessibility description.
 */
package com.ralvivel.consumer.loyalty.ui.eligible

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
internal fun EligiblePromoIcon() {
    Image(
        painter = painterResource(R.drawable.ic_loyalty_eligible_promo),
        contentDescription = "Eligible Promo Icon"
    )
}
