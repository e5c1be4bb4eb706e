/*
 * Builds a HelpCenterProvider from a Zendesk Support instance for Dagger. The get method resolves
 * the Support from its provider and hands it to the static method, which delegates to the
 * FaqModule singleton.
 */
package com.ralvivel.consumer.faq.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

import zendesk.support.HelpCenterProvider;
import zendesk.support.Support;

public final class FaqModule_ProvideHelpCenterProvider$faq_prodHmsReleaseFactory implements Factory<HelpCenterProvider> {
  private final Provider<Support> supportProvider;

  private FaqModule_ProvideHelpCenterProvider$faq_prodHmsReleaseFactory(
      Provider<Support> supportProvider) {
    this.supportProvider = supportProvider;
  }

  @Override
  public HelpCenterProvider get() {
    return provideHelpCenterProvider$faq_prodHmsRelease(supportProvider.get());
  }

  public static FaqModule_ProvideHelpCenterProvider$faq_prodHmsReleaseFactory create(
      Provider<Support> supportProvider) {
    return new FaqModule_ProvideHelpCenterProvider$faq_prodHmsReleaseFactory(supportProvider);
  }

  /**
   * Unlike the Support factory, this method returns the module's result without a null check, so a
   * null passes straight to the caller.
   */
  public static HelpCenterProvider provideHelpCenterProvider$faq_prodHmsRelease(Support support) {
    return FaqModule.INSTANCE.provideHelpCenterProvider$faq_prodHmsRelease(support);
  }
}
