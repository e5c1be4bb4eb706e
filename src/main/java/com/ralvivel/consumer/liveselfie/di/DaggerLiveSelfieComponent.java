/*
 * Implements LiveSelfieComponent by wiring dependencies by hand from a parent
 * ApplicationComponent. factory() returns a Factory whose create checks that the parent is
 * non-null and wraps it. The component's inject methods fill the fields of a help dialog fragment
 * and two view models through their MembersInjector helpers. Each dependency taken from the parent
 * is null-checked, and the local use cases and the SDK manager are built again on every call
 * instead of being cached.
 */
package com.ralvivel.consumer.liveselfie.di;

import com.ralvivel.consumer.liveselfie.domain.ConfirmLiveSelfieUseCase;
import com.ralvivel.consumer.liveselfie.domain.UploadImageToAwsUseCase;
import com.ralvivel.consumer.liveselfie.presentation.LiveSelfieHelpDialogFragment;
import com.ralvivel.consumer.liveselfie.presentation.LiveSelfieHelpDialogFragment_MembersInjector;
import com.ralvivel.consumer.liveselfie.presentation.active.ConfirmLiveSelfieViewModel;
import com.ralvivel.consumer.liveselfie.presentation.active.ConfirmLiveSelfieViewModel_MembersInjector;
import com.ralvivel.consumer.liveselfie.presentation.passive.PassiveLiveSelfieViewModel;
import com.ralvivel.consumer.liveselfie.presentation.passive.PassiveLiveSelfieViewModel_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.liveselfie.DotSdkManager;
import com.ralvivel.customer.usecase.InitializeDotSdkUseCase;

import dagger.internal.Preconditions;

public final class DaggerLiveSelfieComponent {
  /**
   * Cannot be instantiated; factory() is the only entry point.
   */
  private DaggerLiveSelfieComponent() {
  }

  public static LiveSelfieComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements LiveSelfieComponent.Factory {
    @Override
    public LiveSelfieComponent create(ApplicationComponent applicationComponent) {
      // A null parent fails here with NullPointerException, instead of at the first injection.
      Preconditions.checkNotNull(applicationComponent);
      return new LiveSelfieComponentImpl(applicationComponent);
    }
  }

  private static final class LiveSelfieComponentImpl implements LiveSelfieComponent {
    private final LiveSelfieComponentImpl liveSelfieComponentImpl = this;

    /**
     * Queried again on every injection rather than copied into local fields, so the parent must
     * stay usable while this component is in use.
     */
    private final ApplicationComponent applicationComponent;

    LiveSelfieComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    @Override
    public void inject(LiveSelfieHelpDialogFragment liveSelfieHelpDialogFragment) {
      injectLiveSelfieHelpDialogFragment(liveSelfieHelpDialogFragment);
    }

    @Override
    public void inject(ConfirmLiveSelfieViewModel viewModel) {
      injectConfirmLiveSelfieViewModel(viewModel);
    }

    @Override
    public void inject(PassiveLiveSelfieViewModel viewModel) {
      injectPassiveLiveSelfieViewModel(viewModel);
    }

    private LiveSelfieHelpDialogFragment injectLiveSelfieHelpDialogFragment(
        LiveSelfieHelpDialogFragment instance) {
      // checkNotNullFromComponent throws if the parent returns null for junction, tying the error
      // to a component binding.
      LiveSelfieHelpDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      return instance;
    }

    private ConfirmLiveSelfieViewModel injectConfirmLiveSelfieViewModel(
        ConfirmLiveSelfieViewModel instance) {
      ConfirmLiveSelfieViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // Each injection builds its own ConfirmLiveSelfieUseCase and UploadImageToAwsUseCase, so two
      // view models never receive the same instances of these.
      ConfirmLiveSelfieViewModel_MembersInjector.injectConfirmLiveSelfieUseCase(instance, confirmLiveSelfieUseCase());
      ConfirmLiveSelfieViewModel_MembersInjector.injectUploadImageToAwsUseCase(instance, new UploadImageToAwsUseCase());
      return instance;
    }

    private PassiveLiveSelfieViewModel injectPassiveLiveSelfieViewModel(
        PassiveLiveSelfieViewModel instance) {
      PassiveLiveSelfieViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // initializeDotSdkUseCase and dotSdkManager each construct a DotSdkManager. This view model
      // therefore gets two separate managers: one wrapped in the use case and one injected
      // directly.
      PassiveLiveSelfieViewModel_MembersInjector.injectInitializeDotSdkUseCase(instance, initializeDotSdkUseCase());
      PassiveLiveSelfieViewModel_MembersInjector.injectConfirmLiveSelfieUseCase(instance, confirmLiveSelfieUseCase());
      PassiveLiveSelfieViewModel_MembersInjector.injectUploadImageToAwsUseCase(instance, new UploadImageToAwsUseCase());
      PassiveLiveSelfieViewModel_MembersInjector.injectDotSdkManager(instance, dotSdkManager());
      return instance;
    }

    /**
     * Built fresh on each call from the parent's activeRepository, with no scoping or caching.
     */
    ConfirmLiveSelfieUseCase confirmLiveSelfieUseCase() {
      return new ConfirmLiveSelfieUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    DotSdkManager dotSdkManager() {
      // Needs four parent bindings; if any of them is null, this throws before the manager is
      // constructed.
      return new DotSdkManager(Preconditions.checkNotNullFromComponent(applicationComponent.applicationContext()), Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
    }

    InitializeDotSdkUseCase initializeDotSdkUseCase() {
      // Wraps a newly built DotSdkManager rather than one shared with other injections.
      return new InitializeDotSdkUseCase(dotSdkManager());
    }
  }
}
