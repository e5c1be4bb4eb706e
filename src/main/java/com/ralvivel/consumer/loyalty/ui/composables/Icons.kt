/*
 * Three parameterless composables, each drawing one drawable resource through the Material3 Icon
 * with a fixed content description. Because they take no parameters, callers can't pass a modifier
 * or tint, so Icon's default size and tint apply.
 */
package com.ralvivel.consumer.loyalty.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

@Composable
fun EligibleThunderIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_loyalty_eligible_thunder),
        contentDescription = "Eligible Thunder Icon",
    )
}

@Composable
fun EligiblePromoIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_loyalty_eligible_promo),
        contentDescription = "Eligible Promo Icon",
    )
}

@Composable
fun EligibleShoppingIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_loyalty_eligible_shop),
        contentDescription = "Eligible Shop Icon",
    )
}
