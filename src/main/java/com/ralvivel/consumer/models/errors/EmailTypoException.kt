/*
 * Rejection message records both flags, but only problematicDomain stays readable as a property.
 */
package com.ralvivel.consumer.models.errors

class EmailTypoException(str: String, warning: Boolean, val problematicDomain: Boolean) : IllegalArgumentException("Appear to be invalid [$warning:$problematicDomain]: $str")
