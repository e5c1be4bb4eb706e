/*
 * Declares a long constant of 600 and two abstract methods for implementers.
 */
package com.bribetra.dot.u;

public interface l {

    long a = 600L;

    boolean a(Integer value);

    void a();
}
