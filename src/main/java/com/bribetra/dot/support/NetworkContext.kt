/*
 * Bundles an OkHttpClient with a coroutine scope in one immutable holder.
 */
package com.bribetra.dot.support

import kotlinx.coroutines.CoroutineScope

import okhttp3.OkHttpClient

internal class NetworkContext(
    val httpClient: OkHttpClient,
    val scope: CoroutineScope
)
