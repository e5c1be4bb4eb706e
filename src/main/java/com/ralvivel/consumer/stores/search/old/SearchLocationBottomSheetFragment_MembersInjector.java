/*
 * Injects a SearchLocationBottomSheetFragment. Three of its fields belong to the base bottom-sheet
 * class and are set through that base class's own static setters. The fourth field, session
 * variables, is declared on the fragment itself and set here. Base-class members are filled before
 * the subclass's own member.
 */
package com.ralvivel.consumer.stores.search.old;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchLocationBottomSheetFragment_MembersInjector implements MembersInjector<SearchLocationBottomSheetFragment> {
  /**
   * The first three providers feed base-class fields, and only sessionVariablesProvider feeds a
   * field declared by this fragment.
   */
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Stores the providers without resolving them, and is reachable only through create.
   */
  private SearchLocationBottomSheetFragment_MembersInjector(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(SearchLocationBottomSheetFragment instance) {
    // Delegates to the base class's static setters so that the assignment of inherited fields is
    // defined once, next to the base class, and every subclass injector reuses it.
    BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    // The fragment's own field is set last, once all inherited fields are already in place.
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * Builds the injector from the four providers, given in the same order as the constructor
   * parameters.
   */
  public static MembersInjector<SearchLocationBottomSheetFragment> create(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new SearchLocationBottomSheetFragment_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider, sessionVariablesProvider);
  }

  /**
   * Plain field write. Like the base-class setters, it can be called on its own.
   */
  public static void injectSessionVariables(SearchLocationBottomSheetFragment instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
