/*
 * Holds one redirect URL; unlike the other models here, it is not marked serializable and has no
 * default.
 */
package com.ralvivel.shared.flexben.api.models

data class FlexbenActivityRedirectUrl(
    val redirectUrl: String
)
