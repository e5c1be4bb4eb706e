/*
 * Pairs a required handler id with an optional handler kind.
 */
package com.ralvivel.shared.services.api.models

data class ServiceHandler(
    val id: String,
    val type: Type? = null,
) {
    enum class Type {
        TECHNICAL_SHOP,
        SHOP,
    }
}
