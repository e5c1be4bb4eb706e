package com.ralvivel.consumer.faq.data;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;

import zendesk.support.HelpCenterProvider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaqRepositoryImpl_Factory implements Factory<FaqRepositoryImpl> {
  private final Provider<HelpCenterProvider> helpCenterProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private FaqRepositoryImpl_Factory(Provider<HelpCenterProvider> helpCenterProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.helpCenterProvider = helpCenterProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public FaqRepositoryImpl get() {
    return newInstance(helpCenterProvider.get(), sessionVariablesProvider.get());
  }

  public static FaqRepositoryImpl_Factory create(Provider<HelpCenterProvider> helpCenterProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new FaqRepositoryImpl_Factory(helpCenterProvider, sessionVariablesProvider);
  }

  public static FaqRepositoryImpl newInstance(HelpCenterProvider helpCenterProvider,
      SessionVariables sessionVariables) {
    return new FaqRepositoryImpl(helpCenterProvider, sessionVariables);
  }
}
