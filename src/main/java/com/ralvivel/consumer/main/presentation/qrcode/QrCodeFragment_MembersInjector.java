/*
 * Fills the dependency fields of a QrCodeFragment from five providers that are stored when the
 * injector is built. Each injectMembers call reads every provider once and passes the value to a
 * setter. The active repository and exception handler go through BaseFragment_MembersInjector's
 * helpers. The junction, biometric authenticator and store payment navigator are written straight
 * into the fragment's fields by this class's own static helpers.
 */
package com.ralvivel.consumer.main.presentation.qrcode;

import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.base.exceptionhandling.ArchExceptionHandler;
import com.ralvivel.consumer.linking.navigators.StorePaymentNavigator;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.biometric.ui.BiometricAuthenticator;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Instances come only from create because the constructor is private; the injector keeps no
 * per-fragment state, so one instance can inject many fragments.
 */
public final class QrCodeFragment_MembersInjector implements MembersInjector<QrCodeFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ArchExceptionHandler> archExceptionHandlerProvider;

  private final Provider<Junction> junctionProvider;

  private final Provider<BiometricAuthenticator> biometricAuthenticatorProvider;

  private final Provider<StorePaymentNavigator> storePaymentNavigatorProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails, with a
   * NullPointerException, once injectMembers calls get on it.
   */
  private QrCodeFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider,
      Provider<BiometricAuthenticator> biometricAuthenticatorProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.archExceptionHandlerProvider = archExceptionHandlerProvider;
    this.junctionProvider = junctionProvider;
    this.biometricAuthenticatorProvider = biometricAuthenticatorProvider;
    this.storePaymentNavigatorProvider = storePaymentNavigatorProvider;
  }

  public static MembersInjector<QrCodeFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ArchExceptionHandler> archExceptionHandlerProvider,
      Provider<Junction> junctionProvider,
      Provider<BiometricAuthenticator> biometricAuthenticatorProvider,
      Provider<StorePaymentNavigator> storePaymentNavigatorProvider) {
    return new QrCodeFragment_MembersInjector(
        activeRepositoryProvider, archExceptionHandlerProvider, junctionProvider, biometricAuthenticatorProvider, storePaymentNavigatorProvider);
  }

  /**
   * The two BaseFragment helpers run before this class's own three, so fields reached through the
   * base injector are set first; if any get throws, every field after it stays unassigned.
   */
  @Override
  public void injectMembers(QrCodeFragment instance) {
    BaseFragment_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseFragment_MembersInjector.injectArchExceptionHandler(instance, archExceptionHandlerProvider.get());
    injectJunction(instance, junctionProvider.get());
    injectBiometricAuthenticator(instance, biometricAuthenticatorProvider.get());
    injectStorePaymentNavigator(instance, storePaymentNavigatorProvider.get());
  }

  /**
   * These static helpers only assign the argument to the fragment's field, so a single dependency
   * can be set without building an injector; a null instance throws NullPointerException.
   */
  public static void injectJunction(QrCodeFragment instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectBiometricAuthenticator(QrCodeFragment instance,
      BiometricAuthenticator biometricAuthenticator) {
    instance.biometricAuthenticator = biometricAuthenticator;
  }

  public static void injectStorePaymentNavigator(QrCodeFragment instance,
      StorePaymentNavigator storePaymentNavigator) {
    instance.storePaymentNavigator = storePaymentNavigator;
  }
}
