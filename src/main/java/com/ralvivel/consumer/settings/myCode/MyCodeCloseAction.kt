/*
 * Adapts a close callback into a function object whose invocation simply runs that callback.
 */
package com.ralvivel.consumer.settings.myCode

class MyCodeCloseAction(
    private val onCloseClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onCloseClicked.invoke()
    }
}
