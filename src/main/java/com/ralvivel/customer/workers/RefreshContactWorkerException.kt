package com.ralvivel.customer.workers

/**
 *
 * Exception thrown by the worker when it fails to refresh the user contact.
 *
 */
class RefreshContactWorkerException(message: String, cause: Throwable? = null) :
    Exception(message, cause)
