/*
 * Supplies Zendesk's Support to Dagger. The get method takes a Context from its provider and
 * passes it to FaqModule.INSTANCE.provideZendeskSupport$faq_prodHmsRelease, which builds the
 * result.
 */
package com.ralvivel.consumer.faq.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import zendesk.support.Support;

public final class FaqModule_ProvideZendeskSupport$faq_prodHmsReleaseFactory implements Factory<Support> {
  private final Provider<Context> contextProvider;

  private FaqModule_ProvideZendeskSupport$faq_prodHmsReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Support get() {
    return provideZendeskSupport$faq_prodHmsRelease(contextProvider.get());
  }

  public static FaqModule_ProvideZendeskSupport$faq_prodHmsReleaseFactory create(
      Provider<Context> contextProvider) {
    return new FaqModule_ProvideZendeskSupport$faq_prodHmsReleaseFactory(contextProvider);
  }

  public static Support provideZendeskSupport$faq_prodHmsRelease(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get and of this
    // static method never receive null.
    return Preconditions.checkNotNullFromProvides(FaqModule.INSTANCE.provideZendeskSupport$faq_prodHmsRelease(context));
  }
}
