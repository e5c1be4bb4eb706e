/*
 * Pairs a required id with an optional handler kind from a two-value enum.
 */
package com.ralvivel.consumer.models.services

data class ServiceItemHandler(
    val id: String,
    val type: Type? = null,
) {
    enum class Type(){
        TECHNICAL_SHOP,
        SHOP
    }
}
