/*
 * Builds an UploadDocumentToBucketUseCase from a FlexbenRepository and the SessionVariables.
 * create stores the two providers. get reads both of them and passes the values to newInstance,
 * which calls the constructor with the repository first and the session second.
 */
package com.ralvivel.consumer.flexben.domain;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadDocumentToBucketUseCase_Factory implements Factory<UploadDocumentToBucketUseCase> {
  private final Provider<FlexbenRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private UploadDocumentToBucketUseCase_Factory(Provider<FlexbenRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public UploadDocumentToBucketUseCase get() {
    // Both providers are asked again on every call. Whether callers share one repository or
    // session object therefore depends on how those providers are scoped, not on this factory.
    return newInstance(repositoryProvider.get(), sessionVariablesProvider.get());
  }

  public static UploadDocumentToBucketUseCase_Factory create(
      Provider<FlexbenRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new UploadDocumentToBucketUseCase_Factory(repositoryProvider, sessionVariablesProvider);
  }

  public static UploadDocumentToBucketUseCase newInstance(FlexbenRepository repository,
      SessionVariables sessionVariables) {
    return new UploadDocumentToBucketUseCase(repository, sessionVariables);
  }
}
