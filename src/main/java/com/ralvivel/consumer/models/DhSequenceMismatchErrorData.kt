/*
 * Wraps the single Long sequence value carried by a sequence-mismatch error.
 */
package com.ralvivel.consumer.models

data class DhSequenceMismatchErrorData(val sequence: Long)
