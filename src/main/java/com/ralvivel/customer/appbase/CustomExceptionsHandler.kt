package com.ralvivel.customer.appbase

/**
 * Interface used to trigger custom actions against exceptions
 */
interface CustomExceptionsHandler {

    /**
     * Called when custom error dialog is dismissed
     */
    fun onErrorDialogDismissed()

}
