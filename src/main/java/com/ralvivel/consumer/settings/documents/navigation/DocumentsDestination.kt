/*
 * Sealed set of navigation destinations: the document list and the two balance documents.
 */
package com.ralvivel.consumer.settings.documents.navigation

import kotlinx.serialization.Serializable

sealed interface DocumentsDestination {

    /**
     * Serializable, argument-free objects, so each route is fixed by its type alone.
     */
    @Serializable
    data object DocumentList : DocumentsDestination

    @Serializable
    data object AverageBalance : DocumentsDestination

    @Serializable
    data object InvestBalance : DocumentsDestination

}
