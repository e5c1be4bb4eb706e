/*
 * Shop reference nested in SettlementDto: id, display name and image.
 */
package com.ralvivel.shared.bnpl.impl.models

data class ShopDto(
    val id: String?,
    val name: String?,
    val image: ImageDto?
)
