/*
 * Matches Result field for field, except that data decodes as DataCategories. Both classes read
 * the same JSON keys, so Gson picks the shape from the class the caller asks for.
 */
package com.ralvivel.consumer.models.dto.faq

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResultCategories(
    val data: DataCategories,
    @SerializedName("alternate_languages") val alternateLanguages: List<AlternateLanguage>,
    @SerializedName("first_publication_date") val firstPublicationDate: String,
    val href: String,
    val id: String,
    val lang: String,
    @SerializedName("last_publication_date") val lastPublicationDate: String,
    @SerializedName("linked_documents") val linkedDocuments: List<LinkedDocument>,
    val slugs: List<String>,
    val tags: List<String>,
    val type: String,
    val uid: String
) : Serializable
