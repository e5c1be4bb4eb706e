/*
 * Declares a sealed action type with no subclasses, so nothing can instantiate it.
 */
package com.ralvivel.consumer.gifts.list.action

sealed class RedEnvelopAction {

}
