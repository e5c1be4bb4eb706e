/*
 * Supplies the members of the error and logout dialog fragments from a parent
 * ApplicationComponent. Callers get a Factory through factory(), pass the application component to
 * create, and then call inject on the returned component once per fragment. The component keeps
 * only that parent reference and caches nothing. Every injection therefore reads its dependencies
 * from the parent again, and each logout-related fragment receives its own LogoutUseCase.
 * RestartDialogFragment is accepted but left untouched.
 */
package com.ralvivel.customer.appbase.di;

import com.ralvivel.customer.appbase.ErrorDialogFragment;
import com.ralvivel.customer.appbase.ErrorDialogFragment_MembersInjector;
import com.ralvivel.customer.appbase.ForceLogoutDialogFragment;
import com.ralvivel.customer.appbase.ForceLogoutDialogFragment_MembersInjector;
import com.ralvivel.customer.appbase.RestartDialogFragment;
import com.ralvivel.customer.appbase.SuggestLogoutDialogFragment;
import com.ralvivel.customer.appbase.SuggestLogoutDialogFragment_MembersInjector;
import com.ralvivel.customer.usecase.LogoutUseCase;

import dagger.internal.Preconditions;

public final class DaggerErrorBaseComponent {
  /**
   * Not instantiable; factory() is the only way to obtain this component.
   */
  private DaggerErrorBaseComponent() {
  }

  public static ErrorBaseComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ErrorBaseComponent.Factory {
    @Override
    public ErrorBaseComponent create(ApplicationComponent applicationComponent) {
      // Rejects a null parent up front with a NullPointerException, so a missing application
      // component shows up here rather than during the first inject call.
      Preconditions.checkNotNull(applicationComponent);
      return new ErrorBaseComponentImpl(applicationComponent);
    }
  }

  private static final class ErrorBaseComponentImpl implements ErrorBaseComponent {
    private final ApplicationComponent applicationComponent;

    private final ErrorBaseComponentImpl errorBaseComponentImpl = this;

    ErrorBaseComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;

    }


    /**
     * Builds a new LogoutUseCase on every call from ten parent dependencies.
     * checkNotNullFromComponent throws if any parent accessor returns null, and in that case no
     * use case is built.
     */
    LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(
          Preconditions.checkNotNullFromComponent(applicationComponent.authManager()),
          Preconditions.checkNotNullFromComponent(applicationComponent.sessionManager()),
          Preconditions.checkNotNullFromComponent(applicationComponent.notificationHelper()),
          Preconditions.checkNotNullFromComponent(applicationComponent.settings()),
          Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()),
          Preconditions.checkNotNullFromComponent(applicationComponent.dhLocalDataSource()),
          Preconditions.checkNotNullFromComponent(applicationComponent.servicesUtils()),
          Preconditions.checkNotNullFromComponent(applicationComponent.authLocalDataSource()),
          Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()),
          Preconditions.checkNotNullFromComponent(applicationComponent.servicesRepository()));
    }

    @Override
    public void inject(ErrorDialogFragment errorDialogFragment) {
      injectErrorDialogFragment(errorDialogFragment);
    }

    @Override
    public void inject(ForceLogoutDialogFragment forceLogoutDialogFragment) {
      injectForceLogoutDialogFragment(forceLogoutDialogFragment);
    }

    @Override
    public void inject(RestartDialogFragment restartDialogFragment) {
      // This component declares no injections for this type.
    }

    @Override
    public void inject(SuggestLogoutDialogFragment suggestLogoutDialogFragment) {
      injectSuggestLogoutDialogFragment(suggestLogoutDialogFragment);
    }

    private ErrorDialogFragment injectErrorDialogFragment(
        ErrorDialogFragment instance) {
      // Fields are assigned in this order. If a later accessor returns null and its check throws,
      // the fragment is left with the earlier fields already set.
      ErrorDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      ErrorDialogFragment_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      ErrorDialogFragment_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.authRepository()));
      return instance;
    }

    private ForceLogoutDialogFragment injectForceLogoutDialogFragment(
        ForceLogoutDialogFragment instance) {
      // Receives a freshly built use case that no SuggestLogoutDialogFragment shares.
      ForceLogoutDialogFragment_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      return instance;
    }

    private SuggestLogoutDialogFragment injectSuggestLogoutDialogFragment(
        SuggestLogoutDialogFragment instance) {
      // The active repository is set before the use case is built. A null from any LogoutUseCase
      // dependency therefore leaves the fragment with only this field injected.
      SuggestLogoutDialogFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      SuggestLogoutDialogFragment_MembersInjector.injectLogoutUseCase(instance, logoutUseCase());
      return instance;
    }
  }
}
