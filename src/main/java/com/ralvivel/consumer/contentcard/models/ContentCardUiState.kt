package com.ralvivel.consumer.contentcard.models

/**
 * Data class representing the state of the UI related to Content Card.
 *
 * @property id The unique identifier for the Content Card.
 * @property config The configuration settings for the Content Card.
 * @property externalUrl The external URL associated with the Content Card.
 * @property showContentCard Flag indicating whether the Content Card should be displayed.
 * @property isClicked Flag indicating whether the Content Card has been clicked.
 */
data class ContentCardUiState(
    val id: String = "",
    val config: ContentCardConfig = ContentCardConfig(),
    val externalUrl: String = "",
    val showContentCard: Boolean = false,
    val isClicked: Boolean = false,
)
