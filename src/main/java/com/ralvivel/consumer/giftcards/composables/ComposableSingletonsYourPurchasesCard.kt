/*
 * Stores two ready-made YourPurchasesCard lambdas with fixed sample values and a no-op click
 * handler.
 */
@file:Suppress("ktlint")

package com.ralvivel.consumer.giftcards.composables

import androidx.compose.runtime.Composable

/**
 * Same 2500-cent sample as the lambda below, differing only by skeleton = true.
 */
internal val skeletonYourPurchasesCardContent: @Composable () -> Unit = {
    com.ralvivel.consumer.giftcards.composables.YourPurchasesCard(
        amountInCents = 2500,
        onClick = {},
        skeleton = true)
}

internal val yourPurchasesCardContent: @Composable () -> Unit = {
    com.ralvivel.consumer.giftcards.composables.YourPurchasesCard(
        amountInCents = 2500,
        onClick = {})
}
