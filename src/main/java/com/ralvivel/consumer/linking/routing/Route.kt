/*
 * Router subclasses use these reflection helpers to reach classes by fully qualified name.
 */
package com.ralvivel.consumer.linking.routing

open class Route {
    /**
     * Returns a new instance built with the no-argument constructor, not a Class.
     */
    fun getFragmentClassFor(name: String) = Class.forName(name).getDeclaredConstructor().newInstance()
    fun getActivityClassFor(name: String): Class<*> = Class.forName(name)
}
