/*
 * Holds a possibly null list of denomination items, plus a flag saying whether more exist.
 */
package com.ralvivel.consumer.models.denominations

class Denominations(val denominations: List<DenominationItem>?, val hasMore: Boolean)
