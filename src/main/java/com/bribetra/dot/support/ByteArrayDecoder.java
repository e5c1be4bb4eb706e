/*
 * Turns a byte array into a ByteArrayTriple through one decode method.
 */
package com.bribetra.dot.support;

public interface ByteArrayDecoder {
    ByteArrayTriple decode(byte[] bytes);
}
