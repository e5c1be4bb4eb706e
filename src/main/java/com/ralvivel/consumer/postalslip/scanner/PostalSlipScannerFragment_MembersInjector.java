/*
 * Dagger members injector for PostalSlipScannerFragment. create wraps a Provider of Junction, and
 * injectMembers takes one Junction from it and writes it to the fragment's junction field through
 * injectJunction. The static injectJunction can also be called on its own to set that field
 * without a provider.
 */
package com.ralvivel.consumer.postalslip.scanner;

import com.ralvivel.consumer.linking.routing.Junction;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PostalSlipScannerFragment_MembersInjector implements MembersInjector<PostalSlipScannerFragment> {
  private final Provider<Junction> junctionProvider;

  private PostalSlipScannerFragment_MembersInjector(
      Provider<Junction> junctionProvider) {
    this.junctionProvider = junctionProvider;
  }

  public static MembersInjector<PostalSlipScannerFragment> create(
      Provider<Junction> junctionProvider) {
    return new PostalSlipScannerFragment_MembersInjector(junctionProvider);
  }

  @Override
  public void injectMembers(PostalSlipScannerFragment instance) {
    injectJunction(instance, junctionProvider.get());
  }

  public static void injectJunction(PostalSlipScannerFragment instance, Junction junction) {
    instance.junction = junction;
  }
}
