/*
 * Holds the documents list screen state; the invest section stays hidden until the profile loads.
 */
package com.ralvivel.consumer.settings.documents.documents_list.models

data class DocumentListState(
    val showInvestSection : Boolean = false
)
