/*
 * Holds one place suggestion; only id is required and the texts default to empty.
 */
package com.ralvivel.consumer.models.places

data class PlacePrediction(
    val id: String,
    val fullText: String = "",
    val primaryText: String = "",
    val secondaryText: String = ""
)
