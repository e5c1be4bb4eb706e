package com.ralvivel.consumer.faq.chatbot.indigo;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.core.api.device.DeviceInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;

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
public final class IndigoViewModel_MembersInjector implements MembersInjector<IndigoViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<DeviceInfoProvider> deviceProvider;

  private IndigoViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<DeviceInfoProvider> deviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public void injectMembers(IndigoViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectDeviceProvider(instance, deviceProvider.get());
  }

  public static MembersInjector<IndigoViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<DeviceInfoProvider> deviceProvider) {
    return new IndigoViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, deviceProvider);
  }

  @InjectedFieldSignature("com.ralvivel.consumer.faq.chatbot.indigo.IndigoViewModel.repository")
  public static void injectRepository(IndigoViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.faq.chatbot.indigo.IndigoViewModel.sessionVariables")
  public static void injectSessionVariables(IndigoViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  @InjectedFieldSignature("com.ralvivel.consumer.faq.chatbot.indigo.IndigoViewModel.deviceProvider")
  public static void injectDeviceProvider(IndigoViewModel instance,
      DeviceInfoProvider deviceProvider) {
    instance.deviceProvider = deviceProvider;
  }
}
