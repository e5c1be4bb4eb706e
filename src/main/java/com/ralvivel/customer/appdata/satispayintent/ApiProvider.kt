/*
 * Content provider that lets another app ask whether a link URI would be handled here. A query on
 * path /status reads the URI from the q parameter and passes it to LinkActivity.handle with a
 * Junction built from the provider's context. It answers with a one-row cursor of validRequest,
 * version, code, message, deprecated and maxVersion. Any other path returns a null cursor, and
 * insert, update and delete throw.
 */
package com.ralvivel.customer.appdata.satispayintent

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.ralvivel.consumer.linking.LinkActivity
import com.ralvivel.consumer.linking.routing.Junction

class ApiProvider : ContentProvider() {
    override fun getType(uri: Uri): String {
        return "android.cursor.dir/vnd.com.ralvivel.customer.api.provider"
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("not implemented")
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return when (uri.path) {
        "/status" -> {
            // A missing q parameter, or a parse failure caught below, leaves request null and
            // produces the code 500 "Cannot check this URI" row.
            val request = try {
                uri.getQueryParameter("q")
                    ?.let { Uri.parse(it) } // it could be null
            } catch (exception : Exception) {
                null
            }
            when {
                request == null ->
                    singleRowCursor(
                        "validRequest" to 0,
                        "version" to 0,
                        "code" to 500,
                        "message" to "Cannot check this URI",
                        "deprecated" to 0,
                        "maxVersion" to 0
                    )
                // A non-null result from handle counts as a managed URI. If the provider has no
                // context, query returns null instead of a row.
                LinkActivity.handle(request, Junction(context ?: return null)) != null ->
                    singleRowCursor(
                        "validRequest" to 1,
                        "version" to 1,
                        "code" to 200,
                        "message" to "ok. uri is managed correctly",
                        "deprecated" to 0,
                        "maxVersion" to 1
                    )
                else ->
                    singleRowCursor(
                        "validRequest" to 0,
                        "version" to 0,
                        "code" to 500,
                        "message" to "URI not managed",
                        "deprecated" to 0,
                        "maxVersion" to 0
                    )
            }
        }
        else -> null
    }
    }

    /**
     * Column names come from the pair keys and the row from the pair values, in the same order.
     * For example, six pairs give a six-column cursor with one row.
     */
    private fun singleRowCursor(vararg row: Pair<String, Any>) =
        MatrixCursor(row.map { it.first }.toTypedArray()).apply {
            addRow(row.map { it.second }.toTypedArray())
        }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("not implemented")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw UnsupportedOperationException("not implemented")
    }

    /**
     * Returning true reports that the provider loaded, since each query builds its own state.
     */
    override fun onCreate(): Boolean = true
}
