/*
 * Builds and starts intents from URIs. It copies a source URI's query parameters into a deep-link
 * intent, tests whether a URI without its query ends with a pattern, and shares one or many file
 * URIs through a system chooser.
 */
package com.ralvivel.consumer.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import com.ralvivel.consumer.resources.R
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale
import java.util.Random
import java.util.regex.Pattern

const val anyParams = ".*"

fun Uri.addRandomQuery(): Uri = buildUpon().appendQueryParameter("random", Random().nextInt().toString()).build()

fun String.toLinkIntent(deeplinkIntent: Intent, originalUri: Uri, vararg pair: Pair<String, Serializable?>): Intent {
    val uriBuilder = Uri.parse(this).buildUpon()
    // Query parameters and extra pairs are copied only when the original URI has a host; the data
    // URI is set either way, and pairs with a null value are skipped.
    if (originalUri.host != null) {
        originalUri.queryParameterNames.forEach {
            deeplinkIntent.putExtra(it, originalUri.getQueryParameter(it))
        }
        pair.forEach { if (it.second != null) deeplinkIntent.putExtra(it.first, it.second) }
    }
    deeplinkIntent.data = uriBuilder.build()
    return deeplinkIntent
}

fun Uri.match(stringToMatch: String): Boolean {
    val uriBuilder = this.buildUpon().clearQuery()
    val pattern = Pattern.compile("$anyParams$stringToMatch")
    return pattern.matcher(uriBuilder.build().toString().lowercase(Locale.ROOT)).matches()
}

/**
 * Requires context to be an Activity, since it is cast before the chooser starts.
 */
fun Uri.sendFileFromUri(context: Context, mimeTypeFilter: String) = (context as Activity).startActivity(
    ShareCompat.IntentBuilder.from(context).setType(mimeTypeFilter).addStream(this).createChooserIntent()
)

fun List<Uri>.sendFilesFromUris(context: Context, mimeType: String) {

    if (this.isEmpty()) return

    // One URI uses ACTION_SEND with a single stream extra; two or more use ACTION_SEND_MULTIPLE,
    // whose stream extra must be an ArrayList.
    val intent = if (size == 1) {
        Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, first())
            // Lets the chosen app read the shared content URIs.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    } else {
        Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = mimeType
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(this@sendFilesFromUris))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    context.startActivity(Intent.createChooser(intent, context.getString(R.string.generic_share)))
}
