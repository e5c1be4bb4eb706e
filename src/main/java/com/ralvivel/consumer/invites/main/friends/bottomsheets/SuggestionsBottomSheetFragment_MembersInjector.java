/*
 * Sets the single analytics field of a SuggestionsBottomSheetFragment by calling the stored
 * provider once per injectMembers call.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets;

import com.ralvivel.consumer.invites.InvitesAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigns the field directly from this package, so it cannot be private in the fragment.
 */
public final class SuggestionsBottomSheetFragment_MembersInjector implements MembersInjector<SuggestionsBottomSheetFragment> {
  private final Provider<InvitesAnalytics> analyticsProvider;

  private SuggestionsBottomSheetFragment_MembersInjector(
      Provider<InvitesAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SuggestionsBottomSheetFragment> create(
      Provider<InvitesAnalytics> analyticsProvider) {
    return new SuggestionsBottomSheetFragment_MembersInjector(analyticsProvider);
  }

  /**
   * Repeated calls fetch again and replace the field.
   */
  @Override
  public void injectMembers(SuggestionsBottomSheetFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Lets a caller set analytics without a provider.
   */
  public static void injectAnalytics(SuggestionsBottomSheetFragment instance, InvitesAnalytics analytics) {
    instance.analytics = analytics;
  }
}
