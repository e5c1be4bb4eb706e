/*
 * Fills notificationHelper and pushManager on a PeriodicReviewWorker instance. create keeps the
 * two providers. injectMembers gets one value from each at call time, the notification helper
 * first, and hands them to static injectors that only assign the fields. The static injectors can
 * also be called directly with values the caller already holds.
 */
package com.ralvivel.consumer.periodicreview.worker;

import com.ralvivel.customer.appbase.NotificationHelper;
import com.ralvivel.customer.appdata.PushManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigns notificationHelper and pushManager onto a PeriodicReviewWorker that WorkManager built.
 */
public final class PeriodicReviewWorker_MembersInjector implements MembersInjector<PeriodicReviewWorker> {
  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<PushManager> pushManagerProvider;

  private PeriodicReviewWorker_MembersInjector(Provider<NotificationHelper> notificationHelperProvider,
      Provider<PushManager> pushManagerProvider) {
    this.notificationHelperProvider = notificationHelperProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public void injectMembers(PeriodicReviewWorker instance) {
    // Values are taken from the providers at this moment, not when create ran, so every injection
    // gets whatever the providers hand out then.
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static MembersInjector<PeriodicReviewWorker> create(
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<PushManager> pushManagerProvider) {
    return new PeriodicReviewWorker_MembersInjector(notificationHelperProvider, pushManagerProvider);
  }

  public static void injectNotificationHelper(PeriodicReviewWorker instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectPushManager(PeriodicReviewWorker instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
