/*
 * One result entry with a required uid and a title that may be null.
 */
package com.ralvivel.consumer.models

data class Hit(val uid: String, val title: String?)
