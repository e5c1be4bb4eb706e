/*
 * These are paging defaults. The transaction load cap equals the prefetch distance, which is 3.
 */
package com.ralvivel.shared.flexben.impl

// Page size
internal const val DEFAULT_PAGE_SIZE = 20
internal const val DEFAULT_PREFETCH_DISTANCE = 3
internal const val MAX_TRANSACTION_LOAD = DEFAULT_PREFETCH_DISTANCE
