/*
 * Sets the three field-injected dependencies of an already constructed EditDocumentsViewModel.
 * injectMembers pulls one value from each provider and passes it to a static setter that writes
 * the view model's field directly. The factory for this view model calls the same setters, so
 * field injection behaves the same on either path. The private constructor leaves create() as the
 * only way to get an injector.
 */
package com.ralvivel.consumer.settings.edit.documents;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditDocumentsViewModel_MembersInjector implements MembersInjector<EditDocumentsViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private EditDocumentsViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.profileFlowProvider = profileFlowProvider;
  }

  public static MembersInjector<EditDocumentsViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    return new EditDocumentsViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, profileFlowProvider);
  }

  @Override
  public void injectMembers(EditDocumentsViewModel instance) {
    // The order is repository, session variables, profile flow. Each call queries the providers
    // again and overwrites any values already set on the instance.
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
  }

  /**
   * Plain field assignment with no check, so a null value is stored unchanged. The field must be
   * accessible from this package.
   */
  public static void injectRepository(EditDocumentsViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(EditDocumentsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Assigned last in both injectMembers and the factory's get(), after the repository and session
   * variables.
   */
  public static void injectProfileFlow(EditDocumentsViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }
}
