/*
 * Converts RemoteImages to and from JSON with Gson, sharing one lazily created Gson instance and
 * type token between both directions.
 */
package com.ralvivel.consumer.models.images

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import timber.log.Timber

class RemoteImagesTypeConverter {

    private val gson by lazy { Gson() }
    private val type: Type by lazy { object : TypeToken<RemoteImages>() {}.type }

    /**
     * Any parse exception is logged and turned into null rather than thrown.
     */
    fun jsonToData(json: String?): RemoteImages? = try {
        gson.fromJson(json, type)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    fun nestedDataToString(nestedData: RemoteImages?): String = gson.toJson(nestedData, type)
}
