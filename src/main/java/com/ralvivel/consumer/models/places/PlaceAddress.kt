/*
 * Holds one address component, whose types list can tag it with several kinds.
 */
package com.ralvivel.consumer.models.places

data class PlaceAddress(
    val name: String = "",
    val shortName: String = "",
    val types: List<AddressType> = emptyList()
)
