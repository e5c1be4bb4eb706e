/*
 * Sets the routing junction on an InvitesFragment, asking the stored provider once per
 * injectMembers call.
 */
package com.ralvivel.consumer.invites.presentation.main;

import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The fragment shares this package, so its junction field must be non-private.
 */
public final class InvitesFragment_MembersInjector implements MembersInjector<InvitesFragment> {
  private final Provider<Junction> junctionProvider;

  private InvitesFragment_MembersInjector(
      Provider<Junction> junctionProvider) {
    this.junctionProvider = junctionProvider;
  }

  public static MembersInjector<InvitesFragment> create(
      Provider<Junction> junctionProvider) {
    return new InvitesFragment_MembersInjector(junctionProvider);
  }

  @Override
  public void injectMembers(InvitesFragment instance) {
    injectJunction(instance, junctionProvider.get());
  }

  /**
   * Callable alone; overwrites any junction already set.
   */
  public static void injectJunction(InvitesFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
