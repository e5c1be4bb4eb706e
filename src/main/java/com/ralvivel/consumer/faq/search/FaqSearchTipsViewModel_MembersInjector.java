/*
 * Fills the repository field of a FaqSearchTipsViewModel that already exists. injectMembers takes
 * one FaqRepository from the stored provider and passes it to injectRepository, which assigns the
 * field.
 */
package com.ralvivel.consumer.faq.search;

import com.ralvivel.consumer.faq.data.FaqRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FaqSearchTipsViewModel_MembersInjector implements MembersInjector<FaqSearchTipsViewModel> {
  private final Provider<FaqRepository> repositoryProvider;

  private FaqSearchTipsViewModel_MembersInjector(Provider<FaqRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(FaqSearchTipsViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<FaqSearchTipsViewModel> create(
      Provider<FaqRepository> repositoryProvider) {
    return new FaqSearchTipsViewModel_MembersInjector(repositoryProvider);
  }

  /**
   * Static, so code that already holds a repository rather than a provider can set the field. It
   * writes the field directly, so that field must stay visible from this package.
   */
  public static void injectRepository(FaqSearchTipsViewModel instance, FaqRepository repository) {
    instance.repository = repository;
  }
}
