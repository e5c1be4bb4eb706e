/*
 * Supplies TransactionsRepositoryImpl objects for Dagger: create returns one shared factory kept
 * in a holder class that the JVM initializes on first access, and each get builds a fresh instance
 * through newInstance.
 */
package com.ralvivel.consumer.transactions.data;

import dagger.internal.Factory;

public final class TransactionsRepositoryImpl_Factory implements Factory<TransactionsRepositoryImpl> {
  @Override
  public TransactionsRepositoryImpl get() {
    return newInstance();
  }

  public static TransactionsRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransactionsRepositoryImpl newInstance() {
    return new TransactionsRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final TransactionsRepositoryImpl_Factory INSTANCE = new TransactionsRepositoryImpl_Factory();
  }
}
