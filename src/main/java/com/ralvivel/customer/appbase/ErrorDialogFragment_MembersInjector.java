/*
 * Injects a Junction, SessionVariables and AuthRepository into ErrorDialogFragment fields. One
 * injector instance holds the three providers, and each injectMembers call asks every provider
 * again, so whether the fragment receives a shared or a new object is decided by the provider
 * passed to create.
 */
package com.ralvivel.customer.appbase;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.shared.auth.api.AuthRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ErrorDialogFragment_MembersInjector implements MembersInjector<ErrorDialogFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private ErrorDialogFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.junctionProvider = junctionProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<ErrorDialogFragment> create(Provider<Junction> junctionProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ErrorDialogFragment_MembersInjector(junctionProvider, sessionVariablesProvider, authRepositoryProvider);
  }

  @Override
  public void injectMembers(ErrorDialogFragment instance) {
    // The order is junction, session variables, then auth repository; a provider that throws stops
    // the sequence and leaves the later fields unset on this fragment.
    injectJunction(instance, junctionProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  /**
   * Assigns the field directly from another class, which the language allows only if the field is
   * not private.
   */
  public static void injectJunction(ErrorDialogFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectSessionVariables(ErrorDialogFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAuthRepository(ErrorDialogFragment instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
