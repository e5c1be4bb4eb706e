/*
 * Adapts a one-argument Kotlin function to a LiveData Observer. Equality and hash code come from
 * the wrapped function, so two adapters around the same function count as the same observer, for
 * example when one is removed.
 */
package com.ralvivel.consumer.scanner.camerax

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: Function1<Any?, Any?>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
