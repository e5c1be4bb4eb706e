/*
 * Room type converter that stores a RemoteImages value as a JSON string and parses it back with
 * Gson. Both directions share one lazily created Gson instance and one reflected Type.
 */
package com.ralvivel.commons.db.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvivel.consumer.models.images.RemoteImages
import java.lang.reflect.Type
import timber.log.Timber

class RemoteImagesTypeConverter {

    private val gson: Gson by lazy { Gson() }
    private val type: Type by lazy { object : TypeToken<RemoteImages>() {}.type }

    @TypeConverter
    fun jsonToData(json: String?): RemoteImages? {
        return try {
            gson.fromJson(json, type)
        } catch (exception: NullPointerException) {
            Timber.e("Error", exception)
            null
        }
    }

    @TypeConverter
    fun nestedDataToString(nestedData: RemoteImages?): String {
        return gson.toJson(nestedData, type)
    }
}
