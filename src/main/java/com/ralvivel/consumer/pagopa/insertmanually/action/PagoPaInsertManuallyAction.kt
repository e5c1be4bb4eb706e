/*
 * Actions for manually entering a PagoPA payment: lifecycle start, the entity fiscal code and code
 * inputs, a new request, and session approval.
 */
package com.ralvivel.consumer.pagopa.insertmanually.action

sealed class PagoPaInsertManuallyAction {
    object OnCreate : PagoPaInsertManuallyAction()
    object NewRequestManual : PagoPaInsertManuallyAction()
    class OnManualCfEnte(val cfEnte: String) : PagoPaInsertManuallyAction()
    class OnManualCode(val manualCode: String) : PagoPaInsertManuallyAction()
    object SetSessionStateApproved : PagoPaInsertManuallyAction()
}
