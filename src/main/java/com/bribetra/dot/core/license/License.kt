/*
 * Serializable license that may carry one contract.
 */
package com.bribetra.dot.core.license

import kotlinx.serialization.Serializable

/**
 * The null default lets input with no contract field still decode.
 */
@Serializable
data class License(val contract: Contract? = null)
