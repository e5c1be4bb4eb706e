/*
 * Sets the tracker and junction fields of a GiftCardConfirmationFragment from two providers,
 * asking each for a value once per injectMembers call; the static setters can also be called
 * directly with ready-made values.
 */
package com.ralvivel.consumer.giftcards.confirmation;

import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.analytics.AnalyticsTracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GiftCardConfirmationFragment_MembersInjector implements MembersInjector<GiftCardConfirmationFragment> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<Junction> junctionProvider;

  private GiftCardConfirmationFragment_MembersInjector(Provider<AnalyticsTracker> trackerProvider,
      Provider<Junction> junctionProvider) {
    this.trackerProvider = trackerProvider;
    this.junctionProvider = junctionProvider;
  }

  public static MembersInjector<GiftCardConfirmationFragment> create(
      Provider<AnalyticsTracker> trackerProvider, Provider<Junction> junctionProvider) {
    return new GiftCardConfirmationFragment_MembersInjector(trackerProvider, junctionProvider);
  }

  @Override
  public void injectMembers(GiftCardConfirmationFragment instance) {
    // No base-class setters run here, so only these two fragment fields are filled, the tracker
    // before the junction.
    injectTracker(instance, trackerProvider.get());
    injectJunction(instance, junctionProvider.get());
  }

  public static void injectTracker(GiftCardConfirmationFragment instance,
      AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectJunction(GiftCardConfirmationFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
