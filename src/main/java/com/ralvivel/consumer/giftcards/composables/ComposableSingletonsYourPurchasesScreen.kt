/*
 * Keeps fixed composable lambdas for the purchases screen: two skeleton PurchaseItem rows for lazy
 * list items and a loading-state YourPurchasesContent.
 */
@file:Suppress("ktlint")

package com.ralvivel.consumer.giftcards.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesAction
import com.ralvivel.consumer.giftcards.purchases.YourPurchasesState

// Placeholder row shown while the purchases are loading
internal val firstSkeletonPurchaseItem: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    com.ralvivel.consumer.giftcards.composables.PurchaseItem(
        purchase = SKELETON_PURCHASE,
        isSkeleton = true)
}

/**
 * Identical to the first row lambda; both ignore the item index and render SKELETON_PURCHASE.
 */
internal val secondSkeletonPurchaseItem: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    com.ralvivel.consumer.giftcards.composables.PurchaseItem(
        purchase = SKELETON_PURCHASE,
        isSkeleton = true)
}

/**
 * Builds state with only isLoading set; the remembered no-op action lambda keeps the same instance
 * across recompositions.
 */
internal val loadingYourPurchasesContent: @Composable () -> Unit = {
    com.ralvivel.consumer.giftcards.composables.YourPurchasesContent(
        state = YourPurchasesState(isLoading = true),
        processAction = remember<(YourPurchasesAction) -> Unit> { {} })
}
