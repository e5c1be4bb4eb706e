/*
 * Fills the six injected fields of an UnderageWaitingApprovalFragment from Dagger providers kept
 * since create. The active repository and exception handler belong to the base fragment and are
 * set through BaseFragment_MembersInjector. The analytics, share utilities, junction and auth
 * repository fields are set by the static setters in this class. One injectMembers call draws
 * exactly one value from each of the six providers.
 */
package com.ralvivel.consumer.signup.underage.waiting;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.commons.ShareUtils;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.underage.UnderageAnalytics;
import com.ralvivel.shared.auth.api.AuthRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UnderageWaitingApprovalFragment_MembersInjector implements MembersInjector<UnderageWaitingApprovalFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<UnderageAnalytics> analyticsProvider;

  private final Provider<ShareUtils> shareUtilsProvider;

  private final Provider<Junction> junctionProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private UnderageWaitingApprovalFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<UnderageAnalytics> analyticsProvider,
      Provider<ShareUtils> shareUtilsProvider,
      Provider<Junction> junctionProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.shareUtilsProvider = shareUtilsProvider;
    this.junctionProvider = junctionProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * The base-class fields are injected first, then the four fields declared on this fragment, each
   * from a fresh get() on its provider. If a provider's get() throws, the remaining fields after
   * it in this sequence stay unassigned.
   */
  @Override
  public void injectMembers(UnderageWaitingApprovalFragment instance) {
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectShareUtils(instance, shareUtilsProvider.get());
    injectJunction(instance, junctionProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  /**
   * The constructor is private, so callers must build the injector here. The parameter order must
   * match the constructor's order: swapping two providers of the same generic shape is impossible,
   * but reordering differently typed ones would not compile.
   */
  public static MembersInjector<UnderageWaitingApprovalFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<UnderageAnalytics> analyticsProvider,
      Provider<ShareUtils> shareUtilsProvider,
      Provider<Junction> junctionProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new UnderageWaitingApprovalFragment_MembersInjector(activeRepositoryProvider, archExceptionHandlerProvider, analyticsProvider, shareUtilsProvider, junctionProvider, authRepositoryProvider);
  }

  /**
   * The analytics field here takes an UnderageAnalytics, not the SignupAnalytics used by the
   * edit-parent-info fragment, so the two fragments are wired to different analytics types.
   */
  public static void injectAnalytics(UnderageWaitingApprovalFragment instance,
      UnderageAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectShareUtils(UnderageWaitingApprovalFragment instance,
      ShareUtils shareUtils) {
    instance.shareUtils = shareUtils;
  }

  /**
   * Like the other setters, this assigns the field directly and accepts null without a check.
   */
  public static void injectJunction(UnderageWaitingApprovalFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectAuthRepository(UnderageWaitingApprovalFragment instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
