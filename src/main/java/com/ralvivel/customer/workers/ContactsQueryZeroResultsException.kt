/*
 * Exception for a contacts query that returned no results.
 */
package com.ralvivel.customer.workers

class ContactsQueryZeroResultsException(message: String, cause: Throwable? = null) : Exception(message, cause)
