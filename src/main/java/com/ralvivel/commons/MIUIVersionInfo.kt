/*
 * Plain holder of a MIUI version name and code, kept from shrinking by @Keep.
 */
package com.ralvivel.commons

import androidx.annotation.Keep

@Keep
data class MIUIVersionInfo(val versionName: String, val versionCode: String)
