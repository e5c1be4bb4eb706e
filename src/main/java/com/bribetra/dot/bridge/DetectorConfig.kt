package com.bribetra.dot.bridge

/** A loaded engine: started by [init], stopped by [terminate]. */
interface DetectorConfig {
    fun getSam(): SamEngine

    fun init()

    fun terminate()
}
