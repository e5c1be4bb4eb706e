package com.ralvivel.server

/*
 * Stands in for the public bucket (the app's RalvivelBucket): a store of files by path. It starts with
 * the app's configuration files (resources bucket/ of this module) and the legal documents; uploads
 * to it are kept in memory and served back. Beside it, the values of Firebase Remote Config that the
 * app's Remote Config stand-in fetches (resources firebase/remoteconfig.json: names and values; the
 * loyalty home's layout from the store).
 */

import com.google.gson.JsonParser

fun Routes.bucket() {
    wally("GET", "bucket/{path...}") {
        val path = params[0]
        store.bucket[path]
            ?: Store::class.java.classLoader.getResource("bucket/$path")?.readBytes()
            ?: document(path)
            ?: Refuse.notFound(path)
    }

    wally("PUT", "bucket/{path...}") {
        store.bucket[params[0]] = body
        null
    }

    wally("GET", "firebase/remoteconfig") {
        val values = JsonParser.parseString(String(Store::class.java.classLoader.getResource("firebase/remoteconfig.json")!!.readBytes())).asJsonObject
        values.addProperty("loyalty_homepage_layout", store.loyaltyHomepageLayout)
        // a value that the property ralvivel.server.remoteconfig.NAME gives (satistag_config, marketing_preferences_location, ...)
        System.getProperties().stringPropertyNames().filter { it.startsWith(REMOTE_CONFIG_PROPERTY) }
            .forEach { values.addProperty(it.removePrefix(REMOTE_CONFIG_PROPERTY), System.getProperty(it)) }
        values.toString().toByteArray()
    }
}

private const val REMOTE_CONFIG_PROPERTY = "ralvivel.server.remoteconfig."

/** documents/<name>_<language>.html: a page with the document's title. */
private fun document(path: String): ByteArray? {
    val name = Regex("documents/(terms|privacy)_(it|en)\\.html").matchEntire(path) ?: return null
    val title = when (name.groupValues[1] to name.groupValues[2]) {
        "terms" to "it" -> "Termini e condizioni"
        "terms" to "en" -> "Terms and conditions"
        "privacy" to "it" -> "Informativa sulla privacy"
        else -> "Privacy policy"
    }
    return "<html><body><h1>$title</h1></body></html>".toByteArray()
}
