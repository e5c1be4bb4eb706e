/*
 * Exception for a contacts query that failed, with an optional cause.
 */
package com.ralvivel.customer.workers

class ContactsQueryFailedException(message: String, cause: Throwable? = null) : Exception(message, cause)
