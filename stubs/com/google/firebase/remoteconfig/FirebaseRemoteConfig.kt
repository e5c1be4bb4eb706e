// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves. It keeps the defaults that the app sets and answers from them; a fetch reads the remote
// values, a JSON object of names and values, from the address that the system property
// firebase.remoteconfig.url gives, and activates them. With no address, or nothing answering there,
// the fetch fails as it does when no backend answers.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.gson.JsonParser
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor() {
    private val values = mutableMapOf<String, String>()
    var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(values) {
            values.clear()
            defaults.forEach { (key, value) -> values[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** True when the fetched values changed what the getters answer. */
    fun fetchAndActivate(): Task<Boolean> {
        val url = System.getProperty(URL_SETTING) ?: return Tasks.forException(IOException("No Remote Config backend answers here"))
        return Tasks.call(executor) {
            val fetched = URL(url).openStream().reader().use { JsonParser.parseReader(it) }.asJsonObject
                .entrySet().associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }
            synchronized(values) { (fetched.any { (key, value) -> values[key] != value }).also { values.putAll(fetched) } }
        }
    }

    fun getString(key: String): String = synchronized(values) { values[key] } ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
        const val URL_SETTING = "firebase.remoteconfig.url"
        private val executor = Executors.newSingleThreadExecutor()
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(
    val fetchTimeoutInSeconds: Long,
    val minimumFetchIntervalInSeconds: Long
) {
    class Builder {
        var fetchTimeoutInSeconds = 60L
        var minimumFetchIntervalInSeconds = 43200L

        fun build() = FirebaseRemoteConfigSettings(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds)
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
