/*
 * Dagger-built implementation of AutomaticPaymentsComponents that injects the automatic-payments
 * activities, fragment and view models using objects exposed by an ApplicationComponent. A caller
 * gets a Factory from factory(), passes the application component to create, and then calls inject
 * on each object it constructs. Every inject overload delegates to a private method that pulls
 * each dependency from the application component, checks it is non-null, and writes it through the
 * matching *_MembersInjector static setter. ProfileData and AutomaticPaymentsAnalytics are not
 * taken from the application component; the component builds them itself on each injection.
 */
package com.ralvivel.consumer.automaticpayments.di;

import com.ralvivel.base.BaseActivity_MembersInjector;
import com.ralvivel.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.ralvivel.consumer.automaticpayments.AutomaticPaymentsAnalytics;
import com.ralvivel.consumer.automaticpayments.PreAuthLinkHandlerActivity;
import com.ralvivel.consumer.automaticpayments.bottomsheetmenu.PreAuthorizedBottomSheetMenuViewModel;
import com.ralvivel.consumer.automaticpayments.bottomsheetmenu.PreAuthorizedBottomSheetMenuViewModel_MembersInjector;
import com.ralvivel.consumer.automaticpayments.bottomsheetmenu.PreAuthorizedMenuFragment;
import com.ralvivel.consumer.automaticpayments.detail.PreAuthorizedProposalDetailActivity;
import com.ralvivel.consumer.automaticpayments.detail.PreAuthorizedProposalDetailActivity_MembersInjector;
import com.ralvivel.consumer.automaticpayments.detail.PreAuthorizedProposalDetailViewModel;
import com.ralvivel.consumer.automaticpayments.detail.PreAuthorizedProposalDetailViewModel_MembersInjector;
import com.ralvivel.consumer.automaticpayments.list.PreAuthorizedListActivity;
import com.ralvivel.consumer.automaticpayments.list.PreAuthorizedListActivity_MembersInjector;
import com.ralvivel.consumer.automaticpayments.list.PreAuthorizedListViewModel;
import com.ralvivel.consumer.automaticpayments.list.PreAuthorizedListViewModel_MembersInjector;
import com.ralvivel.customer.appbase.LinkHandlerBaseActivity_MembersInjector;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.profile.ProfileData;

import dagger.internal.Preconditions;

public final class DaggerAutomaticPaymentsComponents {
  /**
   * Private constructor: the class only offers factory() and is never instantiated.
   */
  private DaggerAutomaticPaymentsComponents() {
  }

  /**
   * Returns a new, stateless Factory on each call; all state lives in the component it creates.
   */
  public static AutomaticPaymentsComponents.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AutomaticPaymentsComponents.Factory {
    @Override
    public AutomaticPaymentsComponents create(ApplicationComponent applicationComponent) {
      // Fails fast with NullPointerException on a null application component, before any inject
      // call could reach it.
      Preconditions.checkNotNull(applicationComponent);
      // Each create call builds a separate component, so two components share only what the
      // application component itself shares.
      return new AutomaticPaymentsComponentsImpl(applicationComponent);
    }
  }

  /**
   * Holds only the application component and caches no instances, so repeated inject calls ask the
   * application component again each time.
   */
  private static final class AutomaticPaymentsComponentsImpl implements AutomaticPaymentsComponents {
    private final ApplicationComponent applicationComponent;

    private final AutomaticPaymentsComponentsImpl automaticPaymentsComponentsImpl = this;

    AutomaticPaymentsComponentsImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a new ProfileData on every call from three repositories of the application component.
     * Each injected activity therefore gets its own ProfileData, while the repositories inside are
     * whatever the application component returns. checkNotNullFromComponent throws
     * NullPointerException if any of them is null.
     */
    ProfileData profileData() {
      return new ProfileData(Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
    }

    /**
     * Likewise creates a fresh AutomaticPaymentsAnalytics on each call, wrapping the application's
     * analytics tracker.
     */
    AutomaticPaymentsAnalytics automaticPaymentsAnalytics() {
      return new AutomaticPaymentsAnalytics(Preconditions.checkNotNullFromComponent(applicationComponent.analyticsTracker()));
    }

    /**
     * The public inject overloads are chosen by the static type of the argument. Each forwards to
     * its private counterpart and discards the returned instance.
     */
    @Override
    public void inject(PreAuthorizedListActivity instance) {
      injectPreAuthorizedListActivity(instance);
    }

    @Override
    public void inject(PreAuthLinkHandlerActivity instance) {
      injectPreAuthLinkHandlerActivity(instance);
    }

    @Override
    public void inject(PreAuthorizedMenuFragment instance) {
      injectPreAuthorizedMenuFragment(instance);
    }

    @Override
    public void inject(PreAuthorizedListViewModel instance) {
      injectPreAuthorizedListViewModel(instance);
    }

    @Override
    public void inject(PreAuthorizedProposalDetailActivity instance) {
      injectPreAuthorizedProposalDetailActivity(instance);
    }

    @Override
    public void inject(PreAuthorizedProposalDetailViewModel instance) {
      injectPreAuthorizedProposalDetailViewModel(instance);
    }

    @Override
    public void inject(PreAuthorizedBottomSheetMenuViewModel instance) {
      injectPreAuthorizedBottomSheetMenuViewModel(instance);
    }

    /**
     * Sets the ten BaseActivity fields in the same order as the detail activity's injector, then
     * the list activity's own analytics and notification helper. ProfileData and analytics are
     * created here; everything else comes from the application component.
     */
    private PreAuthorizedListActivity injectPreAuthorizedListActivity(
        PreAuthorizedListActivity instance) {
      BaseActivity_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseActivity_MembersInjector.injectSessionVariables(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sessionVariables()));
      BaseActivity_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseActivity_MembersInjector.injectProfileData(instance, profileData());
      BaseActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(applicationComponent.preferencesDataSource()));
      // Same activeRepository source that profileData() uses, so the activity's repository and the
      // one inside its ProfileData come from the same provision method.
      BaseActivity_MembersInjector.injectActiveRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      BaseActivity_MembersInjector.injectAuthRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      BaseActivity_MembersInjector.injectProfileRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()));
      BaseActivity_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      BaseActivity_MembersInjector.injectScaCounter(instance, Preconditions.checkNotNullFromComponent(applicationComponent.scaCounter()));
      PreAuthorizedListActivity_MembersInjector.injectAnalytics(instance, automaticPaymentsAnalytics());
      // A null notificationHelper from the application component throws here, before the activity
      // is used.
      PreAuthorizedListActivity_MembersInjector.injectNotificationHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.notificationHelper()));
      return instance;
    }

    /**
     * Gets the same ten base fields but no analytics or notification helper. The extra
     * LinkHandlerBaseActivity field authRepo is filled from oldAuthRepository, the same source as
     * the base authRepository field.
     */
    private PreAuthLinkHandlerActivity injectPreAuthLinkHandlerActivity(
        PreAuthLinkHandlerActivity instance) {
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
      LinkHandlerBaseActivity_MembersInjector.injectAuthRepo(instance, Preconditions.checkNotNullFromComponent(applicationComponent.oldAuthRepository()));
      return instance;
    }

    /**
     * The bottom-sheet fragment takes only three values through
     * BaseBottomSheetDialogFragment_MembersInjector: junction, user permission manager and
     * exception handler. No ProfileData is built for it.
     */
    private PreAuthorizedMenuFragment injectPreAuthorizedMenuFragment(
        PreAuthorizedMenuFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectJunction(instance, Preconditions.checkNotNullFromComponent(applicationComponent.junction()));
      BaseBottomSheetDialogFragment_MembersInjector.injectUserPermissionManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.userPermissionManager()));
      BaseBottomSheetDialogFragment_MembersInjector.injectArchExceptionHandler(instance, Preconditions.checkNotNullFromComponent(applicationComponent.archExceptionHandler()));
      return instance;
    }

    /**
     * View models get only the ActiveRepository, from the same provision method the activities
     * use. Whether they share an instance with the activities depends on the application
     * component.
     */
    private PreAuthorizedListViewModel injectPreAuthorizedListViewModel(
        PreAuthorizedListViewModel instance) {
      PreAuthorizedListViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Mirrors the detail activity's own MembersInjector field for field, but pulls values straight
     * from the application component instead of through providers.
     */
    private PreAuthorizedProposalDetailActivity injectPreAuthorizedProposalDetailActivity(
        PreAuthorizedProposalDetailActivity instance) {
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
      // A fresh analytics object for each activity, built in automaticPaymentsAnalytics().
      PreAuthorizedProposalDetailActivity_MembersInjector.injectAnalytics(instance, automaticPaymentsAnalytics());
      PreAuthorizedProposalDetailActivity_MembersInjector.injectNotificationHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.notificationHelper()));
      return instance;
    }

    /**
     * Single repository write, matching what
     * PreAuthorizedProposalDetailViewModel_MembersInjector.injectMembers does.
     */
    private PreAuthorizedProposalDetailViewModel injectPreAuthorizedProposalDetailViewModel(
        PreAuthorizedProposalDetailViewModel instance) {
      PreAuthorizedProposalDetailViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }

    /**
     * Same single-field pattern for the bottom-sheet menu view model.
     */
    private PreAuthorizedBottomSheetMenuViewModel injectPreAuthorizedBottomSheetMenuViewModel(
        PreAuthorizedBottomSheetMenuViewModel instance) {
      PreAuthorizedBottomSheetMenuViewModel_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(applicationComponent.activeRepository()));
      return instance;
    }
  }
}
