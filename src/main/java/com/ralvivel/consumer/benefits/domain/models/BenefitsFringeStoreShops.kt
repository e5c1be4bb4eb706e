/*
 * Pairs a list of stores, empty by default, with a hasMore flag.
 */
package com.ralvivel.consumer.benefits.domain.models

import com.ralvivel.consumer.models.stores.Store

data class BenefitsFringeStoreShops(val hasMore: Boolean, val data: List<Store> = emptyList())
