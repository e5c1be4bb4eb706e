package com.ralvivel.consumer.linking.routing

open class Route {
    /**
     * Needs a no-arg constructor and returns Any, so callers must cast the result.
     */
    fun getFragmentClassFor(name: String) = Class.forName(name).getDeclaredConstructor().newInstance()
    /**
     * An activity that the build leaves out (README, "What is left out") resolves to the plain
     * Activity, which the manifest doesn't declare: the routers that name it can still be built,
     * and only a start of that route fails.
     */
    fun getActivityClassFor(name: String): Class<*> =
        try { Class.forName(name) } catch (e: ClassNotFoundException) { android.app.Activity::class.java }
}
