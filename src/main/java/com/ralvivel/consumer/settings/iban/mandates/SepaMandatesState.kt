/*
 * Holds the SEPA mandates for the screen; empty by default.
 */
package com.ralvivel.consumer.settings.iban.mandates

import com.ralvivel.consumer.models.dto.profile.MandatesObject

data class SepaMandatesState(
    val mandates: List<MandatesObject> = emptyList()
)
