/*
 * Wires the Ralvivel Plus screens to an ApplicationComponent. factory() returns a Factory, and its
 * create rejects a null application component and wraps it in RalvivelPlusComponentImpl. Each
 * public inject overload hands its target to a private method. That method asks the application
 * component for each binding, null-checks it, and writes it through the static setters of the
 * matching MembersInjector classes. The only shared state is the held application component, so a
 * component must come from factory().create before any inject call.
 */
package com.ralvivel.consumer.satispayplus.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.consumer.satispayplus.domain.RalvivelPlusAnalytics;
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusActivity;
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusActivity_MembersInjector;
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusLinkActivity;
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusLinkActivity_MembersInjector;
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusViewModel;
import com.ralvivel.consumer.satispayplus.presentation.RalvivelPlusViewModel_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

/**
 * Builds the dependency graph for the Ralvivel Plus screens. No binding here is scoped, so every
 * dependency is fetched again from the ApplicationComponent on each injection.
 */
public final class DaggerRalvivelPlusComponent {
  /**
   * Private so the class cannot be instantiated; factory() is its only entry point.
   */
  private DaggerRalvivelPlusComponent() {
  }

  /**
   * Each call returns a new stateless Factory, so separate factories behave the same.
   */
  public static RalvivelPlusComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RalvivelPlusComponent.Factory {
    @Override
    public RalvivelPlusComponent create(ApplicationComponent appComponent) {
      // Rejects a null application component here, at creation, so the failure does not wait for
      // the first inject call, where every binding lookup would dereference it.
      Preconditions.checkNotNull(appComponent);
      return new RalvivelPlusComponentImpl(appComponent);
    }
  }

  private static final class RalvivelPlusComponentImpl implements RalvivelPlusComponent {
    /**
     * Source of every binding the component hands out; set once in the constructor and never
     * reassigned.
     */
    private final ApplicationComponent applicationComponent;

    private final RalvivelPlusComponentImpl ralvivelPlusComponentImpl = this;

    RalvivelPlusComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData on each call from the active, old auth and profile repositories,
     * passed in that order. If any of them is null, construction never happens because its check
     * throws first. Two injections therefore receive two distinct ProfileData objects, even when
     * the repositories behind them are shared.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Also new per call: each injection gets a fresh RalvivelPlusAnalytics wrapping the
     * application's analytics tracker.
     */
    RalvivelPlusAnalytics ralvivelPlusAnalytics() {
      return new RalvivelPlusAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * The private helper returns the instance, but the result is dropped because the target is
     * filled in place.
     */
    @Override
    public void inject(RalvivelPlusActivity activity) {
      injectRalvivelPlusActivity(activity);
    }

    @Override
    public void inject(RalvivelPlusLinkActivity activity) {
      injectRalvivelPlusLinkActivity(activity);
    }

    @Override
    public void inject(RalvivelPlusViewModel viewModel) {
      injectRalvivelPlusViewModel(viewModel);
    }

    /**
     * BaseActivity fields are written first, then the single field declared on
     * RalvivelPlusActivity. checkNotNullFromComponent throws if the application component returns
     * null for any binding, leaving the earlier fields already set.
     */
    private RalvivelPlusActivity injectRalvivelPlusActivity(RalvivelPlusActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // profileData() fetches the active, auth and profile repositories itself, and the setters
      // below fetch them again for their own fields. Each repository is therefore requested twice
      // per activity injection.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // The activity's own field comes after all base-class fields, matching the order in
      // RalvivelPlusActivity_MembersInjector.injectMembers.
      RalvivelPlusActivity_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Same base-activity fields as the plain activity, then the LinkHandlerBaseActivity field,
     * then the two Ralvivel Plus use cases.
     */
    private RalvivelPlusLinkActivity injectRalvivelPlusLinkActivity(
        RalvivelPlusLinkActivity instance) {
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
      // The LinkHandlerBaseActivity field uses the same oldAuthRepository binding as the
      // BaseActivity auth repository field, but through a separate call to the application
      // component.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      // Both use cases come straight from the application component; none is built locally.
      RalvivelPlusLinkActivity_MembersInjector.injectIsRalvivelPlusEnabledUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusEnabledUseCase()));
      RalvivelPlusLinkActivity_MembersInjector.injectIsRalvivelPlusUserUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusUserUseCase()));
      return instance;
    }

    /**
     * The view model gets none of the activity base-class fields, only its own five, and they are
     * set in the same order as in RalvivelPlusViewModel_MembersInjector.injectMembers.
     */
    private RalvivelPlusViewModel injectRalvivelPlusViewModel(RalvivelPlusViewModel instance) {
      RalvivelPlusViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      RalvivelPlusViewModel_MembersInjector.injectRalvivelPlusRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusRepository()));
      RalvivelPlusViewModel_MembersInjector.injectAuthLocalDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.authLocalDataSource()));
      // ralvivelPlusAnalytics() builds a new analytics wrapper here, so two view models never
      // share one, while the tracker inside comes from the application component.
      RalvivelPlusViewModel_MembersInjector.injectAnalytics(instance, ralvivelPlusAnalytics());
      RalvivelPlusViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }
  }
}
