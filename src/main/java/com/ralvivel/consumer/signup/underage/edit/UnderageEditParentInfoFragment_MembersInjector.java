/*
 * Fills the injected fields of an UnderageEditParentInfoFragment from four Dagger providers. The
 * providers are kept from create. Each injectMembers call asks every provider for one value and
 * assigns it. The two fields declared on the base fragment are delegated to
 * BaseFragment_MembersInjector, and the analytics and session-variable fields are set by this
 * class's own static setters. Those setters can also be called on their own to set a single field
 * without going through providers.
 */
package com.ralvivel.consumer.signup.underage.edit;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UnderageEditParentInfoFragment_MembersInjector implements MembersInjector<UnderageEditParentInfoFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private UnderageEditParentInfoFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  /**
   * Values are fetched from the providers only here, at injection time, so the fragment gets
   * whatever each provider returns at that moment. The base-class fields are assigned before the
   * subclass's own fields, so nothing the subclass field setters see depends on a half-filled
   * base.
   */
  @Override
  public void injectMembers(UnderageEditParentInfoFragment instance) {
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * The constructor is private, so this factory method is the only way to build the injector. The
   * providers are stored exactly as passed, with no null check, so a null provider fails only
   * later when injectMembers calls get() on it.
   */
  public static MembersInjector<UnderageEditParentInfoFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new UnderageEditParentInfoFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, analyticsProvider, sessionVariablesProvider);
  }

  /**
   * Assigns the field directly, so the fragment's analytics field must not be private. A null
   * analytics value is stored as is.
   */
  public static void injectAnalytics(UnderageEditParentInfoFragment instance,
      SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(UnderageEditParentInfoFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
