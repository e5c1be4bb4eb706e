/*
 * Sealed set of inputs for the scan screen; ScanResult carries a scanned code and its integer
 * type.
 */
package com.ralvivel.consumer.pagopa.scan.action

sealed class PagoPaScanAction {

    object OnCreate : PagoPaScanAction()
    object SetSessionState : PagoPaScanAction()
    class ScanResult(
        val code: String,
        val type: Int
    ) : PagoPaScanAction()

    object GoToInsertManually : PagoPaScanAction()

}
