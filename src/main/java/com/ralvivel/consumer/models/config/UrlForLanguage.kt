/*
 * Pairs a language with a URL and implements Serializable so instances can go through Java
 * serialization.
 */
package com.ralvivel.consumer.models.config

import java.io.Serializable

data class UrlForLanguage(
    val language: String,
    val url: String
) : Serializable
