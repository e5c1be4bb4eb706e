/*
 * Wraps a source flow so that its collectors receive only the non-empty strings.
 */
package com.ralvivel.consumer.signup.residentialaddress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityQueryFilterFlow(
	private val source: Flow<String>,
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		// Each collection wraps its own collector in a new filter.
		source.collect(CityQueryFilterCollector(collector))
	}
}
