/*
 * Gives a FaqTipsViewModel its FaqRepository through Dagger's MembersInjector. The create method
 * wraps a single provider, and each injectMembers call takes one value from it and writes it with
 * injectRepository.
 */
package com.ralvivel.consumer.faq.main;

import com.ralvivel.consumer.faq.data.FaqRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FaqTipsViewModel_MembersInjector implements MembersInjector<FaqTipsViewModel> {
  private final Provider<FaqRepository> repositoryProvider;

  private FaqTipsViewModel_MembersInjector(Provider<FaqRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(FaqTipsViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<FaqTipsViewModel> create(
      Provider<FaqRepository> repositoryProvider) {
    return new FaqTipsViewModel_MembersInjector(repositoryProvider);
  }

  /**
   * Plain field assignment with no null check. Because it is public, a caller can set the
   * repository without going through a provider.
   */
  public static void injectRepository(FaqTipsViewModel instance, FaqRepository repository) {
    instance.repository = repository;
  }
}
