/*
 * Comparator that orders RedEnvelopeResponse items by availabilityDate, latest first.
 */
package com.ralvivel.consumer.main.presentation.main

import com.ralvivel.consumer.models.gifts.RedEnvelopeResponse

internal val redEnvelopesByAvailabilityDescending = compareByDescending<RedEnvelopeResponse> { it.availabilityDate }
