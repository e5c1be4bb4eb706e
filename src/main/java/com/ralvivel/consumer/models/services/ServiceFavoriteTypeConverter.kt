/*
 * Room type converter that stores a ServiceItemHandler column as Gson JSON text and parses it back
 * on read.
 */
package com.ralvivel.consumer.models.services

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import timber.log.Timber

class ServiceFavoriteTypeConverter {
    private val gson by lazy { Gson() }
    private val type: Type by lazy { object : TypeToken<ServiceItemHandler>() {}.type }

    @TypeConverter
    fun stringToHandlerInfo(json: String?): ServiceItemHandler? {
        // Malformed JSON is logged and yields null instead of failing the row read, and a null
        // column also gives null.
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    @TypeConverter
    fun handlerInfoToString(nestedData: ServiceItemHandler?): String = gson.toJson(nestedData, type)
}
