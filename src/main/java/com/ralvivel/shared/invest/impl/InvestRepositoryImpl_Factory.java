/*
 * Assembles InvestRepositoryImpl in two steps: constructor injection with five dependencies, then
 * field injection of SessionVariables through InvestRepositoryImpl_MembersInjector. create stores
 * the six providers, and each one is queried once per get call, so each call builds a new
 * repository. The order matters: the sessionVariables field is set only after the constructor
 * returns, so the constructor cannot rely on it.
 */
package com.ralvivel.shared.invest.impl;

import android.content.Context;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.invest.impl.sources.InvestDataSource;
import com.ralvivel.shared.invest.impl.sources.InvestLocalDataSource;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvestRepositoryImpl_Factory implements Factory<InvestRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<InvestDataSource> dataSourceProvider;

  private final Provider<InvestLocalDataSource> localDataSourceProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Not passed to the constructor; it feeds only the field-injection step that runs after
   * construction.
   */
  private final Provider<SessionVariables> sessionVariablesProvider;

  private InvestRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<InvestDataSource> dataSourceProvider,
      Provider<InvestLocalDataSource> localDataSourceProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public InvestRepositoryImpl get() {
    // The five provider values are fetched left to right, in argument order, before the
    // constructor runs.
    InvestRepositoryImpl instance = newInstance(contextProvider.get(), dataSourceProvider.get(), localDataSourceProvider.get(), contactsDatabaseProvider.get(), preferencesProvider.get());
    // Assigns the sessionVariables field on the fresh instance; a caller that uses newInstance
    // alone gets an object whose field this factory has not set.
    InvestRepositoryImpl_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    return instance;
  }

  public static InvestRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<InvestDataSource> dataSourceProvider,
      Provider<InvestLocalDataSource> localDataSourceProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new InvestRepositoryImpl_Factory(contextProvider, dataSourceProvider, localDataSourceProvider, contactsDatabaseProvider, preferencesProvider, sessionVariablesProvider);
  }

  /**
   * Takes only the constructor arguments, and SessionVariables is not among them.
   */
  public static InvestRepositoryImpl newInstance(Context context, InvestDataSource dataSource,
      InvestLocalDataSource localDataSource, ContactsDatabase contactsDatabase,
      PreferencesDataSource preferencesDataSource) {
    return new InvestRepositoryImpl(context, dataSource, localDataSource, contactsDatabase, preferencesDataSource);
  }
}
