/*
 * A singleton factory whose create builds a new FpsCounter over a fresh ElapsedTimer on every
 * call.
 */
package com.bribetra.dot.support;

public final class CounterFactory {

  public static final CounterFactory INSTANCE = new CounterFactory();

  private CounterFactory() {
  }

  public final Counter create() {
      return new FpsCounter(new ElapsedTimer());
  }
}
