/*
 * Fetches a receipt PDF through RalvivelBucket on the IO dispatcher and saves it as name.pdf in
 * the app's files directory; a failure in either step is logged and yields null instead of
 * throwing.
 */
package com.ralvivel.consumer.settings.utils

import android.content.Context
import com.ralvivel.customer.appdata.RalvivelBucket
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object PdfDownloadUtil {

    suspend fun downloadPdfFile(context: Context, url: String, name: String): File? = withContext(Dispatchers.IO) {

        val response = try {
            RalvivelBucket.getReceiptPdfFileCoroutine(url)
        } catch (e: Exception) {
            Timber.e(e)
            return@withContext null
        }

        return@withContext try {
            // A file already saved under this name is overwritten.
            val file = File(context.filesDir, "$name.pdf")
            // A missing body makes the write fail, so no file is returned
            FileOutputStream(file).use { stream -> stream.write(response.body()?.bytes()) }
            file
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
