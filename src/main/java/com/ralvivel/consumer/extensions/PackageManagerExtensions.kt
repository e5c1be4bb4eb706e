/*
 * Wraps three PackageManager lookups so callers pass plain int flags on every API level. On
 * Android 13 (TIRAMISU) and above, the flags are wrapped in the typed flag objects; below it, the
 * deprecated int overloads are called.
 */
package com.ralvivel.consumer.extensions

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

fun PackageManager.resolveActivitySafe(intent: Intent, flags: Int): ResolveInfo? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        resolveActivity(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        resolveActivity(intent, flags)
    }
}

fun PackageManager.getApplicationInfoSafe(packageName: String, flags: Int): ApplicationInfo? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            getApplicationInfo(packageName, flags)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // A missing package yields null instead of an exception.
        null
    }
}

/**
 * Unlike getApplicationInfoSafe, NameNotFoundException is not caught and reaches the caller; flags
 * default to zero.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun PackageManager.getPackageInfoSafe(packageName: String, flags: Int = 0): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
}
