/*
 * Supplies AwsConfigDataSourceImpl objects that depend on SessionVariables. create stores the
 * provider, and get resolves it and forwards the result to newInstance, which invokes the
 * constructor.
 */
package com.ralvivel.shared.config.impl;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * AwsConfigDataSourceImpl_Factory
 *
 * Instantiates the AwsConfigDataSourceImpl ensuring the presence of all dependencies.
 */
public final class AwsConfigDataSourceImpl_Factory implements Factory<AwsConfigDataSourceImpl> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private AwsConfigDataSourceImpl_Factory(Provider<SessionVariables> sessionVariablesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public AwsConfigDataSourceImpl get() {
    // SessionVariables is fetched on each call, so each new data source receives whatever object
    // the provider returns at that moment.
    return newInstance(sessionVariablesProvider.get());
  }

  public static AwsConfigDataSourceImpl_Factory create(
      Provider<SessionVariables> sessionVariablesProvider) {
    return new AwsConfigDataSourceImpl_Factory(sessionVariablesProvider);
  }

  public static AwsConfigDataSourceImpl newInstance(SessionVariables sessionVariables) {
    return new AwsConfigDataSourceImpl(sessionVariables);
  }
}
