/*
 * Gets a FileProvider content Uri for the file, using the given app id plus ".fileprovider" as the
 * authority.
 */
package com.ralvivel.consumer.extensions

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

fun File.toCacheFileProviderUri(context: Context, buildConfigAppId: String): Uri {
    return FileProvider.getUriForFile(
        context,
        "$buildConfigAppId.fileprovider",
        this
    )
}
