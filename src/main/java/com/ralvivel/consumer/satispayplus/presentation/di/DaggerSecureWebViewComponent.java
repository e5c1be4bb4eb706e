/*
 * Injects the Ralvivel Plus view model and two activities with dependencies drawn from an
 * ApplicationComponent. factory() returns a Factory whose create wraps the given
 * ApplicationComponent in a SecureWebViewComponentImpl. Each public inject overload forwards to a
 * private helper, which calls the static MembersInjector setters one field at a time. Each value
 * read from applicationComponent goes through Preconditions.checkNotNullFromComponent, while
 * ProfileData and RalvivelPlusAnalytics are built by the impl's own helper methods. Because the
 * impl holds only final fields, inject calls can come in any order and any number of times.
 */
package com.ralvivel.consumer.satispayplus.presentation.di;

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
 * Holds the Ralvivel Plus injection wiring. No binding is cached here, so every dependency is
 * either taken from applicationComponent or built fresh on each call.
 */
public final class DaggerSecureWebViewComponent {
  /**
   * The private constructor blocks instantiation, so factory() is the only entry point.
   */
  private DaggerSecureWebViewComponent() {
  }

  /**
   * Each call returns a new Factory, but Factory has no fields, so all of them behave the same.
   */
  public static SecureWebViewComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements SecureWebViewComponent.Factory {
    @Override
    public SecureWebViewComponent create(ApplicationComponent applicationComponent) {
      // A null component fails here with a NullPointerException at creation, not later on the
      // first inject call.
      Preconditions.checkNotNull(applicationComponent);
      return new SecureWebViewComponentImpl(applicationComponent);
    }
  }

  private static final class SecureWebViewComponentImpl implements SecureWebViewComponent {
    /**
     * This is the only source of dependencies for every inject method on this instance.
     */
    private final ApplicationComponent applicationComponent;

    private final SecureWebViewComponentImpl secureWebViewComponentImpl = this;

    SecureWebViewComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    private RalvivelPlusViewModel injectRalvivelPlusViewModel(RalvivelPlusViewModel instance) {
      // checkNotNullFromComponent throws if the component's provision method returns null, so a
      // field is never silently set to null. The component is asked again on each call, so its own
      // scoping decides whether callers share an instance.
      RalvivelPlusViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      RalvivelPlusViewModel_MembersInjector.injectRalvivelPlusRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusRepository()));
      RalvivelPlusViewModel_MembersInjector.injectAuthLocalDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.authLocalDataSource()));
      // A new RalvivelPlusAnalytics is built for every view model injected. Two view models never
      // share one.
      RalvivelPlusViewModel_MembersInjector.injectAnalytics(instance, ralvivelPlusAnalytics());
      RalvivelPlusViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      return instance;
    }

    @Override
    public void inject(RalvivelPlusViewModel ralvivelPlusViewModel) {
      // The helper returns the instance, but that value is dropped here because the caller already
      // holds the object.
      injectRalvivelPlusViewModel(ralvivelPlusViewModel);
    }

    /**
     * Base-class fields are set before the RalvivelPlusActivity field, following Dagger's
     * superclass-first member order.
     */
    private RalvivelPlusActivity injectRalvivelPlusActivity(RalvivelPlusActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // profileData() builds a new ProfileData for each activity injected, rather than taking one
      // from the component.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The base-class authRepository field receives the component's oldAuthRepository binding.
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      // The only RalvivelPlusActivity-specific field is set last, after all ten BaseActivity
      // fields.
      RalvivelPlusActivity_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    @Override
    public void inject(RalvivelPlusActivity ralvivelPlusActivity) {
      injectRalvivelPlusActivity(ralvivelPlusActivity);
    }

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
      // The LinkHandlerBaseActivity field is set between the BaseActivity fields and the
      // RalvivelPlusLinkActivity fields. It reads oldAuthRepository a second time, the same
      // binding used for authRepository above.
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      // The two use cases are read from the component separately, and each is null-checked on its
      // own.
      RalvivelPlusLinkActivity_MembersInjector.injectIsRalvivelPlusEnabledUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusEnabledUseCase()));
      RalvivelPlusLinkActivity_MembersInjector.injectIsRalvivelPlusUserUseCase(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ralvivelPlusIsRalvivelPlusUserUseCase()));
      return instance;
    }

    @Override
    public void inject(RalvivelPlusLinkActivity ralvivelPlusLinkActivity) {
      injectRalvivelPlusLinkActivity(ralvivelPlusLinkActivity);
    }

    /**
     * The constructor arguments go in the order active, old-auth, profile repository. Reordering
     * them would only compile if the parameter types allowed it, so the order must match
     * ProfileData's constructor.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Only the analyticsTracker comes from the component, and the wrapping RalvivelPlusAnalytics
     * object is new on every call.
     */
    RalvivelPlusAnalytics ralvivelPlusAnalytics() {
      return new RalvivelPlusAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }
  }
}
