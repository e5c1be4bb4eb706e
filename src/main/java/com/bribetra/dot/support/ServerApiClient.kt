/*
 * Holds the JSON codec, HTTP client, request factory, settings and license holder for server
 * calls, plus two mutable fields that start as null.
 */
package com.bribetra.dot.support

import com.bribetra.dot.core.DotLibrary
import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient

internal class ServerApiClient(
    val json: Json,
    val httpClient: OkHttpClient,
    val requestFactory: HasherList,
    val settings: CoreConfig,
    val license: ComponentHolder
) {

    var pendingRequests: List<DotLibrary>? = null
    var session: SdkContext? = null
}
