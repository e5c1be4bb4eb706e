/*
 * Bundles UiGroupCollectionTransaction items and a hasMore flag as read-only data-class
 * properties.
 */
package com.ralvivel.consumer.fundraising.model

data class TransactionResult(
    val items: List<UiGroupCollectionTransaction>,
    val hasMore: Boolean
)
