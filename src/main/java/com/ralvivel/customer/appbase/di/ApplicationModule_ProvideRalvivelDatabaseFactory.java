/*
 * Supplies the RalvivelDatabase to Dagger by passing a Context to
 * ApplicationModule.provideRalvivelDatabase. This factory caches nothing: each get() reads
 * contextProvider and calls the module again. Checking the module's result means a null database
 * fails at injection time rather than later.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.commons.db.RalvivelDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideRalvivelDatabaseFactory implements Factory<RalvivelDatabase> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideRalvivelDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RalvivelDatabase get() {
    // The Context is fetched inside get(), not in the constructor, so nothing is resolved until a
    // database is first requested.
    return provideRalvivelDatabase(contextProvider.get());
  }

  public static ApplicationModule_ProvideRalvivelDatabaseFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRalvivelDatabaseFactory(contextProvider);
  }

  public static RalvivelDatabase provideRalvivelDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideRalvivelDatabase(context));
  }
}
