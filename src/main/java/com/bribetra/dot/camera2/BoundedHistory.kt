package com.bribetra.dot.camera2

/**
 * The first [capacity] items of a sequence and, after them, the latest [capacity] ones.
 */
class BoundedHistory<T>(val capacity: Int = 10) {
    val firstItems = mutableListOf<T>()
    val lastItems = ArrayDeque<T>()
}
