/*
 * Sealed set of screen inputs, so a when over PagoPaAction can match every case without an else
 * branch.
 */
package com.ralvivel.consumer.pagopa.home.action

import com.ralvivel.consumer.pagopa.home.PagoPaListItems

sealed interface PagoPaAction {

    data class OnViewCreated(val typology: String?) : PagoPaAction

    data object LoadMore : PagoPaAction

    data object ClearDataAndReload : PagoPaAction

    data object ResetPinVisible : PagoPaAction

    data object RefilterData : PagoPaAction

    data object AddNew : PagoPaAction

    /**
     * Carries the tapped list item itself rather than an index or identifier.
     */
    data class OnItemClick(val pagoPaViewItem: PagoPaListItems.BasePagoPaViewItem) : PagoPaAction
}
