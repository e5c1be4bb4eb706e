/*
 * Keeps two shared Gson instances, a default one and gsonUtc with the date and Actor adapters, and
 * exposes each as String and JsonElement extensions plus plain functions for Java callers.
 */
package com.ralvivel.customer.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.ralvivel.consumer.models.payment.Actor
import com.ralvivel.consumer.models.payment.ActorDeserializer

import java.time.OffsetDateTime
import java.util.Date

/**
 * Default Gson: dates go through Gson's own locale-dependent format, so use the Utc variants where
 * ISO instants are expected.
 */
val gson: Gson = Gson()

/**
 * Reads and writes dates as ISO-8601 instants in UTC ("2024-05-01T10:15:30Z"); an offset in the
 * input is honoured. An actor's payload is read as the class of its actor_type.
 */
val gsonUtc: Gson = GsonBuilder()
    .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ ->
        Date.from(OffsetDateTime.parse(json.asString).toInstant())
    })
    .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { date, _, _ ->
        JsonPrimitive(date.toInstant().toString())
    })
    .registerTypeAdapter(Actor::class.java, ActorDeserializer())
    .create()

fun <T> String.fromJson(classOfT: Class<T>): T = gson.fromJson(this, classOfT)

/**
 * The JVM name keeps this from clashing with the String.fromJson extension, which compiles to the
 * same static signature.
 */
@JvmName("fromJsonOf")
fun <T> fromJson(json: String, classOfT: Class<T>): T = json.fromJson(classOfT)

fun <T> String.fromJsonUtc(classOfT: Class<T>): T = gsonUtc.fromJson(this, classOfT)

fun <T> JsonElement.fromJsonUtc(classOfT: Class<T>): T = gsonUtc.fromJson(this, classOfT)

@JvmName("fromJsonUtcOf")
fun <T> fromJsonUtc(json: String, classOfT: Class<T>): T = json.fromJsonUtc(classOfT)

/**
 * Gson writes a null value as the text "null".
 */
fun Any?.toJson(): String? = gson.toJson(this)

fun Any?.toJsonUtc(): String? = gsonUtc.toJson(this)

@JvmName("toJsonOf")
fun toJson(value: Any?): String? = value.toJson()
