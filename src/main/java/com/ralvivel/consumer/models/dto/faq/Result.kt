/*
 * Holds one decoded JSON document: Gson fills each property from the key with the same name, or
 * from the snake_case key given in SerializedName.
 */
package com.ralvivel.consumer.models.dto.faq

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization also writes data and every list, so their types must be Serializable too.
 */
data class Result(
    val data: Data,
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
