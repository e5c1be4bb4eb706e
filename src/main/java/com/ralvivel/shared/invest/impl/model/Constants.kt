/*
 * Internal constants; US_DECLARATION supplies the default type of DeclarationRequest.
 */
package com.ralvivel.shared.invest.impl.model

internal const val MAX_TRANSACTION_LOAD = 3
internal const val DEFAULT_PAGE_SIZE = 20
internal const val DEFAULT_PREFETCH_DISTANCE = 3

internal const val US_DECLARATION = "US_DECLARATION"
