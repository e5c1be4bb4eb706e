/*
 * Builds the objects a CheckPinActivity needs from an ApplicationComponent and sets them on the
 * activity. factory() returns a Factory, and its create wraps the given component in a
 * CheckPinComponentImpl. inject then reads each dependency from that component and passes it to
 * the matching BaseActivity_MembersInjector setter. Nothing is cached, so every inject call asks
 * the application component again and builds a new ProfileData.
 */
package com.ralvivel.customer.auth.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.auth.checkpin.CheckPinActivity;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

public final class DaggerCheckPinComponent {
  private DaggerCheckPinComponent() {
  }

  public static CheckPinComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CheckPinComponent.Factory {
    @Override
    public CheckPinComponent create(ApplicationComponent applicationComponent) {
      // Rejects a null component here, at creation, so the failure does not wait until the first
      // inject call.
      Preconditions.checkNotNull(applicationComponent);
      return new CheckPinComponentImpl(applicationComponent);
    }
  }

  private static final class CheckPinComponentImpl implements CheckPinComponent {
    private final CheckPinComponentImpl checkPinComponentImpl = this;

    private final ApplicationComponent applicationComponent;

    CheckPinComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData on each call from the same three repositories that
     * injectCheckPinActivity also sets on the activity one by one. Any of these accessors
     * returning null throws instead of reaching the constructor.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    @Override
    public void inject(CheckPinActivity activity) {
      injectCheckPinActivity(activity);
    }

    /**
     * Sets every base-activity dependency and returns the same instance. The active, old-auth and
     * profile repository accessors are each read twice per call: once inside profileData() and
     * once for their own setters. A null from any accessor stops injection partway, leaving the
     * fields set so far in place.
     */
    private CheckPinActivity injectCheckPinActivity(CheckPinActivity instance) {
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
      return instance;
    }
  }
}
