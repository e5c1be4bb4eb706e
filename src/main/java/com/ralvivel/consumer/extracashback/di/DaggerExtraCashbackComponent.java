/*
 * Builds the extra cashback dependency graph on top of an ApplicationComponent and fills the
 * injected fields of the extra cashback activity, its bottom sheet fragment and its view model.
 * Callers get a Factory from factory(), pass the application component to create, and then call
 * one of the inject overloads on the returned component. Every dependency is either fetched from
 * the application component or built fresh at the moment of injection. The component caches no
 * dependency instances.
 */
package com.ralvivel.consumer.extracashback.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.consumer.extracashback.ExtraCashbackAnalytics;
import com.ralvivel.consumer.extracashback.ui.ExtraCashbackActivity;
import com.ralvivel.consumer.extracashback.ui.ExtraCashbackActivity_MembersInjector;
import com.ralvivel.consumer.extracashback.ui.ExtraCashbackViewModel;
import com.ralvivel.consumer.extracashback.ui.ExtraCashbackViewModel_MembersInjector;
import com.ralvivel.consumer.extracashback.ui.IncreaseExtraCashbackBottomSheetFragment;
import com.ralvivel.consumer.extracashback.ui.IncreaseExtraCashbackBottomSheetFragment_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.underage.UnderageAnalytics;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerExtraCashbackComponent {
  // Never instantiated; the class only exposes factory().
  private DaggerExtraCashbackComponent() {
  }

  public static ExtraCashbackComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ExtraCashbackComponent.Factory {
    @Override
    public ExtraCashbackComponent create(ApplicationComponent applicationComponent) {
      // Fails when the component is created, rather than at the first injection, if no application
      // component is supplied.
      Preconditions.checkNotNull(applicationComponent);
      return new ExtraCashbackComponentImpl(applicationComponent);
    }
  }

  private static final class ExtraCashbackComponentImpl implements ExtraCashbackComponent {
    private final ApplicationComponent applicationComponent;

    private final ExtraCashbackComponentImpl extraCashbackComponentImpl = this;

    ExtraCashbackComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData on every call, so each activity injection gets its own instance. A
     * null from any of the three repository provisions throws here.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Unscoped: each activity injection creates a new ExtraCashbackAnalytics over the
     * application's analytics tracker.
     */
    ExtraCashbackAnalytics extraCashbackAnalytics() {
      return new ExtraCashbackAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Also unscoped: each fragment injection wraps the application's analytics tracker in a fresh
     * UnderageAnalytics.
     */
    UnderageAnalytics underageAnalytics() {
      return new UnderageAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    @Override
    public void inject(ExtraCashbackActivity extraCashbackActivity) {
      injectExtraCashbackActivity(extraCashbackActivity);
    }

    @Override
    public void inject(IncreaseExtraCashbackBottomSheetFragment increaseExtraCashbackBottomSheetFragment) {
      injectIncreaseExtraCashbackBottomSheetFragment(increaseExtraCashbackBottomSheetFragment);
    }

    @Override
    public void inject(ExtraCashbackViewModel extraCashbackViewModel) {
      injectExtraCashbackViewModel(extraCashbackViewModel);
    }

    private ExtraCashbackActivity injectExtraCashbackActivity(
        ExtraCashbackActivity instance) {
      // checkNotNullFromComponent throws a NullPointerException if the application component
      // returns null for a provision, so a missing binding surfaces here during injection.
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // Base activity fields are set first, then the analytics field declared by
      // ExtraCashbackActivity. The returned instance is discarded by inject.
      ExtraCashbackActivity_MembersInjector.injectAnalytics(instance, extraCashbackAnalytics());
      return instance;
    }

    /**
     * The fragment receives only three of the base fields that the activity gets, plus
     * UnderageAnalytics instead of ExtraCashbackAnalytics.
     */
    private IncreaseExtraCashbackBottomSheetFragment injectIncreaseExtraCashbackBottomSheetFragment(
        IncreaseExtraCashbackBottomSheetFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      IncreaseExtraCashbackBottomSheetFragment_MembersInjector.injectUnderageAnalytics(instance, underageAnalytics());
      return instance;
    }

    /**
     * The view model is field-injected, so these three fields are set only when inject is called
     * on an already constructed instance. The repository it receives is the application's
     * activeRepository.
     */
    private ExtraCashbackViewModel injectExtraCashbackViewModel(
        ExtraCashbackViewModel instance) {
      ExtraCashbackViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      ExtraCashbackViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      ExtraCashbackViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }
  }
}
