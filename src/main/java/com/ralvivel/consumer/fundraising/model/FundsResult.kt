/*
 * Pairs a list of UiFund items with a hasMore flag in one value.
 */
package com.ralvivel.consumer.fundraising.model

data class FundsResult(
    val items: List<UiFund>,
    val hasMore: Boolean
)
