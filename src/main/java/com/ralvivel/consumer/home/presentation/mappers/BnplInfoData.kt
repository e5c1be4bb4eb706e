/*
 * Holds the label, warning flag and icon chosen for the BNPL card's info element.
 */
package com.ralvivel.consumer.home.presentation.mappers

import com.ralvivel.consumer.home.presentation.models.CardElementIconType

internal data class BnplInfoData(
    val text: String?,
    val isWarning: Boolean,
    val iconType: CardElementIconType,
)
