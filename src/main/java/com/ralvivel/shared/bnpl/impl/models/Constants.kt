/*
 * Module-internal constants: two integer defaults and three status strings.
 */
package com.ralvivel.shared.bnpl.impl.models

internal const val DEFAULT_PAGE_SIZE = 20
internal const val DEFAULT_PREFETCH_DISTANCE = 3

internal const val PENDING = "PENDING"
internal const val SCHEDULED = "SCHEDULED"
internal const val SETTLED = "SETTLED"
