/*
 * Formats one stack frame as "SimpleClass.method():line", dropping the package from the class
 * name.
 */
package com.ralvivel.commons

class CallElement(stackElement: StackTraceElement) {
    /**
     * With no dot, lastIndexOf gives -1, so the whole name is kept.
     */
    private val myClass: String = stackElement.className.let { stackClassName ->
        stackClassName.substring(stackClassName.lastIndexOf(".") + 1)
    }

    private val myMethod: String = stackElement.methodName

    private val myLine: Int = stackElement.lineNumber

    override fun toString(): String {
        return "$myClass.$myMethod():$myLine"
    }
}
