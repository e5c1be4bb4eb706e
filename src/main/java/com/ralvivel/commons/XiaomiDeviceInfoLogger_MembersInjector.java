/*
 * Sets the sessionVariables field of a XiaomiDeviceInfoLogger from a Provider. create wraps the
 * provider, and each injectMembers call asks it for a value and writes that value through the
 * static injectSessionVariables.
 */
package com.ralvivel.commons;

import com.ralvivel.consumer.data.SessionVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class XiaomiDeviceInfoLogger_MembersInjector implements MembersInjector<XiaomiDeviceInfoLogger> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private XiaomiDeviceInfoLogger_MembersInjector(Provider<SessionVariables> sessionVariables) {
    this.sessionVariablesProvider = sessionVariables;
  }

  @Override
  public void injectMembers(XiaomiDeviceInfoLogger instance) {
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<XiaomiDeviceInfoLogger> create(
      Provider<SessionVariables> sessionVariables) {
    return new XiaomiDeviceInfoLogger_MembersInjector(sessionVariables);
  }

  // Public and static, so a component that already holds a SessionVariables can set the field
  // directly without a provider; it assigns whatever is passed, null included.
  public static void injectSessionVariables(XiaomiDeviceInfoLogger instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
