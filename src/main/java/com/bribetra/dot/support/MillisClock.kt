package com.bribetra.dot.support

/**
 * Is using [System.currentTimeMillis] to get milliseconds from Unix epoch time.
 *
 * @see System.currentTimeMillis
 */
internal object MillisClock : () -> Long {

    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
