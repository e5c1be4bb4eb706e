package com.bribetra.dot.support

import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient

internal class ServerApiClient(
    private val json: Json,
    private val httpClient: OkHttpClient,
    private val requestFactory: HasherList,
    private val settings: CoreConfig,
    private val license: ComponentHolder
) {

    var pendingRequests: List<Any>? = null
    var session: SdkContext? = null
}
