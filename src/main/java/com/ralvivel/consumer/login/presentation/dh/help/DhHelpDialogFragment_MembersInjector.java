/*
 * Fills the junction field of a DhHelpDialogFragment from a Provider. create keeps the provider,
 * and injectMembers reads one value from it and passes it to the static setter, which writes the
 * field in place.
 */
package com.ralvivel.consumer.login.presentation.dh.help;

import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DhHelpDialogFragment_MembersInjector implements MembersInjector<DhHelpDialogFragment> {
  private final Provider<Junction> junctionProvider;

  private DhHelpDialogFragment_MembersInjector(Provider<Junction> junctionProvider) {
    this.junctionProvider = junctionProvider;
  }

  public static MembersInjector<DhHelpDialogFragment> create(Provider<Junction> junctionProvider) {
    return new DhHelpDialogFragment_MembersInjector(junctionProvider);
  }

  @Override
  public void injectMembers(DhHelpDialogFragment instance) {
    injectJunction(instance, this.junctionProvider.get());
  }

  /**
   * Writes the field directly, so junction must stay visible to this package rather than private.
   */
  public static void injectJunction(DhHelpDialogFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
