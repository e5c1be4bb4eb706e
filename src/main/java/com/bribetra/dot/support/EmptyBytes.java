/*
 * Holds one shared zero-length byte array for reuse as an empty value.
 */
package com.bribetra.dot.support;

public abstract class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];
}
