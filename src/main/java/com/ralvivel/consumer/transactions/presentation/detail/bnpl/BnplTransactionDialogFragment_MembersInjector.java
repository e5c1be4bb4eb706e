/*
 * Fills the dependency fields of a BnplTransactionDialogFragment after the fragment already
 * exists, through Dagger's MembersInjector interface. The create factory stores four providers.
 * Each injectMembers call then pulls one value from every provider and writes it into the
 * fragment. The three fields inherited from the bottom-sheet base class are set through that base
 * class's static helpers, and the store payment navigator is assigned directly.
 */
package com.ralvivel.consumer.transactions.presentation.detail.bnpl;

import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BnplTransactionDialogFragment_MembersInjector
    implements MembersInjector<BnplTransactionDialogFragment> {
  /**
   * Providers are held instead of values, so nothing is resolved when the injector is built, only
   * when injectMembers runs.
   */
  private final Provider<Junction> junctionProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<StorePaymentNavigator> storePaymentNavigatorProvider;

  private BnplTransactionDialogFragment_MembersInjector(Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
    this.junctionProvider = junctionProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.storePaymentNavigatorProvider = storePaymentNavigatorProvider;
  }

  @Override
  public void injectMembers(BnplTransactionDialogFragment instance) {
    // Base-class fields are set first, through the base injector's static helpers rather than by
    // direct assignment. If any provider throws, the fields set before it keep their new values
    // and the later ones are left untouched.
    BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, junctionProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    // Direct assignment means storePaymentNavigator on the fragment must be visible from this
    // class in the same package, so it cannot be private.
    instance.storePaymentNavigator = storePaymentNavigatorProvider.get();
  }

  /**
   * The constructor is private, so this is the only way to obtain an injector. The providers are
   * stored as given.
   */
  public static MembersInjector<BnplTransactionDialogFragment> create(
      Provider<Junction> junctionProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
    return new BnplTransactionDialogFragment_MembersInjector(junctionProvider, userPermissionManagerProvider, archExceptionHandlerProvider, storePaymentNavigatorProvider);
  }

  /**
   * Sets only the navigator field and leaves the base-class fields alone, for callers that supply
   * the value themselves instead of through a provider.
   */
  public static void injectStorePaymentNavigator(BnplTransactionDialogFragment instance,
      StorePaymentNavigator storePaymentNavigator) {
    instance.storePaymentNavigator = storePaymentNavigator;
  }
}
