/*
 * Exposes the Braze client that AnalyticsProvidesModule builds from a Context as a Dagger Factory;
 * get resolves the Context and routes it through provideBraze.
 */
package com.ralvivel.customer.analytics.di;

import android.content.Context;

import com.braze.Braze;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsProvidesModule_ProvideBrazeFactory implements Factory<Braze> {
  private final Provider<Context> contextProvider;

  private AnalyticsProvidesModule_ProvideBrazeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Braze get() {
    return provideBraze(contextProvider.get());
  }

  public static AnalyticsProvidesModule_ProvideBrazeFactory create(
      Provider<Context> contextProvider) {
    return new AnalyticsProvidesModule_ProvideBrazeFactory(contextProvider);
  }

  public static Braze provideBraze(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null Braze client
    // fails here at injection time instead of at first use.
    return Preconditions.checkNotNullFromProvides(AnalyticsProvidesModule.INSTANCE.provideBraze(context));
  }
}
