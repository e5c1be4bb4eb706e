/*
 * Builds a property delegate from two lambdas: a property declared "by readWrite(get, set)" sends
 * each read to getMethod and each write to setMethod, passing the owner and the property.
 */
package com.ralvivel.customer.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <R, T> readWrite(getMethod: (thisRef: R, property: KProperty<*>) -> T, setMethod: (thisRef: R, property: KProperty<*>, value: T) -> Unit): ReadWriteProperty<R, T> = object : ReadWriteProperty<R, T> {
    override fun getValue(thisRef: R, property: KProperty<*>): T = getMethod(thisRef, property)

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) = setMethod(thisRef, property, value)
}
