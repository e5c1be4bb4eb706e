/*
 * Carries the anti-hammering error data and puts its string form into the message.
 */
package com.ralvivel.consumer.models.errors

import com.ralvivel.consumer.models.AntiHammeringDataError

class AntiHammeringException(val data: AntiHammeringDataError) : IllegalStateException("Blocked by: $data")
