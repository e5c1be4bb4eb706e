/*
 * Illegal-state error whose message includes the phone, which is not kept as a property.
 */
package com.ralvivel.consumer.models.errors

class NotRalvivelNumberException(phone: String) : IllegalStateException("Not Ralvivel number: $phone")
