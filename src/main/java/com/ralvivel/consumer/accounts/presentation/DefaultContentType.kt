/*
 * Content-type function that returns null for every item it receives.
 */
package com.ralvivel.consumer.accounts.presentation

object DefaultContentType : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null
}
