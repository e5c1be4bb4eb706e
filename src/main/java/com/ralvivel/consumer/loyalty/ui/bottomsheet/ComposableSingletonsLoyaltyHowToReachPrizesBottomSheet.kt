/*
 * Holds five composable lambdas as vals of one object, and each one draws the same thunder
 * drawable as a Material 3 icon. Because an object's vals are created once, every caller that
 * passes one of these into a composable slot gets the same lambda instance on every recomposition.
 */
package com.ralvivel.consumer.loyalty.ui.bottomsheet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ralvivel.consumer.resources.R

internal object ComposableSingletonsLoyaltyHowToReachPrizesBottomSheet {
    /**
     * No tint is passed, so the icon falls back to Icon's default tint, the ambient content
     * colour.
     */
    internal val lambda_283345747: @Composable() () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_loyalty_thunder_28),
            contentDescription = "",
        )
    }

    /**
     * Same body as lambda_283345747, so any of the five can be swapped for another without a
     * visible change.
     */
    internal val lambda_448829708: @Composable() () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_loyalty_thunder_28),
            contentDescription = "",
        )
    }

    internal val lambda_1015521202: @Composable() () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_loyalty_thunder_28),
            contentDescription = "",
        )
    }

    internal val lambda_1181005163: @Composable() () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_loyalty_thunder_28),
            contentDescription = "",
        )
    }

    internal val lambda_280962843: @Composable() () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_loyalty_thunder_28),
            contentDescription = "",
        )
    }
}
