package com.ralvivel.customer.newpayment.giftchooser;

import com.ralvivel.consumer.data.SessionVariables;

/**
 * Field injection for ServicesCountryListViewModel: the component's inject method assigns each field directly.
 */
public final class ServicesCountryListViewModel_MembersInjector {
  public static void injectSessionVariables(ServicesCountryListViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
