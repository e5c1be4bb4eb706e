/*
 * Fills the four injectable fields of a QrCodeOfflineFragment from Dagger providers that are fixed
 * when create builds the injector. Each injectMembers call takes one value from every provider.
 * The first two values go through the static setters of BaseFragment_MembersInjector, and the last
 * two go through this class's own setters. The stored providers are the only state, and the same
 * ones serve every fragment this injector fills.
 */
package com.ralvivel.consumer.main.presentation.qrcode.offline;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QrCodeOfflineFragment_MembersInjector implements MembersInjector<QrCodeOfflineFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * The constructor is private so create is the only way to build an injector. Providers are
   * stored without a null check, so a null provider fails with a NullPointerException only when
   * injectMembers calls get on it.
   */
  private QrCodeOfflineFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(QrCodeOfflineFragment instance) {
    // Base-fragment members are written before this class's own. get runs on every injection, so
    // whether two fragments share one object depends on each provider's binding, not on this
    // class.
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectJunction(instance, junctionProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<QrCodeOfflineFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new QrCodeOfflineFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, junctionProvider, sessionVariablesProvider);
  }

  /**
   * This is static so one field can be set without an injector instance. The assignment reaches
   * the field directly, so junction must stay visible to this package, and a null value is stored
   * as given.
   */
  public static void injectJunction(QrCodeOfflineFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectSessionVariables(QrCodeOfflineFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
