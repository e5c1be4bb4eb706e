/*
 * An inspiration card; the front and back faces share the FrontData type.
 */
package com.ralvivel.consumer.models.loyalty

data class LoyaltyInspirationSectionItem(
    val front: FrontData,
    val back: FrontData
)
