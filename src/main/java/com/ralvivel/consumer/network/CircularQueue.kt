package com.ralvivel.consumer.network

import java.util.LinkedList

/**
 * Fixed-capacity queue backed by a [LinkedList]: once [capacity] is reached, adding an element
 * drops the oldest one.
 */
class CircularQueue<T>(private val capacity : Int = 10) : LinkedList<T>() {

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): T {
        return super.removeAt(index)
    }

    /**
     * Only add evicts, dropping the head first: at capacity 10, the 11th add removes the oldest
     * element.
     */
    override fun add(element: T): Boolean {
        if (size >= capacity) {
            removeFirst()
        }
        return super.add(element)
    }
}
