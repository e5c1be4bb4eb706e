/*
 * Request body that carries a single feature string under the key feature.
 */
package com.ralvivel.shared.loyalty.impl.models

data class BonusActivateRequestDto(
    val feature: String,
)
