/*
 * Wraps the OkHttpClient it is given, exposed unchanged as httpClient.
 */
package com.bribetra.dot.support

import okhttp3.OkHttpClient

internal class HttpClientHolder(val httpClient: OkHttpClient)
