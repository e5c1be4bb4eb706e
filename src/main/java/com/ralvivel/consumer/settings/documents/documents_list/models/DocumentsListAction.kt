/*
 * Closed set of user taps on the documents list, each a singleton object.
 */
package com.ralvivel.consumer.settings.documents.documents_list.models

sealed interface DocumentsListAction {
    data object OnTransparencyClicked : DocumentsListAction
    data object OnAverageBalanceClicked : DocumentsListAction
    data object OnInvestBalanceClicked : DocumentsListAction
}
