/*
 * Fills an IncreaseExtraCashbackBottomSheetFragment with four values. The junction, permission
 * manager and exception handler go to setters in BaseBottomSheetDialogFragment_MembersInjector.
 * The underage analytics object is written by this class's own setter. create builds the injector
 * from four providers, and each injectMembers call pulls one value from each provider in that
 * order.
 */
package com.ralvivel.consumer.extracashback.ui;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.underage.UnderageAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IncreaseExtraCashbackBottomSheetFragment_MembersInjector implements MembersInjector<IncreaseExtraCashbackBottomSheetFragment> {
  /**
   * Kept as providers so a value is fetched on every injection rather than once when the injector
   * is built.
   */
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<UnderageAnalytics> underageAnalyticsProvider;

  /**
   * Private, so create is the only way in. It does nothing beyond storing the four providers.
   */
  private IncreaseExtraCashbackBottomSheetFragment_MembersInjector(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<UnderageAnalytics> underageAnalyticsProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.underageAnalyticsProvider = underageAnalyticsProvider;
  }

  @Override
  public void injectMembers(IncreaseExtraCashbackBottomSheetFragment instance) {
    // The three base-injector fields are set first and the fragment's own field last. A provider
    // that throws stops the sequence and leaves the remaining fields unset.
    BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectUnderageAnalytics(instance, underageAnalyticsProvider.get());
  }

  public static MembersInjector<IncreaseExtraCashbackBottomSheetFragment> create(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<UnderageAnalytics> underageAnalyticsProvider) {
    return new IncreaseExtraCashbackBottomSheetFragment_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider, underageAnalyticsProvider);
  }

  /**
   * Assigns the fragment's underageAnalytics field directly, with no null check, and can be called
   * outside injectMembers.
   */
  public static void injectUnderageAnalytics(IncreaseExtraCashbackBottomSheetFragment instance,
      UnderageAnalytics underageAnalytics) {
    instance.underageAnalytics = underageAnalytics;
  }
}
