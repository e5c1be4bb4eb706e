/*
 * Wires startup and login screens, flows and view models to the objects they need by setting their
 * fields, with every value taken from an ApplicationComponent. A caller gets a factory from
 * factory(), passes an ApplicationComponent to create(), then calls one of the inject overloads on
 * an object that already exists. Each overload forwards to a private method that hands values to
 * the matching members-injector classes, base-class members first and subclass members after. The
 * only state kept is the ApplicationComponent reference. Composite objects such as ProfileData,
 * GetConfigurationUseCase and the two analytics wrappers are built fresh on every injection and
 * never cached here.
 */
package com.ralvivel.consumer.login.presentation.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseFragment_MembersInjector;
import com.ralvivel.consumer.login.domain.StartupAnalytics;
import com.ralvivel.consumer.login.domain.usecase.GetConfigurationUseCase;
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneActivity;
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow;
import com.ralvivel.consumer.login.presentation.changephone.ChangePhoneFlow_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.DhActivity;
import com.ralvivel.consumer.login.presentation.dh.DhViewModel;
import com.ralvivel.consumer.login.presentation.dh.DhViewModel_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.checkemail.DhEmailCheckViewModel;
import com.ralvivel.consumer.login.presentation.dh.checkemail.DhEmailCheckViewModel_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.checkphone.DhLoginPhoneCheckFragment;
import com.ralvivel.consumer.login.presentation.dh.checkphone.DhPhoneCheckViewModel;
import com.ralvivel.consumer.login.presentation.dh.checkphone.DhPhoneCheckViewModel_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.checkphone.DhSignupPhoneCheckFragment;
import com.ralvivel.consumer.login.presentation.dh.checkphone.DhSignupPhoneCheckFragment_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.checkpin.DhLoginCheckPinFragment;
import com.ralvivel.consumer.login.presentation.dh.checkpin.DhLoginCheckPinFragment_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.checkpin.DhLoginCheckPinViewModel;
import com.ralvivel.consumer.login.presentation.dh.checkpin.DhLoginCheckPinViewModel_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment;
import com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinFragment_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinViewModel;
import com.ralvivel.consumer.login.presentation.dh.createpin.DhSignupChoosePinViewModel_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.email.DhSignupEmailViewModel;
import com.ralvivel.consumer.login.presentation.dh.email.DhSignupEmailViewModel_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.help.DhHelpDialogFragment;
import com.ralvivel.consumer.login.presentation.dh.help.DhHelpDialogFragment_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.help.DhHelpViewModel;
import com.ralvivel.consumer.login.presentation.dh.help.DhHelpViewModel_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.phone.DhPhoneFragment;
import com.ralvivel.consumer.login.presentation.dh.phone.DhPhoneFragment_MembersInjector;
import com.ralvivel.consumer.login.presentation.dh.phone.DhPhoneViewModel;
import com.ralvivel.consumer.login.presentation.dh.phone.DhPhoneViewModel_MembersInjector;
import com.ralvivel.consumer.login.presentation.forgotpin.ForgotPinActivity;
import com.ralvivel.consumer.login.presentation.forgotpin.ForgotPinViewModel;
import com.ralvivel.consumer.login.presentation.forgotpin.ForgotPinViewModel_MembersInjector;
import com.ralvivel.consumer.login.presentation.smsreceiver.SmsReceiverViewModel;
import com.ralvivel.consumer.login.presentation.smsreceiver.SmsReceiverViewModel_MembersInjector;
import com.ralvivel.consumer.login.presentation.suspended.SuspendedActivity;
import com.ralvivel.consumer.login.presentation.suspended.SuspendedViewModel;
import com.ralvivel.consumer.login.presentation.suspended.SuspendedViewModel_MembersInjector;
import com.ralvivel.consumer.login.presentation.welcome.WelcomeActivity;
import com.ralvivel.consumer.login.presentation.welcome.WelcomeActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.auth.AuthAnalytics;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

/**
 * Holds no state of its own; factory() is the only way to obtain a StartUpComponent from this
 * class.
 */
public final class DaggerStartUpComponent {
  /**
   * Private so nothing can create this holder; callers go through factory() instead.
   */
  private DaggerStartUpComponent() {
  }

  /**
   * Returns a new Factory on each call. Factory keeps no fields, so any two factories behave the
   * same and either can be used.
   */
  public static StartUpComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Turns an ApplicationComponent into a StartUpComponent. This is the only place
   * StartUpComponentImpl is constructed.
   */
  private static final class Factory implements StartUpComponent.Factory {
    @Override
    public StartUpComponent create(ApplicationComponent applicationComponent) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException here, so a null parent
      // fails at creation rather than later at the first inject call.
      Preconditions.checkNotNull(applicationComponent);
      // Each create call builds a separate component. Two calls with the same ApplicationComponent
      // give two objects that share only that reference.
      return new StartUpComponentImpl(applicationComponent);
    }
  }

  /**
   * Holds the parent component and serves every inject overload. Nothing here is cached: each
   * injection asks the parent again for each value, so any single-instance guarantee comes from
   * the ApplicationComponent, not from this class.
   */
  private static final class StartUpComponentImpl implements StartUpComponent {
    /**
     * The sole source of injected values. Set once in the constructor and never reassigned, so all
     * injections through one component draw from the same parent.
     */
    private final ApplicationComponent applicationComponent;

    private final StartUpComponentImpl startUpComponentImpl = this;

    /**
     * Stores the parent without a null check; the Factory has already done that check before
     * calling this constructor.
     */
    StartUpComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData on every call from three parent values: active, old-auth and
     * profile repositories. checkNotNullFromComponent throws NullPointerException if any of them
     * comes back null, so no ProfileData is built with a missing repository. The activity
     * injectors call this and then ask the parent for the same three repositories again for their
     * own fields.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Builds a new GetConfigurationUseCase per call from the parent's session variables and
     * settings. Used by WelcomeActivity and DhViewModel, so each of those injections gets its own
     * instance.
     */
    GetConfigurationUseCase getConfigurationUseCase() {
      return new GetConfigurationUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()), Preconditions.checkNotNullFromComponent(applicationComponent.settings()));
    }

    /**
     * Wraps the parent's analytics tracker in a new AuthAnalytics on each call. Injected into the
     * phone, signup-email and phone-check view models.
     */
    AuthAnalytics authAnalytics() {
      return new AuthAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Wraps the same analytics tracker in a new StartupAnalytics. DhPhoneCheckViewModel receives
     * both this and an AuthAnalytics, and both are built over the single tracker returned by the
     * parent.
     */
    StartupAnalytics startupAnalytics() {
      return new StartupAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * Java picks the overload from the argument's declared type at compile time. A subclass of a
     * listed type therefore only gets the members set for that listed type. ChangePhoneFlow
     * receives only the dh repository.
     */
    @Override
    public void inject(ChangePhoneFlow changePhoneFlow) {
      injectChangePhoneFlow(changePhoneFlow);
    }

    @Override
    public void inject(ChangePhoneActivity changePhoneActivity) {
      // The private injector returns the instance, but this overload discards it; the caller's
      // object is changed in place.
      injectChangePhoneActivity(changePhoneActivity);
    }

    @Override
    public void inject(ForgotPinActivity forgotPinActivity) {
      injectForgotPinActivity(forgotPinActivity);
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
      // WelcomeActivity is the only activity here that gets members beyond the shared
      // base-activity set.
      injectWelcomeActivity(welcomeActivity);
    }

    @Override
    public void inject(DhActivity dhActivity) {
      injectDhActivity(dhActivity);
    }

    @Override
    public void inject(SuspendedActivity suspendedActivity) {
      injectSuspendedActivity(suspendedActivity);
    }

    @Override
    public void inject(DhLoginCheckPinFragment dhLoginCheckPinFragment) {
      // The fragment overloads differ in what they receive: most get the two base-fragment members
      // plus their own, but DhHelpDialogFragment gets only a junction.
      injectDhLoginCheckPinFragment(dhLoginCheckPinFragment);
    }

    @Override
    public void inject(DhSignupChoosePinFragment dhSignupChoosePinFragment) {
      injectDhSignupChoosePinFragment(dhSignupChoosePinFragment);
    }

    @Override
    public void inject(DhPhoneFragment dhPhoneFragment) {
      injectDhPhoneFragment(dhPhoneFragment);
    }

    @Override
    public void inject(DhHelpDialogFragment dhHelpDialogFragment) {
      injectDhHelpDialogFragment(dhHelpDialogFragment);
    }

    @Override
    public void inject(DhLoginPhoneCheckFragment dhLoginPhoneCheckFragment) {
      injectDhLoginPhoneCheckFragment(dhLoginPhoneCheckFragment);
    }

    @Override
    public void inject(DhSignupPhoneCheckFragment dhSignupPhoneCheckFragment) {
      injectDhSignupPhoneCheckFragment(dhSignupPhoneCheckFragment);
    }

    @Override
    public void inject(DhViewModel dhViewModel) {
      // The view-model overloads set fields only through each view model's own members injector.
      // None of them receives base-class members.
      injectDhViewModel(dhViewModel);
    }

    @Override
    public void inject(ForgotPinViewModel forgotPinViewModel) {
      injectForgotPinViewModel(forgotPinViewModel);
    }

    @Override
    public void inject(SuspendedViewModel suspendedViewModel) {
      injectSuspendedViewModel(suspendedViewModel);
    }

    @Override
    public void inject(DhPhoneViewModel dhPhoneViewModel) {
      injectDhPhoneViewModel(dhPhoneViewModel);
    }

    @Override
    public void inject(DhSignupEmailViewModel dhSignupEmailViewModel) {
      injectDhSignupEmailViewModel(dhSignupEmailViewModel);
    }

    @Override
    public void inject(DhPhoneCheckViewModel dhPhoneCheckViewModel) {
      injectDhPhoneCheckViewModel(dhPhoneCheckViewModel);
    }

    @Override
    public void inject(DhEmailCheckViewModel dhEmailCheckViewModel) {
      injectDhEmailCheckViewModel(dhEmailCheckViewModel);
    }

    @Override
    public void inject(SmsReceiverViewModel smsReceiverViewModel) {
      // SmsReceiverViewModel receives only analytics, built fresh by startupAnalytics().
      injectSmsReceiverViewModel(smsReceiverViewModel);
    }

    @Override
    public void inject(DhHelpViewModel dhHelpViewModel) {
      injectDhHelpViewModel(dhHelpViewModel);
    }

    @Override
    public void inject(DhLoginCheckPinViewModel dhLoginCheckPinViewModel) {
      injectDhLoginCheckPinViewModel(dhLoginCheckPinViewModel);
    }

    @Override
    public void inject(DhSignupChoosePinViewModel dhSignupChoosePinViewModel) {
      injectDhSignupChoosePinViewModel(dhSignupChoosePinViewModel);
    }

    /**
     * Sets a single field. If the parent's dhRepository() returns null, checkNotNullFromComponent
     * throws and the flow keeps whatever value that field already held.
     */
    private ChangePhoneFlow injectChangePhoneFlow(ChangePhoneFlow instance) {
      ChangePhoneFlow_MembersInjector.injectDhRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dhRepository()));
      return instance;
    }

    /**
     * Sets the ten base-activity members in a fixed order. If any parent value is null, the
     * NullPointerException is thrown partway through, so members earlier in the list are already
     * set and later ones are not.
     */
    private ChangePhoneActivity injectChangePhoneActivity(ChangePhoneActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      // Unlike the other nine members, this one is built on the spot by profileData(), which makes
      // three more parent calls before this line completes.
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      // The base activity's auth repository field receives oldAuthRepository(), not
      // authRepository(). Any activity that needs the other repository has to get it some other
      // way.
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      return instance;
    }

    /**
     * Gives exactly the same ten base-activity members as the change-phone activity, with nothing
     * specific to ForgotPinActivity.
     */
    private ForgotPinActivity injectForgotPinActivity(ForgotPinActivity instance) {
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

    /**
     * Base-activity members plus two of its own. One injection makes 15 parent calls: 9 direct
     * base calls, 3 inside profileData(), settings once, and session variables and settings again
     * inside getConfigurationUseCase().
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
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
      // The settings object passed here and the one inside the use case injected next are two
      // separate requests to the parent. Whether they are the same object depends on the
      // ApplicationComponent.
      WelcomeActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settings()));
      // The activity-specific members are set only after all base members, so a null settings
      // value stops injection with every base member already set.
      WelcomeActivity_MembersInjector.injectGetConfigurationUseCase(instance, getConfigurationUseCase());
      return instance;
    }

    /**
     * The same ten base-activity members as the other activities. DhActivity gets no fields of its
     * own here.
     */
    private DhActivity injectDhActivity(DhActivity instance) {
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

    /**
     * Again only the shared base-activity set. Suspended-state logic that needs the active
     * repository receives it through the base field.
     */
    private SuspendedActivity injectSuspendedActivity(SuspendedActivity instance) {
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

    /**
     * Base-fragment members (active repository, exception handler) come first, then the fragment's
     * own junction.
     */
    private DhLoginCheckPinFragment injectDhLoginCheckPinFragment(DhLoginCheckPinFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      DhLoginCheckPinFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      return instance;
    }

    /**
     * Same shape as the login check-PIN fragment: two base-fragment members followed by a
     * junction.
     */
    private DhSignupChoosePinFragment injectDhSignupChoosePinFragment(
        DhSignupChoosePinFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      DhSignupChoosePinFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      return instance;
    }

    /**
     * Same base-fragment pair, but the fragment-specific member is the dh repository instead of a
     * junction.
     */
    private DhPhoneFragment injectDhPhoneFragment(DhPhoneFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      DhPhoneFragment_MembersInjector.injectDhRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dhRepository()));
      return instance;
    }

    /**
     * Sets no base-fragment members, so base-fragment fields on this dialog stay as they were.
     * Only the junction is supplied.
     */
    private DhHelpDialogFragment injectDhHelpDialogFragment(DhHelpDialogFragment instance) {
      DhHelpDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      return instance;
    }

    /**
     * Only the two base-fragment members; this fragment has nothing of its own to receive.
     */
    private DhLoginPhoneCheckFragment injectDhLoginPhoneCheckFragment(
        DhLoginPhoneCheckFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * Receives authRepository() instead of oldAuthRepository(), as does DhViewModel. Swapping the
     * two would hand this screen a different repository type.
     */
    private DhSignupPhoneCheckFragment injectDhSignupPhoneCheckFragment(
        DhSignupPhoneCheckFragment instance) {
      BaseFragment_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      DhSignupPhoneCheckFragment_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.authRepository()));
      return instance;
    }

    /**
     * Sets ten members, the most of any view model here. The auth repository is authRepository()
     * while the base activities use the old one, and the configuration use case is a fresh
     * instance per injection.
     */
    private DhViewModel injectDhViewModel(DhViewModel instance) {
      DhViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dhRepository()));
      DhViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      DhViewModel_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.authRepository()));
      DhViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      DhViewModel_MembersInjector.injectActiveLocalDataSource(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeLocalDataSource()));
      DhViewModel_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      // The work manager comes straight from the parent; no other target in this component
      // receives one.
      DhViewModel_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.workManager()));
      DhViewModel_MembersInjector.injectGetConfigurationUseCase(instance, getConfigurationUseCase());
      DhViewModel_MembersInjector.injectProfileFlow(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileFlow()));
      DhViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Takes the old auth repository, matching the base activities rather than DhViewModel, plus
     * the config repository.
     */
    private ForgotPinViewModel injectForgotPinViewModel(ForgotPinViewModel instance) {
      ForgotPinViewModel_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      ForgotPinViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    private SuspendedViewModel injectSuspendedViewModel(SuspendedViewModel instance) {
      SuspendedViewModel_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Four members. Analytics is a new AuthAnalytics wrapper, while the other three come straight
     * from the parent.
     */
    private DhPhoneViewModel injectDhPhoneViewModel(DhPhoneViewModel instance) {
      DhPhoneViewModel_MembersInjector.injectDhRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dhRepository()));
      DhPhoneViewModel_MembersInjector.injectAnalytics(instance, authAnalytics());
      DhPhoneViewModel_MembersInjector.injectOppoDeviceLogger(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oppoDeviceLogger()));
      DhPhoneViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Analytics is set first, so a null dh repository from the parent leaves this view model with
     * analytics set and both repositories unset.
     */
    private DhSignupEmailViewModel injectDhSignupEmailViewModel(DhSignupEmailViewModel instance) {
      DhSignupEmailViewModel_MembersInjector.injectAnalytics(instance, authAnalytics());
      DhSignupEmailViewModel_MembersInjector.injectDhRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dhRepository()));
      DhSignupEmailViewModel_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      return instance;
    }

    /**
     * The only target given both analytics types: startupAnalytics() and authAnalytics() each
     * build a new wrapper around the same tracker.
     */
    private DhPhoneCheckViewModel injectDhPhoneCheckViewModel(DhPhoneCheckViewModel instance) {
      DhPhoneCheckViewModel_MembersInjector.injectDhRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dhRepository()));
      DhPhoneCheckViewModel_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      DhPhoneCheckViewModel_MembersInjector.injectAnalytics(instance, startupAnalytics());
      DhPhoneCheckViewModel_MembersInjector.injectAuthAnalytics(instance, authAnalytics());
      DhPhoneCheckViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      return instance;
    }

    /**
     * Needs only the dh repository; the email check draws no auth or analytics members from here.
     */
    private DhEmailCheckViewModel injectDhEmailCheckViewModel(DhEmailCheckViewModel instance) {
      DhEmailCheckViewModel_MembersInjector.injectDhRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.dhRepository()));
      return instance;
    }

    /**
     * Each injection builds a new StartupAnalytics, so two view models injected separately hold
     * separate wrappers.
     */
    private SmsReceiverViewModel injectSmsReceiverViewModel(SmsReceiverViewModel instance) {
      SmsReceiverViewModel_MembersInjector.injectAnalytics(instance, startupAnalytics());
      return instance;
    }

    /**
     * Config repository only, as with the two PIN view models below.
     */
    private DhHelpViewModel injectDhHelpViewModel(DhHelpViewModel instance) {
      DhHelpViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Receives only the config repository; the fragment that pairs with it gets its own junction
     * separately.
     */
    private DhLoginCheckPinViewModel injectDhLoginCheckPinViewModel(
        DhLoginCheckPinViewModel instance) {
      DhLoginCheckPinViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }

    /**
     * Same single config-repository member as the login check-PIN view model.
     */
    private DhSignupChoosePinViewModel injectDhSignupChoosePinViewModel(
        DhSignupChoosePinViewModel instance) {
      DhSignupChoosePinViewModel_MembersInjector.injectConfigRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.configRepository()));
      return instance;
    }
  }
}
