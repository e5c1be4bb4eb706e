/*
 * Holds one transparency event, Download, a singleton object that carries no data.
 */
package com.ralvivel.consumer.settings.actions

sealed class TransparencyAction {
    object Download : TransparencyAction()
}
