/*
 * Returns the first address whose types contain the given kind, or null.
 */
@file:JvmName("PlaceAddressKt")

package com.ralvivel.consumer.models.places

fun List<PlaceAddress>.findByType(type: AddressType) = this.find { type in it.types }
