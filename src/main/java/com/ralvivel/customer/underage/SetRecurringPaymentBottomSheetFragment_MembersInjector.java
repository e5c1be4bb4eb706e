/*
 * Fills a SetRecurringPaymentBottomSheetFragment with seven dependencies from Dagger providers.
 * injectMembers first sets the junction, user permission manager and exception handler through
 * BaseBottomSheetDialogFragment_MembersInjector. It then sets session variables, underage
 * analytics, the active local data source and the user payment navigator through this class's own
 * static setters. The constructor is private, so create is the only way to build the injector, and
 * it wires the providers without calling them.
 */
package com.ralvivel.customer.underage;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.navigators.UserPaymentNavigator;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SetRecurringPaymentBottomSheetFragment_MembersInjector implements MembersInjector<SetRecurringPaymentBottomSheetFragment> {
  /**
   * Each provider field is final and fixed at construction. Values are requested only inside
   * injectMembers, so building an injector triggers no provider call.
   */
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UnderageAnalytics> underageAnalyticsProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  private final Provider<UserPaymentNavigator> userPaymentNavigatorProvider;

  /**
   * Every parameter has a distinct Provider type argument, so passing arguments in the wrong order
   * fails to compile rather than swapping dependencies.
   */
  private SetRecurringPaymentBottomSheetFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UnderageAnalytics> underageAnalyticsProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<UserPaymentNavigator> userPaymentNavigatorProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.underageAnalyticsProvider = underageAnalyticsProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
    this.userPaymentNavigatorProvider = userPaymentNavigatorProvider;
  }

  @Override
  public void injectMembers(SetRecurringPaymentBottomSheetFragment instance) {
    // The base members are set before the fragment's own. Each get is called just before its
    // assignment, so an exception from one provider leaves the earlier fields set and the later
    // ones unset.
    BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    // Here sessionVariables goes through this class's own setter, whereas
    // SelfieAndDocumentActivity_MembersInjector sets it through the base activity injector.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectUnderageAnalytics(instance, underageAnalyticsProvider.get());
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
    injectUserPaymentNavigator(instance, userPaymentNavigatorProvider.get());
  }

  public static MembersInjector<SetRecurringPaymentBottomSheetFragment> create(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UnderageAnalytics> underageAnalyticsProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<UserPaymentNavigator> userPaymentNavigatorProvider) {
    return new SetRecurringPaymentBottomSheetFragment_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider, sessionVariablesProvider, underageAnalyticsProvider, activeLocalDataSourceProvider, userPaymentNavigatorProvider);
  }

  /**
   * Like the other setters in this class, this is a direct assignment with no null check, and the
   * target field must be accessible from this package.
   */
  public static void injectSessionVariables(
      SetRecurringPaymentBottomSheetFragment instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectUnderageAnalytics(SetRecurringPaymentBottomSheetFragment instance,
      UnderageAnalytics underageAnalytics) {
    instance.underageAnalytics = underageAnalytics;
  }

  public static void injectActiveLocalDataSource(SetRecurringPaymentBottomSheetFragment instance,
      ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }

  /**
   * Of the two bottom-sheet injectors in this package, only this one sets a user payment
   * navigator.
   */
  public static void injectUserPaymentNavigator(SetRecurringPaymentBottomSheetFragment instance,
      UserPaymentNavigator userPaymentNavigator) {
    instance.userPaymentNavigator = userPaymentNavigator;
  }
}
