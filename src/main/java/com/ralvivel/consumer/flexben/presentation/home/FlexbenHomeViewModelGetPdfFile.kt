/*
 * Downloads a receipt PDF through RalvivelBucket and writes its bytes to "<name>.pdf" in the app's
 * internal files directory, returning that file; a failed download or write is logged and yields
 * null.
 */
package com.ralvivel.consumer.flexben.presentation.home

import com.ralvivel.customer.appdata.RalvivelBucket
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

internal suspend fun FlexbenHomeViewModel.getPDFFile(
    url: String,
    name: String
): File? {
    val response = try {
        RalvivelBucket.getReceiptPdfFileCoroutine(url)
    } catch (e: java.lang.Exception) {
        Timber.e(e)
        return null
    }

    try {
        // A file with the same name is overwritten, because FileOutputStream truncates by default.
        val file = File(appContext.filesDir, "$name.pdf")
        FileOutputStream(file).use { fos ->
            fos.write(response.body()?.bytes())
        }
        return file
    } catch (e: Exception) {
        Timber.e(e)
        return null
    }
}
