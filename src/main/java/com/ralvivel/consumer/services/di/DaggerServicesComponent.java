/*
 * Wires the services feature's view model, list fragment and link-handler activity by pulling
 * dependencies from an ApplicationComponent and passing them to member-injector helpers. Callers
 * get a Factory from factory(), call create with the application component, then call one of the
 * inject overloads on the returned component. Nothing is cached here: each getter builds a new use
 * case, ProfileData or analytics object on every call, and every repository or service is fetched
 * from the application component again at each injection. Every value taken from the application
 * component goes through checkNotNullFromComponent, so a null binding makes injection fail rather
 * than being stored in a field.
 */
package com.ralvivel.consumer.services.di;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.consumer.services.ServicesAnalytics;
import com.ralvivel.consumer.services.ServicesLinkHandlerActivity;
import com.ralvivel.consumer.services.domain.BuildServicesListUseCase;
import com.ralvivel.consumer.services.domain.EnrichServicesUseCase;
import com.ralvivel.consumer.services.domain.GetServicesUseCase;
import com.ralvivel.consumer.services.domain.ToggleFavoriteUseCase;
import com.ralvivel.consumer.services.presentation.home.ServicesListFragment;
import com.ralvivel.consumer.services.presentation.home.ServicesListFragment_MembersInjector;
import com.ralvivel.consumer.services.presentation.home.ServicesViewModel;
import com.ralvivel.consumer.services.presentation.home.ServicesViewModel_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;
import com.ralvivel.customer.usecase.GetCountrySelectedUseCase;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;

/**
 * Holds no state of its own and is reached only through the static factory() method.
 */
public final class DaggerServicesComponent {
  /**
   * The private constructor blocks instantiation, so factory() is the single entry point.
   */
  private DaggerServicesComponent() {
  }

  /**
   * Returns a new Factory on each call; the factory keeps no state, so any instance builds
   * equivalent components.
   */
  public static ServicesComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ServicesComponent.Factory {
    @Override
    public ServicesComponent create(ApplicationComponent applicationComponent) {
      // A null application component is rejected at creation time, not later at the first inject
      // call where the lookup would first happen.
      checkNotNull(applicationComponent);
      return new ServicesComponentImpl(applicationComponent);
    }
  }

  /**
   * Its only state is the application component reference, so how long each repository lives is
   * decided entirely by that component.
   */
  private static final class ServicesComponentImpl implements ServicesComponent {
    private final ApplicationComponent applicationComponent;

    private final ServicesComponentImpl servicesComponentImpl = this;

    ServicesComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData from three repositories each time it is called; only the activity
     * injection uses it.
     */
    ProfileData getProfileData() {
      return new ProfileData(checkNotNullFromComponent(applicationComponent.activeRepository()), checkNotNullFromComponent(applicationComponent.oldAuthRepository()), checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Each call creates a separate instance, so injecting one view model creates one of each of
     * the six use cases below.
     */
    GetLoyaltyTopBarStateUseCase getGetLoyaltyTopBarStateUseCase() {
      return new GetLoyaltyTopBarStateUseCase(checkNotNullFromComponent(applicationComponent.applicationContext()), checkNotNullFromComponent(applicationComponent.configRepository()), checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    GetServicesUseCase getGetServicesUseCase() {
      return new GetServicesUseCase(checkNotNullFromComponent(applicationComponent.servicesRepository()), checkNotNullFromComponent(applicationComponent.configRepository()), checkNotNullFromComponent(applicationComponent.sessionVariables()));
    }

    BuildServicesListUseCase getBuildServicesListUseCase() {
      return new BuildServicesListUseCase(checkNotNullFromComponent(applicationComponent.preferencesDataSource()), checkNotNullFromComponent(applicationComponent.servicesRepository()));
    }

    EnrichServicesUseCase getEnrichServicesUseCase() {
      return new EnrichServicesUseCase(checkNotNullFromComponent(applicationComponent.activeRepository()), checkNotNullFromComponent(applicationComponent.sessionVariables()), checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
    }

    ToggleFavoriteUseCase getToggleFavoriteUseCase() {
      return new ToggleFavoriteUseCase(checkNotNullFromComponent(applicationComponent.servicesRepository()));
    }

    GetCountrySelectedUseCase getGetCountrySelectedUseCase() {
      return new GetCountrySelectedUseCase(checkNotNullFromComponent(applicationComponent.activeRepository()));
    }

    ServicesAnalytics getServicesAnalytics() {
      return new ServicesAnalytics(checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    @Override
    public void inject(ServicesViewModel servicesViewModel) {
      injectServicesViewModel(servicesViewModel);
    }

    @Override
    public void inject(ServicesListFragment servicesListFragment) {
      injectServicesListFragment(servicesListFragment);
    }

    @Override
    public void inject(ServicesLinkHandlerActivity servicesLinkHandlerActivity) {
      injectServicesLinkHandlerActivity(servicesLinkHandlerActivity);
    }

    /**
     * Sets every injectable field of the view model, passing repositories straight through and a
     * new use case for each of six use-case fields; two injected view models therefore never share
     * a use case instance, though they get whatever the application component returns for the
     * repositories.
     */
    private ServicesViewModel injectServicesViewModel(ServicesViewModel instance) {
      ServicesViewModel_MembersInjector.injectActiveRepository(instance, checkNotNullFromComponent(applicationComponent.activeRepository()));
      ServicesViewModel_MembersInjector.injectProfileRepository(instance, checkNotNullFromComponent(applicationComponent.profileRepository()));
      ServicesViewModel_MembersInjector.injectPreferences(instance, checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      ServicesViewModel_MembersInjector.injectGetLoyaltyTopBarStateUseCase(instance, getGetLoyaltyTopBarStateUseCase());
      ServicesViewModel_MembersInjector.injectGetServicesUseCase(instance, getGetServicesUseCase());
      ServicesViewModel_MembersInjector.injectBuildServicesListUseCase(instance, getBuildServicesListUseCase());
      ServicesViewModel_MembersInjector.injectEnrichServicesUseCase(instance, getEnrichServicesUseCase());
      ServicesViewModel_MembersInjector.injectToggleFavoriteUseCase(instance, getToggleFavoriteUseCase());
      ServicesViewModel_MembersInjector.injectGetCountrySelectedUseCase(instance, getGetCountrySelectedUseCase());
      ServicesViewModel_MembersInjector.injectSessionVariables(instance, checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    /**
     * Fills the BaseFragment fields first and then the fragment's own fields, with a new
     * ServicesAnalytics for each fragment injected.
     */
    private ServicesListFragment injectServicesListFragment(ServicesListFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      ServicesListFragment_MembersInjector.injectJunction(instance, checkNotNullFromComponent(applicationComponent.junction()));
      ServicesListFragment_MembersInjector.injectSessionVariables(instance, checkNotNullFromComponent(applicationComponent.sessionVariables()));
      ServicesListFragment_MembersInjector.injectAnalytics(instance, getServicesAnalytics());
      return instance;
    }

    /**
     * oldAuthRepository is looked up twice, once for BaseActivity's auth repository field and once
     * for the link-handler base class's authRepo field; each lookup is a separate call to the
     * application component.
     */
    private ServicesLinkHandlerActivity injectServicesLinkHandlerActivity(ServicesLinkHandlerActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // The ProfileData built here fetches the active, old auth and profile repositories by
      // separate calls, apart from the direct injections that follow.
      BaseActivity_MembersInjector.injectProfileData(instance, getProfileData());
      BaseActivity_MembersInjector.injectPreferences(instance, checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, checkNotNullFromComponent(applicationComponent.scaCounter()));
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      return instance;
    }
  }
}
