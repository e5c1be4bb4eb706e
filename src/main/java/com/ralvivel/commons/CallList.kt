/*
 * Wraps a stack trace so that frames are read by index as CallElement.
 */
package com.ralvivel.commons

class CallList(private val stackList: Array<StackTraceElement>) {

    operator fun get(i: Int): CallElement {
        return CallElement(stackList[i])
    }
}
