/*
 * Fills three fields of a HelpBottomSheet after the object already exists, taking each value from
 * a Provider held since construction. The constructor is private, so create is the only way to get
 * an injector. Each injectMembers call then calls get on every provider and passes the result to
 * the matching static inject method, which makes one plain field assignment.
 */
package com.ralvivel.consumer.profile.presentation.help;

import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.profile.ProfileAnalytics;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HelpBottomSheet_MembersInjector implements MembersInjector<HelpBottomSheet> {
  private final Provider<Junction> junctionProvider;

  private final Provider<ProfileAnalytics> analyticsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private HelpBottomSheet_MembersInjector(Provider<Junction> junctionProvider,
      Provider<ProfileAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.junctionProvider = junctionProvider;
    this.analyticsProvider = analyticsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public void injectMembers(HelpBottomSheet instance) {
    // The three steps run in this order, so if a get call throws, fields assigned before it stay
    // set and the later ones are left untouched.
    injectJunction(instance, junctionProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  public static MembersInjector<HelpBottomSheet> create(Provider<Junction> junctionProvider,
      Provider<ProfileAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new HelpBottomSheet_MembersInjector(junctionProvider, analyticsProvider, configRepositoryProvider);
  }

  /**
   * Can be called on its own to assign just this field with a value the caller already holds,
   * without going through a provider.
   */
  public static void injectJunction(HelpBottomSheet instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectAnalytics(HelpBottomSheet instance, ProfileAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfigRepository(HelpBottomSheet instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
