/*
 * Supplies the RalvivelResponseHandler by calling the module's
 * provideResponseHandler$network_prodHmsRelease method, which takes no arguments, and rejecting a
 * null result.
 */
package com.ralvivel.consumer.network.di;

import com.ralvivel.consumer.network.RalvivelResponseHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideResponseHandler$network_prodHmsReleaseFactory implements Factory<RalvivelResponseHandler> {
  // The module is the only state. With no providers to resolve, each get is a single module call.
  private final NetworkModule module;

  private NetworkModule_ProvideResponseHandler$network_prodHmsReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RalvivelResponseHandler get() {
    return provideResponseHandler$network_prodHmsRelease(module);
  }

  public static NetworkModule_ProvideResponseHandler$network_prodHmsReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideResponseHandler$network_prodHmsReleaseFactory(module);
  }

  public static RalvivelResponseHandler provideResponseHandler$network_prodHmsRelease(
      NetworkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideResponseHandler$network_prodHmsRelease());
  }
}
