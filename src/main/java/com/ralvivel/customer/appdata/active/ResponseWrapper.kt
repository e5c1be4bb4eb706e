/*
 * Sealed result state with four cases (initial, loading, success holding a value, or failure
 * holding a Throwable); the properties test which case applies or extract its payload, giving null
 * for any other case.
 */
package com.ralvivel.customer.appdata.active

sealed class ResponseWrapper<out T> {
    class Success<T>(val value: T) : ResponseWrapper<T>()
    class Fail(val error: Throwable) : ResponseWrapper<Nothing>()
    object Loading : ResponseWrapper<Nothing>()
    object Init : ResponseWrapper<Nothing>()

    val isLoading
        get() = this is Loading

    val isInit
        get() = this is Init

    val isFail
        get() = this is Fail

    val valueOrNull
        get() = (this as? Success<T>)?.value

    val errorOrNull
        get() = (this as? Fail)?.error
}
