/*
 * Injects two fields into a RoadTaxMenuViewModel that already exists: create keeps a ProfileFlow
 * provider and an ActiveRepository provider, and injectMembers pulls one value from each and
 * writes them through the two static setters.
 */
package com.ralvivel.consumer.pagopa.roadtax.bottomsheetmenu;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RoadTaxMenuViewModel_MembersInjector implements MembersInjector<RoadTaxMenuViewModel> {
  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private RoadTaxMenuViewModel_MembersInjector(Provider<ProfileFlow> profileFlowProvider,
      Provider<ActiveRepository> repositoryProvider) {
    this.profileFlowProvider = profileFlowProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RoadTaxMenuViewModel> create(Provider<ProfileFlow> profileFlowProvider,
      Provider<ActiveRepository> repositoryProvider) {
    return new RoadTaxMenuViewModel_MembersInjector(profileFlowProvider, repositoryProvider);
  }

  /**
   * profileFlow is set before repository; if the second provider's get throws, the view model is
   * left with only profileFlow assigned.
   */
  @Override
  public void injectMembers(RoadTaxMenuViewModel instance) {
    injectProfileFlow(instance, profileFlowProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectProfileFlow(RoadTaxMenuViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }

  /**
   * Because the method is static, it can be called with any ActiveRepository, and no provider is
   * needed.
   */
  public static void injectRepository(RoadTaxMenuViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }
}
