/*
 * Fills the junction field of a LiveSelfieHelpDialogFragment after the fragment already exists.
 * The injectMembers method asks the stored provider for a Junction and hands it to injectJunction,
 * which assigns the field directly.
 */
package com.ralvivel.consumer.liveselfie.presentation;

import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LiveSelfieHelpDialogFragment_MembersInjector implements MembersInjector<LiveSelfieHelpDialogFragment> {
  private final Provider<Junction> junctionProvider;

  private LiveSelfieHelpDialogFragment_MembersInjector(Provider<Junction> junctionProvider) {
    this.junctionProvider = junctionProvider;
  }

  @Override
  public void injectMembers(LiveSelfieHelpDialogFragment instance) {
    // The provider is looked up again on every injection, and injecting the same fragment twice
    // overwrites the field.
    injectJunction(instance, junctionProvider.get());
  }

  public static MembersInjector<LiveSelfieHelpDialogFragment> create(
      Provider<Junction> junctionProvider) {
    return new LiveSelfieHelpDialogFragment_MembersInjector(junctionProvider);
  }

  /**
   * This is static so a Junction already in hand can be set without a provider, and the field must
   * be non-private for this assignment to compile.
   */
  public static void injectJunction(LiveSelfieHelpDialogFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
