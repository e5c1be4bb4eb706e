// Stand-in for the GIPHY SDK's API entry point (com.giphy.sdk:ui 2.x), which no registry serves. It
// hands on to the served GIPHY core library (1.0.2): its models and its HTTP session, here aimed at
// the base address that the system property giphy.api.url gives (the key, if any, in giphy.api.key).
// When nothing answers there, the completion handler gets the error, as the SDK's does.
package com.giphy.sdk.core

import android.net.Uri
import com.giphy.sdk.core.network.engine.DefaultNetworkSession
import com.giphy.sdk.core.network.response.GenericResponse
import com.giphy.sdk.core.network.response.MediaResponse
import java.util.concurrent.Future

object GPHCore {
    const val URL_SETTING = "giphy.api.url"
    const val KEY_SETTING = "giphy.api.key"

    private val session = DefaultNetworkSession()

    fun gifById(id: String, completionHandler: (MediaResponse?, Throwable?) -> Unit): Future<*> =
        get("v1/gifs/$id", emptyMap(), MediaResponse::class.java, completionHandler)

    internal fun <T : GenericResponse> get(
        path: String,
        query: Map<String, String>,
        type: Class<T>,
        completionHandler: (T?, Throwable?) -> Unit
    ): Future<*> {
        val base = Uri.parse(System.getProperty(URL_SETTING, "https://api.giphy.com/"))
        val parameters = query + listOfNotNull(System.getProperty(KEY_SETTING)?.let { "api_key" to it })
        return session.queryStringConnection(base, path, "GET", type, parameters, emptyMap())
            .executeAsyncTask { result, error -> completionHandler(result, error) }
    }
}
