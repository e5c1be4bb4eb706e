// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves. It keeps the defaults that the app sets and answers from them; there is no Remote Config
// backend here, so a fetch fails as it does when nothing answers.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.io.IOException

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

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(IOException("No Remote Config backend answers here"))

    fun getString(key: String): String = synchronized(values) { values[key] } ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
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
