/*
 * Looks up a package's icon, label and enabled flag through PackageManager and returns them as an
 * AppDetail. It returns null when the package is missing or any lookup throws.
 */
package com.ralvivel.customer.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

fun Context.getAppDetail(packageName: String): AppDetail? {
    return try {
        // API 33 and up needs the PackageInfoFlags overload, while older levels use the int-flag
        // call.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
                .applicationInfo
        } else {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        } ?: throw PackageManager.NameNotFoundException()

        val icon = packageManager.getApplicationIcon(packageName)
        val name = packageManager.getApplicationLabel(info).toString()
        val enabled = info.enabled
        AppDetail(icon, name, enabled)
    } catch (e: Exception) { null }
}
