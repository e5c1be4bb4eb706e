/*
 * Declaration request body whose type defaults to US_DECLARATION when it is not given.
 */
package com.ralvivel.shared.invest.impl.model

data class DeclarationRequest(
    val type: String = US_DECLARATION,
    val payload: Payload
)
