/*
 * Sets the pushManager field of a RalvivelMessagingService from a held provider when Dagger
 * injects its members.
 */
package com.ralvivel.customer.appdata.message;

import com.ralvivel.customer.appdata.PushManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigns RalvivelMessagingService.pushManager directly, so that field must stay non-private and
 * keep this name and type.
 */
public final class RalvivelMessagingService_MembersInjector implements MembersInjector<RalvivelMessagingService> {
  private final Provider<PushManager> pushManagerProvider;

  private RalvivelMessagingService_MembersInjector(Provider<PushManager> pushManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public void injectMembers(RalvivelMessagingService instance) {
    // The provider is asked at each injection, so two injected services get whatever it returns on
    // two separate calls.
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static MembersInjector<RalvivelMessagingService> create(
      Provider<PushManager> pushManagerProvider) {
    return new RalvivelMessagingService_MembersInjector(pushManagerProvider);
  }

  /**
   * Usable without an injector instance; it stores the argument as given, null included.
   */
  public static void injectPushManager(RalvivelMessagingService instance,
      PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
