/*
 * Holds two Gson-mapped logging flags for non-fatal cases. Both are nullable and default to false
 * when the object is built in Kotlin.
 */
package com.ralvivel.consumer.models.config

import com.google.gson.annotations.SerializedName

data class Logging(
    @SerializedName("miui_contacts_non_fatal")
    val miuiContactsNonFatal: Boolean? = false,

    @SerializedName("oppo_dh_non_fatal")
    val oppoDhNonFatal: Boolean? = false
)
