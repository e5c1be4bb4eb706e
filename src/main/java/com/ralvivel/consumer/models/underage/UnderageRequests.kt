/*
 * Models a request about an underage consumer, with relationship status, version, mutable
 * signed/skipped/rejected flags and a document template whose language-keyed entries are picked by
 * device locale.
 */
package com.ralvivel.consumer.models.underage

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.models.PreSignedUrlResponse
import com.ralvivel.consumer.models.dto.profile.UnderageRelationshipStatus
import java.io.Serializable

data class UnderageRequests(
    val id: String?,
    val status: UnderageRelationshipStatus?,
    @SerializedName("underage_consumer") val underageConsumer: UnderageConsumer?,
    @SerializedName("document_template") val documentTemplate: DocumentTemplate,
    val version: Int,
    var isSigned: Boolean = false,
    var isSkipped: Boolean = false,
    var isRejected: Boolean = false
) : Serializable {

    // Picks the template matching the device country, falling back to the English one.
    fun getDocumentTemplate(context: Context): PreSignedUrlResponse? {
        val countryCode = context.resources.configuration.locales.get(0).country
        // Keys match ignoring case, so key "es" matches country "ES"; among several matches the
        // map's iteration order decides.
        val templateLanguage = documentTemplate.languages
            .filter { it.key.equals(countryCode ?: "EN", ignoreCase = true) }.values.firstOrNull()
            ?: documentTemplate.languages.filter { it.key.equals("EN", ignoreCase = true) }.values.firstOrNull()
        // Null when neither the country nor "EN" has an entry.
        return templateLanguage
    }

}
