/*
 * Supplies FirebaseConfigDataSourceImpl objects, which need no dependencies. create returns one
 * shared factory instance, and each get constructs a new data source.
 */
package com.ralvivel.shared.config.impl;

import dagger.internal.Factory;

/**
 * FirebaseConfigDataSourceImpl_Factory
 *
 * Instantiates the FirebaseConfigDataSourceImpl ensuring the presence of all dependencies.
 */
public final class FirebaseConfigDataSourceImpl_Factory implements Factory<FirebaseConfigDataSourceImpl> {
  @Override
  public FirebaseConfigDataSourceImpl get() {
    return newInstance();
  }

  public static FirebaseConfigDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseConfigDataSourceImpl newInstance() {
    return new FirebaseConfigDataSourceImpl();
  }

  /**
   * The holder class defers creating the factory until create first runs, and the JVM guarantees
   * that this initialization happens once.
   */
  private static final class InstanceHolder {
    static final FirebaseConfigDataSourceImpl_Factory INSTANCE = new FirebaseConfigDataSourceImpl_Factory();
  }
}
