/*
 * Wraps the list of ids that a discount request carries.
 */
package com.ralvivel.consumer.models.dto.discount

data class DiscountRequest(val ids: List<String>)
