/*
 * Supplies data as a byte array through one no-argument getter.
 */
package com.bribetra.dot.support;

public interface DataProvider {

    byte[] getData();
}
