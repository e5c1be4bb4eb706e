/*
 * Points to one document by URL; its format may be null or a DocumentFormat.
 */
package com.ralvivel.consumer.models

data class DocumentFile(val format: DocumentFormat?, val url: String)
