/*
 * Forwards each non-empty query to the wrapped collector unchanged and in arrival order, and emits
 * nothing for an empty string.
 */
package com.ralvivel.consumer.signup.residentialaddress

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only non-empty city queries.
 */
class CityQueryFilterCollector(
	private val collector: FlowCollector<String>,
) : FlowCollector<String> {
	override suspend fun emit(value: String) {
		// Whitespace-only text is not empty, so it still passes.
		if (value.isNotEmpty()) {
			collector.emit(value)
		}
	}
}
