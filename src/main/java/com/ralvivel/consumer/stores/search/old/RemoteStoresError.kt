/*
 * The handler body is empty, so the passed Throwable is dropped without effect.
 */
package com.ralvivel.consumer.stores.search.old

@Suppress("RedundantSuspendModifier")
internal suspend fun onRemoteStoresError(e: Throwable) {
}
