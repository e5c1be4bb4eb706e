/*
 * Sealed action type whose only case is the OnViewCreated singleton.
 */
package com.ralvivel.consumer.pagopa.detail.action

sealed class PagoPaDetailAction {
    object OnViewCreated : PagoPaDetailAction()
}
