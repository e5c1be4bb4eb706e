/*
 * Fills a SignForUnderageBottomSheetFragment with six dependencies from Dagger providers.
 * injectMembers sets the junction, user permission manager and exception handler through
 * BaseBottomSheetDialogFragment_MembersInjector. It then sets the active local data source,
 * underage analytics and session variables, in that order, through this class's static setters. It
 * follows the recurring-payment sheet's injector, but it has no payment navigator and sets session
 * variables last among its own members rather than first.
 */
package com.ralvivel.customer.underage;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignForUnderageBottomSheetFragment_MembersInjector implements MembersInjector<SignForUnderageBottomSheetFragment> {
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  private final Provider<UnderageAnalytics> underageAnalyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * The parameter order differs from SetRecurringPaymentBottomSheetFragment_MembersInjector, with
   * the data source before analytics and session variables. Because the Provider types are
   * distinct, a mix-up fails to compile.
   */
  private SignForUnderageBottomSheetFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<UnderageAnalytics> underageAnalyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
    this.underageAnalyticsProvider = underageAnalyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(SignForUnderageBottomSheetFragment instance) {
    // Each provider's get runs immediately before its assignment, so a throw midway leaves the
    // earlier fields set and the rest unassigned; nothing is rolled back.
    BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
    injectUnderageAnalytics(instance, underageAnalyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * This stores the providers without calling them; no value is requested until injectMembers
   * runs.
   */
  public static MembersInjector<SignForUnderageBottomSheetFragment> create(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<UnderageAnalytics> underageAnalyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new SignForUnderageBottomSheetFragment_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider, activeLocalDataSourceProvider, underageAnalyticsProvider, sessionVariablesProvider);
  }

  /**
   * The public static setters let code that already holds a value set the field without an
   * injector instance. Each is a bare assignment that accepts null.
   */
  public static void injectActiveLocalDataSource(SignForUnderageBottomSheetFragment instance,
      ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }

  public static void injectUnderageAnalytics(SignForUnderageBottomSheetFragment instance,
      UnderageAnalytics underageAnalytics) {
    instance.underageAnalytics = underageAnalytics;
  }

  public static void injectSessionVariables(SignForUnderageBottomSheetFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
