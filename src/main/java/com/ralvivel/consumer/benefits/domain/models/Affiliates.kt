/*
 * Wraps a list of Affiliate values together with a hasMore flag.
 */
package com.ralvivel.consumer.benefits.domain.models

data class Affiliates(
    val data: List<Affiliate>,
    val hasMore: Boolean
)
